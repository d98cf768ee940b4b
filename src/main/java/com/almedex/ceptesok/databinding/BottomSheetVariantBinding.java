/*
 * Binds the bottom_sheet_variant layout: a close icon, SKU offer id and name texts, a price
 * layout, a variants layout, an add-or-remove-to-cart layout, and an out-of-stock button.
 * Construction goes through inflate, which produces a root view and passes it to bind. bind then
 * resolves the seven children in a fixed order. If all are found it wraps them with the
 * LinearLayout root. Otherwise it throws a NullPointerException whose message names the first
 * missing id, so no partly filled binding escapes.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.layout.ProductDetailAddRemoveToCartButtonLayout;
import com.almedex.ceptesok.view.layout.VariantsLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every other field here, set once in the constructor and final, so it keeps pointing at
   * the view found during bind.
   */
  @NonNull
  public final DefaultButton btnOutOfStock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PriceLayout priceLayout;

  /**
   * A custom layout class. findChildViewById returns it typed as the declared field type, so the
   * layout must really use this class for that id, or a ClassCastException follows.
   */
  @NonNull
  public final ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout;

  @NonNull
  public final TextView tvSkuOfferId;

  @NonNull
  public final TextView tvSkuOfferName;

  @NonNull
  public final VariantsLayout variantsLayout;

  private BottomSheetVariantBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnOutOfStock, @NonNull ImageView ivClose,
      @NonNull PriceLayout priceLayout,
      @NonNull ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
      @NonNull TextView tvSkuOfferId, @NonNull TextView tvSkuOfferName,
      @NonNull VariantsLayout variantsLayout) {
    this.rootView = rootView;
    this.btnOutOfStock = btnOutOfStock;
    this.ivClose = ivClose;
    this.priceLayout = priceLayout;
    this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
    this.tvSkuOfferId = tvSkuOfferId;
    this.tvSkuOfferName = tvSkuOfferName;
    this.variantsLayout = variantsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root then has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the inflated root, not parent. bind relies on this because
    // it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_variant, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVariantBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies exactly which view was missing.
    int id;
    missingId: {
      id = R.id.btnOutOfStock;
      DefaultButton btnOutOfStock = ViewBindings.findChildViewById(rootView, R.id.btnOutOfStock);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      PriceLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.priceLayout);
      if (priceLayout == null) {
        break missingId;
      }

      // If btnOutOfStock, ivClose and priceLayout were found but this lookup returns null, the
      // block exits here. The message then names productDetailAddRemoveToCartButtonLayout, and the
      // last three views are never searched.
      id = R.id.productDetailAddRemoveToCartButtonLayout;
      ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout = ViewBindings.findChildViewById(rootView, R.id.productDetailAddRemoveToCartButtonLayout);
      if (productDetailAddRemoveToCartButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferId;
      TextView tvSkuOfferId = ViewBindings.findChildViewById(rootView, R.id.tvSkuOfferId);
      if (tvSkuOfferId == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferName;
      TextView tvSkuOfferName = ViewBindings.findChildViewById(rootView, R.id.tvSkuOfferName);
      if (tvSkuOfferName == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      VariantsLayout variantsLayout = ViewBindings.findChildViewById(rootView, R.id.variantsLayout);
      if (variantsLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new BottomSheetVariantBinding((LinearLayout) rootView, btnOutOfStock, ivClose,
          priceLayout, productDetailAddRemoveToCartButtonLayout, tvSkuOfferId, tvSkuOfferName,
          variantsLayout);
    }
    // getResourceName yields a package:id/entry string, for example ending in variantsLayout when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
