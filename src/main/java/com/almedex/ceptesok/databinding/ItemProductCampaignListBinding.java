/*
 * Provides typed access to R.layout.item_product_campaign_list, a MaterialCardView root that
 * contains the TextView tvTitle. inflate inflates the layout detached, attaches it when requested,
 * and passes the root to bind. bind returns the holder, or throws a NullPointerException naming
 * R.id.tvTitle if that view is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class ItemProductCampaignListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemProductCampaignListBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that this method returns the card root, not the parent it
    // may be added to.
    View root = inflater.inflate(R.layout.item_product_campaign_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCampaignListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means a missing tvTitle is the only way into the error path below.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other class throws ClassCastException after the
      // lookup succeeds.
      return new ItemProductCampaignListBinding((MaterialCardView) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
