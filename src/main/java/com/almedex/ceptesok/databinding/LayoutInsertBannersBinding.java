/*
 * Holds typed references to the views of the layout_insert_banners layout so callers can reach
 * them without their own ID lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by ID, stops at the first one that is absent, and
 * otherwise calls the private constructor. bind can also be called on its own for a tree that was
 * inflated elsewhere.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.InsertBannerView;

public final class LayoutInsertBannersBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The same object is also exposed as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InsertBannerView firstInsertBanner;

  @NonNull
  public final LinearLayout llInsertBanners;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  /**
   * This is the root view cast to RelativeLayout, not a child found by ID, so it and getRoot()
   * always refer to the same object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final InsertBannerView secondInsertBanner;

  private LayoutInsertBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull InsertBannerView firstInsertBanner, @NonNull LinearLayout llInsertBanners,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull RelativeLayout rlMain,
      @NonNull InsertBannerView secondInsertBanner) {
    this.rootView = rootView;
    this.firstInsertBanner = firstInsertBanner;
    this.llInsertBanners = llInsertBanners;
    this.llSkeleton = llSkeleton;
    this.rlMain = rlMain;
    this.secondInsertBanner = secondInsertBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsertBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsertBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params from
    // parent. Attaching by hand afterwards ensures bind receives the layout's own root, since
    // inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_insert_banners, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsertBannersBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. Because id is
    // assigned before each lookup, after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.firstInsertBanner;
      InsertBannerView firstInsertBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstInsertBanner == null) {
        break missingId;
      }

      id = R.id.llInsertBanners;
      LinearLayout llInsertBanners = ViewBindings.findChildViewById(rootView, id);
      if (llInsertBanners == null) {
        break missingId;
      }

      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      // No lookup or null check is needed here because rlMain is the root itself. A root of any
      // other type makes this cast throw ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.secondInsertBanner;
      InsertBannerView secondInsertBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondInsertBanner == null) {
        break missingId;
      }

      return new LayoutInsertBannersBinding((RelativeLayout) rootView, firstInsertBanner,
          llInsertBanners, llSkeleton, rlMain, secondInsertBanner);
    }
    // This is reached only through a break. It turns the numeric id into a name of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
