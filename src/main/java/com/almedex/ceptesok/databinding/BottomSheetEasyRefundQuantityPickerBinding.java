/*
 * Holds the views of the easy-refund quantity picker bottom sheet: a LinearLayout root, a close
 * icon and a list. Construction goes through inflate, which creates the tree, optionally adds it
 * to a parent and hands it to bind for lookup. bind either returns a filled binding or throws.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class BottomSheetEasyRefundQuantityPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView recyclerView;

  /**
   * Private, so the only way to obtain an instance is bind, which passes in non-null views only.
   */
  private BottomSheetEasyRefundQuantityPickerBinding(LinearLayout rootView, ImageView ivClose,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetEasyRefundQuantityPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetEasyRefundQuantityPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_easy_refund_quantity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetEasyRefundQuantityPickerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetEasyRefundQuantityPickerBinding((LinearLayout) rootView, ivClose,
          recyclerView);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null;
    // getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
