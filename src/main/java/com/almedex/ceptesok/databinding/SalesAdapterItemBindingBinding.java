/*
 * Binds the views of the sales_adapter_item_binding layout, a RelativeLayout holding the app's
 * AnalyticsRecyclerView and a title and "see all" text view, to final fields of one object.
 * inflate creates the tree and passes its root to bind. bind looks up three children, uses the
 * root itself for rlMain, and builds the object through the private constructor. If any child is
 * missing, it throws with that child's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView;

public final class SalesAdapterItemBindingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's AnalyticsRecyclerView; the cast in bind needs that class or a subclass
   * under this id.
   */
  @NonNull
  public final AnalyticsRecyclerView recyclerView;

  /**
   * The same object as the root: bind fills it from rootView rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private SalesAdapterItemBindingBinding(@NonNull RelativeLayout rootView,
      @NonNull AnalyticsRecyclerView recyclerView, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesAdapterItemBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the item is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesAdapterItemBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that bind gets the item root, not the parent. Attaching follows
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sales_adapter_item_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesAdapterItemBindingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks recyclerView, then tvSeeAll, then tvTitle; the first one absent is the one reported.
    missingId: {
      id = R.id.recyclerView;
      AnalyticsRecyclerView recyclerView = (AnalyticsRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check: the non-null root is cast. A root of another class throws
      // ClassCastException here before tvSeeAll is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvSeeAll;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SalesAdapterItemBindingBinding((RelativeLayout) rootView, recyclerView, rlMain,
          tvSeeAll, tvTitle);
    }
    // Only a break reaches here, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
