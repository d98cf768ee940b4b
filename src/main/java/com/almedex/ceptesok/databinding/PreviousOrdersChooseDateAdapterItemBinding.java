/*
 * Binds the views of the previous_orders_choose_date_adapter_item layout, a RelativeLayout row
 * holding a divider, a selection icon, an inner LinearLayout and a date text, to final fields.
 * inflate builds the tree and passes its root to bind, which checks four child ids and builds the
 * object through the private constructor. The rlMain field is filled from the root itself, not
 * from a lookup. A missing child makes bind throw with its resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class PreviousOrdersChooseDateAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Not looked up: bind assigns the root itself here, so rlMain and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDate;

  private PreviousOrdersChooseDateAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView ivSelected, @NonNull LinearLayout llItem,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.rlMain = rlMain;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousOrdersChooseDateAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the row is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousOrdersChooseDateAdapterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives this row's
    // root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.previous_orders_choose_date_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousOrdersChooseDateAdapterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Four ids are checked in order: divider, ivSelected, llItem, tvDate. The first absent one
    // ends the block and is the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // Needs no null check, because rootView is non-null and is only cast. A root that is not a
      // RelativeLayout throws ClassCastException here, before tvDate is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as rlMain.
      return new PreviousOrdersChooseDateAdapterItemBinding((RelativeLayout) rootView, divider,
          ivSelected, llItem, rlMain, tvDate);
    }
    // id still holds the failed lookup's id, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
