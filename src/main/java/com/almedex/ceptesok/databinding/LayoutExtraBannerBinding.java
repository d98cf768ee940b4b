/*
 * Binds the extra-banner layout, whose FrameLayout root contains a FrameLayout, a
 * ShimmerFrameLayout and an ImageView, into a binding with one typed field per view. inflate
 * builds the tree and passes its root to bind. bind looks up the three child ids in order and
 * throws a NullPointerException naming the first one that is absent. The root itself is stored
 * twice: once as the private root returned by getRoot and once as the public rlMain field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almedex.ceptesok.R;

public final class LayoutExtraBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  /**
   * Typed as the com.facebook.shimmer ShimmerFrameLayout, so bind's cast requires the layout to
   * declare that class under this id.
   */
  @NonNull
  public final ShimmerFrameLayout flSkeleton;

  @NonNull
  public final ImageView ivSingleBanner;

  /**
   * Same object as the private root; bind assigns it without a lookup.
   */
  @NonNull
  public final FrameLayout rlMain;

  private LayoutExtraBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardView,
      @NonNull ShimmerFrameLayout flSkeleton, @NonNull ImageView ivSingleBanner,
      @NonNull FrameLayout rlMain) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flSkeleton = flSkeleton;
    this.ivSingleBanner = ivSingleBanner;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExtraBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtraBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new FrameLayout root rather than the
    // parent; the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_extra_banner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExtraBannerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With both cardView and ivSingleBanner missing, only cardView is reported, since the first
    // failed lookup breaks out and the later ones never run.
    missingId: {
      id = R.id.cardView;
      FrameLayout cardView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flSkeleton;
      ShimmerFrameLayout flSkeleton = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flSkeleton == null) {
        break missingId;
      }

      id = R.id.ivSingleBanner;
      ImageView ivSingleBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSingleBanner == null) {
        break missingId;
      }

      // rlMain is rootView itself, so this step cannot fail as a missing id; the cast requires the
      // layout's root element to be a FrameLayout.
      FrameLayout rlMain = (FrameLayout) rootView;

      return new LayoutExtraBannerBinding((FrameLayout) rootView, cardView, flSkeleton,
          ivSingleBanner, rlMain);
    }
    // Maps the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
