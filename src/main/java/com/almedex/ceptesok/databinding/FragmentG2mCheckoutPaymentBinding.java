/*
 * Gives typed access to the checkout payment layout, a NestedScrollView root holding an order
 * summary section and a payment options section. inflate builds the view tree and passes it to
 * bind, which resolves the two children by id and builds the binding only if both are found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

import g2m.view.layout.G2MCheckoutOrderSummaryLayout;
import g2m.view.layout.G2MPaymentOptionsLayout;

public final class FragmentG2mCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final G2MCheckoutOrderSummaryLayout checkoutOrderSummaryLayout;

  @NonNull
  public final G2MPaymentOptionsLayout paymentOptionsLayout;

  /**
   * Refers to the same object as rootView, because the layout's scroll container is its root; bind
   * does no lookup for it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentG2mCheckoutPaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull G2MCheckoutOrderSummaryLayout checkoutOrderSummaryLayout,
      @NonNull G2MPaymentOptionsLayout paymentOptionsLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.checkoutOrderSummaryLayout = checkoutOrderSummaryLayout;
    this.paymentOptionsLayout = paymentOptionsLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by hand so that the
    // view handed to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_g2m_checkout_payment, parent, false);
    // attachToParent true with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mCheckoutPaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup leaves id set to the id just tried and jumps past the return straight to the
    // throw.
    missingId: {
      id = R.id.checkoutOrderSummaryLayout;
      G2MCheckoutOrderSummaryLayout checkoutOrderSummaryLayout = (G2MCheckoutOrderSummaryLayout) ViewBindings.findChildViewById(rootView, R.id.checkoutOrderSummaryLayout);
      if (checkoutOrderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.paymentOptionsLayout;
      G2MPaymentOptionsLayout paymentOptionsLayout = (G2MPaymentOptionsLayout) ViewBindings.findChildViewById(rootView, R.id.paymentOptionsLayout);
      if (paymentOptionsLayout == null) {
        break missingId;
      }

      // The root view itself is the scroll view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The same rootView is passed twice, as the root and as scrollView; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentG2mCheckoutPaymentBinding((NestedScrollView) rootView,
          checkoutOrderSummaryLayout, paymentOptionsLayout, scrollView);
    }
    // For a missing payment options section the message ends in
    // "<package>:id/paymentOptionsLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
