/*
 * Wraps the layout_select_payment_type_with_sub_options layout, whose only bound child is a
 * RecyclerView. inflate builds the tree and bind resolves that child, throwing with its resource
 * name if it is absent.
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

public final class LayoutSelectPaymentTypeWithSubOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private LayoutSelectPaymentTypeWithSubOptionsBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectPaymentTypeWithSubOptionsBinding bind(View rootView) {
    int id = R.id.recyclerView;
    // With a single lookup, bind checks inline instead of using a labelled block.
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // This is the only failure path, so the message always names recyclerView.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutSelectPaymentTypeWithSubOptionsBinding((LinearLayout) rootView, recyclerView);
  }

  public static LayoutSelectPaymentTypeWithSubOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectPaymentTypeWithSubOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_select_payment_type_with_sub_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
