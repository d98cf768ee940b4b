/*
 * Binds the order-summary section of checkout: an agreement checkbox with its text, a divider and
 * an OrderSummaryLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * the four children in a fixed order and throws on the first one it cannot find, so a binding
 * exists only when the whole layout is present.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.OrderSummaryLayout;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutCheckoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultCheckbox cbAgreement;

  /**
   * Typed as plain View, so any kind of view with the id divider satisfies this lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final OrderSummaryLayout orderSummaryLayout;

  @NonNull
  public final DefaultTextView tvAgreement;

  private LayoutCheckoutOrderSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultCheckbox cbAgreement, @NonNull View divider,
      @NonNull OrderSummaryLayout orderSummaryLayout, @NonNull DefaultTextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.divider = divider;
    this.orderSummaryLayout = orderSummaryLayout;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the section's own root even when a parent is
    // given. Attaching is left to the optional addView below.
    View root = inflater.inflate(R.layout.layout_checkout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutOrderSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // On any failed lookup, control leaves this block with id set to the id that was searched for,
    // and falls through to the exception.
    missingId: {
      id = R.id.cb_agreement;
      DefaultCheckbox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById returns null when no descendant of the root has this id, which is the
      // case the check below handles.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.order_summary_layout;
      OrderSummaryLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      DefaultTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, matching the declared type of getRoot().
      return new LayoutCheckoutOrderSummaryBinding((LinearLayout) rootView, cbAgreement, divider,
          orderSummaryLayout, tvAgreement);
    }
    // Lookups stop at the first gap. A missing cb_agreement is reported even if
    // order_summary_layout and tv_agreement are also absent, because those are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
