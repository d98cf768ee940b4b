/*
 * Binds the layout_landing_toolbar layout, a ConstraintLayout root holding a login button, two
 * FrameLayout containers, an image and a text view, to typed fields. inflate produces the tree and
 * bind resolves each of the five children by ID in declaration order. bind throws on the first
 * absent child, naming it, and returns a binding only when all five are found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutLandingToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnLogin;

  @NonNull
  public final FrameLayout flLoggedInState;

  @NonNull
  public final FrameLayout flLoggedOutState;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvHello;

  /**
   * Only bind calls this, after null-checking every view, so every public field is non-null.
   */
  private LayoutLandingToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnLogin, @NonNull FrameLayout flLoggedInState,
      @NonNull FrameLayout flLoggedOutState, @NonNull ImageView ivApp, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.flLoggedInState = flLoggedInState;
    this.flLoggedOutState = flLoggedOutState;
    this.ivApp = ivApp;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind expects. Asking
    // the inflater to attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.layout_landing_toolbar, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandingToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The label gives all five lookups one error exit. Setting id before each search lets the exit
    // report which view was absent, for example flLoggedOutState if only that container is
    // missing.
    missingId: {
      id = R.id.btnLogin;
      DefaultButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.flLoggedInState;
      FrameLayout flLoggedInState = ViewBindings.findChildViewById(rootView, id);
      if (flLoggedInState == null) {
        break missingId;
      }

      id = R.id.flLoggedOutState;
      FrameLayout flLoggedOutState = ViewBindings.findChildViewById(rootView, id);
      if (flLoggedOutState == null) {
        break missingId;
      }

      id = R.id.ivApp;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutLandingToolbarBinding((ConstraintLayout) rootView, btnLogin,
          flLoggedInState, flLoggedOutState, ivApp, tvHello);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
