/*
 * Binds the cart screen's layout to typed fields: the cart product list, package chooser,
 * promotion recommendations, alternative product choices, empty-state views and frames, info bar,
 * clear button and toolbar. It also holds nested bindings for the footer and the additional-order
 * block. Callers inflate the layout or pass an inflated view to bind. bind searches for each
 * required id beneath the root in a fixed order, wraps the two included views in their own
 * bindings as it reaches them, and throws with the name of the first id it cannot find. rlMain is
 * the root itself rather than a looked-up child, so it and getRoot refer to the same view.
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
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.InfoBarLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

import g2m.view.layout.G2MCartProductListLayout;
import g2m.view.layout.G2MPackageChooseLayout;
import g2m.view.layout.G2MPromotionRecommendationsLayout;

/**
 * Built only by bind after every lookup succeeds, so no public field is null on a returned
 * instance.
 */
public final class FragmentG2mCartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AlternativeProductChoicesLayout alternativeProductChoicesLayout;

  public final G2MCartProductListLayout cartProductListLayout;

  public final EmptyViewLayout emptyViewLayout;

  public final FrameLayout flEmptySalesView;

  public final FrameLayout flNotEmptySalesView;

  /**
   * A nested binding over the view with id footer; the footer's children are reached through its
   * fields.
   */
  public final IncludeG2mPromotionAndGoToPaymentBinding footer;

  public final InfoBarLayout infoBarLayout;

  public final ImageButton ivClear;

  public final LinearLayout llCartViews;

  public final LinearLayout llEmpty;

  /**
   * llFooter is a FrameLayout found by its own id, separate from the footer binding above.
   */
  public final FrameLayout llFooter;

  /**
   * A nested binding over the included view with id lytAdditionalOrderEnabledCart.
   */
  public final LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledCart;

  public final G2MPackageChooseLayout packageChooseLayout;

  public final G2MPromotionRecommendationsLayout promotionRecommendationsLayout;

  /**
   * Holds the same object as rootView, so changing it changes the view that getRoot returns.
   */
  public final RelativeLayout rlMain;

  public final DefaultToolbarLayout toolbar;

  private FragmentG2mCartBinding(RelativeLayout rootView,
      AlternativeProductChoicesLayout alternativeProductChoicesLayout,
      G2MCartProductListLayout cartProductListLayout,
      EmptyViewLayout emptyViewLayout, FrameLayout flEmptySalesView,
      FrameLayout flNotEmptySalesView,
      IncludeG2mPromotionAndGoToPaymentBinding footer,
      InfoBarLayout infoBarLayout, ImageButton ivClear,
      LinearLayout llCartViews, LinearLayout llEmpty,
      FrameLayout llFooter,
      LayoutAdditionalOrderEnabledBinding lytAdditionalOrderEnabledCart,
      G2MPackageChooseLayout packageChooseLayout,
      G2MPromotionRecommendationsLayout promotionRecommendationsLayout,
      RelativeLayout rlMain, DefaultToolbarLayout toolbar) {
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
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentG2mCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back for bind, while the
   * parent can still supply fitting layout params. Adding the view afterwards requires a non-null
   * parent.
   */
  public static FragmentG2mCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_g2m_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout. The cast that sets rlMain runs before the
   * toolbar lookup, so a root of another type throws ClassCastException there, after the earlier
   * views were found but before toolbar is checked.
   */
  public static FragmentG2mCartBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the view not found; the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.alternativeProductChoicesLayout;
      AlternativeProductChoicesLayout alternativeProductChoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternativeProductChoicesLayout == null) {
        break missingId;
      }

      id = R.id.cartProductListLayout;
      G2MCartProductListLayout cartProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartProductListLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.flEmptySalesView;
      FrameLayout flEmptySalesView = ViewBindings.findChildViewById(rootView, id);
      if (flEmptySalesView == null) {
        break missingId;
      }

      id = R.id.flNotEmptySalesView;
      FrameLayout flNotEmptySalesView = ViewBindings.findChildViewById(rootView, id);
      if (flNotEmptySalesView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer binding is built as soon as its view is found, before infoBarLayout and the
      // later ids are looked up.
      IncludeG2mPromotionAndGoToPaymentBinding binding_footer = IncludeG2mPromotionAndGoToPaymentBinding.bind(footer);

      id = R.id.infoBarLayout;
      InfoBarLayout infoBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBarLayout == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llCartViews;
      LinearLayout llCartViews = ViewBindings.findChildViewById(rootView, id);
      if (llCartViews == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llFooter;
      FrameLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.lytAdditionalOrderEnabledCart;
      View lytAdditionalOrderEnabledCart = ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalOrderEnabledCart == null) {
        break missingId;
      }
      // Wrapped like the footer: the plain view is found first, then given its own binding.
      LayoutAdditionalOrderEnabledBinding binding_lytAdditionalOrderEnabledCart = LayoutAdditionalOrderEnabledBinding.bind(lytAdditionalOrderEnabledCart);

      id = R.id.packageChooseLayout;
      G2MPackageChooseLayout packageChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageChooseLayout == null) {
        break missingId;
      }

      id = R.id.promotionRecommendationsLayout;
      G2MPromotionRecommendationsLayout promotionRecommendationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecommendationsLayout == null) {
        break missingId;
      }

      // rlMain comes from the root by a cast rather than by id lookup, so it has no null check of
      // its own.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView, while rlMain carries the same object
      // into its own field.
      return new FragmentG2mCartBinding((RelativeLayout) rootView, alternativeProductChoicesLayout,
          cartProductListLayout, emptyViewLayout, flEmptySalesView, flNotEmptySalesView,
          binding_footer, infoBarLayout, ivClear, llCartViews, llEmpty, llFooter,
          binding_lytAdditionalOrderEnabledCart, packageChooseLayout, promotionRecommendationsLayout,
          rlMain, toolbar);
    }
    // The id captured at the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
