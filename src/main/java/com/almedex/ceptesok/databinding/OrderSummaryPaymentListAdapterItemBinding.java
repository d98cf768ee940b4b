/*
 * Binds the two text views of the order_summary_payment_list_adapter_item layout, whose root is a
 * RelativeLayout, to final fields of one object. The inflate overloads build the tree and delegate
 * to bind. bind looks up both views and throws, naming the first missing id, or otherwise calls
 * the private constructor.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class OrderSummaryPaymentListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPaymentPrice;

  @NonNull
  public final TextView tvPaymentText;

  private OrderSummaryPaymentListAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPaymentPrice, @NonNull TextView tvPaymentText) {
    this.rootView = rootView;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvPaymentText = tvPaymentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryPaymentListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryPaymentListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because it would then return the parent; bind must
    // receive this item's root.
    View root = inflater.inflate(R.layout.order_summary_payment_list_adapter_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryPaymentListAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order, so if both views are missing, only tvPaymentPrice is reported.
    missingId: {
      id = R.id.tvPaymentPrice;
      TextView tvPaymentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentText;
      TextView tvPaymentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentText == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new OrderSummaryPaymentListAdapterItemBinding((RelativeLayout) rootView,
          tvPaymentPrice, tvPaymentText);
    }
    // id is the id whose lookup failed and triggered the break; its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
