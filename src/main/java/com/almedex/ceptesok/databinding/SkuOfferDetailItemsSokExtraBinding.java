/*
 * Gives typed access to the five required views of the sku_offer_detail_items_sok_extra layout: a
 * tab strip, a recycler view, two text views and a DefaultWebView. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind looks the five children up by
 * id in declared order and throws on the first one not found, so only a fully resolved set of
 * views reaches the private constructor.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultWebView;

public final class SkuOfferDetailItemsSokExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTabPreview;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTabPreview;

  @NonNull
  public final DefaultWebView wvTabPreview;

  /**
   * Stores references only; it is reached solely from bind, after every lookup has returned
   * non-null.
   */
  private SkuOfferDetailItemsSokExtraBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTabPreview, @NonNull TabLayout tabLayout, @NonNull TextView tvSeeAll,
      @NonNull TextView tvTabPreview, @NonNull DefaultWebView wvTabPreview) {
    this.rootView = rootView;
    this.rvTabPreview = rvTabPreview;
    this.tabLayout = tabLayout;
    this.tvSeeAll = tvSeeAll;
    this.tvTabPreview = tvTabPreview;
    this.wvTabPreview = wvTabPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuOfferDetailItemsSokExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuOfferDetailItemsSokExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters, because attachToParent is
    // passed to the inflater as false; adding to the parent is done next, by hand.
    View root = inflater.inflate(R.layout.sku_offer_detail_items_sok_extra, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuOfferDetailItemsSokExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTabPreview;
      RecyclerView rvTabPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvTabPreview == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTabPreview;
      TextView tvTabPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPreview == null) {
        break missingId;
      }

      id = R.id.wvTabPreview;
      // DefaultWebView is the app's own class, so the view under wvTabPreview must be of that type
      // or the assignment throws ClassCastException.
      DefaultWebView wvTabPreview = ViewBindings.findChildViewById(rootView, id);
      if (wvTabPreview == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new SkuOfferDetailItemsSokExtraBinding((LinearLayout) rootView, rvTabPreview, tabLayout,
          tvSeeAll, tvTabPreview, wvTabPreview);
    }
    // id still holds the id whose lookup returned null, so the message names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
