/*
 * Wraps the item_search_history_list layout, whose FrameLayout root holds one required TextView.
 * inflate creates the tree and passes it to bind. bind either returns a binding whose textView is
 * non-null or throws.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class ItemSearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemSearchHistoryListBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The addView below performs the one
    // attach, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryListBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    // The message names the resource, e.g. "com.almedex.ceptesok:id/textView".
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to FrameLayout runs only after the child lookup succeeds. A wrong root type
    // therefore shows up as a ClassCastException only when textView exists.
    return new ItemSearchHistoryListBinding((FrameLayout) rootView, textView);
  }
}
