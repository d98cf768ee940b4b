/*
 * Wraps the dialog_alert layout so callers reach its close icon, two action buttons, message
 * image, message text and title as typed fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up all six children and builds an
 * instance only when every one exists; otherwise it throws, naming the first id it could not find.
 * Calling bind directly reuses a view inflated elsewhere, provided that view has the same ids and
 * a LinearLayout root.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class DialogAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind fills it by casting the view
   * it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DefaultButton btnNegative;

  @NonNull
  public final DefaultButton btnPositive;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final DefaultTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull DefaultButton btnNegative, @NonNull DefaultButton btnPositive,
      @NonNull ImageView ivMessage, @NonNull DefaultTextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivMessage = ivMessage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout params are not applied, and the view stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Resolve each required child view in order; stop at the first one missing.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the code below
    // can name it; reaching the return means all six views were found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      DefaultTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view passed in must be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogAlertBinding((LinearLayout) rootView, btnClose, btnNegative, btnPositive,
          ivMessage, tvMessage, tvTitle);
    }
    // If btnClose is found but btnNegative is not, id is R.id.btnNegative and the message ends
    // with its full name, in the form "package:id/btnNegative".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
