/*
 * Binds the product detail fragment's layout to typed view references. Callers either inflate the
 * layout through one of the two inflate methods or hand an already inflated view to bind. bind
 * looks up each required child by resource id, wraps the two included sub-layouts in their own
 * binding objects, and passes everything to a private constructor. The result holds final,
 * non-null references that stay fixed for the binding's lifetime. A missing child view stops the
 * lookup at once and raises a NullPointerException that names the resource id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.layout.ProductDetailAddRemoveToCartButtonLayout;
import com.almedex.ceptesok.view.layout.ProductDetailSimilarProductsLayout;
import com.almedex.ceptesok.view.layout.VariantsLayout;
import com.almedex.ceptesok.view.widget.BadgePromotionView;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds one final reference per required view in the layout, plus the root, so callers reach
 * children without repeated findViewById calls. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgePromotionView badgePromotionView;

  @NonNull
  public final DefaultButton btnOutOfStock;

  @NonNull
  public final ConstraintLayout clShipping;

  @NonNull
  public final CardView cvInstallmentBadge;

  @NonNull
  public final FrameLayout flShare;

  /**
   * Binding for an included sub-layout rather than a single view, so its own children are reached
   * as includeItems plus that binding's fields.
   */
  @NonNull
  public final SkuOfferDetailItemsBinding includeItems;

  /**
   * Binding for the included toolbar sub-layout. It is built by that type's own bind from the view
   * found under R.id.includeToolbar.
   */
  @NonNull
  public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFirstBadge;

  @NonNull
  public final ImageView ivSecondBadge;

  @NonNull
  public final ImageView ivShippingTruck;

  @NonNull
  public final LinearLayout llProductDisplayBadges;

  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout;

  @NonNull
  public final ProductDetailSimilarProductsLayout productDetailSimilarProductsLayout;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeFirstLine;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeSecondLine;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeThirdLine;

  @NonNull
  public final TextView tvLegalNoticeMaxStock;

  @NonNull
  public final TextView tvShippingDate;

  @NonNull
  public final TextView tvShippingTitle;

  @NonNull
  public final TextView tvSkuOfferDescription;

  @NonNull
  public final TextView tvSkuOfferId;

  @NonNull
  public final TextView tvSkuOfferName;

  @NonNull
  public final VariantsLayout variantsLayout;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Only stores the references and does no checks of its own. bind guarantees that every argument
   * is non-null before calling it.
   */
  private FragmentProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BadgePromotionView badgePromotionView, @NonNull DefaultButton btnOutOfStock,
      @NonNull ConstraintLayout clShipping, @NonNull CardView cvInstallmentBadge,
      @NonNull FrameLayout flShare, @NonNull SkuOfferDetailItemsBinding includeItems,
      @NonNull IncludeSkuOfferDetailToolbarBinding includeToolbar,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFirstBadge, @NonNull ImageView ivSecondBadge,
      @NonNull ImageView ivShippingTruck, @NonNull LinearLayout llProductDisplayBadges,
      @NonNull PriceLayout priceLayout,
      @NonNull ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
      @NonNull ProductDetailSimilarProductsLayout productDetailSimilarProductsLayout,
      @NonNull DefaultTextView tvInstallmentBadgeFirstLine,
      @NonNull DefaultTextView tvInstallmentBadgeSecondLine,
      @NonNull DefaultTextView tvInstallmentBadgeThirdLine, @NonNull TextView tvLegalNoticeMaxStock,
      @NonNull TextView tvShippingDate, @NonNull TextView tvShippingTitle,
      @NonNull TextView tvSkuOfferDescription, @NonNull TextView tvSkuOfferId,
      @NonNull TextView tvSkuOfferName, @NonNull VariantsLayout variantsLayout,
      @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.badgePromotionView = badgePromotionView;
    this.btnOutOfStock = btnOutOfStock;
    this.clShipping = clShipping;
    this.cvInstallmentBadge = cvInstallmentBadge;
    this.flShare = flShare;
    this.includeItems = includeItems;
    this.includeToolbar = includeToolbar;
    this.indicatorView = indicatorView;
    this.ivFavorite = ivFavorite;
    this.ivFirstBadge = ivFirstBadge;
    this.ivSecondBadge = ivSecondBadge;
    this.ivShippingTruck = ivShippingTruck;
    this.llProductDisplayBadges = llProductDisplayBadges;
    this.priceLayout = priceLayout;
    this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
    this.productDetailSimilarProductsLayout = productDetailSimilarProductsLayout;
    this.tvInstallmentBadgeFirstLine = tvInstallmentBadgeFirstLine;
    this.tvInstallmentBadgeSecondLine = tvInstallmentBadgeSecondLine;
    this.tvInstallmentBadgeThirdLine = tvInstallmentBadgeThirdLine;
    this.tvLegalNoticeMaxStock = tvLegalNoticeMaxStock;
    this.tvShippingDate = tvShippingDate;
    this.tvShippingTitle = tvShippingTitle;
    this.tvSkuOfferDescription = tvSkuOfferDescription;
    this.tvSkuOfferId = tvSkuOfferId;
    this.tvSkuOfferName = tvSkuOfferName;
    this.variantsLayout = variantsLayout;
    this.vpPhotos = vpPhotos;
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that failed and can be used to build the exception message.
    int id;
    // A labeled block used as a single exit for failures. Each null check breaks out of it, and
    // the method then falls through to the throw. It returns from inside the block only when every
    // lookup succeeded.
    missingId: {
      id = R.id.badgePromotionView;
      // findChildViewById searches the root's descendants for the id. The cast throws
      // ClassCastException, not NullPointerException, if a view exists under this id but has a
      // different type.
      BadgePromotionView badgePromotionView = (BadgePromotionView) ViewBindings.findChildViewById(rootView, id);
      if (badgePromotionView == null) {
        break missingId;
      }

      id = R.id.btnOutOfStock;
      DefaultButton btnOutOfStock = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.clShipping;
      ConstraintLayout clShipping = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShipping == null) {
        break missingId;
      }

      id = R.id.cvInstallmentBadge;
      CardView cvInstallmentBadge = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvInstallmentBadge == null) {
        break missingId;
      }

      id = R.id.flShare;
      FrameLayout flShare = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.includeItems;
      // An included layout is fetched as a plain View, because its own binding class types its
      // contents rather than this class.
      View includeItems = ViewBindings.findChildViewById(rootView, id);
      if (includeItems == null) {
        break missingId;
      }
      // Delegates to the included layout's binding. That call does its own lookups, so a child
      // missing inside the included layout fails there, not through this method's missingId path.
      SkuOfferDetailItemsBinding binding_includeItems = SkuOfferDetailItemsBinding.bind(includeItems);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Same pattern as includeItems: the plain view found above is turned into the toolbar
      // sub-layout's binding.
      IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

      id = R.id.indicatorView;
      IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFirstBadge;
      ImageView ivFirstBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBadge == null) {
        break missingId;
      }

      id = R.id.ivSecondBadge;
      ImageView ivSecondBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBadge == null) {
        break missingId;
      }

      id = R.id.ivShippingTruck;
      ImageView ivShippingTruck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShippingTruck == null) {
        break missingId;
      }

      id = R.id.llProductDisplayBadges;
      LinearLayout llProductDisplayBadges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProductDisplayBadges == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      PriceLayout priceLayout = (PriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.productDetailAddRemoveToCartButtonLayout;
      ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout = (ProductDetailAddRemoveToCartButtonLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailAddRemoveToCartButtonLayout == null) {
        break missingId;
      }

      id = R.id.productDetailSimilarProductsLayout;
      ProductDetailSimilarProductsLayout productDetailSimilarProductsLayout = (ProductDetailSimilarProductsLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetailSimilarProductsLayout == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeFirstLine;
      DefaultTextView tvInstallmentBadgeFirstLine = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeFirstLine == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeSecondLine;
      DefaultTextView tvInstallmentBadgeSecondLine = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeSecondLine == null) {
        break missingId;
      }

      id = R.id.tvInstallmentBadgeThirdLine;
      DefaultTextView tvInstallmentBadgeThirdLine = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentBadgeThirdLine == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeMaxStock;
      TextView tvLegalNoticeMaxStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeMaxStock == null) {
        break missingId;
      }

      id = R.id.tvShippingDate;
      TextView tvShippingDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDate == null) {
        break missingId;
      }

      id = R.id.tvShippingTitle;
      TextView tvShippingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferDescription;
      TextView tvSkuOfferDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferDescription == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferId;
      TextView tvSkuOfferId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferId == null) {
        break missingId;
      }

      id = R.id.tvSkuOfferName;
      TextView tvSkuOfferName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferName == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      VariantsLayout variantsLayout = (VariantsLayout) ViewBindings.findChildViewById(rootView, id);
      if (variantsLayout == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to LinearLayout throws
      // ClassCastException if bind is given a view whose top-level type is anything else.
      return new FragmentProductDetailBinding((LinearLayout) rootView, badgePromotionView,
          btnOutOfStock, clShipping, cvInstallmentBadge, flShare, binding_includeItems,
          binding_includeToolbar, indicatorView, ivFavorite, ivFirstBadge, ivSecondBadge,
          ivShippingTruck, llProductDisplayBadges, priceLayout, productDetailAddRemoveToCartButtonLayout,
          productDetailSimilarProductsLayout, tvInstallmentBadgeFirstLine, tvInstallmentBadgeSecondLine,
          tvInstallmentBadgeThirdLine, tvLegalNoticeMaxStock, tvShippingDate, tvShippingTitle,
          tvSkuOfferDescription, tvSkuOfferId, tvSkuOfferName, variantsLayout, vpPhotos);
    }
    // Turns the numeric id into its full resource name for the message, in the form
    // "com.almedex.ceptesok:id/vpPhotos".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break from the labeled block. For example, if R.id.flShare is absent,
    // id still equals R.id.flShare here and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent is required here, because true with the null parent would
    // fail at parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when parent is given, and attaches by hand
    // afterwards. Supplying the parent still lets the inflater build LayoutParams for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, otherwise addView
    // throws a NullPointerException. The view is added before bind runs, so a bind failure leaves
    // the view already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root. Any required child missing from the inflated layout
    // surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
