/*
 * Binds the easy-refund reason picker bottom sheet: a LinearLayout root with a close icon and a
 * list exposed as rvItemPicker. Callers inflate the layout or bind an existing view. bind resolves
 * both children in order and throws NullPointerException naming the first one that cannot be
 * found.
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

public final class BottomSheetEasyRefundReasonPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rvItemPicker;

  private BottomSheetEasyRefundReasonPickerBinding(LinearLayout rootView, ImageView ivClose,
      RecyclerView rvItemPicker) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvItemPicker = rvItemPicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetEasyRefundReasonPickerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  public static BottomSheetEasyRefundReasonPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_easy_refund_reason_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetEasyRefundReasonPickerBinding bind(View rootView) {
    int id;
    // Labelled block used as an early exit: any null lookup breaks out to the throw after it,
    // while success returns from inside, so the throw runs only on failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_itemPicker;
      RecyclerView rvItemPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPicker == null) {
        break missingId;
      }

      return new BottomSheetEasyRefundReasonPickerBinding((LinearLayout) rootView, ivClose,
          rvItemPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
