/*
 * Holds typed references to the views of the login-or-register bottom sheet. The inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by id and fails
 * on the first one that is missing; the private constructor only stores what bind found. Callers
 * then read the public fields, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetLoginOrRegisterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as the LinearLayout that bind cast
   * it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnLogin;

  @NonNull
  public final DefaultButton btnRegister;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so bind stores it without a cast, unlike the other children.
   */
  @NonNull
  public final View vBottomSheetLoginOrRegister;

  private BottomSheetLoginOrRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnLogin, @NonNull DefaultButton btnRegister,
      @NonNull ImageView ivClose, @NonNull View vBottomSheetLoginOrRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ivClose = ivClose;
    this.vBottomSheetLoginOrRegister = vBottomSheetLoginOrRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the parent only supplies layout params. It then
   * adds the root itself when asked, so a true flag needs a non-null parent.
   */
  @NonNull
  public static BottomSheetLoginOrRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_login_or_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginOrRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // Searches the root's descendants, and the cast assumes the layout declares a DefaultButton,
      // or a subclass, under this id.
      DefaultButton btnLogin = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      DefaultButton btnRegister = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vBottomSheetLoginOrRegister;
      View vBottomSheetLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSheetLoginOrRegister == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the inflated root
      // to be a LinearLayout.
      return new BottomSheetLoginOrRegisterBinding((LinearLayout) rootView, btnLogin, btnRegister,
          ivClose, vBottomSheetLoginOrRegister);
    }
    // For example, if btnLogin is found but btnRegister is not, id still holds R.id.btnRegister
    // here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
