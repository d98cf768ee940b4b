/*
 * Gives typed, null-checked access to the thirty-four parts of the product detail layout:
 * thirty-two views plus two nested bindings for included sub-layouts. inflate builds the tree from
 * the layout resource and passes its root to bind. bind finds each part by id in a fixed order,
 * wraps the two included roots in their own binding types, and hands everything to the private
 * constructor. A binding does not change once built and refers only to the tree it was given. If
 * any required part is absent, bind throws before any instance exists, so callers never see a
 * binding with some fields unset.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.zhpan.indicator.IndicatorView;

import g2m.view.layout.G2MPriceLayout;
import g2m.view.layout.G2MProductDetailAddRemoveToCartButtonLayout;
import g2m.view.layout.G2MProductDetailSimilarProductsLayout;
import g2m.view.layout.G2MVariantsLayout;

public final class FragmentG2mProductDetailBinding implements ViewBinding {
  /**
   * Root of the tree; it is private, so outside code reaches it through getRoot, which returns it
   * typed as LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once by the constructor, from a value bind has already
   * checked for null.
   */
  @androidx.annotation.NonNull
  public final DefaultButton btnOutOfStock;

  @androidx.annotation.NonNull
  public final ConstraintLayout clShipping;

  @androidx.annotation.NonNull
  public final CardView cvBadgePromotion;

  @androidx.annotation.NonNull
  public final CardView cvInstallmentBadge;

  @androidx.annotation.NonNull
  public final FrameLayout flShare;

  /**
   * Unlike the view fields, this holds a binding object for an included sub-layout. Its inner
   * views are reached through that object, not through fields of this class.
   */
  @androidx.annotation.NonNull
  public final G2mSkuOfferDetailItemsBinding includeItems;

  /**
   * This is a nested binding as well, built by bind from the view that carries the includeToolbar
   * id.
   */
  @androidx.annotation.NonNull
  public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

  @androidx.annotation.NonNull
  public final IndicatorView indicatorView;

  @androidx.annotation.NonNull
  public final ImageView ivFavorite;

  @androidx.annotation.NonNull
  public final ImageView ivFirstBadge;

  @androidx.annotation.NonNull
  public final ImageView ivSecondBadge;

  @androidx.annotation.NonNull
  public final ImageView ivShippingTruck;

  /**
   * The field is typed as CardView despite the ll prefix, so the view with this id must be a
   * CardView and code using it gets CardView methods.
   */
  @androidx.annotation.NonNull
  public final CardView llPricesRight;

  @androidx.annotation.NonNull
  public final LinearLayout llVatIncluded;

  @androidx.annotation.NonNull
  public final G2MPriceLayout priceLayout;

  @androidx.annotation.NonNull
  public final G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout;

  @androidx.annotation.NonNull
  public final G2MProductDetailSimilarProductsLayout productDetailSimilarProductsLayout;

  @androidx.annotation.NonNull
  public final TextView tvBadgePromotion;

  @androidx.annotation.NonNull
  public final DefaultTextView tvInstallmentBadgeFirstLine;

  @androidx.annotation.NonNull
  public final DefaultTextView tvInstallmentBadgeSecondLine;

  @androidx.annotation.NonNull
  public final DefaultTextView tvInstallmentBadgeThirdLine;

  @androidx.annotation.NonNull
  public final TextView tvLegalNoticeMaxStock;

  @androidx.annotation.NonNull
  public final TextView tvPromotion;

  @androidx.annotation.NonNull
  public final TextView tvShippingDate;

  @androidx.annotation.NonNull
  public final TextView tvShippingTitle;

  @androidx.annotation.NonNull
  public final TextView tvSkuOfferDescription;

  @androidx.annotation.NonNull
  public final TextView tvSkuOfferId;

  @androidx.annotation.NonNull
  public final TextView tvSkuOfferName;

  @androidx.annotation.NonNull
  public final TextView tvVatExcludedLabel;

  @androidx.annotation.NonNull
  public final TextView tvVatIncludedPrice;

  @androidx.annotation.NonNull
  public final TextView tvVatIncludedPriceValue;

  /**
   * The field is typed only as View, so bind accepts any view class under this id.
   */
  @androidx.annotation.NonNull
  public final View vVatDivider;

  @androidx.annotation.NonNull
  public final G2MVariantsLayout variantsLayout;

  @androidx.annotation.NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Parameters are positional, and many share the TextView type. Swapping two of them still
   * compiles but wires a field to the wrong view, so this order must match the call at the end of
   * bind.
   */
  private FragmentG2mProductDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull DefaultButton btnOutOfStock,
      @androidx.annotation.NonNull ConstraintLayout clShipping,
      @androidx.annotation.NonNull CardView cvBadgePromotion,
      @androidx.annotation.NonNull CardView cvInstallmentBadge,
      @androidx.annotation.NonNull FrameLayout flShare,
      @androidx.annotation.NonNull G2mSkuOfferDetailItemsBinding includeItems,
      @androidx.annotation.NonNull IncludeSkuOfferDetailToolbarBinding includeToolbar,
      @androidx.annotation.NonNull IndicatorView indicatorView,
      @androidx.annotation.NonNull ImageView ivFavorite,
      @androidx.annotation.NonNull ImageView ivFirstBadge,
      @androidx.annotation.NonNull ImageView ivSecondBadge,
      @androidx.annotation.NonNull ImageView ivShippingTruck,
      @androidx.annotation.NonNull CardView llPricesRight,
      @androidx.annotation.NonNull LinearLayout llVatIncluded,
      @androidx.annotation.NonNull G2MPriceLayout priceLayout,
      @androidx.annotation.NonNull G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
      @androidx.annotation.NonNull G2MProductDetailSimilarProductsLayout productDetailSimilarProductsLayout,
      @androidx.annotation.NonNull TextView tvBadgePromotion,
      @androidx.annotation.NonNull DefaultTextView tvInstallmentBadgeFirstLine,
      @androidx.annotation.NonNull DefaultTextView tvInstallmentBadgeSecondLine,
      @androidx.annotation.NonNull DefaultTextView tvInstallmentBadgeThirdLine,
      @androidx.annotation.NonNull TextView tvLegalNoticeMaxStock, @androidx.annotation.NonNull
      TextView tvPromotion, @androidx.annotation.NonNull TextView tvShippingDate,
      @androidx.annotation.NonNull TextView tvShippingTitle,
      @androidx.annotation.NonNull TextView tvSkuOfferDescription,
      @androidx.annotation.NonNull TextView tvSkuOfferId,
      @androidx.annotation.NonNull TextView tvSkuOfferName,
      @androidx.annotation.NonNull TextView tvVatExcludedLabel,
      @androidx.annotation.NonNull TextView tvVatIncludedPrice,
      @androidx.annotation.NonNull TextView tvVatIncludedPriceValue,
      @androidx.annotation.NonNull View vVatDivider,
      @androidx.annotation.NonNull G2MVariantsLayout variantsLayout,
      @androidx.annotation.NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.btnOutOfStock = btnOutOfStock;
    this.clShipping = clShipping;
    this.cvBadgePromotion = cvBadgePromotion;
    this.cvInstallmentBadge = cvInstallmentBadge;
    this.flShare = flShare;
    this.includeItems = includeItems;
    this.includeToolbar = includeToolbar;
    this.indicatorView = indicatorView;
    this.ivFavorite = ivFavorite;
    this.ivFirstBadge = ivFirstBadge;
    this.ivSecondBadge = ivSecondBadge;
    this.ivShippingTruck = ivShippingTruck;
    this.llPricesRight = llPricesRight;
    this.llVatIncluded = llVatIncluded;
    this.priceLayout = priceLayout;
    this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
    this.productDetailSimilarProductsLayout = productDetailSimilarProductsLayout;
    this.tvBadgePromotion = tvBadgePromotion;
    this.tvInstallmentBadgeFirstLine = tvInstallmentBadgeFirstLine;
    this.tvInstallmentBadgeSecondLine = tvInstallmentBadgeSecondLine;
    this.tvInstallmentBadgeThirdLine = tvInstallmentBadgeThirdLine;
    this.tvLegalNoticeMaxStock = tvLegalNoticeMaxStock;
    this.tvPromotion = tvPromotion;
    this.tvShippingDate = tvShippingDate;
    this.tvShippingTitle = tvShippingTitle;
    this.tvSkuOfferDescription = tvSkuOfferDescription;
    this.tvSkuOfferId = tvSkuOfferId;
    this.tvSkuOfferName = tvSkuOfferName;
    this.tvVatExcludedLabel = tvVatExcludedLabel;
    this.tvVatIncludedPrice = tvVatIncludedPrice;
    this.tvVatIncludedPriceValue = tvVatIncludedPriceValue;
    this.vVatDivider = vVatDivider;
    this.variantsLayout = variantsLayout;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and no attach, no container turns the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. A given parent only supplies layout params, and adding the root by
    // hand below keeps root as the inflated view rather than the parent, which an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.fragment_g2m_product_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the id of the current lookup; after any break it names the view that was missing.
    int id;
    // A missing view breaks out of this labeled block to the throw after it; only a run in which
    // every part is found reaches the return inside.
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, with btnOutOfStock and
      // clShipping present but cvBadgePromotion absent, the exception names cvBadgePromotion and
      // no later id is checked.
      id = R.id.btnOutOfStock;
      DefaultButton btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.clShipping;
      ConstraintLayout clShipping = ViewBindings.findChildViewById(rootView, id);
      if (clShipping == null) {
        break missingId;
      }

      id = R.id.cvBadgePromotion;
      CardView cvBadgePromotion = ViewBindings.findChildViewById(rootView, id);
      if (cvBadgePromotion == null) {
        break missingId;
      }

      id = R.id.cvInstallmentBadge;
      CardView cvInstallmentBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvInstallmentBadge == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.includeItems;
      // An include is found as a plain View, because only its root carries this id; its typed
      // children come from the nested binding.
      View includeItems = ViewBindings.findChildViewById(rootView, id);
      if (includeItems == null) {
        break missingId;
      }
      // The include is bound right after it is found, so any exception from the nested bind leaves
      // from here, before includeToolbar and later ids are checked.
      G2mSkuOfferDetailItemsBinding binding_includeItems = G2mSkuOfferDetailItemsBinding.bind(includeItems);

      id = R.id.includeToolbar;
      // The toolbar include follows the same path: the raw View is kept only long enough to build
      // its binding, and the field stores that binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

      id = R.id.indicatorView;
      // findChildViewById is generic, so the declared type of the variable sets the expected
      // class. A view of another class under this id fails with a ClassCastException at this
      // assignment, not as a null.
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFirstBadge;
      ImageView ivFirstBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBadge == null) {
        break missingId;
      }

      id = R.id.ivSecondBadge;
      ImageView ivSecondBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBadge == null) {
        break missingId;
      }

      id = R.id.ivShippingTruck;
      ImageView ivShippingTruck = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingTruck == null) {
        break missingId;
      }

      id = R.id.llPricesRight;
      // This lookup expects a CardView, matching the field's type.
      CardView llPricesRight = ViewBindings.findChildViewById(rootView, id);
      if (llPricesRight == null) {
        break missingId;
      }

      id = R.id.llVatIncluded;
      LinearLayout llVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (llVatIncluded == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      G2MPriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productDetailAddRemoveToCartButtonLayout;
      G2MProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailAddRemoveToCartButtonLayout == null) {
        break missingId;
      }

      id = R.id.productDetailSimilarProductsLayout;
      G2MProductDetailSimilarProductsLayout productDetailSimilarProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSimilarProductsLayout == null) {
        break missingId;
      }

      id = R.id.tvBadgePromotion;
      TextView tvBadgePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgePromotion == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeFirstLine;
      // The three installment badge lines are typed as DefaultTextView, not TextView, so the views
      // with these ids must be of that class for bind to succeed.
      DefaultTextView tvInstallmentBadgeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeFirstLine == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeSecondLine;
      DefaultTextView tvInstallmentBadgeSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeSecondLine == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeThirdLine;
      DefaultTextView tvInstallmentBadgeThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeThirdLine == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeMaxStock;
      TextView tvLegalNoticeMaxStock = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeMaxStock == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvShippingDate;
      TextView tvShippingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDate == null) {
        break missingId;
      }

      id = R.id.tvShippingTitle;
      TextView tvShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferDescription;
      TextView tvSkuOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferId;
      TextView tvSkuOfferId = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferId == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferName;
      TextView tvSkuOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferName == null) {
        break missingId;
      }

      id = R.id.tvVatExcludedLabel;
      TextView tvVatExcludedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVatExcludedLabel == null) {
        break missingId;
      }

      id = R.id.tvVatIncludedPrice;
      TextView tvVatIncludedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncludedPrice == null) {
        break missingId;
      }

      id = R.id.tvVatIncludedPriceValue;
      TextView tvVatIncludedPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncludedPriceValue == null) {
        break missingId;
      }

      id = R.id.vVatDivider;
      // The divider is fetched as a plain View, the loosest type check in this method.
      View vVatDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVatDivider == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      G2MVariantsLayout variantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (variantsLayout == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      // This is the last lookup; passing it means all thirty-four parts have been found.
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup has passed, so a layout
      // with another root class fails here with a ClassCastException. The two includes are passed
      // as their binding_ objects, in constructor order.
      return new FragmentG2mProductDetailBinding((LinearLayout) rootView, btnOutOfStock, clShipping,
          cvBadgePromotion, cvInstallmentBadge, flShare, binding_includeItems,
          binding_includeToolbar, indicatorView, ivFavorite, ivFirstBadge, ivSecondBadge,
          ivShippingTruck, llPricesRight, llVatIncluded, priceLayout,
          productDetailAddRemoveToCartButtonLayout, productDetailSimilarProductsLayout,
          tvBadgePromotion, tvInstallmentBadgeFirstLine, tvInstallmentBadgeSecondLine,
          tvInstallmentBadgeThirdLine, tvLegalNoticeMaxStock, tvPromotion, tvShippingDate,
          tvShippingTitle, tvSkuOfferDescription, tvSkuOfferId, tvSkuOfferName, tvVatExcludedLabel,
          tvVatIncludedPrice, tvVatIncludedPriceValue, vVatDivider, variantsLayout, vpPhotos);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:id/entry name, so a missing tvShippingDate gives a message ending in
    // id/tvShippingDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, keeps the NonNull promise
    // on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
