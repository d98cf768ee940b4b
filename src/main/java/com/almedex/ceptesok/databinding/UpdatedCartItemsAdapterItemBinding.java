/*
 * Holds the product image, the name and quantity texts and two divider views of one
 * updated_cart_items_adapter_item row. inflate produces the row with its own ConstraintLayout
 * root, optionally adds it to a parent and hands it to bind. bind resolves the five required
 * children by id in declared order. A missing child makes bind throw with the resource name of the
 * first id not found, so every field of a returned binding is set.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class UpdatedCartItemsAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  /**
   * vDivider and vTopDivider are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTopDivider;

  private UpdatedCartItemsAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvProduct, @NonNull TextView tvQuantity,
      @NonNull View vDivider, @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
    this.vDivider = vDivider;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedCartItemsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedCartItemsAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent, if any, only supplies layout
    // parameters, and the root is added below when asked.
    View root = inflater.inflate(R.layout.updated_cart_items_adapter_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedCartItemsAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though all lookups succeeded.
      return new UpdatedCartItemsAdapterItemBinding((ConstraintLayout) rootView, ivProduct, tvProduct,
          tvQuantity, vDivider, vTopDivider);
    }
    // id is left at the value of the failed lookup, for example R.id.vDivider if only that view
    // were absent, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
