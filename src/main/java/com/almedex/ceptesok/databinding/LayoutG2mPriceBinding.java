/*
 * Binds the price layout, whose root is a CardView holding two PriceTextView children and a plain
 * background view. Either inflate overload builds the tree and passes its root to bind. bind
 * reuses the root itself as llPrices and looks up the other three children by ID. It throws a
 * NullPointerException naming the first one that is missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.PriceTextView;

public final class LayoutG2mPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: the layout's root card carries this ID, so it is not looked up as
   * a child.
   */
  @NonNull
  public final CardView llPrices;

  @NonNull
  public final PriceTextView tvDiscountedPrice;

  @NonNull
  public final PriceTextView tvOriginalPrice;

  @NonNull
  public final View vOriginalPriceBg;

  private LayoutG2mPriceBinding(@NonNull CardView rootView, @NonNull CardView llPrices,
      @NonNull PriceTextView tvDiscountedPrice, @NonNull PriceTextView tvOriginalPrice,
      @NonNull View vOriginalPriceBg) {
    this.rootView = rootView;
    this.llPrices = llPrices;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vOriginalPriceBg = vOriginalPriceBg;
  }

  public static LayoutG2mPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that root, not parent, reaches bind. parent still supplies
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only rootView's descendants, so a root whose own ID is llPrices
   * could never be found that way. The cast instead throws ClassCastException if the root is not a
   * CardView.
   */
  public static LayoutG2mPriceBinding bind(View rootView) {
    // The root view itself is the llPrices card.
    CardView llPrices = (CardView) rootView;

    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDiscountedPrice;
      PriceTextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      PriceTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vOriginalPriceBg;
      View vOriginalPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (vOriginalPriceBg == null) {
        break missingId;
      }

      return new LayoutG2mPriceBinding((CardView) rootView, llPrices, tvDiscountedPrice,
          tvOriginalPrice, vOriginalPriceBg);
    }
    // Reached only when a lookup broke out of the block. id then names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
