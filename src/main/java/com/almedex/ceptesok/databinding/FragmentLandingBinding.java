/*
 * Gives typed access to the fragment_landing layout, whose root is a ConstraintLayout. bind finds
 * sixteen required children by ID in a fixed order. One of them, clWinCardLoggedIn, is an included
 * sub-layout: the view found there is handed to IncludeWinWalletCardContentBinding.bind, and that
 * nested holder is stored instead of the raw view. The other fifteen are stored as found. Both
 * inflate overloads end in bind, and any missing ID aborts construction with an exception naming
 * it, so a holder exists only when the whole set was located.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.LandingToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind requires a ConstraintLayout through its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's children
   * through this object's own fields.
   */
  @NonNull
  public final IncludeWinWalletCardContentBinding clWinCardLoggedIn;

  @NonNull
  public final ConstraintLayout clWinCardLoggedOut;

  @NonNull
  public final CardView cvExtraProducts;

  @NonNull
  public final CardView cvG2M;

  @NonNull
  public final CardView cvMarket;

  @NonNull
  public final CardView cvWinCard;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flWinCard;

  @NonNull
  public final ImageView ivExtraProductsPhoto;

  @NonNull
  public final ImageView ivG2MPhoto;

  @NonNull
  public final ImageView ivMarketPhoto;

  /**
   * Fields with the LoggedOut suffix sit in the same holder as the logged-in nested binding; all
   * of them must exist in the layout at once, because bind rejects any missing ID.
   */
  @NonNull
  public final ImageView ivQrCodeLoggedOut;

  @NonNull
  public final ImageView ivWinLogoLoggedOut;

  /**
   * Declared with the app's toolbar layout class, so R.id.lytToolbar must refer to an instance of
   * it.
   */
  @NonNull
  public final LandingToolbarLayout lytToolbar;

  @NonNull
  public final ScrollView svSelectableApp;

  @NonNull
  public final TextView tvShowQrLoggedOut;

  /**
   * Private so that bind is the only route to an instance, which guarantees the nested binding and
   * every view are non-null.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeWinWalletCardContentBinding clWinCardLoggedIn,
      @NonNull ConstraintLayout clWinCardLoggedOut, @NonNull CardView cvExtraProducts,
      @NonNull CardView cvG2M, @NonNull CardView cvMarket, @NonNull CardView cvWinCard,
      @NonNull FrameLayout flSearch, @NonNull FrameLayout flWinCard,
      @NonNull ImageView ivExtraProductsPhoto, @NonNull ImageView ivG2MPhoto,
      @NonNull ImageView ivMarketPhoto, @NonNull ImageView ivQrCodeLoggedOut,
      @NonNull ImageView ivWinLogoLoggedOut, @NonNull LandingToolbarLayout lytToolbar,
      @NonNull ScrollView svSelectableApp, @NonNull TextView tvShowQrLoggedOut) {
    this.rootView = rootView;
    this.clWinCardLoggedIn = clWinCardLoggedIn;
    this.clWinCardLoggedOut = clWinCardLoggedOut;
    this.cvExtraProducts = cvExtraProducts;
    this.cvG2M = cvG2M;
    this.cvMarket = cvMarket;
    this.cvWinCard = cvWinCard;
    this.flSearch = flSearch;
    this.flWinCard = flWinCard;
    this.ivExtraProductsPhoto = ivExtraProductsPhoto;
    this.ivG2MPhoto = ivG2MPhoto;
    this.ivMarketPhoto = ivMarketPhoto;
    this.ivQrCodeLoggedOut = ivQrCodeLoggedOut;
    this.ivWinLogoLoggedOut = ivWinLogoLoggedOut;
    this.lytToolbar = lytToolbar;
    this.svSelectableApp = svSelectableApp;
    this.tvShowQrLoggedOut = tvShowQrLoggedOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the tree stays detached and its root gets no
   * container layout params.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails in addView, so callers must supply a
   * parent whenever they attach.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not parent; bind depends on
    // receiving that root.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      // Attaches only after inflation so that root, not parent, still goes to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen lookups run in field order, and the first missing ID stops the search, so later
   * views are not looked up at all.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw after this block; the return inside is reached
    // only when everything was found.
    missingId: {
      // Setting id before each lookup leaves it naming the failed view when a break happens.
      id = R.id.clWinCardLoggedIn;
      // Looked up as a plain View because only the nested binding, not this view, is stored in the
      // field.
      View clWinCardLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (clWinCardLoggedIn == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; it
      // is called before the remaining lookups, so it runs even if a later ID turns out to be
      // missing.
      IncludeWinWalletCardContentBinding binding_clWinCardLoggedIn = IncludeWinWalletCardContentBinding.bind(clWinCardLoggedIn);

      // Only this outer lookup is covered by the labelled block; a failure inside the nested bind
      // above ends this method by whatever that call raises.
      id = R.id.clWinCardLoggedOut;
      ConstraintLayout clWinCardLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (clWinCardLoggedOut == null) {
        break missingId;
      }

      id = R.id.cvExtraProducts;
      CardView cvExtraProducts = ViewBindings.findChildViewById(rootView, id);
      if (cvExtraProducts == null) {
        break missingId;
      }

      id = R.id.cvG2M;
      CardView cvG2M = ViewBindings.findChildViewById(rootView, id);
      if (cvG2M == null) {
        break missingId;
      }

      id = R.id.cvMarket;
      CardView cvMarket = ViewBindings.findChildViewById(rootView, id);
      if (cvMarket == null) {
        break missingId;
      }

      id = R.id.cvWinCard;
      CardView cvWinCard = ViewBindings.findChildViewById(rootView, id);
      if (cvWinCard == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.flWinCard;
      FrameLayout flWinCard = ViewBindings.findChildViewById(rootView, id);
      if (flWinCard == null) {
        break missingId;
      }

      id = R.id.ivExtraProductsPhoto;
      ImageView ivExtraProductsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraProductsPhoto == null) {
        break missingId;
      }

      id = R.id.ivG2MPhoto;
      ImageView ivG2MPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivG2MPhoto == null) {
        break missingId;
      }

      id = R.id.ivMarketPhoto;
      ImageView ivMarketPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketPhoto == null) {
        break missingId;
      }

      id = R.id.ivQrCodeLoggedOut;
      ImageView ivQrCodeLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeLoggedOut == null) {
        break missingId;
      }

      id = R.id.ivWinLogoLoggedOut;
      ImageView ivWinLogoLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogoLoggedOut == null) {
        break missingId;
      }

      id = R.id.lytToolbar;
      LandingToolbarLayout lytToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lytToolbar == null) {
        break missingId;
      }

      // Must be a plain ScrollView, or a subclass, under R.id.svSelectableApp for the assignment
      // to succeed.
      id = R.id.svSelectableApp;
      ScrollView svSelectableApp = ViewBindings.findChildViewById(rootView, id);
      if (svSelectableApp == null) {
        break missingId;
      }

      id = R.id.tvShowQrLoggedOut;
      TextView tvShowQrLoggedOut = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQrLoggedOut == null) {
        break missingId;
      }

      // Passes the nested binding, not the found view, for clWinCardLoggedIn; the cast needs the
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLandingBinding((ConstraintLayout) rootView, binding_clWinCardLoggedIn,
          clWinCardLoggedOut, cvExtraProducts, cvG2M, cvMarket, cvWinCard, flSearch, flWinCard,
          ivExtraProductsPhoto, ivG2MPhoto, ivMarketPhoto, ivQrCodeLoggedOut, ivWinLogoLoggedOut,
          lytToolbar, svSelectableApp, tvShowQrLoggedOut);
    }
    // id holds the last ID tried, which after a break is the missing one, and getResourceName
    // gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view when bind runs, with the view's name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
