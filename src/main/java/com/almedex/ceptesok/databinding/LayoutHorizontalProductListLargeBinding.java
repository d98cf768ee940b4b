/*
 * Binds the large horizontal product list layout: a FrameLayout root holding one
 * AnalyticsRecyclerView. inflate loads the layout and hands it to bind. bind looks up the recycler
 * view by id and returns the holder, or throws with the id's name when the view is absent. The
 * structure matches the regular list holder; only the layout resource differs.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView;

public final class LayoutHorizontalProductListLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnalyticsRecyclerView recyclerView;

  private LayoutHorizontalProductListLargeBinding(@NonNull FrameLayout rootView,
      @NonNull AnalyticsRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalProductListLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProductListLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent type, while the
    // returned view stays this layout's root.
    View root = inflater.inflate(R.layout.layout_horizontal_product_list_large, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProductListLargeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      AnalyticsRecyclerView recyclerView = (AnalyticsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutHorizontalProductListLargeBinding((FrameLayout) rootView, recyclerView);
    }
    // id can only be R.id.recyclerView here, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
