/*
 * Binds a category page banner area: a RelativeLayout root holding a shimmer skeleton and a
 * ViewPager2. bind resolves both children by id and reuses the root as rlMain, and inflate builds
 * the layout from its resource before calling bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutCategoryPageBannersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout flSkeleton;

  /**
   * Not found by id: bind stores the root view in it, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCategoryPageBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout flSkeleton, @NonNull RelativeLayout rlMain,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flSkeleton = flSkeleton;
    this.rlMain = rlMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryPageBannersBinding bind(@NonNull View view) {
    int id;
    // The skeleton is checked first, then the root is cast into rlMain, then the pager; a missing
    // fl_skeleton is reported before the root type is ever checked.
    missingId: {
      id = R.id.fl_skeleton;
      ShimmerFrameLayout flSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
      if (flSkeleton == null) {
        break missingId;
      }

      RelativeLayout rlMain = (RelativeLayout) view;

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutCategoryPageBannersBinding((RelativeLayout) view, flSkeleton, rlMain,
          viewPager);
    }
    // The message gives the resource name of whichever lookup failed, fl_skeleton or viewPager.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCategoryPageBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryPageBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the root is added to parent
    // explicitly below, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_category_page_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
