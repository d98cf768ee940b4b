/*
 * Binds the views of the bottom_sheet_updated_cart_items layout: a title, a message, a
 * RecyclerView, a ConstraintLayout, a close icon and an OK button. The layout can be inflated
 * detached, or inflated against a parent and optionally attached. It can also be bound to a root
 * that was inflated elsewhere. Every path funnels into bind, which either returns a complete
 * binding or throws naming the first child it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetUpdatedCartItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnOk;

  @NonNull
  public final ConstraintLayout clNutritionalValues;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetUpdatedCartItemsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnOk, @NonNull ConstraintLayout clNutritionalValues,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clNutritionalValues = clNutritionalValues;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUpdatedCartItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree. The caller must add getRoot() to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUpdatedCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for layout params here. Attaching happens separately below,
    // so root stays the layout's top view and not the container.
    View root = inflater.inflate(R.layout.bottom_sheet_updated_cart_items, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. A null parent with a true flag throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUpdatedCartItemsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code below the block, with id
    // still set to the view that was missing.
    missingId: {
      id = R.id.btnOk;
      DefaultButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clNutritionalValues;
      // clNutritionalValues is looked up like any other child. Being a container gives it no
      // special handling here.
      ConstraintLayout clNutritionalValues = ViewBindings.findChildViewById(rootView, R.id.clNutritionalValues);
      if (clNutritionalValues == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast cannot fail for a root produced by this class's inflate methods, provided the
      // layout's top view is a LinearLayout.
      return new BottomSheetUpdatedCartItemsBinding((LinearLayout) rootView, btnOk,
          clNutritionalValues, ivClose, recyclerView, tvMessage, tvTitle);
    }
    // Converts the numeric id into a resource name so the exception identifies the child, for
    // example package:id/recyclerView when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
