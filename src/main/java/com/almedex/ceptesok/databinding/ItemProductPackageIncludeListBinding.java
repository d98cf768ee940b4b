/*
 * Gives callers the campaign image and two text views of the item_product_package_include_list
 * layout as typed fields. inflate builds the view tree and passes it to bind. Callers that already
 * hold a tree call bind directly. Either way bind ends in the private constructor. bind throws
 * unless each required child is found, so a returned binding never holds a null view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class ItemProductPackageIncludeListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCampaign;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  private ItemProductPackageIncludeListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCampaign, @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivCampaign = ivCampaign;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPackageIncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPackageIncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. Attaching is left to addView
    // below, so the root joins parent only when attachToParent is true. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_package_include_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPackageIncludeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // A break from any null check skips the return and reaches the throw below, with id still
    // naming the failed lookup. Lookups run in field order, so if both iv_campaign and tv_weight
    // are missing, iv_campaign is the one reported.
    missingId: {
      id = R.id.iv_campaign;
      ImageView ivCampaign = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all three children are found. A layout
      // with another root type throws ClassCastException here.
      return new ItemProductPackageIncludeListBinding((MaterialCardView) rootView, ivCampaign,
          tvTitle, tvWeight);
    }
    // For example, a missing tv_title yields "com.almedex.ceptesok:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
