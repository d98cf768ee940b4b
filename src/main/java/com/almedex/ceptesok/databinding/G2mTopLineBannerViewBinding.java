/*
 * Binds layout g2m_top_line_banner_view, whose views are inflated straight into a parent the
 * caller supplies, so that parent becomes the binding's root. bind then finds a MaterialCardView
 * and an ImageView under it and throws if either is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class G2mTopLineBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cvTopLineBanner;

  @NonNull
  public final ImageView ivTopLineBanner;

  private G2mTopLineBannerViewBinding(@NonNull View rootView,
      @NonNull MaterialCardView cvTopLineBanner, @NonNull ImageView ivTopLineBanner) {
    this.rootView = rootView;
    this.cvTopLineBanner = cvTopLineBanner;
    this.ivTopLineBanner = ivTopLineBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag. The parent is required because the two-argument inflate adds the
   * inflated views to it, and bind then runs on that parent rather than on a separate layout root.
   */
  @NonNull
  public static G2mTopLineBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejected up front with a NullPointerException naming the parameter, because without a parent
    // there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.g2m_top_line_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static G2mTopLineBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_topLineBanner;
      MaterialCardView cvTopLineBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvTopLineBanner == null) {
        break missingId;
      }

      id = R.id.iv_topLineBanner;
      ImageView ivTopLineBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLineBanner == null) {
        break missingId;
      }

      // No cast is applied to rootView, so a root of any View type is accepted.
      return new G2mTopLineBannerViewBinding(rootView, cvTopLineBanner, ivTopLineBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
