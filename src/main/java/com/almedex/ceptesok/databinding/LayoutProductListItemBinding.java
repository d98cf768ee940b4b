/*
 * Wraps one inflated product list item view and exposes its eleven required children as typed,
 * final public fields, with the ConstraintLayout root kept privately behind getRoot. Both inflate
 * overloads inflate the same layout resource, optionally add the result to a parent, and pass it
 * to bind, which is the only caller of the private constructor. bind looks up every child by id in
 * a fixed order and either returns a binding with all fields set or throws NullPointerException,
 * so callers never see a binding with a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.widget.BadgePromotionView;
import com.almedex.ceptesok.view.widget.ProductDisplayBadgeView;

public final class LayoutProductListItemBinding implements ViewBinding {
  /**
   * The inflated top-level view, reached by callers through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNoStockProduct;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BadgePromotionView flPromo;

  @NonNull
  public final ImageView ivFirstBadge;

  @NonNull
  public final ImageView ivHasVariant;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSecondBadge;

  @NonNull
  public final ExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final ProductDisplayBadgeView tvProductDisplayBadge;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each stored argument is non-null.
   */
  private LayoutProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNoStockProduct, @NonNull CardView cardView,
      @NonNull BadgePromotionView flPromo, @NonNull ImageView ivFirstBadge,
      @NonNull ImageView ivHasVariant, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivSecondBadge, @NonNull ExpandableOrderButtonLayout lytExpandableOrderButton,
      @NonNull PriceLayout priceLayout, @NonNull ProductDisplayBadgeView tvProductDisplayBadge,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.btnNoStockProduct = btnNoStockProduct;
    this.cardView = cardView;
    this.flPromo = flPromo;
    this.ivFirstBadge = ivFirstBadge;
    this.ivHasVariant = ivHasVariant;
    this.ivProductImage = ivProductImage;
    this.ivSecondBadge = ivSecondBadge;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.priceLayout = priceLayout;
    this.tvProductDisplayBadge = tvProductDisplayBadge;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it always returns this layout's own root, which
    // bind needs; a given parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_product_list_item, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so when a lookup fails and breaks out of the block,
    // id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_no_stock_product;
      // Lookups stop at the first absence, so only one missing view is reported even if several
      // are absent; a view of the wrong class under an id fails its cast with ClassCastException
      // instead.
      AppCompatButton btnNoStockProduct = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNoStockProduct == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fl_promo;
      BadgePromotionView flPromo = (BadgePromotionView) ViewBindings.findChildViewById(rootView, id);
      if (flPromo == null) {
        break missingId;
      }

      id = R.id.iv_first_badge;
      ImageView ivFirstBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBadge == null) {
        break missingId;
      }

      id = R.id.iv_has_variant;
      ImageView ivHasVariant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHasVariant == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_second_badge;
      ImageView ivSecondBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBadge == null) {
        break missingId;
      }

      id = R.id.lyt_expandable_order_button;
      ExpandableOrderButtonLayout lytExpandableOrderButton = (ExpandableOrderButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      PriceLayout priceLayout = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_display_badge;
      ProductDisplayBadgeView tvProductDisplayBadge = (ProductDisplayBadgeView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductDisplayBadge == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top-level view that is not a ConstraintLayout
      // throws ClassCastException only here, after all child lookups have passed.
      return new LayoutProductListItemBinding((ConstraintLayout) rootView, btnNoStockProduct,
          cardView, flPromo, ivFirstBadge, ivHasVariant, ivProductImage, ivSecondBadge,
          lytExpandableOrderButton, priceLayout, tvProductDisplayBadge, tvProductTitle);
    }
    // Reached only through a break. Example: if iv_has_variant is absent, the four views found
    // before it are dropped, id still holds R.id.iv_has_variant, and getResourceName turns it into
    // a package:id/iv_has_variant style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
