/*
 * Binds the fragment_checkout_delivery layout, whose root is a NestedScrollView, to five typed
 * child references: three custom checkout layouts, a LinearLayout and a DefaultTextView. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing tree to bind,
 * and both paths end in bind. bind looks up the children in a fixed order and throws on the first
 * one that is absent. The object holds only these final references plus the root.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.CheckoutDeliveryAddressLayout;
import com.almedex.ceptesok.view.layout.CheckoutDeliveryOptionsLayout;
import com.almedex.ceptesok.view.layout.CheckoutInvoiceAddressLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Immutable holder: all fields are final and set once by the private constructor, so a binding
 * never has a missing view.
 */
public final class FragmentCheckoutDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to NestedScrollView
   * to match the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout;

  @NonNull
  public final CheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout;

  @NonNull
  public final CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout;

  @NonNull
  public final LinearLayout llCheckoutDeliveryAdditionalOrderInfo;

  @NonNull
  public final DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private FragmentCheckoutDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout,
      @NonNull CheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout,
      @NonNull CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout,
      @NonNull LinearLayout llCheckoutDeliveryAdditionalOrderInfo,
      @NonNull DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo) {
    this.rootView = rootView;
    this.checkoutDeliveryAddressLayout = checkoutDeliveryAddressLayout;
    this.checkoutDeliveryOptionsLayout = checkoutDeliveryOptionsLayout;
    this.checkoutInvoiceAddressLayout = checkoutInvoiceAddressLayout;
    this.llCheckoutDeliveryAdditionalOrderInfo = llCheckoutDeliveryAdditionalOrderInfo;
    this.tvCheckoutDeliveryAdditionalOrderInfo = tvCheckoutDeliveryAdditionalOrderInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break jumps straight to the throw with id left at the failing ID. For
    // example, if the first three lookups succeed but ll_checkout_delivery_additional_order_info
    // is absent, the message names that ID and tv_checkout_delivery_additional_order_info is never
    // looked up.
    missingId: {
      id = R.id.checkout_delivery_address_layout;
      // The search covers only rootView's descendants, so views with the same ID in other layouts
      // cannot be picked up here.
      CheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout = (CheckoutDeliveryAddressLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.checkout_delivery_options_layout;
      CheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout = (CheckoutDeliveryOptionsLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutDeliveryOptionsLayout == null) {
        break missingId;
      }

      id = R.id.checkout_invoice_address_layout;
      CheckoutInvoiceAddressLayout checkoutInvoiceAddressLayout = (CheckoutInvoiceAddressLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkoutInvoiceAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_checkout_delivery_additional_order_info;
      LinearLayout llCheckoutDeliveryAdditionalOrderInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutDeliveryAdditionalOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_checkout_delivery_additional_order_info;
      DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutDeliveryAdditionalOrderInfo == null) {
        break missingId;
      }

      // All five children were found; the root still has to be a NestedScrollView or this cast
      // throws ClassCastException.
      return new FragmentCheckoutDeliveryBinding((NestedScrollView) rootView,
          checkoutDeliveryAddressLayout, checkoutDeliveryOptionsLayout,
          checkoutInvoiceAddressLayout, llCheckoutDeliveryAdditionalOrderInfo,
          tvCheckoutDeliveryAdditionalOrderInfo);
    }
    // Converts the failing integer ID to its package:type/entry name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
