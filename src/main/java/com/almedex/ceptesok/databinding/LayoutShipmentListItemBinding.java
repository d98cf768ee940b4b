/*
 * Holds typed references to the views of the shipment list item layout so callers can reach them
 * without their own ID lookups. Both inflate methods build the view tree from
 * R.layout.layout_shipment_list_item and pass its root to bind. bind can also be called on a view
 * that was inflated elsewhere. bind finds each required child by ID, confirms it is present and
 * passes all of them to the private constructor. Every reference goes into a final field, so the
 * object keeps pointing at the views that existed when it was bound, and getRoot returns the same
 * RelativeLayout that bind received.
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
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutShipmentListItemBinding implements ViewBinding {
  /**
   * The bound root is private and reached through getRoot, whose return type is the concrete
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefaultButton btnEasyRefund;

  @NonNull
  public final DefaultButton btnOrderReceived;

  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final LinearLayout llFurtherDetails;

  /**
   * This is not a separate child. bind fills it with the root view itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvStatusTimeline;

  @NonNull
  public final DefaultTextView tvCargoCompany;

  @NonNull
  public final DefaultTextView tvCargoTrackingNumber;

  @NonNull
  public final DefaultTextView tvCopyToClipboard;

  @NonNull
  public final TextView tvDeliveryNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvReturnPeriodExpiredText;

  @NonNull
  public final TextView tvShipmentInformation;

  @NonNull
  public final View vDivider;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private LayoutShipmentListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DefaultButton btnEasyRefund, @NonNull DefaultButton btnOrderReceived,
      @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llFurtherDetails,
      @NonNull RelativeLayout llMain, @NonNull RecyclerView rvProducts,
      @NonNull RecyclerView rvStatusTimeline, @NonNull DefaultTextView tvCargoCompany,
      @NonNull DefaultTextView tvCargoTrackingNumber, @NonNull DefaultTextView tvCopyToClipboard,
      @NonNull TextView tvDeliveryNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvReturnPeriodExpiredText, @NonNull TextView tvShipmentInformation,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnEasyRefund = btnEasyRefund;
    this.btnOrderReceived = btnOrderReceived;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llFurtherDetails = llFurtherDetails;
    this.llMain = llMain;
    this.rvProducts = rvProducts;
    this.rvStatusTimeline = rvStatusTimeline;
    this.tvCargoCompany = tvCargoCompany;
    this.tvCargoTrackingNumber = tvCargoTrackingNumber;
    this.tvCopyToClipboard = tvCopyToClipboard;
    this.tvDeliveryNumber = tvDeliveryNumber;
    this.tvOrderState = tvOrderState;
    this.tvReturnPeriodExpiredText = tvReturnPeriodExpiredText;
    this.tvShipmentInformation = tvShipmentInformation;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the layout parameters declared on the XML root element are
   * not applied until some container adds the view.
   */
  @NonNull
  public static LayoutShipmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attach is always false here. With attach true the inflater would return the parent instead
    // of the item root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_shipment_list_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order below and stop at the first absent ID. If several views are
   * missing, only the first of them in this order is reported.
   */
  @NonNull
  public static LayoutShipmentListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_easy_refund;
      DefaultButton btnEasyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnEasyRefund == null) {
        break missingId;
      }

      id = R.id.btn_order_received;
      DefaultButton btnOrderReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderReceived == null) {
        break missingId;
      }

      id = R.id.ll_delivery_details;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = R.id.ll_further_details;
      LinearLayout llFurtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFurtherDetails == null) {
        break missingId;
      }

      // A cast is used here instead of a lookup, so this view can never be missing. A root that is
      // not a RelativeLayout fails here with ClassCastException, but only after the four lookups
      // above have succeeded.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rv_status_timeline;
      RecyclerView rvStatusTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusTimeline == null) {
        break missingId;
      }

      id = R.id.tv_cargo_company;
      DefaultTextView tvCargoCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoCompany == null) {
        break missingId;
      }

      id = R.id.tv_cargo_tracking_number;
      DefaultTextView tvCargoTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoTrackingNumber == null) {
        break missingId;
      }

      id = R.id.tv_copy_to_clipboard;
      DefaultTextView tvCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.tv_delivery_number;
      TextView tvDeliveryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_return_period_expired_text;
      TextView tvReturnPeriodExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPeriodExpiredText == null) {
        break missingId;
      }

      id = R.id.tv_shipment_information;
      TextView tvShipmentInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentInformation == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The root cast repeats the one
      // already made for llMain.
      return new LayoutShipmentListItemBinding((RelativeLayout) rootView, btnEasyRefund,
          btnOrderReceived, llDeliveryDetails, llFurtherDetails, llMain, rvProducts,
          rvStatusTimeline, tvCargoCompany, tvCargoTrackingNumber, tvCopyToClipboard,
          tvDeliveryNumber, tvOrderState, tvReturnPeriodExpiredText, tvShipmentInformation, vDivider
      );
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName gives the
    // full package:type/entry name, so if the rv_products lookup fails, the message ends in
    // ":id/rv_products".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
