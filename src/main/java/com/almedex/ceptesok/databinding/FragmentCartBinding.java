/*
 * Gives typed access to the views of the fragment_cart layout, so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or call bind directly on a view that is already inflated. bind resolves
 * every required child and wraps the three included sub-layouts in their own binding objects. Only
 * then does it build the instance. Every public field is final and set once, so a binding reflects
 * the view tree it was bound to and never changes afterwards.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.AlternativeProductChoicesLayout;
import com.almedex.ceptesok.view.layout.CartProductListLayout;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.InfoBarLayout;
import com.almedex.ceptesok.view.layout.PackageChooseLayout;
import com.almedex.ceptesok.view.layout.PromotionRecommendationsLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. rlMain holds the very same object, because
   * bind fills both from the one root argument.
   */
  private final RelativeLayout rootView;

  public final AlternativeProductChoicesLayout alternativeProductChoicesLayout;

  public final CartProductListLayout cartProductListLayout;

  public final EmptyViewLayout emptyViewLayout;

  public final FrameLayout flEmptySalesView;

  public final FrameLayout flNotEmptySalesView;

  /**
   * This is a nested binding for the included footer layout rather than a raw view, so its
   * children are reached through footer's own fields.
   */
  public final IncludePromotionAndGoToPaymentBinding footer;

  public final InfoBarLayout infoBarLayout;

  public final ImageButton ivClear;

  public final LinearLayout llCartViews;

  public final LinearLayout llEmpty;

  public final FrameLayout llFooter;

  /**
   * Like footer and winCashbackBanner, this is a nested binding that bind builds from the included
   * view once it has been found.
   */
  public final LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledCart;

  public final PackageChooseLayout packageChooseLayout;

  public final PromotionRecommendationsLayout promotionRecommendationsLayout;

  /**
   * Same object as rootView. bind assigns it by casting the root instead of looking it up, so it
   * can never cause the missing-view error.
   */
  public final RelativeLayout rlMain;

  public final DefaultToolbarLayout toolbar;

  public final LayoutWinCashbackBannerBinding winCashbackBanner;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself stores them without checks.
   */
  private FragmentCartBinding(RelativeLayout rootView,
      AlternativeProductChoicesLayout alternativeProductChoicesLayout,
      CartProductListLayout cartProductListLayout,
      EmptyViewLayout emptyViewLayout, FrameLayout flEmptySalesView,
      FrameLayout flNotEmptySalesView, IncludePromotionAndGoToPaymentBinding footer,
      InfoBarLayout infoBarLayout, ImageButton ivClear,
      LinearLayout llCartViews, LinearLayout llEmpty, FrameLayout llFooter,
      LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledCart,
      PackageChooseLayout packageChooseLayout,
      PromotionRecommendationsLayout promotionRecommendationsLayout,
      RelativeLayout rlMain, DefaultToolbarLayout toolbar,
      LayoutWinCashbackBannerBinding winCashbackBanner) {
    this.rootView = rootView;
    this.alternativeProductChoicesLayout = alternativeProductChoicesLayout;
    this.cartProductListLayout = cartProductListLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.flEmptySalesView = flEmptySalesView;
    this.flNotEmptySalesView = flNotEmptySalesView;
    this.footer = footer;
    this.infoBarLayout = infoBarLayout;
    this.ivClear = ivClear;
    this.llCartViews = llCartViews;
    this.llEmpty = llEmpty;
    this.llFooter = llFooter;
    this.lytAdditionalOrderEnabledCart = lytAdditionalOrderEnabledCart;
    this.packageChooseLayout = packageChooseLayout;
    this.promotionRecommendationsLayout = promotionRecommendationsLayout;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
    this.winCashbackBanner = winCashbackBanner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to create layout params from, so the root's
   * layout attributes take effect only once it is added to a parent elsewhere.
   */
  public static FragmentCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that parent still supplies layout
    // params while the returned view is the inflated root rather than parent. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and fails fast. The first null result breaks out
   * of the labelled block with id still holding that view's ID, so only the first missing view is
   * reported even when several are absent. A view found with the wrong class throws
   * ClassCastException from its cast instead.
   */
  public static FragmentCartBinding bind(View rootView) {
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, which
    // means some lookup returned null.
    missingId: {
      id = R.id.alternativeProductChoicesLayout;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view there has the ID.
      AlternativeProductChoicesLayout alternativeProductChoicesLayout = (AlternativeProductChoicesLayout) ViewBindings.findChildViewById(rootView, id);
      if (alternativeProductChoicesLayout == null) {
        break missingId;
      }

      id = R.id.cartProductListLayout;
      CartProductListLayout cartProductListLayout = (CartProductListLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartProductListLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = (EmptyViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.flEmptySalesView;
      FrameLayout flEmptySalesView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEmptySalesView == null) {
        break missingId;
      }

      id = R.id.flNotEmptySalesView;
      FrameLayout flNotEmptySalesView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNotEmptySalesView == null) {
        break missingId;
      }

      id = R.id.footer;
      // The include is fetched as a plain View and wrapped only once it is found. A missing
      // include therefore reports its own ID here instead of failing inside the nested bind.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      IncludePromotionAndGoToPaymentBinding binding_footer = IncludePromotionAndGoToPaymentBinding.bind(footer);

      id = R.id.infoBarLayout;
      InfoBarLayout infoBarLayout = (InfoBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageButton ivClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llCartViews;
      LinearLayout llCartViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCartViews == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llFooter;
      FrameLayout llFooter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.lyt_additional_order_enabled_cart;
      View lytAdditionalOrderEnabledCart = ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalOrderEnabledCart == null) {
        break missingId;
      }
      LayoutAdditionalOrderEnabledBinding binding_lytAdditionalOrderEnabledCart = LayoutAdditionalOrderEnabledBinding.bind(lytAdditionalOrderEnabledCart);

      id = R.id.packageChooseLayout;
      PackageChooseLayout packageChooseLayout = (PackageChooseLayout) ViewBindings.findChildViewById(rootView, id);
      if (packageChooseLayout == null) {
        break missingId;
      }

      id = R.id.promotionRecommendationsLayout;
      PromotionRecommendationsLayout promotionRecommendationsLayout = (PromotionRecommendationsLayout) ViewBindings.findChildViewById(rootView, id);
      if (promotionRecommendationsLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so passing bind a view that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.winCashbackBanner;
      View winCashbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (winCashbackBanner == null) {
        break missingId;
      }
      LayoutWinCashbackBannerBinding binding_winCashbackBanner = LayoutWinCashbackBannerBinding.bind(winCashbackBanner);

      // Reached only when every lookup succeeded, so no field of the new binding is null. rootView
      // is cast again here and gives the same object as rlMain.
      return new FragmentCartBinding((RelativeLayout) rootView, alternativeProductChoicesLayout,
          cartProductListLayout, emptyViewLayout, flEmptySalesView, flNotEmptySalesView,
          binding_footer, infoBarLayout, ivClear, llCartViews, llEmpty, llFooter,
          binding_lytAdditionalOrderEnabledCart, packageChooseLayout, promotionRecommendationsLayout,
          rlMain, toolbar, binding_winCashbackBanner);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // the cartProductListLayout lookup failed, id still equals R.id.cartProductListLayout and the
    // message ends in id/cartProductListLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, but its message names the missing resource,
    // which tells it apart from an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
