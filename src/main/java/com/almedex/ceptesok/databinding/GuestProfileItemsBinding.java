/*
 * Binds layout guest_profile_items, a view tree rooted at a ScrollView. It exposes two
 * DefaultButtons, two ConstraintLayouts, two ImageViews and three TextViews as final fields. The
 * inflate overloads create the tree and hand its root to bind, which resolves the nine children in
 * a fixed order and throws on the first one not found; otherwise it builds the binding through the
 * private constructor. The object keeps no state beyond these references.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class GuestProfileItemsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DefaultButton btnLogin;

  @NonNull
  public final DefaultButton btnRegister;

  @NonNull
  public final ConstraintLayout clHelpAndSupport;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ImageView ivHelpAndSupport;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvHelpAndSupport;

  @NonNull
  public final TextView tvNetwork;

  private GuestProfileItemsBinding(@NonNull ScrollView rootView, @NonNull DefaultButton btnLogin,
      @NonNull DefaultButton btnRegister, @NonNull ConstraintLayout clHelpAndSupport,
      @NonNull ConstraintLayout clNetwork, @NonNull ImageView ivHelpAndSupport,
      @NonNull ImageView ivNetwork, @NonNull TextView tvAppVersion,
      @NonNull TextView tvHelpAndSupport, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clHelpAndSupport = clHelpAndSupport;
    this.clNetwork = clNetwork;
    this.ivHelpAndSupport = ivHelpAndSupport;
    this.ivNetwork = ivNetwork;
    this.tvAppVersion = tvAppVersion;
    this.tvHelpAndSupport = tvHelpAndSupport;
    this.tvNetwork = tvNetwork;
  }

  /**
   * Returned as a ScrollView, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a container
   * itself.
   */
  @NonNull
  public static GuestProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the ScrollView root and not the parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.guest_profile_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ScrollView. A root of another class passes every
   * lookup and then fails at the cast with ClassCastException.
   */
  @NonNull
  public static GuestProfileItemsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id set to that lookup, so the message below
    // reports the first child not found. For example, it reports btnRegister when btnLogin exists
    // and btnRegister does not.
    missingId: {
      id = R.id.btnLogin;
      DefaultButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      DefaultButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cl_helpAndSupport;
      ConstraintLayout clHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (clHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.cl_network;
      ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
      if (clNetwork == null) {
        break missingId;
      }

      id = R.id.iv_helpAndSupport;
      ImageView ivHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.tv_appVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_helpAndSupport;
      TextView tvHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      return new GuestProfileItemsBinding((ScrollView) rootView, btnLogin, btnRegister,
          clHelpAndSupport, clNetwork, ivHelpAndSupport, ivNetwork, tvAppVersion, tvHelpAndSupport,
          tvNetwork);
    }
    // Converts the int id into its resource name so the exception message identifies the layout
    // entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
