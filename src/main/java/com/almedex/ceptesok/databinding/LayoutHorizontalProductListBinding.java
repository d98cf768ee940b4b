/*
 * Binds a horizontal product list layout made of a FrameLayout root and one AnalyticsRecyclerView.
 * inflate loads the layout and passes its root to bind. bind finds the recycler view by id and
 * throws a NullPointerException naming that id if the view is absent.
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

public final class LayoutHorizontalProductListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnalyticsRecyclerView recyclerView;

  private LayoutHorizontalProductListBinding(@NonNull FrameLayout rootView,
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
  public static LayoutHorizontalProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied as layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_product_list, parent, false);
    if (attachToParent) {
      // Adding the view by hand, rather than through the inflater's attach flag, keeps the
      // returned view as the list root; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalProductListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      AnalyticsRecyclerView recyclerView = (AnalyticsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new LayoutHorizontalProductListBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
