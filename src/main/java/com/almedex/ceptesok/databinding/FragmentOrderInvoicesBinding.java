/*
 * Turns the order-invoices layout into an object holding typed references to its LinearLayout
 * root, its RecyclerView, its toolbar and its description text view. Both inflate methods end in
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up the three children
 * in a fixed order. It either returns a binding with every reference set or throws, naming the
 * first id it could not find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentOrderInvoicesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final DefaultToolbarLayout toolbar;

  public final DefaultTextView tvDesc;

  private FragmentOrderInvoicesBinding(LinearLayout rootView,
      RecyclerView recyclerView, DefaultToolbarLayout toolbar,
      DefaultTextView tvDesc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderInvoicesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderInvoicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, because inflating with attach
    // true returns the parent, not the layout root that bind must search and cast. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOrderInvoicesBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing id; if only tvDesc
    // is absent, the message ends with that id's resource name in package:id/tvDesc form.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      DefaultTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentOrderInvoicesBinding((LinearLayout) rootView, recyclerView, toolbar,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
