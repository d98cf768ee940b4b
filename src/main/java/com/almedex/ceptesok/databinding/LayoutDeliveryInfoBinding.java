/*
 * Wraps an inflated delivery-info layout, a LinearLayout root holding three LinearLayout groups
 * and five TextViews, in one object with a typed public field per view. Callers either go through
 * inflate, which always ends in bind, or pass an existing view tree straight to bind. bind
 * resolves every id before the constructor runs, so a returned object never holds a null view. The
 * first id that cannot be found aborts the whole bind with a NullPointerException naming that id.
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

import com.almedex.ceptesok.R;

public final class LayoutDeliveryInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llSectionTitle;

  @NonNull
  public final LinearLayout llTimeInfo;

  @NonNull
  public final TextView tvAddressText;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDeliveryInfoTitle;

  @NonNull
  public final TextView tvTimeSlotText;

  @NonNull
  public final TextView tvTimeSlotTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * against null.
   */
  private LayoutDeliveryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llSectionTitle,
      @NonNull LinearLayout llTimeInfo, @NonNull TextView tvAddressText,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvDeliveryInfoTitle,
      @NonNull TextView tvTimeSlotText, @NonNull TextView tvTimeSlotTitle) {
    this.rootView = rootView;
    this.llAddressInfo = llAddressInfo;
    this.llSectionTitle = llSectionTitle;
    this.llTimeInfo = llTimeInfo;
    this.tvAddressText = tvAddressText;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDeliveryInfoTitle = tvDeliveryInfoTitle;
    this.tvTimeSlotText = tvTimeSlotText;
    this.tvTimeSlotTitle = tvTimeSlotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater would otherwise return the parent
    // instead of the new root, and bind would then cast the wrong view; the parent is used only to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_delivery_info, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out to the throw below with id still set to the missing view;
    // reaching the return means all eight views were found.
    missingId: {
      id = R.id.llAddressInfo;
      // The cast requires the view under this id to be a LinearLayout; a different widget type
      // fails with ClassCastException instead of the missing-view error.
      LinearLayout llAddressInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.llSectionTitle;
      LinearLayout llSectionTitle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSectionTitle == null) {
        break missingId;
      }

      id = R.id.llTimeInfo;
      LinearLayout llTimeInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llTimeInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressText;
      TextView tvAddressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddressText == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryInfoTitle;
      TextView tvDeliveryInfoTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeSlotText;
      TextView tvTimeSlotText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlotText == null) {
        break missingId;
      }

      id = R.id.tvTimeSlotTitle;
      TextView tvTimeSlotTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlotTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout likewise requires the layout's root element to be a
      // LinearLayout.
      return new LayoutDeliveryInfoBinding((LinearLayout) rootView, llAddressInfo, llSectionTitle,
          llTimeInfo, tvAddressText, tvAddressTitle, tvDeliveryInfoTitle, tvTimeSlotText,
          tvTimeSlotTitle);
    }
    // Converts the numeric id to its full resource name in package:type/entry form; for example,
    // if only tvTimeSlotTitle is absent, the seven earlier lookups succeed and the message names
    // R.id.tvTimeSlotTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
