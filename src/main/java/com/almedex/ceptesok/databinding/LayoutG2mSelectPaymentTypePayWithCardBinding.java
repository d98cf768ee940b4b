/*
 * Keeps typed references to the views of the layout_g2m_select_payment_type_pay_with_card layout,
 * whose root is a LinearLayout. Both inflate methods create the root and pass it to bind, and bind
 * also works on a root inflated elsewhere. bind finds seven children by ID in a fixed order, then
 * builds the instance through the private constructor. If any child is missing, bind throws and no
 * instance is created.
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
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MLinkMasterpassLayout;

public final class LayoutG2mSelectPaymentTypePayWithCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DefaultTextView although the name starts with btn, so the view with this ID
   * must be that class for the lookup to succeed.
   */
  @NonNull
  public final DefaultTextView btnAddNewCard;

  /**
   * This field and vDivider are plain View, so any view class with their IDs passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final G2MLinkMasterpassLayout linkMasterpassLayout;

  @NonNull
  public final LinearLayout llCreditCardContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultTextView tvMasterpassSecurityInformation;

  @NonNull
  public final View vDivider;

  /**
   * The order of these seven view parameters must match the call at the end of bind. The two View
   * parameters, divider and vDivider, share a type, so swapping them would still compile.
   */
  private LayoutG2mSelectPaymentTypePayWithCardBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultTextView btnAddNewCard, @NonNull View divider,
      @NonNull G2MLinkMasterpassLayout linkMasterpassLayout,
      @NonNull LinearLayout llCreditCardContent, @NonNull RecyclerView recyclerView,
      @NonNull DefaultTextView tvMasterpassSecurityInformation, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.divider = divider;
    this.linkMasterpassLayout = linkMasterpassLayout;
    this.llCreditCardContent = llCreditCardContent;
    this.recyclerView = recyclerView;
    this.tvMasterpassSecurityInformation = tvMasterpassSecurityInformation;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypePayWithCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypePayWithCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false; parent only supplies LayoutParams, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_g2m_select_payment_type_pay_with_card, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypePayWithCardBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the ID is stored in id, and a null result breaks out at once. For
    // example, if linkMasterpassLayout is absent, id is R.id.linkMasterpassLayout and the four
    // later views are not searched.
    missingId: {
      id = R.id.btnAddNewCard;
      // The result is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of giving null.
      DefaultTextView btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linkMasterpassLayout;
      G2MLinkMasterpassLayout linkMasterpassLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkMasterpassLayout == null) {
        break missingId;
      }

      id = R.id.llCreditCardContent;
      LinearLayout llCreditCardContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMasterpassSecurityInformation;
      DefaultTextView tvMasterpassSecurityInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterpassSecurityInformation == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast here only, so a non-LinearLayout root fails after every child lookup has
      // passed.
      return new LayoutG2mSelectPaymentTypePayWithCardBinding((LinearLayout) rootView, btnAddNewCard,
          divider, linkMasterpassLayout, llCreditCardContent, recyclerView,
          tvMasterpassSecurityInformation, vDivider);
    }
    // Gives a name such as "com.almedex.ceptesok:id/recyclerView", so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
