/*
 * Binds the dialog_soft_update layout, a ScrollView root containing two DefaultButton children.
 * bind looks up both by id and returns the binding when both exist; otherwise it throws a
 * NullPointerException naming the first missing one. The inflate methods just create the view tree
 * first.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class DialogSoftUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultButton btnLater;

  @NonNull
  public final DefaultButton btnUpdate;

  private DialogSoftUpdateBinding(@NonNull ScrollView rootView, @NonNull DefaultButton btnLater,
      @NonNull DefaultButton btnUpdate) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding manually means the binding's root is always the
    // inflated view, never the parent.
    View root = inflater.inflate(R.layout.dialog_soft_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoftUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_later;
      DefaultButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_update;
      DefaultButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Both buttons were checked non-null above, matching the @NonNull fields; the root must be a
      // ScrollView for the cast.
      return new DialogSoftUpdateBinding((ScrollView) rootView, btnLater, btnUpdate);
    }
    // id here is R.id.btn_later if the first lookup failed, otherwise R.id.btn_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
