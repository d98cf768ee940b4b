/*
 * Binds the promotion recommendations layout: the LinearLayout root, also exposed as llMain, an
 * AnalyticsRecyclerView and a title TextView found by id. Both inflate overloads end in bind,
 * which returns a binding only when both children exist and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView;

public final class LayoutPromotionRecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final AnalyticsRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private LayoutPromotionRecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull AnalyticsRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromotionRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_promotion_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is the root itself rather than a looked-up child, so it aliases getRoot's result.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // Any view under this id must be an AnalyticsRecyclerView or a subclass, or the cast throws
      // ClassCastException.
      AnalyticsRecyclerView recyclerView = (AnalyticsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPromotionRecommendationsBinding((LinearLayout) rootView, llMain, recyclerView,
          tvTitle);
    }
    // Example: with the recycler present but tv_title absent, id still holds R.id.tv_title when
    // the block is left, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
