/*
 * Holds typed references to the views of the layout_sales_horizontal_product_list_item layout so
 * callers need not look them up again. Callers either pass an inflated view to bind, or call
 * inflate, which inflates the layout and passes the result to bind. bind throws, naming the
 * missing id, unless every required child is present, so any instance it returns holds no null
 * view.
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

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.ExpandableOrderButtonLayout;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.widget.BadgePromotionView;

public final class LayoutSalesHorizontalProductListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this id,
   * so it needs no presence check.
   */
  public final FrameLayout clMain;

  public final BadgePromotionView flPromo;

  public final ImageView ivProduct;

  public final ExpandableOrderButtonLayout lytExpandableOrderButton;

  public final PriceLayout lytPrice;

  public final TextView tvName;

  private LayoutSalesHorizontalProductListItemBinding(FrameLayout rootView, FrameLayout clMain,
      BadgePromotionView flPromo, ImageView ivProduct,
      ExpandableOrderButtonLayout lytExpandableOrderButton, PriceLayout lytPrice, TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.flPromo = flPromo;
    this.ivProduct = ivProduct;
    this.lytExpandableOrderButton = lytExpandableOrderButton;
    this.lytPrice = lytPrice;
    this.tvName = tvName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutSalesHorizontalProductListItemBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      FrameLayout clMain = (FrameLayout) rootView;
      id = R.id.flPromo;
      // findChildViewById searches only below rootView. When a lookup fails, id is left holding
      // that view's id for the error message after the block.
      BadgePromotionView flPromo = (BadgePromotionView) ViewBindings.findChildViewById(rootView, id);
      if (flPromo == null) {
        break missingId;
      }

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

      // The cast throws a ClassCastException if the view passed to bind is not a FrameLayout.
      return new LayoutSalesHorizontalProductListItemBinding((FrameLayout) rootView, clMain, flPromo,
          ivProduct, lytExpandableOrderButton, lytPrice, tvName);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if flPromo is found but ivProduct is not, the message names ivProduct and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSalesHorizontalProductListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSalesHorizontalProductListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added afterwards, so a non-null parent still
    // supplies layout params. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sales_horizontal_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
