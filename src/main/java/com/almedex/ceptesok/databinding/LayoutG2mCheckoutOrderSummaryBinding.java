/*
 * Ties a checkout order summary section to typed fields: an agreement checkbox with its text, a
 * divider and a summary layout, all under a LinearLayout root. inflate builds the tree from its
 * layout, and bind resolves the four children in a fixed order, throwing on the first one that is
 * absent. getRoot returns the root so it can be placed in a screen.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MOrderSummaryLayout;

public final class LayoutG2mCheckoutOrderSummaryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultCheckbox cbAgreement;

  /**
   * Kept as a plain View, so no cast is applied and a view of any type with this id is accepted.
   */
  public final View divider;

  public final G2MOrderSummaryLayout orderSummaryLayout;

  public final DefaultTextView tvAgreement;

  private LayoutG2mCheckoutOrderSummaryBinding(LinearLayout rootView, DefaultCheckbox cbAgreement,
      View divider, G2MOrderSummaryLayout orderSummaryLayout, DefaultTextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.divider = divider;
    this.orderSummaryLayout = orderSummaryLayout;
    this.tvAgreement = tvAgreement;
  }

  /**
   * The casts to DefaultCheckbox, G2MOrderSummaryLayout and DefaultTextView succeed only if the
   * layout declares those classes or subclasses of them. Otherwise a ClassCastException escapes
   * instead of the missing-view error.
   */
  public static LayoutG2mCheckoutOrderSummaryBinding bind(View view) {
    int id = R.id.cb_agreement;
    DefaultCheckbox cbAgreement = (DefaultCheckbox) ViewBindings.findChildViewById(view, id);
    if (cbAgreement != null) {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider != null) {
        id = R.id.orderSummaryLayout;
        G2MOrderSummaryLayout orderSummaryLayout = (G2MOrderSummaryLayout) ViewBindings.findChildViewById(view, id);
        if (orderSummaryLayout != null) {
          id = R.id.tv_agreement;
          DefaultTextView tvAgreement = (DefaultTextView) ViewBindings.findChildViewById(view, id);
          if (tvAgreement != null) {
            return new LayoutG2mCheckoutOrderSummaryBinding((LinearLayout) view, cbAgreement, divider, orderSummaryLayout, tvAgreement);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static LayoutG2mCheckoutOrderSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added by hand after
   * inflation.
   */
  public static LayoutG2mCheckoutOrderSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_checkout_order_summary, parent, false);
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
