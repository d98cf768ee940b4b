/*
 * Binds the insert_banner_view layout, whose children are inflated straight into a caller's parent
 * rather than under a root of their own. inflate adds the layout's views to parent and then runs
 * bind on parent itself. The holder's root is therefore that parent, and the three required
 * children are found beneath it. bind throws a NullPointerException naming the first absent ID.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class InsertBannerViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind. It is typed as plain
   * View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cvInsertBanner;

  @NonNull
  public final ImageView ivInsertBanner;

  @NonNull
  public final AppCompatTextView tvInsertBanner;

  private InsertBannerViewBinding(@NonNull View rootView,
      @NonNull MaterialCardView cvInsertBanner, @NonNull ImageView ivInsertBanner,
      @NonNull AppCompatTextView tvInsertBanner) {
    this.rootView = rootView;
    this.cvInsertBanner = cvInsertBanner;
    this.ivInsertBanner = ivInsertBanner;
    this.tvInsertBanner = tvInsertBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent at
    // once, so no separate addView is needed.
    inflater.inflate(R.layout.insert_banner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InsertBannerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cvInsertBanner;
      MaterialCardView cvInsertBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvInsertBanner == null) {
        break missingId;
      }

      id = R.id.ivInsertBanner;
      ImageView ivInsertBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertBanner == null) {
        break missingId;
      }

      id = R.id.tvInsertBanner;
      AppCompatTextView tvInsertBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertBanner == null) {
        break missingId;
      }

      return new InsertBannerViewBinding(rootView, cvInsertBanner, ivInsertBanner, tvInsertBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
