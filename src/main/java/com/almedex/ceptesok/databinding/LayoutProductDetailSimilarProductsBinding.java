/*
 * Binds layout_product_detail_similar_products. Under a FrameLayout root, bind looks up ten
 * children by id and passes them to the private constructor; they include a ShimmerFrameLayout,
 * two HorizontalProductListLayout instances and two views kept as plain View. Any lookup that
 * returns null stops bind and throws a NullPointerException carrying the resource name of that id,
 * so a binding never holds a null field. The inflate overloads inflate the layout, attach it only
 * when asked, and then delegate to bind.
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

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout;

public final class LayoutProductDetailSimilarProductsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant found by lookup, not the root itself.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSameBrands;

  @NonNull
  public final LinearLayout llSimilarProducts;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final HorizontalProductListLayout sameBrandsProductListLayout;

  @NonNull
  public final HorizontalProductListLayout similarProductListLayout;

  @NonNull
  public final TextView tvSameBrands;

  @NonNull
  public final TextView tvSimilarProducts;

  /**
   * Typed as plain View, so callers get no view-specific methods and bind applies no cast for it.
   */
  @NonNull
  public final View vSameBrands;

  @NonNull
  public final View vSimilarProducts;

  private LayoutProductDetailSimilarProductsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSameBrands,
      @NonNull LinearLayout llSimilarProducts, @NonNull ShimmerFrameLayout llSkeleton,
      @NonNull HorizontalProductListLayout sameBrandsProductListLayout,
      @NonNull HorizontalProductListLayout similarProductListLayout,
      @NonNull TextView tvSameBrands, @NonNull TextView tvSimilarProducts, @NonNull View vSameBrands,
      @NonNull View vSimilarProducts) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailSimilarProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailSimilarProductsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; keeping attach false makes the inflater return the
    // inflated root for bind.
    View root = inflater.inflate(R.layout.layout_product_detail_similar_products, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailSimilarProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each break skips the return, and the code after the block reads the id of the lookup that
    // failed.
    missingId: {
      id = R.id.llMain;
      // Only descendants of rootView are searched; the cast throws ClassCastException if the view
      // under this id is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llSameBrands;
      LinearLayout llSameBrands = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSameBrands == null) {
        break missingId;
      }

      id = R.id.llSimilarProducts;
      LinearLayout llSimilarProducts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSimilarProducts == null) {
        break missingId;
      }

      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.sameBrandsProductListLayout;
      // Both HorizontalProductListLayout fields come from separate ids, so swapping those ids in
      // the layout would swap which list each field controls, with no error.
      HorizontalProductListLayout sameBrandsProductListLayout = (HorizontalProductListLayout) ViewBindings.findChildViewById(rootView, id);
      if (sameBrandsProductListLayout == null) {
        break missingId;
      }

      id = R.id.similarProductListLayout;
      HorizontalProductListLayout similarProductListLayout = (HorizontalProductListLayout) ViewBindings.findChildViewById(rootView, id);
      if (similarProductListLayout == null) {
        break missingId;
      }

      id = R.id.tvSameBrands;
      TextView tvSameBrands = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSameBrands == null) {
        break missingId;
      }

      id = R.id.tvSimilarProducts;
      TextView tvSimilarProducts = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarProducts == null) {
        break missingId;
      }

      id = R.id.vSameBrands;
      // No cast, so any view type under this id is accepted; only its absence fails.
      View vSameBrands = ViewBindings.findChildViewById(rootView, id);
      if (vSameBrands == null) {
        break missingId;
      }

      id = R.id.vSimilarProducts;
      View vSimilarProducts = ViewBindings.findChildViewById(rootView, id);
      if (vSimilarProducts == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several pairs share a type, such
      // as the two TextViews, the two Views and the two list layouts, so a swap here would compile
      // and silently mix up fields.
      return new LayoutProductDetailSimilarProductsBinding((FrameLayout) rootView, llMain,
          llSameBrands, llSimilarProducts, llSkeleton, sameBrandsProductListLayout,
          similarProductListLayout, tvSameBrands, tvSimilarProducts, vSameBrands, vSimilarProducts);
    }
    // getResourceName yields the id's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
