/*
 * Binds the delivery-options section of checkout: a title and the LinearLayout that holds the
 * option list. Inflation and binding work as a pair: inflate builds the view tree, and bind checks
 * both children and either returns the binding or throws with the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutCheckoutDeliveryOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryOptionList;

  @NonNull
  public final TextView tvTitle;

  private LayoutCheckoutDeliveryOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeliveryOptionList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDeliveryOptionList = llDeliveryOptionList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout parameters here; attaching, when wanted, happens through
    // addView so bind receives the inflated root.
    View root = inflater.inflate(R.layout.layout_checkout_delivery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ll_delivery_option_list;
      // This container is looked up as a LinearLayout, so callers can add option rows to it as
      // children.
      LinearLayout llDeliveryOptionList = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryOptionList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new LayoutCheckoutDeliveryOptionsBinding((LinearLayout) rootView,
          llDeliveryOptionList, tvTitle);
    }
    // If ll_delivery_option_list is missing, id still holds that value, so the message names it
    // and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
