/*
 * Binds the active orders layout, whose FrameLayout root holds an EmptyViewLayout and a
 * RecyclerView, to typed fields. inflate creates R.layout.fragment_active_orders, and bind checks
 * both ids in order before building the instance or throwing for the first missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;

public final class FragmentActiveOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentActiveOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyViewLayout emptyViewLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrdersBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error below names the view that was not found.
    int id;
    missingId: {
      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = (EmptyViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      // The layout id recycler_view is mapped onto the recyclerView field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when both views exist; the root must be a FrameLayout for the cast.
      return new FragmentActiveOrdersBinding((FrameLayout) rootView, emptyViewLayout, recyclerView);
    }
    // If emptyViewLayout is missing, the recycler view is never looked up and only the first id
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
