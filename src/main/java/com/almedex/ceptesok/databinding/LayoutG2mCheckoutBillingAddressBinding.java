/*
 * Holds typed references to the two text views of a checkout billing address section, resolved
 * once from a LinearLayout root. inflate creates the tree from its layout and hands it to bind.
 * bind returns a binding only when both views exist, and getRoot exposes the root so it can be
 * placed in a screen.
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

public final class LayoutG2mCheckoutBillingAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBillingAddressInfo;

  public final TextView tvBillingAddressTitle;

  private LayoutG2mCheckoutBillingAddressBinding(LinearLayout rootView,
      TextView tvBillingAddressInfo, TextView tvBillingAddressTitle) {
    this.rootView = rootView;
    this.tvBillingAddressInfo = tvBillingAddressInfo;
    this.tvBillingAddressTitle = tvBillingAddressTitle;
  }

  public static LayoutG2mCheckoutBillingAddressBinding bind(View view) {
    // Info is checked before title, so if both are missing the exception names
    // tv_billing_address_info, because the second lookup never runs.
    int id = R.id.tv_billing_address_info;
    TextView tvBillingAddressInfo = (TextView) ViewBindings.findChildViewById(view, id);
    if (tvBillingAddressInfo != null) {
      id = R.id.tv_billing_address_title;
      TextView tvBillingAddressTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvBillingAddressTitle != null) {
        return new LayoutG2mCheckoutBillingAddressBinding((LinearLayout) view, tvBillingAddressInfo, tvBillingAddressTitle);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutG2mCheckoutBillingAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the root when
   * asked; attachToParent true with a null parent throws at addView.
   */
  public static LayoutG2mCheckoutBillingAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_checkout_billing_address, parent, false);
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
