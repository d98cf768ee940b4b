/*
 * Wraps a checkout delivery address section, giving direct access to its address title, address
 * text and change-address text view under a LinearLayout root. The inflate overloads create the
 * tree and always go through bind, so any binding they return has all three views non-null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class LayoutG2mCheckoutDeliveryAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAddressInfo;

  public final TextView tvAddressTitle;

  public final TextView tvChangeAddress;

  private LayoutG2mCheckoutDeliveryAddressBinding(LinearLayout rootView, TextView tvAddressInfo,
      TextView tvAddressTitle, TextView tvChangeAddress) {
    this.rootView = rootView;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChangeAddress = tvChangeAddress;
  }

  /**
   * Lookups run in the order info, title, change, and the first one that returns null ends the
   * chain. Its id becomes the error message; for example, a missing tv_change_address gives
   * "Missing required view with ID: " followed by that resource's full name.
   */
  public static LayoutG2mCheckoutDeliveryAddressBinding bind(View view) {
    int id = R.id.tv_address_info;
    TextView tvAddressInfo = (TextView) ViewBindings.findChildViewById(view, id);
    if (tvAddressInfo != null) {
      id = R.id.tv_address_title;
      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvAddressTitle != null) {
        id = R.id.tv_change_address;
        TextView tvChangeAddress = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvChangeAddress != null) {
          return new LayoutG2mCheckoutDeliveryAddressBinding((LinearLayout) view, tvAddressInfo, tvAddressTitle, tvChangeAddress);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passes no parent, so the returned root stays detached and the caller decides where it goes.
   */
  public static LayoutG2mCheckoutDeliveryAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mCheckoutDeliveryAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_checkout_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
