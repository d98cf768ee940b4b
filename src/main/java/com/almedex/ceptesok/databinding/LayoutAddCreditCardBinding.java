/*
 * Wraps layout_add_credit_card, a card-entry form. Its name, number, expiry date and CVV fields
 * each sit inside a TextInputLayout, alongside a save-card checkbox row and an information block.
 * inflate creates the tree and hands it to bind. bind requires the twelve named children in field
 * order and builds the binding only once all are found, so every public field is non-null. Each
 * edit field and its TextInputLayout are separate fields, so callers reach the text view and its
 * wrapper as distinct objects.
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

public final class LayoutAddCreditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultCheckbox cbSaveCard;

  /**
   * etCardName and etCvv are AppCompatAutoCompleteTextView, while the number and date fields use
   * DefaultCreditCardEditText and DefaultDateEditText. The casts in bind must match these types or
   * they throw ClassCastException.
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

  /**
   * The parameter order matches the field order and the constructor call at the end of bind, so a
   * new view has to be added to all three in step. With four TextInputLayout, two LinearLayout and
   * two AppCompatAutoCompleteTextView parameters, a misordered argument of the same type would
   * compile and silently bind the wrong view.
   */
  private LayoutAddCreditCardBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultCheckbox cbSaveCard, @NonNull AppCompatAutoCompleteTextView etCardName,
      @NonNull DefaultCreditCardEditText etCardNumber, @NonNull AppCompatAutoCompleteTextView etCvv,
      @NonNull DefaultDateEditText etDate, @NonNull LinearLayout llMasterpassSecurityInformation,
      @NonNull LinearLayout llSaveCard, @NonNull TextInputLayout tilCardName,
      @NonNull TextInputLayout tilCardNumber, @NonNull TextInputLayout tilCvv,
      @NonNull TextInputLayout tilDate, @NonNull DefaultTextView tvMasterpassInformation) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. The addView below attaches the root when
    // attachToParent is true, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.layout_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // Lookups start at cb_saveCard and follow field order, so when several views are missing the
    // earliest is reported. For example, if et_cvv and til_date are both absent, the break fires
    // at et_cvv.
    missingId: {
      id = R.id.cb_saveCard;
      DefaultCheckbox cbSaveCard = (DefaultCheckbox) ViewBindings.findChildViewById(rootView, id);
      if (cbSaveCard == null) {
        break missingId;
      }

      id = R.id.et_cardName;
      // Each cast is applied to whatever the lookup returned. A view with the right id but a
      // different class throws ClassCastException instead of taking the null path.
      AppCompatAutoCompleteTextView etCardName =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_cardNumber;
      DefaultCreditCardEditText etCardNumber =
          (DefaultCreditCardEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_cvv;
      AppCompatAutoCompleteTextView etCvv =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.et_date;
      DefaultDateEditText etDate = (DefaultDateEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.ll_masterpassSecurityInformation;
      LinearLayout llMasterpassSecurityInformation =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMasterpassSecurityInformation == null) {
        break missingId;
      }

      id = R.id.ll_saveCard;
      LinearLayout llSaveCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaveCard == null) {
        break missingId;
      }

      id = R.id.til_cardName;
      TextInputLayout tilCardName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCardName == null) {
        break missingId;
      }

      id = R.id.til_cardNumber;
      TextInputLayout tilCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.til_cvv;
      TextInputLayout tilCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tv_masterpassInformation;
      DefaultTextView tvMasterpassInformation =
          (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMasterpassInformation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after all twelve children are found.
      return new LayoutAddCreditCardBinding((LinearLayout) rootView, cbSaveCard, etCardName,
          etCardNumber, etCvv, etDate, llMasterpassSecurityInformation, llSaveCard, tilCardName,
          tilCardNumber, tilCvv, tilDate, tvMasterpassInformation);
    }
    // One throw site serves all twelve lookups. id holds the one that broke out, e.g.
    // "com.almedex.ceptesok:id/et_cvv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
