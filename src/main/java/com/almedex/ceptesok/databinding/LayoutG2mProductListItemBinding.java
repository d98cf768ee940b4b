/*
 * Holds typed references to the eleven child views of a ConstraintLayout-rooted list item layout.
 * They include a CardView, four ImageViews, a G2MPriceLayout and a G2MExpandableOrderButtonLayout.
 * Either inflate overload creates the tree and passes its root to bind. bind finds each child by
 * ID in a fixed order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID. Because a binding holds references into a
 * single inflated tree, each inflated item needs its own binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

import g2m.view.layout.G2MExpandableOrderButtonLayout;
import g2m.view.layout.G2MPriceLayout;

public final class LayoutG2mProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view at this ID must be that class or a subclass. Otherwise
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnNoStockProduct;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flPromo;

  @NonNull
  public final ImageView ivFirstBadge;

  @NonNull
  public final ImageView ivHasVariant;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSecondBadge;

  /**
   * Both custom layout fields are bound by reference only. No state is set on them here, so
   * configuring them is up to the caller.
   */
  @NonNull
  public final G2MExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final G2MPriceLayout priceLayout;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvPromo;

  /**
   * Only bind calls this, after all eleven lookups returned non-null.
   */
  private LayoutG2mProductListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNoStockProduct, @NonNull CardView cardView,
      @NonNull FrameLayout flPromo, @NonNull ImageView ivFirstBadge, @NonNull ImageView ivHasVariant,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivSecondBadge,
      @NonNull G2MExpandableOrderButtonLayout lytExpandableOrderButton,
      @NonNull G2MPriceLayout priceLayout, @NonNull TextView tvProductTitle,
      @NonNull TextView tvPromo) {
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
    this.tvProductTitle = tvProductTitle;
    this.tvPromo = tvPromo;
  }

  /**
   * Same as inflating with no parent. The root's layout_ attributes then have no container to be
   * resolved against, which matters if the root is later added to a parent.
   */
  public static LayoutG2mProductListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mProductListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_g2m_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because lookups stop at the first null, a layout missing several IDs reports only the earliest
   * in this order. For example, with both flPromo and tvPromo absent, the message names flPromo.
   */
  public static LayoutG2mProductListItemBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNoStockProduct;
      AppCompatButton btnNoStockProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnNoStockProduct == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flPromo;
      FrameLayout flPromo = ViewBindings.findChildViewById(rootView, id);
      if (flPromo == null) {
        break missingId;
      }

      id = R.id.ivFirstBadge;
      ImageView ivFirstBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBadge == null) {
        break missingId;
      }

      id = R.id.ivHasVariant;
      ImageView ivHasVariant = ViewBindings.findChildViewById(rootView, id);
      if (ivHasVariant == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivSecondBadge;
      ImageView ivSecondBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBadge == null) {
        break missingId;
      }

      id = R.id.lytExpandableOrderButton;
      G2MExpandableOrderButtonLayout lytExpandableOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      G2MPriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // The ConstraintLayout cast checks the root's class; a different root type throws
      // ClassCastException.
      return new LayoutG2mProductListItemBinding((ConstraintLayout) rootView, btnNoStockProduct,
          cardView, flPromo, ivFirstBadge, ivHasVariant, ivProductImage, ivSecondBadge,
          lytExpandableOrderButton, priceLayout, tvProductTitle, tvPromo);
    }
    // Resolves the numeric ID to its package:type/entry name, so the exception message identifies
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
