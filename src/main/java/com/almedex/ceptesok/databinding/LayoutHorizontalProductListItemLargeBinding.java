/*
 * Binds the large horizontal product card: an image, an expandable order button, a price layout
 * and a name text, with the root re-exposed as clMain. Loading goes through inflate, which feeds
 * the inflated root to bind. bind searches for the four children in order, and at the first absent
 * one it throws a NullPointerException that carries that child's resource name. Field names, types
 * and lookup order match the regular-size card holder; only the inflated layout differs.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout;
import com.almedex.ceptesok.view.layout.PriceLayout;

public final class LayoutHorizontalProductListItemLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ExpandableOrderButtonLayout lytExpandableOrderButton;

  @NonNull
  public final PriceLayout lytPrice;

  @NonNull
  public final TextView tvName;

  private LayoutHorizontalProductListItemLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivProduct,
      @NonNull ExpandableOrderButtonLayout lytExpandableOrderButton, @NonNull PriceLayout lytPrice,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivProduct = ivProduct;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalProductListItemLargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProductListItemLargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because true would make the inflater
    // return the parent instead of the card root.
    View root = inflater.inflate(R.layout.layout_horizontal_product_list_item_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProductListItemLargeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // A root of the wrong type fails here with ClassCastException, before any child is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.lytExpandableOrderButton;
      ExpandableOrderButtonLayout lytExpandableOrderButton = (ExpandableOrderButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableOrderButton == null) {
        break missingId;
      }

      id = R.id.lytPrice;
      PriceLayout lytPrice = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutHorizontalProductListItemLargeBinding((ConstraintLayout) rootView, clMain,
          ivProduct, lytExpandableOrderButton, lytPrice, tvName);
    }
    // For example, if ivProduct and lytExpandableOrderButton are found but lytPrice is not, id
    // holds R.id.lytPrice and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
