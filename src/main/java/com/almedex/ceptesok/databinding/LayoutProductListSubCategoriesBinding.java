/*
 * Binds the sub-categories product list layout: the FrameLayout root, exposed again as flMain,
 * plus four children found by id, namely a LinearLayout, a skeleton ShimmerFrameLayout, a
 * RecyclerView and a plain View. Both inflate overloads end in bind, the single path to a binding,
 * which either fills every field or throws NullPointerException naming the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutProductListSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final LinearLayout llNotEmptyView;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vShadow;

  private LayoutProductListSubCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain, @NonNull LinearLayout llNotEmptyView,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull RecyclerView recyclerView,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.llNotEmptyView = llNotEmptyView;
    this.llSkeleton = llSkeleton;
    this.recyclerView = recyclerView;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductListSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductListSubCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_list_sub_categories, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductListSubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as flMain without a lookup, so both fields point at one view and a
      // non-FrameLayout root fails this cast at once.
      FrameLayout flMain = (FrameLayout) rootView;

      // Lookups run in a fixed order and stop at the first absence, so only one missing id is ever
      // reported.
      id = R.id.llNotEmptyView;
      LinearLayout llNotEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotEmptyView == null) {
        break missingId;
      }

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

      id = R.id.vShadow;
      // vShadow is taken as a plain View with no cast, so any view class under that id is
      // accepted; only its absence fails.
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      return new LayoutProductListSubCategoriesBinding((FrameLayout) rootView, flMain,
          llNotEmptyView, llSkeleton, recyclerView, vShadow);
    }
    // Example: if llNotEmptyView is found but ll_skeleton is not, id still holds R.id.ll_skeleton
    // and getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
