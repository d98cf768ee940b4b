/*
 * Binds a FrameLayout that holds a recycler view for first-level categories and a shimmer layout,
 * exposing both plus the root. bind casts the root for flMain and finds the other two by id,
 * throwing NullPointerException with the resource name of the first one missing. Either inflate
 * overload creates the view and delegates to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutDashboardLevel1CategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, so flMain and getRoot return one object.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RecyclerView rvDashboardLevel1Categories;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private LayoutDashboardLevel1CategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain,
      @NonNull RecyclerView rvDashboardLevel1Categories,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.rvDashboardLevel1Categories = rvDashboardLevel1Categories;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardLevel1CategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent still supplies layout params, then adds the root when
   * attachToParent is true; a null parent is only valid with false.
   */
  @NonNull
  public static LayoutDashboardLevel1CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_level1_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardLevel1CategoriesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast comes before any id is set; every break below follows an assignment to id, which
      // Java's definite-assignment rule needs for id to be read after the block.
      FrameLayout flMain = (FrameLayout) rootView;

      id = R.id.rv_dashboard_level1_categories;
      RecyclerView rvDashboardLevel1Categories = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardLevel1Categories == null) {
        break missingId;
      }

      // Checked only after the recycler view is found; if both are absent, the message names
      // rv_dashboard_level1_categories.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // flMain and the first argument are the same root object.
      return new LayoutDashboardLevel1CategoriesBinding((FrameLayout) rootView, flMain,
          rvDashboardLevel1Categories, shimmerLayout);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
