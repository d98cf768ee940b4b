/*
 * Binds the main-categories product list layout, whose FrameLayout root also serves as the flMain
 * field, to a skeleton ShimmerFrameLayout and a RecyclerView looked up by id. inflate builds the
 * view and passes it to bind, which returns a binding only when both children exist and otherwise
 * throws NullPointerException naming the missing id.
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

public final class LayoutProductListMainCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutProductListMainCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain, @NonNull ShimmerFrameLayout llSkeleton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.llSkeleton = llSkeleton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListMainCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListMainCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_list_main_categories, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListMainCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flMain is the root itself, cast rather than found by id, so flMain and getRoot return the
      // same FrameLayout; a root of any other type throws ClassCastException before any lookup.
      FrameLayout flMain = (FrameLayout) rootView;

      // id is set before each search so the failure path below can name exactly the view that was
      // missing.
      id = R.id.ll_skeleton;
      ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutProductListMainCategoriesBinding((FrameLayout) rootView, flMain, llSkeleton,
          recyclerView);
    }
    // Only reached via break; for example, a layout with ll_skeleton but no recyclerView leaves id
    // at R.id.recyclerView, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
