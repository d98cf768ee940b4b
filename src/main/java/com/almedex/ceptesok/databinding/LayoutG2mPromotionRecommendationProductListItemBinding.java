/*
 * Binds a FrameLayout-rooted product item layout whose root doubles as the clMain field. Alongside
 * it are a button, an image, a price layout, an expandable order button layout and a name
 * TextView. Either inflate overload builds the tree and passes its root to bind. bind finds the
 * other five children by ID and throws a NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatButton;

import com.almedex.ceptesok.R;

import g2m.view.layout.G2MExpandableOrderButtonLayout;
import g2m.view.layout.G2MPriceLayout;

public final class LayoutG2mPromotionRecommendationProductListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNoStockProduct;

  /**
   * The same object as rootView, because the layout's root carries this ID.
   */
  @NonNull
  public final FrameLayout clMain;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final G2MExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final G2MPriceLayout lytPrice;

  @NonNull
  public final TextView tvName;

  /**
   * rootView and clMain receive the same object from bind.
   */
  private LayoutG2mPromotionRecommendationProductListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNoStockProduct, @NonNull FrameLayout clMain,
      @NonNull ImageView ivProduct,
      @NonNull G2MExpandableOrderButtonLayout lytExpandableOrderButton,
      @NonNull G2MPriceLayout lytPrice, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnNoStockProduct = btnNoStockProduct;
    this.clMain = clMain;
    this.ivProduct = ivProduct;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
  }

  public static LayoutG2mPromotionRecommendationProductListItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mPromotionRecommendationProductListItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_promotion_recommendation_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The btnNoStockProduct lookup runs before clMain is taken from the root. So a missing button is
   * reported even if the root is not a FrameLayout. Otherwise the cast that follows throws
   * ClassCastException before ivProduct is looked up.
   */
  public static LayoutG2mPromotionRecommendationProductListItemBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNoStockProduct;
      AppCompatButton btnNoStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStockProduct == null) {
        break missingId;
      }

      // The root view itself is the clMain container.
      FrameLayout clMain = (FrameLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lytExpandableOrderButton;
      G2MExpandableOrderButtonLayout lytExpandableOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.lytPrice;
      G2MPriceLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutG2mPromotionRecommendationProductListItemBinding((FrameLayout) rootView,
          btnNoStockProduct, clMain, ivProduct, lytExpandableOrderButton, lytPrice, tvName);
    }
    // id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
