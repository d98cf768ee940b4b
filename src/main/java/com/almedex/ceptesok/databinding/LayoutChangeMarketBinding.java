/*
 * Wraps the market-change row so callers reach its icon, text and container as typed fields
 * instead of looking each one up by id. Both inflate overloads end in bind, which resolves every
 * child once. It either returns a binding with all fields set or throws, naming the first id it
 * could not find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutChangeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChangeMarketIcon;

  @NonNull
  public final LinearLayout llChangeMarket;

  @NonNull
  public final DefaultTextView tvChangeMarket;

  private LayoutChangeMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChangeMarketIcon, @NonNull LinearLayout llChangeMarket,
      @NonNull DefaultTextView tvChangeMarket) {
    this.rootView = rootView;
    this.ivChangeMarketIcon = ivChangeMarketIcon;
    this.llChangeMarket = llChangeMarket;
    this.tvChangeMarket = tvChangeMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the returned
    // view is the layout's own root. With attachToRoot true, inflate would return the parent
    // instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_change_market, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path with id still
    // set. The return inside is reached only when both children were found.
    missingId: {
      id = R.id.iv_change_market_icon;
      ImageView ivChangeMarketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeMarketIcon == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than searched for, so llChangeMarket and
      // getRoot() return the same object. A root that is not a LinearLayout fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout llChangeMarket = (LinearLayout) rootView;

      id = R.id.tv_change_market;
      DefaultTextView tvChangeMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMarket == null) {
        break missingId;
      }

      return new LayoutChangeMarketBinding((LinearLayout) rootView, ivChangeMarketIcon,
          llChangeMarket, tvChangeMarket);
    }
    // If tv_change_market is absent, id still holds R.id.tv_change_market and the message ends
    // with its full resource name, such as "...:id/tv_change_market".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
