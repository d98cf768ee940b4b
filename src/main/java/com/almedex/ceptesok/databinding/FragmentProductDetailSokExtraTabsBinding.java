/*
 * Binds the views of the fragment_product_detail_sok_extra_tabs layout to typed final fields,
 * following the same inflate-then-bind path as the single-page detail binding. bind checks seven
 * ids in order, wraps the toolbar include in IncludeSkuOfferDetailToolbarBinding, and throws
 * naming the first id it cannot find, so every field of a returned instance is non-null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.PriceLayout;
import com.almedex.ceptesok.view.layout.ProductDetailAddRemoveToCartButtonLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentProductDetailSokExtraTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnOutOfStock;

  @NonNull
  public final FrameLayout flTabContent;

  @NonNull
  public final IncludeSkuOfferDetailToolbarBinding includeToolbar;

  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLegalNoticeMaxStock;

  /**
   * Private, so only bind creates instances, after all seven lookups have succeeded.
   */
  private FragmentProductDetailSokExtraTabsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnOutOfStock, @NonNull FrameLayout flTabContent,
      @NonNull IncludeSkuOfferDetailToolbarBinding includeToolbar,
      @NonNull PriceLayout priceLayout,
      @NonNull ProductDetailAddRemoveToCartButtonLayout productDetailAddRemoveToCartButtonLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLegalNoticeMaxStock) {
    this.rootView = rootView;
    this.btnOutOfStock = btnOutOfStock;
    this.flTabContent = flTabContent;
    this.includeToolbar = includeToolbar;
    this.priceLayout = priceLayout;
    this.productDetailAddRemoveToCartButtonLayout = productDetailAddRemoveToCartButtonLayout;
    this.tabLayout = tabLayout;
    this.tvLegalNoticeMaxStock = tvLegalNoticeMaxStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailSokExtraTabsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailSokExtraTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached for the same reason as the other binding: bind must receive the layout's
    // own root, not the parent. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_product_detail_sok_extra_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailSokExtraTabsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the throw after the block knows which one failed.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.btnOutOfStock;
      DefaultButton btnOutOfStock = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.flTabContent;
      FrameLayout flTabContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flTabContent == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked by the nested bind, which may throw with one of its
      // own ids before priceLayout and the later ids are looked up.
      IncludeSkuOfferDetailToolbarBinding binding_includeToolbar = IncludeSkuOfferDetailToolbarBinding.bind(includeToolbar);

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

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLegalNoticeMaxStock;
      TextView tvLegalNoticeMaxStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLegalNoticeMaxStock == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all child lookups have passed.
      return new FragmentProductDetailSokExtraTabsBinding((LinearLayout) rootView, btnOutOfStock,
          flTabContent, binding_includeToolbar, priceLayout,
          productDetailAddRemoveToCartButtonLayout, tabLayout, tvLegalNoticeMaxStock);
    }
    // Turns the last id tried into its resource name for the message. An id unknown to the
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
