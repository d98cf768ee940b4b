/*
 * Holds two buttons, an icon, and title and message text of the dialog_address_comparison_error
 * layout, whose root must be a LinearLayout. inflate creates the layout detached, optionally
 * attaches it, then passes its root to bind. bind checks the five views in order and throws for
 * the first absent one.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class DialogAddressComparisonErrorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultButton btnEditLocation;

  public final DefaultButton btnEditTextLocation;

  public final ImageView ivIcon;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private DialogAddressComparisonErrorBinding(LinearLayout rootView,
      DefaultButton btnEditLocation, DefaultButton btnEditTextLocation, ImageView ivIcon,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnEditLocation = btnEditLocation;
    this.btnEditTextLocation = btnEditTextLocation;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAddressComparisonErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so inflate returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_address_comparison_error, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddressComparisonErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAddressComparisonErrorBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_edit_location;
      // The result is assigned to DefaultButton, so a view of another type under this ID fails
      // with ClassCastException before the null check is reached.
      DefaultButton btnEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLocation == null) {
        break missingId;
      }

      id = R.id.btn_edit_text_location;
      DefaultButton btnEditTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTextLocation == null) {
        break missingId;
      }

      // The iv_icon, tv_message and tv_title lookups search only beneath rootView, so the same IDs
      // in other layouts do not interfere.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogAddressComparisonErrorBinding((LinearLayout) rootView, btnEditLocation,
          btnEditTextLocation, ivIcon, tvMessage, tvTitle);
    }
    // id still holds the failed lookup. For example, a layout lacking btn_edit_text_location
    // yields a message ending in id/btn_edit_text_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
