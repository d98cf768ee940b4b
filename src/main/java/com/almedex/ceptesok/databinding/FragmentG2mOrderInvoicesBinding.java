/*
 * Holds typed references to the three required views of the fragment_g2m_order_invoices layout (a
 * list, a toolbar and a description text) under a LinearLayout root. inflate builds the tree and
 * hands its root to bind. bind looks up each id and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

public final class FragmentG2mOrderInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final G2MCenteredToolbarLayout toolbar;

  @NonNull
  public final DefaultTextView tvDesc;

  private FragmentG2mOrderInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull G2MCenteredToolbarLayout toolbar,
      @NonNull DefaultTextView tvDesc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mOrderInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mOrderInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the order-detail binding, attachToRoot stays false so the returned view is the layout
    // root, not parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g2m_order_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mOrderInvoicesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // toolbar must be a G2MCenteredToolbarLayout here, unlike the DefaultToolbarLayout expected
      // under the same id name in the order-detail layout.
      id = R.id.toolbar;
      G2MCenteredToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      DefaultTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentG2mOrderInvoicesBinding((LinearLayout) rootView, recyclerView, toolbar,
          tvDesc);
    }
    // Reached after any failed lookup, with id naming that view; for example, it is R.id.tvDesc if
    // only the description is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
