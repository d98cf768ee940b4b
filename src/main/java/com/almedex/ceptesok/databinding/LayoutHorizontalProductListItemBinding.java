/*
 * Holds typed references to one horizontal product card: the product image, the expandable order
 * button layout, the price layout and the name text, plus the root again as clMain. inflate loads
 * the card layout and calls bind. bind checks the image, order button, price and name in that
 * order, and throws at the first one that is missing, naming its id. A successful bind thus yields
 * a holder with every field set. The large card holder has the same fields and lookup order but
 * inflates a different layout.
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

public final class LayoutHorizontalProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for a child.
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

  private LayoutHorizontalProductListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutHorizontalProductListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProductListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the card root; attaching happens below
    // when it is requested.
    View root = inflater.inflate(R.layout.layout_horizontal_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProductListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-view error.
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

      return new LayoutHorizontalProductListItemBinding((ConstraintLayout) rootView, clMain,
          ivProduct, lytExpandableOrderButton, lytPrice, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
