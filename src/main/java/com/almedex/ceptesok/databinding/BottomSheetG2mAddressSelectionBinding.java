/*
 * Gives typed access to the G2m address selection bottom sheet, all under a LinearLayout root. Its
 * views are an add-address button, a progress view, a close icon, an empty-state container with
 * its description, a list, a title and a blockage warning text. inflate builds the tree and defers
 * to bind, which looks up the eight views in a fixed order and throws naming the first absent one.
 * Every one of these views is required, so the layout must declare all eight IDs for binding to
 * succeed.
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

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.widget.G2MProgressView;

public final class BottomSheetG2mAddressSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each field's type is enforced when bind assigns the result of findChildViewById, so a view
   * with the right ID but a different class fails there with ClassCastException rather than
   * returning null.
   */
  public final DefaultButton btnAddAddress;

  public final G2MProgressView flProgress;

  public final ImageView ivClose;

  public final LinearLayout llEmpty;

  public final RecyclerView recyclerView;

  public final TextView tvAddressTitle;

  public final TextView tvBlockageWarning;

  public final TextView tvEmptyDescription;

  private BottomSheetG2mAddressSelectionBinding(LinearLayout rootView,
      DefaultButton btnAddAddress, G2MProgressView flProgress, ImageView ivClose,
      LinearLayout llEmpty, RecyclerView recyclerView, TextView tvAddressTitle,
      TextView tvBlockageWarning, TextView tvEmptyDescription) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.flProgress = flProgress;
    this.ivClose = ivClose;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvAddressTitle = tvAddressTitle;
    this.tvBlockageWarning = tvBlockageWarning;
    this.tvEmptyDescription = tvEmptyDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetG2mAddressSelectionBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static BottomSheetG2mAddressSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_g2m_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_addAddress to tv_emptyDescription, and id is assigned just before each
   * search, so a break leaves it on the failed view. For example, a layout lacking both
   * fl_progress and tv_blockageWarning reports fl_progress.
   */
  public static BottomSheetG2mAddressSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_addAddress;
      DefaultButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      G2MProgressView flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_addressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_blockageWarning;
      TextView tvBlockageWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockageWarning == null) {
        break missingId;
      }

      id = R.id.tv_emptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      return new BottomSheetG2mAddressSelectionBinding((LinearLayout) rootView, btnAddAddress,
          flProgress, ivClose, llEmpty, recyclerView, tvAddressTitle, tvBlockageWarning,
          tvEmptyDescription);
    }
    // Converts the failing numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
