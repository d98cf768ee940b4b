/*
 * Binds the layout_my_orders_item layout, a RelativeLayout root with a card, an order button, an
 * arrow, an address container and seven text views, to typed fields. inflate builds the tree and
 * bind looks up all eleven children by ID in declaration order. bind throws on the first absent
 * child, naming it, and returns the binding only once every child is found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.almedex.ceptesok.R;

public final class LayoutMyOrdersItemBinding implements ViewBinding {
  /**
   * Root RelativeLayout returned by getRoot. It is not the same object as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Despite the name, this is a MaterialCardView found by ID under the root, not the root itself.
   * It therefore has its own null check in bind.
   */
  @NonNull
  public final MaterialCardView rlMain;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances only come from bind after every argument has been checked.
   */
  private LayoutMyOrdersItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOrder,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llAddress,
      @NonNull MaterialCardView rlMain, @NonNull TextView tvAddressName,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvFullAddress,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.ivRightArrow = ivRightArrow;
    this.llAddress = llAddress;
    this.rlMain = rlMain;
    this.tvAddressName = tvAddressName;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvFullAddress = tvFullAddress;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind needs. The
    // attach is done by hand when requested.
    View root = inflater.inflate(R.layout.layout_my_orders_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrdersItemBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all eleven lookups one error exit. id is set before each search so the exit
    // names the first view found missing; for example, if tvPrice and tvTotalPrice were both
    // absent, only tvPrice is reported.
    missingId: {
      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rlMain;
      // The variable's type decides the lookup's result type. If the view with this ID is not a
      // MaterialCardView, the assignment throws ClassCastException.
      MaterialCardView rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvFullAddress;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here. The other
      // eleven arguments are the views already checked.
      return new LayoutMyOrdersItemBinding((RelativeLayout) rootView, btnOrder, ivRightArrow,
          llAddress, rlMain, tvAddressName, tvDeliveryDate, tvFullAddress, tvOrderNumber,
          tvOrderStatus, tvPrice, tvTotalPrice);
    }
    // Only reached through a break. It converts id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
