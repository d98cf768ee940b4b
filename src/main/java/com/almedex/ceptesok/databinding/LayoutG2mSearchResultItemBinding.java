/*
 * Keeps typed references to the views of the layout_g2m_search_result_item layout, whose root is a
 * LinearLayout. The two inflate methods differ only in how the root is placed, and both hand it to
 * bind. bind can also wrap a root that was inflated elsewhere. It checks fifteen children one by
 * one, takes the root itself as llRoot, and passes all sixteen views to the private constructor. A
 * failed check throws before anything is built, so a binding that exists holds every view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.almedex.ceptesok.R;

public final class LayoutG2mSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToCart;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivFirstBadge;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSecondBadge;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final LinearLayout llBadges;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final LinearLayout llQuantityControl;

  /**
   * Filled from the root by a cast, not found by ID, so llRoot and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vDivider;

  /**
   * Seventeen parameters in a fixed order that the call at the end of bind must match. Swapping
   * two of the same type, such as two ImageViews, would compile but bind the wrong views.
   */
  private LayoutG2mSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddToCart, @NonNull ImageView ivDecrease,
      @NonNull ImageView ivFirstBadge, @NonNull ImageView ivIncrease,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivSecondBadge,
      @NonNull ImageView ivTrash, @NonNull LinearLayout llBadges,
      @NonNull LinearLayout llPriceContainer, @NonNull LinearLayout llQuantityControl,
      @NonNull LinearLayout llRoot, @NonNull ProgressBar progressBar, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.ivDecrease = ivDecrease;
    this.ivFirstBadge = ivFirstBadge;
    this.ivIncrease = ivIncrease;
    this.ivProductImage = ivProductImage;
    this.ivSecondBadge = ivSecondBadge;
    this.ivTrash = ivTrash;
    this.llBadges = llBadges;
    this.llPriceContainer = llPriceContainer;
    this.llQuantityControl = llQuantityControl;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for the root's LayoutParams, and the attach
    // below is done by hand.
    View root = inflater.inflate(R.layout.layout_g2m_search_result_item, parent, false);
    if (attachToParent) {
      // Passing true with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSearchResultItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields, and id is set before each one. On the first null
    // the block is left with id still holding that view's ID. For example, if ivTrash is missing,
    // id is R.id.ivTrash, and llBadges and the views after it are never searched.
    missingId: {
      id = R.id.btnAddToCart;
      // The search covers the views under rootView. The result is cast to the declared type, so a
      // view with this ID but another class throws ClassCastException.
      AppCompatButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivFirstBadge;
      ImageView ivFirstBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBadge == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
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

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.llBadges;
      LinearLayout llBadges = ViewBindings.findChildViewById(rootView, id);
      if (llBadges == null) {
        break missingId;
      }

      id = R.id.llPriceContainer;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.llQuantityControl;
      LinearLayout llQuantityControl = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityControl == null) {
        break missingId;
      }

      // Runs only after the ten lookups above succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups return non-null; the root is cast again here for the
      // root field.
      return new LayoutG2mSearchResultItemBinding((LinearLayout) rootView, btnAddToCart, ivDecrease,
          ivFirstBadge, ivIncrease, ivProductImage, ivSecondBadge, ivTrash, llBadges,
          llPriceContainer, llQuantityControl, llRoot, progressBar, tvPrice, tvProductName,
          tvQuantity, vDivider);
    }
    // A resolved name such as "com.almedex.ceptesok:id/ivTrash" makes the message point at the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null result, so callers never handle a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
