/*
 * Binds the layout_post_order_operation_list_item layout. bind finds five children by id, treats
 * the root RelativeLayout itself as llMain, and passes all of them to the private constructor. If
 * any lookup fails, it throws with the name of the missing id. The inflate overloads only inflate
 * the layout and optionally attach it before delegating to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutPostOrderOperationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final DefaultTextView tvDate;

  @NonNull
  public final TextView tvPostOrderOperationNumber;

  @NonNull
  public final TextView tvPostOrderOperationState;

  private LayoutPostOrderOperationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDeliveryDetails, @NonNull RelativeLayout llMain,
      @NonNull RecyclerView rvProducts, @NonNull DefaultTextView tvDate,
      @NonNull TextView tvPostOrderOperationNumber, @NonNull TextView tvPostOrderOperationState) {
    this.rootView = rootView;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llMain = llMain;
    this.rvProducts = rvProducts;
    this.tvDate = tvDate;
    this.tvPostOrderOperationNumber = tvPostOrderOperationNumber;
    this.tvPostOrderOperationState = tvPostOrderOperationState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOrderOperationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostOrderOperationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_post_order_operation_list_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostOrderOperationListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the error path, with id still holding the last id tried.
    missingId: {
      id = R.id.llDeliveryDetails;
      LinearLayout llDeliveryDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      // The root fills this role, so it is cast rather than looked up, because findChildViewById
      // searches only descendants and would never return the root. A root that is not a
      // RelativeLayout throws ClassCastException here, and id is left unchanged.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.rvProducts;
      RecyclerView rvProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tvDate;
      DefaultTextView tvDate = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPostOrderOperationNumber;
      TextView tvPostOrderOperationNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrderOperationNumber == null) {
        break missingId;
      }

      id = R.id.tvPostOrderOperationState;
      TextView tvPostOrderOperationState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostOrderOperationState == null) {
        break missingId;
      }

      // llMain is passed twice, as the private root and as the public field, so both refer to one
      // view.
      return new LayoutPostOrderOperationListItemBinding(llMain,
          llDeliveryDetails, llMain, rvProducts, tvDate, tvPostOrderOperationNumber,
          tvPostOrderOperationState);
    }
    // Builds the message from the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
