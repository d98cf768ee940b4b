/*
 * Binds the previous-orders layout to its LinearLayout root and four children: an empty-state
 * layout, a range option layout, a range text view and a RecyclerView. Both inflate methods finish
 * in bind, which can also take a root inflated elsewhere. bind resolves the children in order and
 * throws on the first one it cannot find, so no field of a returned binding is null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;

public final class FragmentPreviousOrdersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EmptyViewLayout emptyViewLayout;

  public final LinearLayout llOptionRange;

  public final RecyclerView recyclerView;

  public final TextView tvOptionRange;

  /**
   * Private; reached only from bind once every child has been found.
   */
  private FragmentPreviousOrdersBinding(LinearLayout rootView,
      EmptyViewLayout emptyViewLayout, LinearLayout llOptionRange,
      RecyclerView recyclerView, TextView tvOptionRange) {
    this.rootView = rootView;
    this.emptyViewLayout = emptyViewLayout;
    this.llOptionRange = llOptionRange;
    this.recyclerView = recyclerView;
    this.tvOptionRange = tvOptionRange;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPreviousOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPreviousOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root rather than the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreviousOrdersBinding bind(View rootView) {
    int id;
    // The order is emptyViewLayout, llOptionRange, recyclerView, tvOptionRange; id is reassigned
    // before each search, so the error path reports the first absent one.
    missingId: {
      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.llOptionRange;
      LinearLayout llOptionRange = ViewBindings.findChildViewById(rootView, id);
      if (llOptionRange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOptionRange;
      TextView tvOptionRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRange == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentPreviousOrdersBinding((LinearLayout) rootView, emptyViewLayout,
          llOptionRange, recyclerView, tvOptionRange);
    }
    // Example: with recyclerView missing, id holds that view's id after the break, and the message
    // ends in its package:id/recyclerView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
