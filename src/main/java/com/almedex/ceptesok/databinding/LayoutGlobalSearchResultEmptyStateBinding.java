/*
 * Binds the empty-state view for a search with no results, giving typed access to its search
 * button and description text. inflate loads the layout and calls bind. bind finds btnSearch and
 * then tvDesc under the root, and builds the holder only when both exist; otherwise it throws with
 * the missing id's name.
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
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutGlobalSearchResultEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnSearch;

  @NonNull
  public final TextView tvDesc;

  private LayoutGlobalSearchResultEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnSearch, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlobalSearchResultEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlobalSearchResultEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the view to the parent happens
    // in the next step, so the return value is the empty-state root itself.
    View root = inflater.inflate(R.layout.layout_global_search_result_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlobalSearchResultEmptyStateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when both children are missing the error names
      // btnSearch.
      id = R.id.btnSearch;
      DefaultButton btnSearch = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutGlobalSearchResultEmptyStateBinding((LinearLayout) rootView, btnSearch,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
