/*
 * Provides typed access to the views of the dialog_use_address_information layout: two
 * DefaultButtons, a CepteSokMiniMapLayout and an ImageButton under a LinearLayout root. It shares
 * these four ids and field types with DialogLocationInformationBinding but has no address text
 * views. bind resolves the four children in order and returns the binding, or throws a
 * NullPointerException naming the first one not found. inflate only builds the tree before calling
 * bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.map.CepteSokMiniMapLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogUseAddressInformationBinding implements ViewBinding {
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

  private DialogUseAddressInformationBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnGiveUp, @NonNull DefaultButton btnUseCloserAddress,
      @NonNull CepteSokMiniMapLayout cepteSokMiniMapLayout, @NonNull ImageButton ivClose) {
    this.rootView = rootView;
    this.btnGiveUp = btnGiveUp;
    this.btnUseCloserAddress = btnUseCloserAddress;
    this.cepteSokMiniMapLayout = cepteSokMiniMapLayout;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseAddressInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseAddressInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated layout, not the parent, becomes
    // the root passed to bind.
    View root = inflater.inflate(R.layout.dialog_use_address_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseAddressInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every break from this block lands at the resource-name lookup after it, with id holding the
    // failing id.
    missingId: {
      id = R.id.btn_give_up;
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
      // findChildViewById's generic return is inferred as CepteSokMiniMapLayout here, so a view of
      // another class under this id would fail at this assignment with a ClassCastException.
      CepteSokMiniMapLayout cepteSokMiniMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMiniMapLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogUseAddressInformationBinding((LinearLayout) rootView, btnGiveUp,
          btnUseCloserAddress, cepteSokMiniMapLayout, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
