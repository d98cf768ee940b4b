/*
 * Gives typed access to the views of the notification settings bottom sheet: a title, two rows
 * that each pair a radio button with a label, a close icon and an approve button. inflate turns
 * the bottom_sheet_notification_settings layout into a view tree and passes its root to bind. bind
 * resolves nine children in a fixed order and stops at the first id it cannot find. Only a fully
 * resolved tree reaches the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetNotificationSettingsBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; the fields below all point at views inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final ImageView ivClose;

  /**
   * Both row containers are bound as LinearLayout, so the layout must declare them with that class
   * or a subclass, or bind's cast throws.
   */
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMarkRead;

  /**
   * The two radio buttons are bound separately from their rows and labels. bind does not check or
   * change their checked state.
   */
  @NonNull
  public final DefaultRadioButton rbDelete;

  @NonNull
  public final DefaultRadioButton rbMarkRead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMarkRead,
      @NonNull DefaultRadioButton rbDelete, @NonNull DefaultRadioButton rbMarkRead,
      @NonNull TextView tvDelete, @NonNull TextView tvMarkRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.ivClose = ivClose;
    this.llDelete = llDelete;
    this.llMarkRead = llMarkRead;
    this.rbDelete = rbDelete;
    this.rbMarkRead = rbMarkRead;
    this.tvDelete = tvDelete;
    this.tvMarkRead = tvMarkRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static BottomSheetNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only lets the inflater build layout params for the root. Attaching happens
   * through addView below, so attachToParent true with a null parent fails there.
   */
  @NonNull
  public static BottomSheetNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in the order of the fields. That order decides which id is reported when
      // several are missing.
      id = R.id.btnApprove;
      DefaultButton btnApprove = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMarkRead;
      LinearLayout llMarkRead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMarkRead == null) {
        break missingId;
      }

      id = R.id.rbDelete;
      DefaultRadioButton rbDelete = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rbMarkRead;
      // Cast to DefaultRadioButton; a view of another class under this id throws
      // ClassCastException, not the missing-view error.
      DefaultRadioButton rbMarkRead =
          (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMarkRead == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMarkRead;
      TextView tvMarkRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The cast requires the layout's root to be a LinearLayout.
      return new BottomSheetNotificationSettingsBinding((LinearLayout) rootView, btnApprove,
          ivClose, llDelete, llMarkRead, rbDelete, rbMarkRead, tvDelete, tvMarkRead, tvTitle);
    }
    // For example, with the first eight views present and tvTitle absent, the last break leaves id
    // as R.id.tvTitle. The full resource name of that id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
