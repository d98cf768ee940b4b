/*
 * Binds the promotion recommendation product item layout: a FrameLayout root, exposed again as
 * clMain, plus an image, an expandable order button layout, a price layout and a name TextView
 * found by id. inflate passes the inflated root to bind, which fills all fields or throws
 * NullPointerException naming the first missing id; the constructor is private, so bind is the
 * only way to obtain an instance.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout;
import com.almedex.ceptesok.view.layout.PriceLayout;

public final class LayoutPromotionRecommendationProductListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final PriceLayout lytPrice;

  @NonNull
  public final TextView tvName;

  private LayoutPromotionRecommendationProductListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clMain, @NonNull ImageView ivProduct,
      @NonNull ExpandableOrderButtonLayout lytExpandableOrderButton,
      @NonNull PriceLayout lytPrice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivProduct = ivProduct;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionRecommendationProductListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the three-argument overload with attachToParent true
    // and a null parent would instead fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionRecommendationProductListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always this layout's root,
    // which bind expects.
    View root = inflater.inflate(R.layout.layout_promotion_recommendation_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionRecommendationProductListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain is the root cast to FrameLayout, so clMain and getRoot return the same object;
      // another root type throws ClassCastException here.
      FrameLayout clMain = (FrameLayout) rootView;

      id = R.id.iv_product;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lyt_expandable_order_button;
      // Each cast requires the exact class or a subclass; a view of another class under this id
      // throws ClassCastException rather than the missing-view exception.
      ExpandableOrderButtonLayout lytExpandableOrderButton = (ExpandableOrderButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.lyt_price;
      PriceLayout lytPrice = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutPromotionRecommendationProductListItemBinding((FrameLayout) rootView, clMain,
          ivProduct, lytExpandableOrderButton, lytPrice, tvName);
    }
    // Example: if lyt_price is missing, ivProduct and lytExpandableOrderButton are found and
    // dropped, id remains R.id.lyt_price, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
