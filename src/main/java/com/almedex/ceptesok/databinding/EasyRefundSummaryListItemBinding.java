/*
 * Binds the easy_refund_summary_list_item layout, a LinearLayout holding a key text view and a
 * value text view. inflate builds the tree and calls bind, which finds both texts by id and
 * returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class EasyRefundSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefundSummaryKey;

  @NonNull
  public final TextView tvRefundSummaryValue;

  private EasyRefundSummaryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefundSummaryKey, @NonNull TextView tvRefundSummaryValue) {
    this.rootView = rootView;
    this.tvRefundSummaryKey = tvRefundSummaryKey;
    this.tvRefundSummaryValue = tvRefundSummaryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyRefundSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyRefundSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the view is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.easy_refund_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyRefundSummaryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_refund_summary_key;
      TextView tvRefundSummaryKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSummaryKey == null) {
        break missingId;
      }

      id = R.id.tv_refund_summary_value;
      TextView tvRefundSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSummaryValue == null) {
        break missingId;
      }

      // Both texts exist at this point; the root must be a LinearLayout for the cast.
      return new EasyRefundSummaryListItemBinding((LinearLayout) rootView, tvRefundSummaryKey,
          tvRefundSummaryValue);
    }
    // If the key view is missing, the value view is never looked up, so the message names
    // tv_refund_summary_key even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
