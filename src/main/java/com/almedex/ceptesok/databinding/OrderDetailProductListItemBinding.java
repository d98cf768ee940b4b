/*
 * Wraps the views of the order_detail_product_list_item layout in one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds the twelve child views by id, checks
 * that each is present, and passes them with the root to the private constructor. The fields are
 * set once and never reassigned, so a binding stays tied to the tree it was built from. A missing
 * child makes bind throw before any binding exists.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;

public final class OrderDetailProductListItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPriceContainer;

  @NonNull
  public final ImageView ivCampaignInfo;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llCampaignInfo;

  /**
   * Typed as the app's own PriceLayout, so the cast in bind fails with ClassCastException if the
   * layout puts a different view class under this id.
   */
  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final TextView tvCampaignInfo;

  @NonNull
  public final TextView tvDetailedDescription;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQuantityAndPriceInfo;

  @NonNull
  public final TextView tvVariantDescription;

  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private OrderDetailProductListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPriceContainer, @NonNull ImageView ivCampaignInfo,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llCampaignInfo,
      @NonNull PriceLayout priceLayout, @NonNull TextView tvCampaignInfo,
      @NonNull TextView tvDetailedDescription, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductQuantityAndPriceInfo,
      @NonNull TextView tvVariantDescription, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flPriceContainer = flPriceContainer;
    this.ivCampaignInfo = ivCampaignInfo;
    this.ivProduct = ivProduct;
    this.llCampaignInfo = llCampaignInfo;
    this.priceLayout = priceLayout;
    this.tvCampaignInfo = tvCampaignInfo;
    this.tvDetailedDescription = tvDetailedDescription;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductQuantityAndPriceInfo = tvProductQuantityAndPriceInfo;
    this.tvVariantDescription = tvVariantDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without a parent's layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because when attaching LayoutInflater returns the parent,
    // not the item. bind needs the item's own root, so attaching is done separately below. Passing
    // parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.order_detail_product_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailProductListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first view it cannot find, so reaching
    // the return inside means every view was found.
    missingId: {
      id = R.id.flPriceContainer;
      FrameLayout flPriceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPriceContainer == null) {
        break missingId;
      }

      id = R.id.ivCampaignInfo;
      ImageView ivCampaignInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignInfo == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llCampaignInfo;
      LinearLayout llCampaignInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCampaignInfo == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      PriceLayout priceLayout = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvCampaignInfo;
      TextView tvCampaignInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignInfo == null) {
        break missingId;
      }

      id = R.id.tvDetailedDescription;
      TextView tvDetailedDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetailedDescription == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductQuantityAndPriceInfo;
      TextView tvProductQuantityAndPriceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantityAndPriceInfo == null) {
        break missingId;
      }

      id = R.id.tvVariantDescription;
      TextView tvVariantDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVariantDescription == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so a layout whose root is another class throws
      // ClassCastException here rather than the missing-view error.
      return new OrderDetailProductListItemBinding((FrameLayout) rootView, flPriceContainer,
          ivCampaignInfo, ivProduct, llCampaignInfo, priceLayout, tvCampaignInfo,
          tvDetailedDescription, tvProductCount, tvProductName, tvProductQuantityAndPriceInfo,
          tvVariantDescription, vDivider);
    }
    // Reached only by a break, so id still holds the first id not found, in lookup order. For
    // example, if only tvProductName is absent, the eight lookups before it succeed, id is
    // R.id.tvProductName, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause, and both inflate
    // overloads let it propagate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
