/*
 * Binds layout_price, whose LinearLayout root also serves as llPrices, to its two PriceTextView
 * children and the FrameLayout vOriginalPriceBg. bind fails with the name of the first missing id.
 * The inflate overloads inflate the layout and optionally attach it before delegating to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.PriceTextView;

public final class LayoutPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final PriceTextView tvDiscountedPrice;

  @NonNull
  public final PriceTextView tvOriginalPrice;

  @NonNull
  public final FrameLayout vOriginalPriceBg;

  private LayoutPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPrices,
      @NonNull PriceTextView tvDiscountedPrice, @NonNull PriceTextView tvOriginalPrice,
      @NonNull FrameLayout vOriginalPriceBg) {
    this.rootView = rootView;
    this.llPrices = llPrices;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.vOriginalPriceBg = vOriginalPriceBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_price, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast with no lookup or null check, since findChildViewById looks
      // only at descendants. A root of another type throws ClassCastException here, before id is
      // ever set, so the error path never reads an unset id.
      LinearLayout llPrices = (LinearLayout) rootView;

      id = R.id.tvDiscountedPrice;
      PriceTextView tvDiscountedPrice = (PriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      PriceTextView tvOriginalPrice = (PriceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vOriginalPriceBg;
      FrameLayout vOriginalPriceBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vOriginalPriceBg == null) {
        break missingId;
      }

      // The same root fills both the private rootView and the public llPrices field.
      return new LayoutPriceBinding(llPrices, llPrices, tvDiscountedPrice,
          tvOriginalPrice, vOriginalPriceBg);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
