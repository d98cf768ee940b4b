/*
 * Keeps typed references to the views of the
 * layout_g2m_recommended_product_list_with_bg_image_item layout, whose root is a RelativeLayout.
 * Both inflate methods end in bind, and bind also accepts a root that was inflated elsewhere. bind
 * finds each required child by ID and passes them to the private constructor, or throws if any one
 * is absent. After that the fields do not change, and each points into the hierarchy that getRoot
 * returns.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

import g2m.view.layout.horizontalproductlistlarge.G2MHorizontalProductListLargeLayout;

public final class LayoutG2mRecommendedProductListWithBgImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final G2MHorizontalProductListLargeLayout lytRecommendedProducts;

  /**
   * The same object as the root: bind casts rootView instead of searching for a child, so rlMain
   * and getRoot() return one instance.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been checked
   * for null there.
   */
  private LayoutG2mRecommendedProductListWithBgImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivSeeAll, @NonNull LinearLayout llSeeAll,
      @NonNull G2MHorizontalProductListLargeLayout lytRecommendedProducts,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivSeeAll = ivSeeAll;
    this.llSeeAll = llSeeAll;
    this.lytRecommendedProducts = lytRecommendedProducts;
    this.rlMain = rlMain;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mRecommendedProductListWithBgImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the returned root has no parent and gets no LayoutParams from one, so
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mRecommendedProductListWithBgImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: parent only supplies LayoutParams here,
    // and the attach is done below with addView.
    View root = inflater.inflate(R.layout.layout_g2m_recommended_product_list_with_bg_image_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mRecommendedProductListWithBgImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the first null result breaks out of this
    // block. For example, if ivSeeAll is absent, id stays R.id.ivSeeAll, no later lookup runs, and
    // the code after the block names that view.
    missingId: {
      id = R.id.ivBackground;
      // findChildViewById searches below rootView, and the result type comes from the assignment,
      // so a view with this ID but another class fails with ClassCastException rather than null.
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivSeeAll;
      ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.llSeeAll;
      LinearLayout llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.lytRecommendedProducts;
      G2MHorizontalProductListLargeLayout lytRecommendedProducts = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommendedProducts == null) {
        break missingId;
      }

      // This cast runs only after the first four views are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutG2mRecommendedProductListWithBgImageItemBinding((RelativeLayout) rootView,
          ivBackground, ivSeeAll, llSeeAll, lytRecommendedProducts, rlMain, tvSeeAll, tvTitle);
    }
    // Gives a full name such as "com.almedex.ceptesok:id/tvTitle" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
