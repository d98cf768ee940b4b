/*
 * Exposes the ten child views of a FrameLayout-rooted layout as typed fields. They are two
 * G2MHorizontalProductListLayout lists, a ShimmerFrameLayout, three LinearLayouts, two TextViews
 * and two plain Views. Either inflate overload creates the tree and hands its root to bind. bind
 * looks the children up by ID in declaration order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing ID. The binding
 * only stores references; it sets no visibility, text or content on any view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

import g2m.view.layout.horizontalproductlist.G2MHorizontalProductListLayout;

public final class LayoutG2mProductDetailSimilarProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSameBrands;

  @NonNull
  public final LinearLayout llSimilarProducts;

  /**
   * Typed as the com.facebook.shimmer ShimmerFrameLayout. The view with this ID must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  /**
   * Both list fields share the G2MHorizontalProductListLayout type but are found under different
   * IDs. Swapping those IDs in the layout would silently swap the two fields, with no error from
   * bind.
   */
  @NonNull
  public final G2MHorizontalProductListLayout sameBrandsProductListLayout;

  @NonNull
  public final G2MHorizontalProductListLayout similarProductListLayout;

  @NonNull
  public final TextView tvSameBrands;

  @NonNull
  public final TextView tvSimilarProducts;

  /**
   * Declared as plain View, so any view class at this ID is accepted and callers get only View
   * methods.
   */
  @NonNull
  public final View vSameBrands;

  @NonNull
  public final View vSimilarProducts;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private LayoutG2mProductDetailSimilarProductsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSameBrands,
      @NonNull LinearLayout llSimilarProducts, @NonNull ShimmerFrameLayout llSkeleton,
      @NonNull G2MHorizontalProductListLayout sameBrandsProductListLayout,
      @NonNull G2MHorizontalProductListLayout similarProductListLayout,
      @NonNull TextView tvSameBrands, @NonNull TextView tvSimilarProducts,
      @NonNull View vSameBrands, @NonNull View vSimilarProducts) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llSameBrands = llSameBrands;
    this.llSimilarProducts = llSimilarProducts;
    this.llSkeleton = llSkeleton;
    this.sameBrandsProductListLayout = sameBrandsProductListLayout;
    this.similarProductListLayout = similarProductListLayout;
    this.tvSameBrands = tvSameBrands;
    this.tvSimilarProducts = tvSimilarProducts;
    this.vSameBrands = vSameBrands;
    this.vSimilarProducts = vSimilarProducts;
  }

  /**
   * With a null parent, the inflater builds no LayoutParams from the root's layout_ attributes.
   */
  public static LayoutG2mProductDetailSimilarProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutG2mProductDetailSimilarProductsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of parent. Adding it
    // afterwards still attaches it when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_g2m_product_detail_similar_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which scans only rootView's descendants. If
   * rootView is not a ViewGroup, every lookup returns null, so the very first ID, llMain, is the
   * one reported.
   */
  public static LayoutG2mProductDetailSimilarProductsBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llSameBrands;
      LinearLayout llSameBrands = ViewBindings.findChildViewById(rootView, id);
      if (llSameBrands == null) {
        break missingId;
      }

      id = R.id.llSimilarProducts;
      LinearLayout llSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (llSimilarProducts == null) {
        break missingId;
      }

      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.sameBrandsProductListLayout;
      G2MHorizontalProductListLayout sameBrandsProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameBrandsProductListLayout == null) {
        break missingId;
      }

      id = R.id.similarProductListLayout;
      G2MHorizontalProductListLayout similarProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarProductListLayout == null) {
        break missingId;
      }

      id = R.id.tvSameBrands;
      TextView tvSameBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvSameBrands == null) {
        break missingId;
      }

      id = R.id.tvSimilarProducts;
      TextView tvSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarProducts == null) {
        break missingId;
      }

      id = R.id.vSameBrands;
      View vSameBrands = ViewBindings.findChildViewById(rootView, id);
      if (vSameBrands == null) {
        break missingId;
      }

      id = R.id.vSimilarProducts;
      View vSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (vSimilarProducts == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root's class. A root of another type throws
      // ClassCastException here, but only after all ten lookups have succeeded.
      return new LayoutG2mProductDetailSimilarProductsBinding((FrameLayout) rootView, llMain,
          llSameBrands, llSimilarProducts, llSkeleton, sameBrandsProductListLayout,
          similarProductListLayout, tvSameBrands, tvSimilarProducts, vSameBrands, vSimilarProducts);
    }
    // id is the last ID assigned before the break, which is the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
