/*
 * Binds the dialog_cancel_order layout, which holds two buttons, a close image button, a reason
 * picker built on an auto-complete text view, and a description field, with a TextInputLayout
 * around both inputs. Inflating from the layout or binding an existing view both go through bind.
 * bind checks the seven ids one after another and builds the instance only after finding all of
 * them. If several views are absent, only the first one in the lookup order is reported.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnGiveUp;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final ImageButton ivClose;

  /**
   * The reason input is an auto-complete text view rather than a platform Spinner, so its choice
   * is read as text, not as a selected position.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerReason;

  /**
   * Wrapper layout around etDescription; both views are looked up separately, so each must carry
   * its own id in the layout.
   */
  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilReason;

  private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnCancel,
      @NonNull DefaultButton btnGiveUp, @NonNull TextInputEditText etDescription,
      @NonNull ImageButton ivClose, @NonNull AppCompatAutoCompleteTextView spinnerReason,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilReason) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGiveUp = btnGiveUp;
    this.etDescription = etDescription;
    this.ivClose = ivClose;
    this.spinnerReason = spinnerReason;
    this.tilDescription = tilDescription;
    this.tilReason = tilReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, and the XML root's layout params are not applied because there is
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Resolve each required child view in order; stop at the first one missing.
    int id;
    // Lookups run in the order btnCancel, btnGiveUp, etDescription, ivClose, spinnerReason,
    // tilDescription, tilReason. If both etDescription and tilReason are missing, id stops at
    // etDescription and only that one is reported.
    missingId: {
      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGiveUp;
      DefaultButton btnGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      AppCompatAutoCompleteTextView spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilReason;
      TextInputLayout tilReason = ViewBindings.findChildViewById(rootView, id);
      if (tilReason == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be a
      // LinearLayout.
      return new DialogCancelOrderBinding((LinearLayout) rootView, btnCancel, btnGiveUp,
          etDescription, ivClose, spinnerReason, tilDescription, tilReason);
    }
    // The resource name has the form "package:id/entry", so the message shows which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
