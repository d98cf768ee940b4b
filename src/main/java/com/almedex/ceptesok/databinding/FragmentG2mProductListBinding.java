/*
 * Gives typed, null-checked access to the nine parts of the product list layout: six views and
 * three nested bindings for included sub-layouts, the toolbar among them. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each part by id in a fixed
 * order, wraps each included root in its own binding type, and passes everything to the private
 * constructor. If any part is absent, bind throws, so no instance ever holds a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.productlist.ProductListMainCategoriesLayout;
import com.almedex.ceptesok.view.layout.productlist.ProductListSubCategoriesLayout;

import g2m.view.layout.G2MCategoryPageBannersLayout;

public final class FragmentG2mProductListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final G2MCategoryPageBannersLayout categoryPageBannersLayout;

  @androidx.annotation.NonNull
  public final EmptyViewLayout emptyViewLayout;

  /**
   * lytOffers, lytSkuGroupPromotion and toolbar hold bindings, not views; their inner views are
   * reached through those objects.
   */
  @androidx.annotation.NonNull
  public final IncludeG2mProductListOffersBinding lytOffers;

  @androidx.annotation.NonNull
  public final IncludeSkuGroupPromotionBinding lytSkuGroupPromotion;

  @androidx.annotation.NonNull
  public final ProductListMainCategoriesLayout mainCategoriesLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout rlMain;

  @androidx.annotation.NonNull
  public final ProductListSubCategoriesLayout subCategoriesLayout;

  @androidx.annotation.NonNull
  public final NestedScrollView svBannersAndOffers;

  @androidx.annotation.NonNull
  public final ProductListToolbarBinding toolbar;

  /**
   * Parameters are positional, so their order must match the argument list in bind.
   */
  private FragmentG2mProductListBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull G2MCategoryPageBannersLayout categoryPageBannersLayout,
      @androidx.annotation.NonNull EmptyViewLayout emptyViewLayout,
      @androidx.annotation.NonNull IncludeG2mProductListOffersBinding lytOffers,
      @androidx.annotation.NonNull IncludeSkuGroupPromotionBinding lytSkuGroupPromotion,
      @androidx.annotation.NonNull ProductListMainCategoriesLayout mainCategoriesLayout,
      @androidx.annotation.NonNull RelativeLayout rlMain,
      @androidx.annotation.NonNull ProductListSubCategoriesLayout subCategoriesLayout,
      @androidx.annotation.NonNull NestedScrollView svBannersAndOffers,
      @androidx.annotation.NonNull ProductListToolbarBinding toolbar) {
    this.rootView = rootView;
    this.categoryPageBannersLayout = categoryPageBannersLayout;
    this.emptyViewLayout = emptyViewLayout;
    this.lytOffers = lytOffers;
    this.lytSkuGroupPromotion = lytSkuGroupPromotion;
    this.mainCategoriesLayout = mainCategoriesLayout;
    this.rlMain = rlMain;
    this.subCategoriesLayout = subCategoriesLayout;
    this.svBannersAndOffers = svBannersAndOffers;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and no attach, no container turns the root's layout attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false. A given parent only supplies layout params, and the manual addView
    // below keeps the inflated view as root. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_g2m_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentG2mProductListBinding bind(@androidx.annotation.NonNull View rootView) {
    // id tracks the current lookup, so the throw after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.categoryPageBannersLayout;
      G2MCategoryPageBannersLayout categoryPageBannersLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryPageBannersLayout == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.lytOffers;
      // Included roots are fetched as plain View objects and bound at once. Any exception from the
      // nested bind leaves from there, before mainCategoriesLayout and later ids are checked.
      View lytOffers = ViewBindings.findChildViewById(rootView, id);
      if (lytOffers == null) {
        break missingId;
      }
      IncludeG2mProductListOffersBinding binding_lytOffers = IncludeG2mProductListOffersBinding.bind(lytOffers);

      id = R.id.lytSkuGroupPromotion;
      View lytSkuGroupPromotion = ViewBindings.findChildViewById(rootView, id);
      if (lytSkuGroupPromotion == null) {
        break missingId;
      }
      IncludeSkuGroupPromotionBinding binding_lytSkuGroupPromotion = IncludeSkuGroupPromotionBinding.bind(lytSkuGroupPromotion);

      id = R.id.mainCategoriesLayout;
      ProductListMainCategoriesLayout mainCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.subCategoriesLayout;
      ProductListSubCategoriesLayout subCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.svBannersAndOffers;
      NestedScrollView svBannersAndOffers = ViewBindings.findChildViewById(rootView, id);
      if (svBannersAndOffers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include takes the same path; only its binding is passed to the constructor.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ProductListToolbarBinding binding_toolbar = ProductListToolbarBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to pass; any other root class fails here
      // with a ClassCastException.
      return new FragmentG2mProductListBinding((LinearLayout) rootView, categoryPageBannersLayout,
          emptyViewLayout, binding_lytOffers, binding_lytSkuGroupPromotion, mainCategoriesLayout,
          rlMain, subCategoriesLayout, svBannersAndOffers, binding_toolbar);
    }
    // This is reached only through a break. For example, if svBannersAndOffers is missing, id is
    // R.id.svBannersAndOffers, the message ends in id/svBannersAndOffers, and the toolbar lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
