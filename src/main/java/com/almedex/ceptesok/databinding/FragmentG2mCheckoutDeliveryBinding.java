/*
 * Gives typed access to the checkout delivery layout: a NestedScrollView root holding billing
 * address, delivery address and delivery option sections, plus an additional order info row and
 * its text. Both inflate overloads end in bind, which resolves every child by id, casts it to its
 * field's class and hands the results to the private constructor. A caller either gets a binding
 * with all five children set or an exception, so no field is ever left null.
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
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MCheckoutBillingAddressLayout;
import g2m.view.layout.G2MCheckoutDeliveryAddressLayout;
import g2m.view.layout.G2MCheckoutDeliveryOptionsLayout;

public final class FragmentG2mCheckoutDeliveryBinding implements ViewBinding {
  /**
   * Kept as its concrete NestedScrollView type so getRoot can return it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final G2MCheckoutBillingAddressLayout checkoutBillingAddressLayout;

  @NonNull
  public final G2MCheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout;

  @NonNull
  public final G2MCheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout;

  @NonNull
  public final LinearLayout llCheckoutDeliveryAdditionalOrderInfo;

  @NonNull
  public final DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private FragmentG2mCheckoutDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull G2MCheckoutBillingAddressLayout checkoutBillingAddressLayout,
      @NonNull G2MCheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout,
      @NonNull G2MCheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout,
      @NonNull LinearLayout llCheckoutDeliveryAdditionalOrderInfo,
      @NonNull DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo) {
    this.rootView = rootView;
    this.checkoutBillingAddressLayout = checkoutBillingAddressLayout;
    this.checkoutDeliveryAddressLayout = checkoutDeliveryAddressLayout;
    this.checkoutDeliveryOptionsLayout = checkoutDeliveryOptionsLayout;
    this.llCheckoutDeliveryAdditionalOrderInfo = llCheckoutDeliveryAdditionalOrderInfo;
    this.tvCheckoutDeliveryAdditionalOrderInfo = tvCheckoutDeliveryAdditionalOrderInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container and the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when a parent is given: the parent then only supplies
    // layout params, and inflate returns the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_g2m_checkout_delivery, parent, false);
    // Attaching is done by hand here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mCheckoutDeliveryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still holding the id just tried.
    missingId: {
      id = R.id.checkoutBillingAddressLayout;
      // The cast throws ClassCastException if the layout puts another view class under this id; a
      // view hidden with GONE is still found, only its absence fails.
      G2MCheckoutBillingAddressLayout checkoutBillingAddressLayout = (G2MCheckoutBillingAddressLayout) ViewBindings.findChildViewById(rootView, R.id.checkoutBillingAddressLayout);
      if (checkoutBillingAddressLayout == null) {
        break missingId;
      }

      id = R.id.checkoutDeliveryAddressLayout;
      G2MCheckoutDeliveryAddressLayout checkoutDeliveryAddressLayout = (G2MCheckoutDeliveryAddressLayout) ViewBindings.findChildViewById(rootView, R.id.checkoutDeliveryAddressLayout);
      if (checkoutDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.checkoutDeliveryOptionsLayout;
      G2MCheckoutDeliveryOptionsLayout checkoutDeliveryOptionsLayout = (G2MCheckoutDeliveryOptionsLayout) ViewBindings.findChildViewById(rootView, R.id.checkoutDeliveryOptionsLayout);
      if (checkoutDeliveryOptionsLayout == null) {
        break missingId;
      }

      id = R.id.llCheckoutDeliveryAdditionalOrderInfo;
      LinearLayout llCheckoutDeliveryAdditionalOrderInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCheckoutDeliveryAdditionalOrderInfo);
      if (llCheckoutDeliveryAdditionalOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvCheckoutDeliveryAdditionalOrderInfo;
      DefaultTextView tvCheckoutDeliveryAdditionalOrderInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, R.id.tvCheckoutDeliveryAdditionalOrderInfo);
      if (tvCheckoutDeliveryAdditionalOrderInfo == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a layout with a different
      // root class fails here rather than with the missing-view message.
      return new FragmentG2mCheckoutDeliveryBinding((NestedScrollView) rootView,
          checkoutBillingAddressLayout, checkoutDeliveryAddressLayout,
          checkoutDeliveryOptionsLayout, llCheckoutDeliveryAdditionalOrderInfo,
          tvCheckoutDeliveryAdditionalOrderInfo);
    }
    // getResourceName yields the package:type/entry form, so a missing text view is reported as
    // "<package>:id/tvCheckoutDeliveryAdditionalOrderInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
