/*
 * Gives typed access to the three required views of the contact-us selection bottom sheet layout.
 * Both inflate overloads build the view tree and pass its root to bind. bind checks the close
 * icon, the list and the title in that order, and either returns the binding or throws naming the
 * first absent ID. Afterwards callers use the public fields and getRoot without further lookups.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class BottomSheetContactUsWithOutOrdersSelectionBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, so a root of any other type fails there
   * with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  private BottomSheetContactUsWithOutOrdersSelectionBinding(LinearLayout rootView,
      ImageView ivClose, RecyclerView recyclerView, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetContactUsWithOutOrdersSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetContactUsWithOutOrdersSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it. Attaching happens in the next step, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_contact_us_with_out_orders_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetContactUsWithOutOrdersSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetContactUsWithOutOrdersSelectionBinding((LinearLayout) rootView, ivClose,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
