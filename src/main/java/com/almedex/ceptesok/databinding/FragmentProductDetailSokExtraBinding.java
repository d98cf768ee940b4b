/*
 * Binds the views of the fragment_product_detail_sok_extra layout to typed final fields, so
 * callers reach each view without looking it up by id. Both inflate overloads end in bind. bind
 * looks up every required id under the root in a fixed order, casts each view to its declared
 * type, and wraps the two included sub-layouts in their own binding classes before it calls the
 * private constructor. If any lookup returns null, bind stops at that id and throws, so no
 * instance exists with a null field. Each call builds a fresh binding and shares no state with
 * others.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.layout.ProductDetailAddRemoveToCartButtonLayout;
import com.almedex.ceptesok.view.layout.ProductDetailSimilarProductsLayout;
import com.almedex.ceptesok.view.layout.VariantsLayout;
import com.almedex.ceptesok.view.widget.BadgePromotionView;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds only references to views. The view hierarchy itself belongs to whoever inflated it or
 * passed it to bind, and this class neither attaches nor detaches anything.
 */
public final class FragmentProductDetailSokExtraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a root of any other type fails with ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgePromotionView badgePromotionView;

  /**
   * Both Barrier fields are constraint helpers that bind requires just like visible views.
   * Removing either id from the layout makes bind throw even though nothing is drawn for them.
   */
  @NonNull
  public final Barrier barrierInstallmentEnd;

  @NonNull
  public final Barrier barrierLeftColumn;

  @NonNull
  public final DefaultButton btnOutOfStock;

  @NonNull
  public final ConstraintLayout clEstimatedDelivery;

  @NonNull
  public final ConstraintLayout clInstallmentDetail;

  @NonNull
  public final ConstraintLayout clShipping;

  @NonNull
  public final CardView cvInstallmentBadge;

  @NonNull
  public final FrameLayout flShare;

  /**
   * This field is a nested binding rather than a view. Its own views are reached through it, for
   * example includeItems.getRoot(), and it was built by SkuOfferDetailItemsSokExtraBinding.bind on
   * the view found under the include id.
   */
  @NonNull
  public final SkuOfferDetailItemsSokExtraBinding includeItems;

  /**
   * This is the toolbar binding type that the tabs screen also uses. Code that works on
   * IncludeSkuOfferDetailToolbarBinding can therefore accept the field from either binding.
   */
  @NonNull
  public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivEstimatedDeliveryTruck;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivInstallmentCardIcon;

  @NonNull
  public final ImageView ivInstallmentDetail;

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
  public final DefaultTextView tvEstimatedDelivery;

  @NonNull
  public final DefaultTextView tvInstallmentAmountLeft;

  @NonNull
  public final DefaultTextView tvInstallmentAmountRight;

  @NonNull
  public final DefaultTextView tvInstallmentAmountSingle;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeFirstLine;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeSecondLine;

  @NonNull
  public final DefaultTextView tvInstallmentBadgeThirdLine;

  @NonNull
  public final DefaultTextView tvInstallmentInfoLeft;

  @NonNull
  public final DefaultTextView tvInstallmentInfoRight;

  @NonNull
  public final DefaultTextView tvInstallmentInfoSingle;

  @NonNull
  public final TextView tvLegalNoticeMaxStock;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvShippingDate;

  @NonNull
  public final TextView tvShippingTitle;

  @NonNull
  public final TextView tvSkuOfferDescription;

  @NonNull
  public final DefaultTextView tvSkuOfferName;

  @NonNull
  public final VariantsLayout variantsLayout;

  /**
   * Typed as plain View because bind assigns the lookup result without a cast. Any view class
   * under that id is accepted.
   */
  @NonNull
  public final View viewInstallmentDivider;

  @NonNull
  public final ViewPager2 vpPhotos;

  private FragmentProductDetailSokExtraBinding(@NonNull LinearLayout rootView,
      @NonNull BadgePromotionView badgePromotionView, @NonNull Barrier barrierInstallmentEnd,
      @NonNull Barrier barrierLeftColumn, @NonNull DefaultButton btnOutOfStock,
      @NonNull ConstraintLayout clEstimatedDelivery, @NonNull ConstraintLayout clInstallmentDetail,
      @NonNull ConstraintLayout clShipping, @NonNull CardView cvInstallmentBadge,
      @NonNull FrameLayout flShare, @NonNull SkuOfferDetailItemsSokExtraBinding includeItems,
      @NonNull IncludeSkuOfferDetailToolbarBinding includeToolbar,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivEstimatedDeliveryTruck,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivInstallmentCardIcon,
      @NonNull ImageView ivInstallmentDetail, @NonNull ImageView ivShippingTruck,
      @NonNull LinearLayout llProductDisplayBadges, @NonNull PriceLayout priceLayout,
      @NonNull ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
      @NonNull ProductDetailSimilarProductsLayout productDetailSimilarProductsLayout,
      @NonNull DefaultTextView tvEstimatedDelivery,
      @NonNull DefaultTextView tvInstallmentAmountLeft,
      @NonNull DefaultTextView tvInstallmentAmountRight,
      @NonNull DefaultTextView tvInstallmentAmountSingle,
      @NonNull DefaultTextView tvInstallmentBadgeFirstLine,
      @NonNull DefaultTextView tvInstallmentBadgeSecondLine,
      @NonNull DefaultTextView tvInstallmentBadgeThirdLine,
      @NonNull DefaultTextView tvInstallmentInfoLeft,
      @NonNull DefaultTextView tvInstallmentInfoRight,
      @NonNull DefaultTextView tvInstallmentInfoSingle, @NonNull TextView tvLegalNoticeMaxStock,
      @NonNull TextView tvPromotion, @NonNull TextView tvShippingDate,
      @NonNull TextView tvShippingTitle, @NonNull TextView tvSkuOfferDescription,
      @NonNull DefaultTextView tvSkuOfferName, @NonNull VariantsLayout variantsLayout,
      @NonNull View viewInstallmentDivider, @NonNull ViewPager2 vpPhotos) {
    // The constructor only stores references and does not touch the views, so it has no side
    // effects on the hierarchy.
    this.rootView = rootView;
    this.badgePromotionView = badgePromotionView;
    this.barrierInstallmentEnd = barrierInstallmentEnd;
    this.barrierLeftColumn = barrierLeftColumn;
    this.btnOutOfStock = btnOutOfStock;
    this.clEstimatedDelivery = clEstimatedDelivery;
    this.clInstallmentDetail = clInstallmentDetail;
    this.clShipping = clShipping;
    this.cvInstallmentBadge = cvInstallmentBadge;
    this.flShare = flShare;
    this.includeItems = includeItems;
    this.includeToolbar = includeToolbar;
    this.indicatorView = indicatorView;
    this.ivEstimatedDeliveryTruck = ivEstimatedDeliveryTruck;
    this.ivFavorite = ivFavorite;
    this.ivInstallmentCardIcon = ivInstallmentCardIcon;
    this.ivInstallmentDetail = ivInstallmentDetail;
    this.ivShippingTruck = ivShippingTruck;
    this.llProductDisplayBadges = llProductDisplayBadges;
    this.priceLayout = priceLayout;
    this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
    this.productDetailSimilarProductsLayout = productDetailSimilarProductsLayout;
    this.tvEstimatedDelivery = tvEstimatedDelivery;
    this.tvInstallmentAmountLeft = tvInstallmentAmountLeft;
    this.tvInstallmentAmountRight = tvInstallmentAmountRight;
    this.tvInstallmentAmountSingle = tvInstallmentAmountSingle;
    this.tvInstallmentBadgeFirstLine = tvInstallmentBadgeFirstLine;
    this.tvInstallmentBadgeSecondLine = tvInstallmentBadgeSecondLine;
    this.tvInstallmentBadgeThirdLine = tvInstallmentBadgeThirdLine;
    this.tvInstallmentInfoLeft = tvInstallmentInfoLeft;
    this.tvInstallmentInfoRight = tvInstallmentInfoRight;
    this.tvInstallmentInfoSingle = tvInstallmentInfoSingle;
    this.tvLegalNoticeMaxStock = tvLegalNoticeMaxStock;
    this.tvPromotion = tvPromotion;
    this.tvShippingDate = tvShippingDate;
    this.tvShippingTitle = tvShippingTitle;
    this.tvSkuOfferDescription = tvSkuOfferDescription;
    this.tvSkuOfferName = tvSkuOfferName;
    this.variantsLayout = variantsLayout;
    this.viewInstallmentDivider = viewInstallmentDivider;
    this.vpPhotos = vpPhotos;
  }

  /**
   * Narrows the root of ViewBinding to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root. The caller must add getRoot() to a container itself, for example by
   * returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentProductDetailSokExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailSokExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, even when the caller asks for
    // attachment. LayoutInflater would otherwise return the parent, not the layout's own root, and
    // bind would then search and cast the wrong view. Passing parent still lets the inflater build
    // layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_sok_extra, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. The root is added before bind runs, so a bind failure leaves the view already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailSokExtraBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throw after it can still read the last id
    // tried once a break leaves the block.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both tvPromotion and
      // vpPhotos are missing, the exception names tvPromotion, because it comes first.
      id = R.id.badgePromotionView;
      // findChildViewById searches the descendants of rootView, and the cast throws
      // ClassCastException, not the missing-view exception, if the layout holds a different view
      // type under this id.
      BadgePromotionView badgePromotionView = (BadgePromotionView) ViewBindings.findChildViewById(rootView, id);
      if (badgePromotionView == null) {
        break missingId;
      }

      id = R.id.barrierInstallmentEnd;
      Barrier barrierInstallmentEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierInstallmentEnd == null) {
        break missingId;
      }

      id = R.id.barrierLeftColumn;
      Barrier barrierLeftColumn = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierLeftColumn == null) {
        break missingId;
      }

      id = R.id.btnOutOfStock;
      DefaultButton btnOutOfStock = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.clEstimatedDelivery;
      ConstraintLayout clEstimatedDelivery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.clInstallmentDetail;
      ConstraintLayout clInstallmentDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInstallmentDetail == null) {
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

      id = R.id.include_items;
      // An include is first found as a plain View so it can be handed to the nested binding's
      // bind. That nested bind performs its own required-view checks and can throw with one of its
      // own ids before the remaining ids here are checked.
      View includeItems = ViewBindings.findChildViewById(rootView, id);
      if (includeItems == null) {
        break missingId;
      }
      // Built right after the null check so that a missing include id is reported by this method,
      // while a missing view inside the include is reported by
      // SkuOfferDetailItemsSokExtraBinding.bind.
      SkuOfferDetailItemsSokExtraBinding binding_includeItems = SkuOfferDetailItemsSokExtraBinding.bind(includeItems);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Same two-step pattern as include_items. The include id is checked here and its inner views
      // are checked by IncludeSkuOfferDetailToolbarBinding.bind.
      IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

      id = R.id.indicatorView;
      IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivEstimatedDeliveryTruck;
      ImageView ivEstimatedDeliveryTruck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEstimatedDeliveryTruck == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivInstallmentCardIcon;
      ImageView ivInstallmentCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentCardIcon == null) {
        break missingId;
      }

      id = R.id.ivInstallmentDetail;
      ImageView ivInstallmentDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentDetail == null) {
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

      id = R.id.tvEstimatedDelivery;
      DefaultTextView tvEstimatedDelivery = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDelivery == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmountLeft;
      DefaultTextView tvInstallmentAmountLeft = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmountLeft == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmountRight;
      DefaultTextView tvInstallmentAmountRight = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmountRight == null) {
        break missingId;
      }

      id = R.id.tvInstallmentAmountSingle;
      DefaultTextView tvInstallmentAmountSingle = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentAmountSingle == null) {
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

      id = R.id.tvInstallmentInfoLeft;
      DefaultTextView tvInstallmentInfoLeft = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfoLeft == null) {
        break missingId;
      }

      id = R.id.tvInstallmentInfoRight;
      DefaultTextView tvInstallmentInfoRight = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfoRight == null) {
        break missingId;
      }

      id = R.id.tvInstallmentInfoSingle;
      DefaultTextView tvInstallmentInfoSingle = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfoSingle == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeMaxStock;
      TextView tvLegalNoticeMaxStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeMaxStock == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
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

      id = R.id.tvSkuOfferName;
      DefaultTextView tvSkuOfferName = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOfferName == null) {
        break missingId;
      }

      id = R.id.variantsLayout;
      VariantsLayout variantsLayout = (VariantsLayout) ViewBindings.findChildViewById(rootView, id);
      if (variantsLayout == null) {
        break missingId;
      }

      id = R.id.viewInstallmentDivider;
      // No cast is applied, so this lookup can fail only by being null, never by type.
      View viewInstallmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallmentDivider == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast happens here, after all child
      // lookups, so a non-LinearLayout root with all children present fails at this point with
      // ClassCastException.
      return new FragmentProductDetailSokExtraBinding((LinearLayout) rootView, badgePromotionView,
          barrierInstallmentEnd, barrierLeftColumn, btnOutOfStock, clEstimatedDelivery,
          clInstallmentDetail, clShipping, cvInstallmentBadge, flShare, binding_includeItems,
          binding_includeToolbar, indicatorView, ivEstimatedDeliveryTruck, ivFavorite,
          ivInstallmentCardIcon, ivInstallmentDetail, ivShippingTruck, llProductDisplayBadges,
          priceLayout, productDetailAddRemoveToCartButtonLayout, productDetailSimilarProductsLayout,
          tvEstimatedDelivery, tvInstallmentAmountLeft, tvInstallmentAmountRight,
          tvInstallmentAmountSingle, tvInstallmentBadgeFirstLine, tvInstallmentBadgeSecondLine,
          tvInstallmentBadgeThirdLine, tvInstallmentInfoLeft, tvInstallmentInfoRight,
          tvInstallmentInfoSingle, tvLegalNoticeMaxStock, tvPromotion, tvShippingDate,
          tvShippingTitle, tvSkuOfferDescription, tvSkuOfferName, variantsLayout,
          viewInstallmentDivider, vpPhotos);
    }
    // Reached only through a break, and id then holds the failing lookup. getResourceName turns it
    // into a readable name of the form package:id/entry, and it would itself throw
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name, for example ending in
    // id/vpPhotos, rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
