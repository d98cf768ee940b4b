/*
 * Holds the views of layout_top_line_banner: a RelativeLayout root, a ShimmerFrameLayout, a
 * LinearLayout and a TopLineBannerView. inflate builds the view tree and passes it to bind. bind
 * finds the three children by id and reuses the root as rlMain. It throws a NullPointerException
 * carrying the resource name of the first id it cannot find.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.TopLineBannerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutTopLineBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final LinearLayout llTopLineBanner;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TopLineBannerView topLineBanner;

  private LayoutTopLineBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull LinearLayout llTopLineBanner,
      @NonNull RelativeLayout rlMain, @NonNull TopLineBannerView topLineBanner) {
    this.rootView = rootView;
    this.llSkeleton = llSkeleton;
    this.llTopLineBanner = llTopLineBanner;
    this.rlMain = rlMain;
    this.topLineBanner = topLineBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopLineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView, and the inflater itself never attaches.
    // The value bound is therefore the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_top_line_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopLineBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton =
          (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.ll_top_line_banner;
      LinearLayout llTopLineBanner =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopLineBanner == null) {
        break missingId;
      }

      // rlMain is the root itself, not a looked-up child, so rlMain and getRoot() return the same
      // object and id is left unchanged. A failure at top_line_banner still reports that id, while
      // a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.top_line_banner;
      TopLineBannerView topLineBanner =
          (TopLineBannerView) ViewBindings.findChildViewById(rootView, id);
      if (topLineBanner == null) {
        break missingId;
      }

      return new LayoutTopLineBannerBinding((RelativeLayout) rootView, llSkeleton, llTopLineBanner,
          rlMain, topLineBanner);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
