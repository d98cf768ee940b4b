/*
 * Binds a bottom navigation layout rooted at a ConstraintLayout: four LinearLayout fields named
 * btnHome, btnCampaigns, btnCart and btnAccount, each paired with an icon and a label, plus two
 * guidelines, a cart total text, a notification image, a landing image, a LinearLayout and a plain
 * View. inflate creates the view tree and hands it to bind, which resolves twenty fields and
 * passes them to the private constructor. clMain is the root itself, so clMain and getRoot()
 * return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.almedex.ceptesok.R;

public final class LayoutG2mBottomNavigationViewBinding implements ViewBinding {
  /**
   * The four btn fields are typed as LinearLayout rather than Button, so anything set through
   * them, such as a click listener, applies to the whole container.
   */
  @NonNull
  public final LinearLayout btnAccount;

  @NonNull
  public final LinearLayout btnCampaigns;

  @NonNull
  public final LinearLayout btnCart;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Guidelines are looked up like any other child, so they must carry these ids in the layout even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline glCartRight;

  @NonNull
  public final Guideline glLandingRight;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCampaigns;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivHasNotification;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLanding;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCampaigns;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCartTotal;

  @NonNull
  public final TextView tvHome;

  /**
   * Typed only as View, so nothing beyond View methods is reachable through this field without a
   * cast.
   */
  @NonNull
  public final View view2;

  private LayoutG2mBottomNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAccount, @NonNull LinearLayout btnCampaigns,
      @NonNull LinearLayout btnCart, @NonNull LinearLayout btnHome,
      @NonNull ConstraintLayout clMain, @NonNull Guideline glCartRight,
      @NonNull Guideline glLandingRight, @NonNull ImageView ivAccount,
      @NonNull ImageView ivCampaigns, @NonNull ImageView ivCart,
      @NonNull ImageView ivHasNotification, @NonNull ImageView ivHome, @NonNull ImageView ivLanding,
      @NonNull LinearLayout llBottomView, @NonNull TextView tvAccount,
      @NonNull TextView tvCampaigns, @NonNull TextView tvCart, @NonNull TextView tvCartTotal,
      @NonNull TextView tvHome, @NonNull View view2) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnCampaigns = btnCampaigns;
    this.btnCart = btnCart;
    this.btnHome = btnHome;
    this.clMain = clMain;
    this.glCartRight = glCartRight;
    this.glLandingRight = glLandingRight;
    this.ivAccount = ivAccount;
    this.ivCampaigns = ivCampaigns;
    this.ivCart = ivCart;
    this.ivHasNotification = ivHasNotification;
    this.ivHome = ivHome;
    this.ivLanding = ivLanding;
    this.llBottomView = llBottomView;
    this.tvAccount = tvAccount;
    this.tvCampaigns = tvCampaigns;
    this.tvCart = tvCart;
    this.tvCartTotal = tvCartTotal;
    this.tvHome = tvHome;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static LayoutG2mBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root and supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; the optional addView afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_g2m_bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mBottomNavigationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first null, so a layout missing both ivCart and
      // tvCartTotal reports only ivCart.
      id = R.id.btnAccount;
      LinearLayout btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btnCampaigns;
      LinearLayout btnCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (btnCampaigns == null) {
        break missingId;
      }

      id = R.id.btnCart;
      LinearLayout btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      // clMain comes from a cast, not a lookup, so it never triggers the missing-view error; a
      // root that is not a ConstraintLayout throws ClassCastException here, after the four btn
      // lookups have already passed.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.glCartRight;
      Guideline glCartRight = ViewBindings.findChildViewById(rootView, id);
      if (glCartRight == null) {
        break missingId;
      }

      id = R.id.glLandingRight;
      Guideline glLandingRight = ViewBindings.findChildViewById(rootView, id);
      if (glLandingRight == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivCampaigns;
      ImageView ivCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaigns == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivHasNotification;
      ImageView ivHasNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNotification == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivLanding;
      ImageView ivLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivLanding == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCampaigns;
      TextView tvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = ViewBindings.findChildViewById(rootView, id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvCartTotal;
      TextView tvCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCartTotal == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // view2 accepts any View subclass, so this check only tests that the id exists somewhere
      // under the root.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Nineteen children come from lookups and clMain from the cast; the same root is passed
      // again as rootView, so getRoot() and clMain refer to one object.
      return new LayoutG2mBottomNavigationViewBinding((ConstraintLayout) rootView, btnAccount,
          btnCampaigns, btnCart, btnHome, clMain, glCartRight, glLandingRight, ivAccount,
          ivCampaigns, ivCart, ivHasNotification, ivHome, ivLanding, llBottomView, tvAccount,
          tvCampaigns, tvCart, tvCartTotal, tvHome, view2);
    }
    // id holds the lookup that failed, e.g. R.id.tvHome, and the message carries its
    // package:type/entry name ending in id/tvHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
