/*
 * Binds the top-line banner layout: a shimmer skeleton, a banner container, the banner view
 * itself, and the root RelativeLayout exposed again as rlMain. inflate loads the layout and
 * delegates to bind. bind checks the children in the order skeleton, container, banner, and it
 * stops at the first one that is absent and reports its resource name in a NullPointerException.
 * Any instance therefore has all four views set, and rlMain and getRoot point to one object.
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

import g2m.view.widget.G2MTopLineBannerView;

public final class LayoutG2mTopLineBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout llSkeleton;

  @NonNull
  public final LinearLayout llTopLineBanner;

  /**
   * Alias of the root view, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final G2MTopLineBannerView topLineBanner;

  private LayoutG2mTopLineBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout llSkeleton, @NonNull LinearLayout llTopLineBanner,
      @NonNull RelativeLayout rlMain, @NonNull G2MTopLineBannerView topLineBanner) {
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
  public static LayoutG2mTopLineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params, so the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mTopLineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_g2m_top_line_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mTopLineBannerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.llSkeleton;
      ShimmerFrameLayout llSkeleton = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSkeleton == null) {
        break missingId;
      }

      id = R.id.llTopLineBanner;
      LinearLayout llTopLineBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopLineBanner == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before the banner lookup runs.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.topLineBanner;
      G2MTopLineBannerView topLineBanner = (G2MTopLineBannerView) ViewBindings.findChildViewById(rootView, id);
      if (topLineBanner == null) {
        break missingId;
      }

      return new LayoutG2mTopLineBannerBinding((RelativeLayout) rootView, llSkeleton, llTopLineBanner,
          rlMain, topLineBanner);
    }
    // For example, if the skeleton and the container are found but the banner is not, id is still
    // R.id.topLineBanner and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
