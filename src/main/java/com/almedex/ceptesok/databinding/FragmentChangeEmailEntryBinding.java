/*
 * Holds typed references to the five required views of the fragment_change_email_entry layout,
 * whose root is a LinearLayout. Either inflate overload inflates the layout and delegates to bind.
 * bind checks each view in declaration order and throws with the first absent ID, so a successful
 * bind gives a binding with no null fields.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentChangeEmailEntryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultButton btnContinue;

  public final AppCompatAutoCompleteTextView etEmail;

  public final ImageView ivClose;

  public final TextInputLayout tilEmail;

  public final TextView tvError;

  /**
   * Private so that bind is the only way to build a binding, which keeps the non-null guarantee.
   */
  private FragmentChangeEmailEntryBinding(LinearLayout rootView,
      DefaultButton btnContinue, AppCompatAutoCompleteTextView etEmail,
      ImageView ivClose, TextInputLayout tilEmail, TextView tvError) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tilEmail = tilEmail;
    this.tvError = tvError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeEmailEntryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangeEmailEntryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root is what bind receives. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_email_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: btnContinue, etEmail, iv_close, tilEmail, tvError. Whichever is first missing
   * in that order is the one named in the exception.
   */
  public static FragmentChangeEmailEntryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      DefaultButton btnContinue = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatAutoCompleteTextView etEmail = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // The field ivClose corresponds to the resource entry iv_close, which is the name an error
      // message would show.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new FragmentChangeEmailEntryBinding((LinearLayout) rootView, btnContinue, etEmail,
          ivClose, tilEmail, tvError);
    }
    // For example, a missing tilEmail leaves id at R.id.tilEmail, and the message ends in
    // id/tilEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
