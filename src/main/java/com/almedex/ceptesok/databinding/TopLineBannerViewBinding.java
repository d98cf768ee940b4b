/*
 * Binds the card and image of the top_line_banner_view layout after inflating them directly into a
 * parent supplied by the caller. The parent becomes the binding's root. bind requires both
 * children to be found beneath it, card first, and throws on whichever is missing first.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class TopLineBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cvTopLineBanner;

  @NonNull
  public final ImageView ivTopLineBanner;

  private TopLineBannerViewBinding(@NonNull View rootView,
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

  @NonNull
  public static TopLineBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent at once, and bind is passed parent, so getRoot returns the
    // container rather than a view from this layout.
    inflater.inflate(R.layout.top_line_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static TopLineBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvTopLineBanner;
      // MaterialCardView comes from the Material Components library; the view with this id must be
      // of that type, or the assignment throws ClassCastException.
      MaterialCardView cvTopLineBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvTopLineBanner == null) {
        break missingId;
      }

      id = R.id.ivTopLineBanner;
      ImageView ivTopLineBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLineBanner == null) {
        break missingId;
      }

      // Both lookups succeeded, and the root is stored without a cast.
      return new TopLineBannerViewBinding(rootView, cvTopLineBanner, ivTopLineBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
