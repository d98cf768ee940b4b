/*
 * Binds one delivery-option row of checkout: a selection radio button and five text views for the
 * title, fee, info lines and a change link. The inflate overloads create the row and hand its root
 * to bind. bind fetches the six children in a fixed order and throws, naming the first missing id,
 * so a returned binding never holds a null view.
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
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutCheckoutDeliveryOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix, this field holds a DefaultRadioButton, the type that bind looks up under
   * R.id.iv_selection.
   */
  @NonNull
  public final DefaultRadioButton ivSelection;

  @NonNull
  public final TextView tvChangeOption;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvDeliveryInfo;

  @NonNull
  public final TextView tvDeliveryOptionInfo;

  @NonNull
  public final TextView tvDeliveryTitle;

  private LayoutCheckoutDeliveryOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultRadioButton ivSelection, @NonNull TextView tvChangeOption,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvDeliveryInfo,
      @NonNull TextView tvDeliveryOptionInfo, @NonNull TextView tvDeliveryTitle) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.tvChangeOption = tvChangeOption;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryInfo = tvDeliveryInfo;
    this.tvDeliveryOptionInfo = tvDeliveryOptionInfo;
    this.tvDeliveryTitle = tvDeliveryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; whether the row joins parent is decided only by the flag
    // below. That keeps the inflated row, not parent, as the view that bind receives.
    View root = inflater.inflate(R.layout.layout_checkout_delivery_option_item, parent, false);
    // Attaching needs a real parent. A null parent with a true flag reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutDeliveryOptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each check below breaks out of this block as soon as a view is missing. The id assigned just
    // before that check is then the one reported after the block.
    missingId: {
      id = R.id.iv_selection;
      // Typing is by assignment: findChildViewById returns the found view as the declared type, so
      // a view with this id but another type fails with a ClassCastException, not a null.
      DefaultRadioButton ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.tv_change_option;
      TextView tvChangeOption = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOption == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_option_info;
      TextView tvDeliveryOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_title;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot(), so a root of another type throws
      // ClassCastException here.
      return new LayoutCheckoutDeliveryOptionItemBinding((LinearLayout) rootView, ivSelection,
          tvChangeOption, tvDeliveryFee, tvDeliveryInfo, tvDeliveryOptionInfo, tvDeliveryTitle);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. For example, a
    // missing tv_delivery_fee yields a message ending in "id/tv_delivery_fee", and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
