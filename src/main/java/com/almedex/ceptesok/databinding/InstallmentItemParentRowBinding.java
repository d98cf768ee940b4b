/*
 * Binds the installment_item_parent_row layout to typed fields: a LinearLayout root with a
 * ConstraintLayout, two images and a nested RecyclerView. Both inflate overloads funnel into bind.
 * bind looks up the four children one after another and stops at the first absent one, throwing
 * with its resource name. Only a complete set yields a holder.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

public final class InstallmentItemParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPayment;

  /**
   * Only the view is bound here; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private InstallmentItemParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivArrow, @NonNull ImageView ivPayment,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivArrow = ivArrow;
    this.ivPayment = ivPayment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentItemParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallmentItemParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's root. With attachToParent
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.installment_item_parent_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallmentItemParentRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      ImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Calling bind on any other view type
      // fails here with a ClassCastException, after all lookups have succeeded.
      return new InstallmentItemParentRowBinding((LinearLayout) rootView, clMain, ivArrow,
          ivPayment, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
