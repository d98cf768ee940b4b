/*
 * Binds a banner item: a CardView root containing one ImageView. inflate creates the card and
 * passes it to bind. bind returns a binding only when the image is present, and otherwise throws
 * naming its id.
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
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class CategoryPageBannersAdapterItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to CardView, so a layout with another top view fails there with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBannerItem;

  private CategoryPageBannersAdapterItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBannerItem) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPageBannersAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the card has no container-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPageBannersAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the CardView itself. Passing true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.category_page_banners_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPageBannersAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, id can only ever be ivBannerItem when the error path runs.
      id = R.id.ivBannerItem;
      ImageView ivBannerItem = ViewBindings.findChildViewById(rootView, R.id.ivBannerItem);
      if (ivBannerItem == null) {
        break missingId;
      }

      return new CategoryPageBannersAdapterItemBinding((CardView) rootView, ivBannerItem);
    }
    // The error message names the banner image's resource name, for example
    // package:id/ivBannerItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
