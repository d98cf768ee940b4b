/*
 * Holds typed references to the views of a credit card entry form: name, number, CVV and date
 * fields, each with its own TextInputLayout wrapper, a save-card checkbox inside its own row, and
 * an information block with two text views. inflate builds the layout and passes its root to bind,
 * which resolves all thirteen children and hands them, with the root, to the private constructor;
 * there is no other way to obtain an instance. The references are final, so a binding stays tied
 * to the view tree it was made from and has to be rebuilt if that tree is inflated again.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultCreditCardEditText;
import com.almedex.ceptesok.view.widget.DefaultDateEditText;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutG2mAddCreditCardBinding implements ViewBinding {
  @NonNull
  public final DefaultCheckbox cbSaveCard;

  /**
   * etCardName and etCvv are both plain AppCompatAutoCompleteTextView instances; only the number
   * and date fields use the app's own widget classes.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etCardName;

  @NonNull
  public final DefaultCreditCardEditText etCardNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView etCvv;

  @NonNull
  public final DefaultDateEditText etDate;

  @NonNull
  public final LinearLayout llMasterpassSecurityInformation;

  @NonNull
  public final LinearLayout llSaveCard;

  /**
   * Each edit field has a matching TextInputLayout field, but the two are found independently, so
   * the binding does not check that an edit text actually sits inside its wrapper.
   */
  @NonNull
  public final TextInputLayout tilCardName;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final DefaultTextView tvMasterpassInformation;

  @NonNull
  public final DefaultTextView tvMasterpassSecurityInformation;

  private LayoutG2mAddCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultCheckbox cbSaveCard, @NonNull AppCompatAutoCompleteTextView etCardName,
      @NonNull DefaultCreditCardEditText etCardNumber,
      @NonNull AppCompatAutoCompleteTextView etCvv, @NonNull DefaultDateEditText etDate,
      @NonNull LinearLayout llMasterpassSecurityInformation, @NonNull LinearLayout llSaveCard,
      @NonNull TextInputLayout tilCardName, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilDate,
      @NonNull DefaultTextView tvMasterpassInformation,
      @NonNull DefaultTextView tvMasterpassSecurityInformation) {
    this.rootView = rootView;
    this.cbSaveCard = cbSaveCard;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.etCvv = etCvv;
    this.etDate = etDate;
    this.llMasterpassSecurityInformation = llMasterpassSecurityInformation;
    this.llSaveCard = llSaveCard;
    this.tilCardName = tilCardName;
    this.tilCardNumber = tilCardNumber;
    this.tilCvv = tilCvv;
    this.tilDate = tilDate;
    this.tvMasterpassInformation = tvMasterpassInformation;
    this.tvMasterpassSecurityInformation = tvMasterpassSecurityInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static LayoutG2mAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and has no container-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root; attaching happens
    // afterwards and only when asked, which means a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mAddCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing the message names the earliest
      // one, e.g. cbSaveCard is reported even if etCardName and etCvv are also absent.
      id = R.id.cbSaveCard;
      DefaultCheckbox cbSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveCard == null) {
        break missingId;
      }

      id = R.id.etCardName;
      AppCompatAutoCompleteTextView etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      DefaultCreditCardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etCvv;
      AppCompatAutoCompleteTextView etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etDate;
      DefaultDateEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.llMasterpassSecurityInformation;
      LinearLayout llMasterpassSecurityInformation = ViewBindings.findChildViewById(rootView, id);
      if (llMasterpassSecurityInformation == null) {
        break missingId;
      }

      id = R.id.llSaveCard;
      LinearLayout llSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (llSaveCard == null) {
        break missingId;
      }

      id = R.id.tilCardName;
      TextInputLayout tilCardName = ViewBindings.findChildViewById(rootView, id);
      if (tilCardName == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tvMasterpassInformation;
      DefaultTextView tvMasterpassInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterpassInformation == null) {
        break missingId;
      }

      id = R.id.tvMasterpassSecurityInformation;
      DefaultTextView tvMasterpassSecurityInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterpassSecurityInformation == null) {
        break missingId;
      }

      // All thirteen children are present at this point; the root is cast to LinearLayout only
      // now, so a root of another type fails with ClassCastException instead of the missing-view
      // message.
      return new LayoutG2mAddCreditCardBinding((LinearLayout) rootView, cbSaveCard, etCardName,
          etCardNumber, etCvv, etDate, llMasterpassSecurityInformation, llSaveCard, tilCardName,
          tilCardNumber, tilCvv, tilDate, tvMasterpassInformation, tvMasterpassSecurityInformation);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into a package:type/entry string, e.g. one ending in id/etCvv when that field is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
