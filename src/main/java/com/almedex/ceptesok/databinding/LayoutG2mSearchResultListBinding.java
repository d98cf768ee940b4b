/*
 * Keeps typed references to the views of the layout_g2m_search_result_list layout, whose root is a
 * RelativeLayout. Either inflate method creates the root and hands it to bind. bind also accepts a
 * root that was inflated elsewhere. It looks up six children by ID and builds the instance, or
 * throws when one is missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

/**
 * The instance holds no copy of any view's state, only references; reading a field gives the live
 * view under getRoot().
 */
public final class LayoutG2mSearchResultListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llExpandContainer;

  @NonNull
  public final LinearLayout llResultList;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking that all six children exist.
   */
  private LayoutG2mSearchResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShowMore, @NonNull LinearLayout llExpandContainer,
      @NonNull LinearLayout llResultList, @NonNull TextView tvResultCount,
      @NonNull TextView tvShowMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShowMore = ivShowMore;
    this.llExpandContainer = llExpandContainer;
    this.llResultList = llResultList;
    this.tvResultCount = tvResultCount;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false regardless of the argument; parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_g2m_search_result_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSearchResultListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup, so a break on the first null leaves it naming the
    // missing view; for example, a missing tvResultCount leaves id as R.id.tvResultCount and skips
    // the last two lookups.
    missingId: {
      id = R.id.ivShowMore;
      // The declared type sets the cast, so a view with this ID but another class throws
      // ClassCastException.
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.llExpandContainer;
      LinearLayout llExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContainer == null) {
        break missingId;
      }

      id = R.id.llResultList;
      LinearLayout llResultList = ViewBindings.findChildViewById(rootView, id);
      if (llResultList == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only cast of the root, so a root that is not a RelativeLayout fails only after
      // all six children are found.
      return new LayoutG2mSearchResultListBinding((RelativeLayout) rootView, ivShowMore,
          llExpandContainer, llResultList, tvResultCount, tvShowMore, tvTitle);
    }
    // Converts the ID to a name such as "com.almedex.ceptesok:id/tvShowMore" for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
