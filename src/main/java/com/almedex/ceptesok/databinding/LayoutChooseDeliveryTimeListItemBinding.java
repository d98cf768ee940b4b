/*
 * Binds a delivery time row whose LinearLayout root holds one image view and four text views,
 * giving callers typed final references to each. Either inflate overload funnels into bind, which
 * finds the five views by id in declaration order and aborts with NullPointerException on the
 * first absent one. llRoot is not searched for, because it is the root itself.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutChooseDeliveryTimeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelection;

  /**
   * Refers to the same view as getRoot, so changes through either affect one object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOpportunity;

  @NonNull
  public final TextView tvTime;

  private LayoutChooseDeliveryTimeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelection, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDescription,
      @NonNull TextView tvOpportunity, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.llRoot = llRoot;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDescription = tvDescription;
    this.tvOpportunity = tvOpportunity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDeliveryTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and calls addView afterwards; a null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static LayoutChooseDeliveryTimeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_delivery_time_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDeliveryTimeListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_selection;
      ImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // The root cast happens after the first lookup, so a wrong root type is only detected once
      // iv_selection has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The ids mix camelCase and snake_case names; each constant must match the layout id
      // exactly, or the lookup returns null and bind throws.
      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOpportunity;
      TextView tvOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpportunity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The first and third arguments are the same root object, stored once privately and once as
      // llRoot.
      return new LayoutChooseDeliveryTimeListItemBinding((LinearLayout) rootView, ivSelection,
          llRoot, tvDeliveryFee, tvDescription, tvOpportunity, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
