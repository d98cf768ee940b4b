/*
 * Binds layout include_g2m_product_list_offers, whose FrameLayout root also serves as flMain and
 * holds a ShimmerFrameLayout and a G2MAnalyticsRecyclerView. inflate creates the tree, and bind
 * casts the root and then looks up the two children by id, throwing on the first one not found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

import g2m.view.widget.G2MAnalyticsRecyclerView;

public final class IncludeG2mProductListOffersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ShimmerFrameLayout flProductSkeleton;

  @NonNull
  public final G2MAnalyticsRecyclerView rvProducts;

  private IncludeG2mProductListOffersBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain, @NonNull ShimmerFrameLayout flProductSkeleton,
      @NonNull G2MAnalyticsRecyclerView rvProducts) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.flProductSkeleton = flProductSkeleton;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeG2mProductListOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeG2mProductListOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the FrameLayout root. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.include_g2m_product_list_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeG2mProductListOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casts the root before any lookup, so a root of the wrong class fails here with
      // ClassCastException. id is still unassigned at this point, which works because only the
      // breaks below, each placed after an assignment, lead to the throw.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.fl_productSkeleton;
      ShimmerFrameLayout flProductSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flProductSkeleton == null) {
        break missingId;
      }

      id = R.id.rv_products;
      G2MAnalyticsRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new IncludeG2mProductListOffersBinding((FrameLayout) rootView, flMain,
          flProductSkeleton, rvProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
