/*
 * Wraps the dialog_g2m_remove_card layout: a close image, negative and positive buttons, a logo
 * image, message text and a title. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind looks up the six children in a fixed order and returns an instance
 * only once every lookup has succeeded; the first absent id ends construction with an exception
 * that names it. Binding a view inflated elsewhere works only if it has a LinearLayout root and
 * the same ids.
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

public final class DialogG2mRemoveCardBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The close control is a plain ImageView here, not an ImageButton, so the caller handles its
   * clicks through the view's own listener.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DefaultButton btnNegative;

  @NonNull
  public final DefaultButton btnPositive;

  @NonNull
  public final ImageView ivMasterpassLogo;

  @NonNull
  public final DefaultTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogG2mRemoveCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull DefaultButton btnNegative, @NonNull DefaultButton btnPositive,
      @NonNull ImageView ivMasterpassLogo, @NonNull DefaultTextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivMasterpassLogo = ivMasterpassLogo;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogG2mRemoveCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the XML root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogG2mRemoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root instead of the parent, which bind needs;
    // the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_g2m_remove_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogG2mRemoveCardBinding bind(@NonNull View rootView) {
    // Resolve each required child view in order; stop at the first one missing.
    int id;
    // Each failed check breaks to the throw with id left at that view. For example, if the first
    // three views exist but ivMasterpassLogo does not, id is R.id.ivMasterpassLogo.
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

      id = R.id.ivMasterpassLogo;
      ImageView ivMasterpassLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterpassLogo == null) {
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

      // Runs only after all six views were found; the cast fails with ClassCastException for a
      // root that is not a LinearLayout.
      return new DialogG2mRemoveCardBinding((LinearLayout) rootView, btnClose, btnNegative,
          btnPositive, ivMasterpassLogo, tvMessage, tvTitle);
    }
    // Turns the failing id into a name in the form "package:id/entry" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
