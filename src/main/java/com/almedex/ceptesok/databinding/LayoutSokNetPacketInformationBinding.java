/*
 * Binds the packet information layout, which has a LinearLayout root, one pay button, a divider
 * and label views. inflate builds the tree from R.layout.layout_sok_net_packet_information and
 * passes it to bind. bind fetches sixteen required children in a fixed order and throws on the
 * first one that is missing. A successful bind stores every reference in a final field, and
 * getRoot gives back the same LinearLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutSokNetPacketInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnPay;

  /**
   * Seven LinearLayout fields share name stems with the seven TextView fields below. bind looks
   * each one up on its own and does not check that a text view sits inside its matching container.
   */
  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final LinearLayout llPacketAmount;

  @NonNull
  public final LinearLayout llPacketName;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llSetupAmount;

  @NonNull
  public final LinearLayout llUsageTime;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvPacketAmount;

  @NonNull
  public final TextView tvPacketName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSetupAmount;

  @NonNull
  public final TextView tvUsageTime;

  /**
   * This is bound only as a View, so callers get the base View API. The shipment list item binding
   * uses the same ID name, and each binding resolves it under its own root.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so the only way to get an instance is through bind, after every one of the sixteen
   * children has been found.
   */
  private LayoutSokNetPacketInformationBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnPay, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llInformation, @NonNull LinearLayout llPacketAmount,
      @NonNull LinearLayout llPacketName, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llSetupAmount, @NonNull LinearLayout llUsageTime,
      @NonNull TextView tvExpireDate, @NonNull TextView tvInformation,
      @NonNull TextView tvPacketAmount, @NonNull TextView tvPacketName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvSetupAmount,
      @NonNull TextView tvUsageTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.llExpireDate = llExpireDate;
    this.llInformation = llInformation;
    this.llPacketAmount = llPacketAmount;
    this.llPacketName = llPacketName;
    this.llPhoneNumber = llPhoneNumber;
    this.llSetupAmount = llSetupAmount;
    this.llUsageTime = llUsageTime;
    this.tvExpireDate = tvExpireDate;
    this.tvInformation = tvInformation;
    this.tvPacketAmount = tvPacketAmount;
    this.tvPacketName = tvPacketName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSetupAmount = tvSetupAmount;
    this.tvUsageTime = tvUsageTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSokNetPacketInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are dropped until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSokNetPacketInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attach is always false so the returned view
    // is this layout's root. If it were attached, the inflater would hand back the parent instead.
    View root = inflater.inflate(R.layout.layout_sok_net_packet_information, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first missing ID, so changing the order below changes which ID is
   * reported when several views are missing.
   */
  @NonNull
  public static LayoutSokNetPacketInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_pay;
      DefaultButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_expire_date;
      LinearLayout llExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_information;
      LinearLayout llInformation = ViewBindings.findChildViewById(rootView, id);
      if (llInformation == null) {
        break missingId;
      }

      id = R.id.ll_packet_amount;
      LinearLayout llPacketAmount = ViewBindings.findChildViewById(rootView, id);
      if (llPacketAmount == null) {
        break missingId;
      }

      id = R.id.ll_packet_name;
      LinearLayout llPacketName = ViewBindings.findChildViewById(rootView, id);
      if (llPacketName == null) {
        break missingId;
      }

      id = R.id.ll_phone_number;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_setup_amount;
      LinearLayout llSetupAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSetupAmount == null) {
        break missingId;
      }

      id = R.id.ll_usage_time;
      LinearLayout llUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (llUsageTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_packet_amount;
      TextView tvPacketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketAmount == null) {
        break missingId;
      }

      id = R.id.tv_packet_name;
      TextView tvPacketName = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_setup_amount;
      TextView tvSetupAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupAmount == null) {
        break missingId;
      }

      id = R.id.tv_usage_time;
      TextView tvUsageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast without a lookup. A non-LinearLayout root throws ClassCastException here
      // after all sixteen lookups have passed.
      return new LayoutSokNetPacketInformationBinding((LinearLayout) rootView, btnPay, llExpireDate,
          llInformation, llPacketAmount, llPacketName, llPhoneNumber, llSetupAmount, llUsageTime,
          tvExpireDate, tvInformation, tvPacketAmount, tvPacketName, tvPhoneNumber, tvSetupAmount,
          tvUsageTime, vDivider);
    }
    // id holds the ID that failed, for example one ending in ":id/ll_usage_time" if that container
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
