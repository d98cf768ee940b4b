/*
 * Wraps item_sub_category_listing, a ConstraintLayout row with an icon container, a category icon,
 * a name, an arrow and a divider. inflate creates the tree and delegates to bind. bind looks up
 * the five children in turn and builds the binding only when every one is present; otherwise it
 * throws and names the first absent id. The fields are final and set once in the constructor, so a
 * binding refers to the same views for its whole life.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class ItemSubCategoryListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View vDivider;

  private ItemSubCategoryListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIconContainer, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCategoryIcon, @NonNull TextView tvCategoryName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flIconContainer = flIconContainer;
    this.ivArrow = ivArrow;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryName = tvCategoryName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it. Attaching is still decided by
    // attachToParent through the addView below.
    View root = inflater.inflate(R.layout.item_sub_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // The lookup order decides which id is reported. If iv_arrow and v_divider are both missing,
    // id equals R.id.iv_arrow when the break fires, so the message names iv_arrow.
    missingId: {
      id = R.id.fl_iconContainer;
      FrameLayout flIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_categoryIcon;
      ImageView ivCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_categoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // vDivider is kept as a plain View with no cast. Any view class carrying this id passes the
      // check.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found.
      return new ItemSubCategoryListingBinding((ConstraintLayout) rootView, flIconContainer,
          ivArrow, ivCategoryIcon, tvCategoryName, vDivider);
    }
    // Reached only by a break, with id set to the failed lookup. getResourceName turns it into a
    // name such as "com.almedex.ceptesok:id/v_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
