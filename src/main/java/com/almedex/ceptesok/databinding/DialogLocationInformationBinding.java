/*
 * Holds direct references to the views of the dialog_location_information layout, so callers reach
 * them without repeated lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind resolves every required child by id and returns a fully populated instance, or throws
 * naming the first absent id. Fields are final and set once in the private constructor, so an
 * instance can only come from bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.map.CepteSokMiniMapLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogLocationInformationBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnGiveUp;

  @NonNull
  public final DefaultButton btnUseCloserAddress;

  @NonNull
  public final CepteSokMiniMapLayout cepteSokMiniMapLayout;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView tvAddressDescription;

  @NonNull
  public final TextView tvAddressDistrict;

  @NonNull
  public final TextView tvAddressName;

  private DialogLocationInformationBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnGiveUp, @NonNull DefaultButton btnUseCloserAddress,
      @NonNull CepteSokMiniMapLayout cepteSokMiniMapLayout, @NonNull ImageButton ivClose,
      @NonNull TextView tvAddressDescription, @NonNull TextView tvAddressDistrict,
      @NonNull TextView tvAddressName) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnUseCloserAddress = btnUseCloserAddress;
    this.cepteSokMiniMapLayout = cepteSokMiniMapLayout;
    this.ivClose = ivClose;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressDistrict = tvAddressDistrict;
    this.tvAddressName = tvAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is wanted, so parent only supplies
    // layout parameters. The addView below does the attaching, and a true flag with a null parent
    // would throw there.
    View root = inflater.inflate(R.layout.dialog_location_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationInformationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup just failed and can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_give_up;
      // findChildViewById searches beneath rootView and returns null when no view has that id.
      // Lookups run in field order, so only the first missing view is reported.
      DefaultButton btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.btn_use_closer_address;
      DefaultButton btnUseCloserAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCloserAddress == null) {
        break missingId;
      }

      id = R.id.cepte_sok_mini_map_layout;
      CepteSokMiniMapLayout cepteSokMiniMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMiniMapLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_address_description;
      TextView tvAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_district;
      TextView tvAddressDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDistrict == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view exception.
      return new DialogLocationInformationBinding((LinearLayout) rootView, btnGiveUp,
          btnUseCloserAddress, cepteSokMiniMapLayout, ivClose, tvAddressDescription,
          tvAddressDistrict, tvAddressName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, so a missing iv_close yields a name ending in
    // id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
