/*
 * Binds layout_product_cart_recommendations: a FrameLayout root that holds a ShimmerFrameLayout
 * under llSkeleton and a RecyclerView. bind throws a NullPointerException naming the first of the
 * two ids it cannot find. Both inflate overloads end in bind.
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

public final class LayoutProductCartRecommendationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutProductCartRecommendationsBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llSkeleton = llSkeleton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCartRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCartRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, so the return value is the inflated root that bind
    // expects.
    View root = inflater.inflate(R.layout.layout_product_cart_recommendations, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCartRecommendationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block; falling out of it is the only way to reach the
    // throw.
    missingId: {
      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind fails with ClassCastException on a root of
      // another type.
      return new LayoutProductCartRecommendationsBinding((FrameLayout) rootView, llSkeleton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
