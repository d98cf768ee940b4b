/*
 * Binds the G2m address field picker bottom sheet under a LinearLayout root: a TextInputEditText,
 * a TextInputLayout, a close icon, a list exposed as rvItemPicker and a title. inflate creates the
 * tree and passes it to bind. bind resolves et_search, iv_close, rv_itemPicker, til_search and
 * tv_title in that order and throws on the first one absent. The edit text and the input layout
 * are separate required fields, each found by its own ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;

public final class BottomSheetG2mAddressFieldPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by its own ID rather than reached through tilSearch, so the layout must give it the
   * et_search ID.
   */
  public final TextInputEditText etSearch;

  public final ImageView ivClose;

  public final RecyclerView rvItemPicker;

  public final TextInputLayout tilSearch;

  public final TextView tvTitle;

  private BottomSheetG2mAddressFieldPickerBinding(LinearLayout rootView,
      TextInputEditText etSearch, ImageView ivClose, RecyclerView rvItemPicker,
      TextInputLayout tilSearch, TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvItemPicker = rvItemPicker;
    this.tilSearch = tilSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetG2mAddressFieldPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetG2mAddressFieldPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachment is requested. parent is used only for layout params
    // here and is added to afterwards, so it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_g2m_address_field_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetG2mAddressFieldPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // et_search is checked before til_search, so a layout lacking both reports et_search.
      id = R.id.et_search;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_itemPicker;
      RecyclerView rvItemPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPicker == null) {
        break missingId;
      }

      id = R.id.til_search;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetG2mAddressFieldPickerBinding((LinearLayout) rootView, etSearch, ivClose,
          rvItemPicker, tilSearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
