/*
 * Gives typed access to the views of the dialog_alert_horizontal_button layout: a close image
 * button, negative and positive buttons, two images, a message container, message text and a
 * title. The inflate overloads create the tree from that layout and pass its root to bind. bind
 * resolves all eight children by id and returns an instance only when every lookup succeeds; a
 * missing view ends construction with an exception that names its id. The root is held as a
 * ConstraintLayout, so bind accepts only roots of that type.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogAlertHorizontalButtonBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot, whose return type here is ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final DefaultButton btnNegative;

  @NonNull
  public final DefaultButton btnPositive;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Container holding the message content, found by id like the other fields; the binding does not
   * modify it.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertHorizontalButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull DefaultButton btnNegative,
      @NonNull DefaultButton btnPositive, @NonNull ImageView icon, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llMessage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.icon = icon;
    this.ivMessage = ivMessage;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertHorizontalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the view unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertHorizontalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which bind
    // needs; the parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_alert_horizontal_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must supply
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertHorizontalButtonBinding bind(@NonNull View rootView) {
    // Resolve each required child view in order; stop at the first one missing.
    int id;
    // Each failed lookup breaks straight to the code after the block, leaving id at the view that
    // was not found; earlier views found are simply dropped.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      DefaultButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      DefaultButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new DialogAlertHorizontalButtonBinding((ConstraintLayout) rootView, btnClose,
          btnNegative, btnPositive, icon, ivMessage, llMessage, tvMessage, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; for example, if icon is the
    // first one missing, the text ends with "package:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
