/*
 * Wraps the inflated delivery-date list item and exposes its RelativeLayout root plus five
 * descendant views as final fields, so callers avoid repeated lookups. Both inflate overloads end
 * in bind, and bind is the only route to the private constructor. bind resolves each view by
 * resource id in a fixed order and throws NullPointerException naming the first id it cannot find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutChooseDeliveryTimeDateListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Same object as the root returned by getRoot; it is taken by casting, not found by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rvDeliveryTime;

  @NonNull
  public final DefaultTextView tvDateInfo;

  @NonNull
  public final DefaultTextView tvFull;

  private LayoutChooseDeliveryTimeDateListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelection, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rvDeliveryTime,
      @NonNull DefaultTextView tvDateInfo, @NonNull DefaultTextView tvFull) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.llHeader = llHeader;
    this.rlRoot = rlRoot;
    this.rvDeliveryTime = rvDeliveryTime;
    this.tvDateInfo = tvDateInfo;
    this.tvFull = tvFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static LayoutChooseDeliveryTimeDateListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so the parent still supplies layout params, then adds
   * the root itself when asked; a true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static LayoutChooseDeliveryTimeDateListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_delivery_time_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDeliveryTimeDateListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot trigger the missing-id path; a root of
      // another type throws ClassCastException here instead.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_delivery_time;
      RecyclerView rvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_date_info;
      DefaultTextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
        break missingId;
      }

      id = R.id.tvFull;
      DefaultTextView tvFull = ViewBindings.findChildViewById(rootView, id);
      if (tvFull == null) {
        break missingId;
      }

      return new LayoutChooseDeliveryTimeDateListItemBinding((RelativeLayout) rootView, ivSelection,
          llHeader, rlRoot, rvDeliveryTime, tvDateInfo, tvFull);
    }
    // id still holds the constant set before the failed lookup, e.g. a null rv_delivery_time
    // leaves id at that value, and getResourceName expands it to the package:type/name form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
