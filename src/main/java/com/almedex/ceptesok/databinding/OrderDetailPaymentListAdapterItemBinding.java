/*
 * Binds R.layout.order_detail_payment_list_adapter_item: a LinearLayout root with one ImageView
 * and two of the app's DefaultTextView labels. inflate adds the root to a parent only on request
 * and then hands it to bind. bind finds the three children by id in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class OrderDetailPaymentListAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayment;

  /**
   * Typed as DefaultTextView, so the elements under tv_text and tv_title must be that class or a
   * subclass; otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultTextView tvText;

  @NonNull
  public final DefaultTextView tvTitle;

  private OrderDetailPaymentListAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayment, @NonNull DefaultTextView tvText,
      @NonNull DefaultTextView tvTitle) {
    this.rootView = rootView;
    this.ivPayment = ivPayment;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPaymentListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPaymentListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.order_detail_payment_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPaymentListAdapterItemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.iv_payment;
      ImageView ivPayment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // Looked up only after iv_payment has been found, so if both are missing the error names
      // iv_payment.
      id = R.id.tv_text;
      DefaultTextView tvText = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DefaultTextView tvTitle = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast runs only after all three lookups have
      // succeeded.
      return new OrderDetailPaymentListAdapterItemBinding((LinearLayout) rootView, ivPayment, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
