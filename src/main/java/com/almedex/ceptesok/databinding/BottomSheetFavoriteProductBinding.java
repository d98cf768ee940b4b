/*
 * Gives typed access to the favorite product bottom sheet, whose LinearLayout root holds a close
 * icon and two text views for removing and sharing. inflate creates the tree and passes it to
 * bind. bind checks iv_close, tv_remove and tv_share in that order and stops at the first absent
 * one. Once built, the binding holds final references and performs no further lookups.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class BottomSheetFavoriteProductBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final TextView tvRemove;

  public final TextView tvShare;

  private BottomSheetFavoriteProductBinding(LinearLayout rootView, ImageView ivClose,
      TextView tvRemove, TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRemove = tvRemove;
    this.tvShare = tvShare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetFavoriteProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetFavoriteProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Uses attachToParent false even when attaching is requested, so the same detached root
    // reaches bind and is added to parent only by the step that follows.
    View root = inflater.inflate(R.layout.bottom_sheet_favorite_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; that root must be a LinearLayout containing all
   * three IDs, or this throws ClassCastException or NullPointerException respectively.
   */
  public static BottomSheetFavoriteProductBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new BottomSheetFavoriteProductBinding((LinearLayout) rootView, ivClose, tvRemove,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
