/*
 * Wraps an inflated dashboard layout whose root is a RelativeLayout and holds typed references to
 * nineteen of its child views, five of them as nested binding objects for included sub-layouts.
 * Callers either inflate through one of the two inflate overloads, both of which end in bind, or
 * hand an already inflated view to bind directly. bind looks up every child by resource ID in a
 * fixed order and builds the object only when all of them are present, so a constructed instance
 * never has a missing reference. After that the fields do not change, and the root is reachable
 * only through getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.BannersLayout;
import com.almedex.ceptesok.view.layout.BrandBannersLayout;
import com.almedex.ceptesok.view.layout.CategoriesLayout;
import com.almedex.ceptesok.view.layout.DashboardActiveOrdersLayout;
import com.almedex.ceptesok.view.layout.DashboardLevel1CategoriesLayout;
import com.almedex.ceptesok.view.layout.DashboardWinCardsLayout;
import com.almedex.ceptesok.view.layout.ExtraBannerLayout;
import com.almedex.ceptesok.view.layout.InsertBannersLayout;
import com.almedex.ceptesok.view.layout.ProductCartRecommendationsLayout;
import com.almedex.ceptesok.view.layout.PromotionsChainLayout;
import com.almedex.ceptesok.view.layout.StoriesLayout;
import com.almedex.ceptesok.view.layout.TopLineBannerLayout;
import com.almedex.ceptesok.view.layout.sales.SalesLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  public final DashboardActiveOrdersLayout activeOrdersLayout;

  public final BannersLayout bannersLayout;

  public final BrandBannersLayout brandBannersLayout;

  public final CategoriesLayout categoriesLayout;

  public final DashboardLevel1CategoriesLayout dashboardLevel1CategoriesLayout;

  public final ExtraBannerLayout extraBannerLayout;

  public final InsertBannersLayout insertBannersLayout;

  public final DashboardWinCardsLayout layoutDashboardWinCards;

  /**
   * Unlike the custom layout fields, this field and the next four hold binding objects for
   * included layouts, so their inner views are reached one level further down, through a field of
   * that binding.
   */
  public final LayoutDashboardToolbarMarketBinding layoutToolbarMarket;

  public final LayoutDashboardToolbarSokExtraBinding layoutToolbarSokExtra;

  public final LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledDashboard;

  public final IncludeEmailVerificationBannerBinding lytEmailVerification;

  public final IncludeSearchViewBinding lytSearch;

  public final ProductCartRecommendationsLayout productCartRecommendationsLayout;

  public final PromotionsChainLayout promotionsChainLayout;

  public final SalesLayout salesLayout;

  public final StoriesLayout storiesLayout;

  /**
   * A plain FrameLayout rather than a custom layout class; its own children are not bound here.
   */
  public final FrameLayout toolbarContainer;

  public final TopLineBannerLayout topLineBannerLayout;

  /**
   * Kept private so the root is exposed only through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor itself only stores the references and checks nothing.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull DashboardActiveOrdersLayout activeOrdersLayout,
      @NonNull BannersLayout bannersLayout, @NonNull BrandBannersLayout brandBannersLayout,
      @NonNull CategoriesLayout categoriesLayout,
      @NonNull DashboardLevel1CategoriesLayout dashboardLevel1CategoriesLayout,
      @NonNull ExtraBannerLayout extraBannerLayout,
      @NonNull InsertBannersLayout insertBannersLayout,
      @NonNull DashboardWinCardsLayout layoutDashboardWinCards,
      @NonNull LayoutDashboardToolbarMarketBinding layoutToolbarMarket,
      @NonNull LayoutDashboardToolbarSokExtraBinding layoutToolbarSokExtra,
      @NonNull LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledDashboard,
      @NonNull IncludeEmailVerificationBannerBinding lytEmailVerification,
      @NonNull IncludeSearchViewBinding lytSearch,
      @NonNull ProductCartRecommendationsLayout productCartRecommendationsLayout,
      @NonNull PromotionsChainLayout promotionsChainLayout, @NonNull SalesLayout salesLayout,
      @NonNull StoriesLayout storiesLayout, @NonNull FrameLayout toolbarContainer,
      @NonNull TopLineBannerLayout topLineBannerLayout) {
    this.rootView = rootView;
    this.activeOrdersLayout = activeOrdersLayout;
    this.bannersLayout = bannersLayout;
    this.brandBannersLayout = brandBannersLayout;
    this.categoriesLayout = categoriesLayout;
    this.dashboardLevel1CategoriesLayout = dashboardLevel1CategoriesLayout;
    this.extraBannerLayout = extraBannerLayout;
    this.insertBannersLayout = insertBannersLayout;
    this.layoutDashboardWinCards = layoutDashboardWinCards;
    this.layoutToolbarMarket = layoutToolbarMarket;
    this.layoutToolbarSokExtra = layoutToolbarSokExtra;
    this.lytAdditionalOrderEnabledDashboard = lytAdditionalOrderEnabledDashboard;
    this.lytEmailVerification = lytEmailVerification;
    this.lytSearch = lytSearch;
    this.productCartRecommendationsLayout = productCartRecommendationsLayout;
    this.promotionsChainLayout = promotionsChainLayout;
    this.salesLayout = salesLayout;
    this.storiesLayout = storiesLayout;
    this.toolbarContainer = toolbarContainer;
    this.topLineBannerLayout = topLineBannerLayout;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, matching the cast made in bind, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached; the caller adds it wherever it belongs.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root even if attachToParent is
   * false; when attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the inflater returns the layout's own root
    // rather than the parent, and that root is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while root still points at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, but the root itself must be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource ID into id before searching, so when a break leaves this
    // block, id still names the first view that was not found, and the code after the block turns
    // it into the error message.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if activeOrdersLayout and
      // bannersLayout are found but brandBannersLayout is not, id holds R.id.brandBannersLayout
      // and none of the later checks run.
      id = R.id.activeOrdersLayout;
      DashboardActiveOrdersLayout activeOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersLayout == null) {
        break missingId;
      }

      id = R.id.bannersLayout;
      BannersLayout bannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannersLayout == null) {
        break missingId;
      }

      id = R.id.brandBannersLayout;
      BrandBannersLayout brandBannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandBannersLayout == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      CategoriesLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.dashboardLevel1CategoriesLayout;
      DashboardLevel1CategoriesLayout dashboardLevel1CategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLevel1CategoriesLayout == null) {
        break missingId;
      }

      id = R.id.extraBannerLayout;
      ExtraBannerLayout extraBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraBannerLayout == null) {
        break missingId;
      }

      id = R.id.insertBannersLayout;
      InsertBannersLayout insertBannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertBannersLayout == null) {
        break missingId;
      }

      id = R.id.layoutDashboardWinCards;
      DashboardWinCardsLayout layoutDashboardWinCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardWinCards == null) {
        break missingId;
      }

      id = R.id.layoutToolbarMarket;
      // Included layouts are first found as plain views, since only the nested binding below knows
      // their inner structure.
      View layoutToolbarMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarMarket == null) {
        break missingId;
      }
      // The nested bind call checks the included layout's own children; if one of those is
      // missing, that inner call fails with its own message before this method reaches its
      // remaining lookups.
      LayoutDashboardToolbarMarketBinding binding_layoutToolbarMarket = LayoutDashboardToolbarMarketBinding.bind(layoutToolbarMarket);

      id = R.id.layoutToolbarSokExtra;
      View layoutToolbarSokExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarSokExtra == null) {
        break missingId;
      }
      LayoutDashboardToolbarSokExtraBinding binding_layoutToolbarSokExtra = LayoutDashboardToolbarSokExtraBinding.bind(layoutToolbarSokExtra);

      id = R.id.lytAdditionalOrderEnabledDashboard;
      View lytAdditionalOrderEnabledDashboard = ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalOrderEnabledDashboard == null) {
        break missingId;
      }
      LayoutAdditionalOrderEnabledBinding binding_lytAdditionalOrderEnabledDashboard = LayoutAdditionalOrderEnabledBinding.bind(lytAdditionalOrderEnabledDashboard);

      id = R.id.lytEmailVerification;
      View lytEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (lytEmailVerification == null) {
        break missingId;
      }
      IncludeEmailVerificationBannerBinding binding_lytEmailVerification = IncludeEmailVerificationBannerBinding.bind(lytEmailVerification);

      id = R.id.lytSearch;
      View lytSearch = ViewBindings.findChildViewById(rootView, id);
      if (lytSearch == null) {
        break missingId;
      }
      IncludeSearchViewBinding binding_lytSearch = IncludeSearchViewBinding.bind(lytSearch);

      id = R.id.productCartRecommendationsLayout;
      ProductCartRecommendationsLayout productCartRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCartRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.promotionsChainLayout;
      PromotionsChainLayout promotionsChainLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsChainLayout == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      SalesLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.storiesLayout;
      StoriesLayout storiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (storiesLayout == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.topLineBannerLayout;
      TopLineBannerLayout topLineBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLineBannerLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument passed here is non-null.
      return new FragmentDashboardBinding((RelativeLayout) rootView, activeOrdersLayout,
          bannersLayout, brandBannersLayout, categoriesLayout, dashboardLevel1CategoriesLayout,
          extraBannerLayout, insertBannersLayout, layoutDashboardWinCards,
          binding_layoutToolbarMarket, binding_layoutToolbarSokExtra,
          binding_lytAdditionalOrderEnabledDashboard, binding_lytEmailVerification,
          binding_lytSearch, productCartRecommendationsLayout, promotionsChainLayout, salesLayout,
          storiesLayout, toolbarContainer, topLineBannerLayout);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
