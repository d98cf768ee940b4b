/*
 * Gives typed access to the views of the fragment_global_search_product_list layout, whose root is
 * a LinearLayout. Both inflate overloads end in bind, which finds each of twelve required children
 * by ID in a fixed order. It hands them to the private constructor only if none is missing;
 * otherwise it throws with the missing view's resource name. The resulting holder is immutable:
 * callers use the public final fields for the children and getRoot for the top of the tree.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentGlobalSearchProductListBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind requires it to be a LinearLayout because of the cast before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  /**
   * Typed as the shimmer library's frame layout, so the view under R.id.flProductSkeleton must be
   * that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout flProductSkeleton;

  @NonNull
  public final FrameLayout flProducts;

  /**
   * Declared as LinearLayout despite the fl prefix; bind requires the view under this ID to be a
   * LinearLayout, not a FrameLayout.
   */
  @NonNull
  public final LinearLayout flSearch;

  @NonNull
  public final FrameLayout ivBack;

  /**
   * Declared with the app's own recycler type, so the layout must use that class here for bind's
   * assignment to succeed.
   */
  @NonNull
  public final AnalyticsRecyclerView rvProducts;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that bind is the only way to build a holder, and every argument has already been
   * checked for null.
   */
  private FragmentGlobalSearchProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ConstraintLayout clToolbar,
      @NonNull CardView cvSearch, @NonNull View divider, @NonNull EmptyViewLayout emptyViewLayout,
      @NonNull ShimmerFrameLayout flProductSkeleton, @NonNull FrameLayout flProducts,
      @NonNull LinearLayout flSearch, @NonNull FrameLayout ivBack,
      @NonNull AnalyticsRecyclerView rvProducts, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clToolbar = clToolbar;
    this.cvSearch = cvSearch;
    this.divider = divider;
    this.emptyViewLayout = emptyViewLayout;
    this.flProductSkeleton = flProductSkeleton;
    this.flProducts = flProducts;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.rvProducts = rvProducts;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without container layout
   * params.
   */
  @NonNull
  public static FragmentGlobalSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentGlobalSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of parent, so
    // bind receives the tree it must search.
    View root = inflater.inflate(R.layout.fragment_global_search_product_list, parent, false);
    if (attachToParent) {
      // Adding the root here has the same effect as attaching during inflation, while still
      // leaving bind the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView by ID; the checks go in field order, so if both tabLayout
   * and tvSearch are missing, tabLayout is the one reported.
   */
  @NonNull
  public static FragmentGlobalSearchProductListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block; falling out of it always leads to the
    // exception below.
    missingId: {
      // Assigning id before the lookup keeps it pointing at the last ID tried, which is the
      // missing one when a break happens.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.flProductSkeleton;
      ShimmerFrameLayout flProductSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (flProductSkeleton == null) {
        break missingId;
      }

      id = R.id.flProducts;
      FrameLayout flProducts = ViewBindings.findChildViewById(rootView, id);
      if (flProducts == null) {
        break missingId;
      }

      id = R.id.flSearch;
      LinearLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      AnalyticsRecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast matches the layout's LinearLayout root; a view from a layout with a different
      // root type throws ClassCastException even though all children were found.
      return new FragmentGlobalSearchProductListBinding((LinearLayout) rootView, btnBack, clToolbar,
          cvSearch, divider, emptyViewLayout, flProductSkeleton, flProducts, flSearch, ivBack,
          rvProducts, tabLayout, tvSearch);
    }
    // Converts the failing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the ID name surfaces a layout that lacks a required view
    // when bind runs, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
