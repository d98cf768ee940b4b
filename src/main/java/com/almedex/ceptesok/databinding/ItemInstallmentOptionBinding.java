/*
 * Wraps R.layout.item_installment_option as a set of final typed fields. Its RelativeLayout root
 * holds a LinearLayout, a DefaultRadioButton, three TextViews and a plain View. The inflate
 * overloads produce the root and delegate to bind, which finds six children by id and reuses the
 * root for rlInstallmentPayment. The fields are set once in the private constructor, so one
 * binding keeps referring to the views of the row it was built from.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class ItemInstallmentOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DefaultRadioButton rbSelectInstallment;

  /**
   * This is not a child view: bind assigns the root here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlInstallmentPayment;

  @NonNull
  public final TextView tvInstallmentAmount;

  @NonNull
  public final TextView tvInstallmentAmountDesc;

  @NonNull
  public final TextView tvInstallmentTitle;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries R.id.view without casting
   * it.
   */
  @NonNull
  public final View view;

  private ItemInstallmentOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull DefaultRadioButton rbSelectInstallment,
      @NonNull RelativeLayout rlInstallmentPayment, @NonNull TextView tvInstallmentAmount,
      @NonNull TextView tvInstallmentAmountDesc, @NonNull TextView tvInstallmentTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rbSelectInstallment = rbSelectInstallment;
    this.rlInstallmentPayment = rlInstallmentPayment;
    this.tvInstallmentAmount = tvInstallmentAmount;
    this.tvInstallmentAmountDesc = tvInstallmentAmountDesc;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the method can return the row root. parent is still
    // passed so that the root's layout attributes become LayoutParams.
    View root = inflater.inflate(R.layout.item_installment_option, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentOptionBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so when the block is left early, id is the id that
    // failed.
    int id;
    missingId: {
      id = R.id.llContent;
      // ViewBindings.findChildViewById searches below the root, so an id placed on the root itself
      // would not be found this way.
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rbSelectInstallment;
      DefaultRadioButton rbSelectInstallment =
          (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSelectInstallment == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout, but which has
      // llContent and rbSelectInstallment, fails here with ClassCastException, even if later ids
      // are missing.
      RelativeLayout rlInstallmentPayment = (RelativeLayout) rootView;

      id = R.id.tvInstallmentAmount;
      TextView tvInstallmentAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmountDesc;
      TextView tvInstallmentAmountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvInstallmentTitle;
      TextView tvInstallmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      // Example: if only R.id.view is absent, the five earlier lookups succeed, id ends as
      // R.id.view, and the exception names that id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemInstallmentOptionBinding((RelativeLayout) rootView, llContent,
          rbSelectInstallment, rlInstallmentPayment, tvInstallmentAmount, tvInstallmentAmountDesc,
          tvInstallmentTitle, view);
    }
    // getResourceName gives "package:type/entry", e.g. "com.almedex.ceptesok:id/view". It throws
    // if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
