/*
 * Binds the views of the market dashboard toolbar layout to typed final fields, so callers reach
 * each child without repeated lookups. A caller can use either inflate overload, and both end in
 * bind, or it can pass an already inflated root straight to bind. bind looks up seventeen children
 * one by one and stops at the first one that is absent, throwing with that view's resource name. A
 * returned binding therefore has every field set. The root is kept privately and is the same
 * object that clToolbar holds.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class LayoutDashboardToolbarMarketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind puts the same instance into clToolbar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLoadWin;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * Not found by id: bind fills it by casting the root, so clToolbar and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAddAddress;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivCargoIcon;

  @NonNull
  public final ImageView ivWinIcon;

  @NonNull
  public final LinearLayout llAddAddress;

  @NonNull
  public final ConstraintLayout rlWallet;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWinLabel;

  /**
   * Looked up under the view_shimmer id, whose resource name is written differently from this
   * field's name.
   */
  @NonNull
  public final View viewShimmer;

  /**
   * Private so that bind is the only way to build an instance, and bind reaches this call only
   * with a non-null view for every parameter.
   */
  private LayoutDashboardToolbarMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLoadWin, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clToolbar, @NonNull View divider, @NonNull ImageView ivAddAddress,
      @NonNull ImageView ivApp, @NonNull ImageView ivCargoIcon, @NonNull ImageView ivWinIcon,
      @NonNull LinearLayout llAddAddress, @NonNull ConstraintLayout rlWallet,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvWalletBalance,
      @NonNull TextView tvWinLabel, @NonNull View viewShimmer) {
    this.rootView = rootView;
    this.btnLoadWin = btnLoadWin;
    this.clAddress = clAddress;
    this.clToolbar = clToolbar;
    this.divider = divider;
    this.ivAddAddress = ivAddAddress;
    this.ivApp = ivApp;
    this.ivCargoIcon = ivCargoIcon;
    this.ivWinIcon = ivWinIcon;
    this.llAddAddress = llAddAddress;
    this.rlWallet = rlWallet;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvLoginRegister = tvLoginRegister;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWinLabel = tvWinLabel;
    this.viewShimmer = viewShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardToolbarMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardToolbarMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is this layout's own root and not
    // the parent; a given parent only supplies layout params, and attaching is done by hand below,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_toolbar_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout lacking any expected id fails here rather
    // than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardToolbarMarketBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched for; when a lookup fails the labeled block is left
    // with this id still set, which is how the error names the right view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // each step assigns id before searching so the message matches the view that failed.
    missingId: {
      id = R.id.btnLoadWin;
      LinearLayout btnLoadWin = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadWin == null) {
        break missingId;
      }

      id = R.id.clAddress;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and this runs only once btnLoadWin and
      // clAddress were found; a root of another type throws ClassCastException here.
      ConstraintLayout clToolbar = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAddAddress;
      ImageView ivAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAddress == null) {
        break missingId;
      }

      id = R.id.ivApp;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.ivCargoIcon;
      ImageView ivCargoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCargoIcon == null) {
        break missingId;
      }

      id = R.id.ivWinIcon;
      ImageView ivWinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWinIcon == null) {
        break missingId;
      }

      id = R.id.llAddAddress;
      LinearLayout llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      ConstraintLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeDelivery;
      TextView tvFreeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tvLoginRegister;
      TextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWinLabel;
      TextView tvWinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWinLabel == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, with ivApp and tvAddress both absent the error names
      // ivApp.
      id = R.id.view_shimmer;
      View viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root is cast again for the
      // private field, giving the same object as clToolbar.
      return new LayoutDashboardToolbarMarketBinding((ConstraintLayout) rootView, btnLoadWin,
          clAddress, clToolbar, divider, ivAddAddress, ivApp, ivCargoIcon, ivWinIcon, llAddAddress,
          rlWallet, tvAddAddress, tvAddress, tvAddressTitle, tvFreeDelivery, tvLoginRegister,
          tvWalletBalance, tvWinLabel, viewShimmer);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it propagates out of inflate as well
    // when the layout and this class disagree about the view set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
