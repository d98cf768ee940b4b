/*
 * Binds a categories layout whose FrameLayout root holds a shimmer skeleton and a RecyclerView.
 * bind resolves those two by id and reuses the root as flMain; inflate builds the layout from its
 * resource and then calls bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCategoriesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull RecyclerView recyclerView) {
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
  public static LayoutCategoriesBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // skeleton or list is even searched for.
      FrameLayout flMain = (FrameLayout) view;

      // Both looked-up children are required; if llSkeleton is missing, the message names it and
      // recyclerView is not checked.
      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutCategoriesBinding((FrameLayout) view, flMain, llSkeleton, recyclerView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does that when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
