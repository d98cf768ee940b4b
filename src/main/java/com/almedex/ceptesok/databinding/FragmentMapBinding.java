/*
 * Binds the fragment_map layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_map and hands its root to bind. bind looks up thirteen child views by id,
 * casts each to its expected widget type, and passes them with the root to the private
 * constructor. A FragmentMapBinding therefore exists only once every required child has been
 * found. Otherwise the first id missing, in lookup order, is reported by resource name in a
 * NullPointerException. Callers reach views through the final fields, and getRoot returns the
 * ConstraintLayout to hand to the fragment or parent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.map.CepteSokMapLayout;
import com.almedex.ceptesok.view.layout.map.MapAddressSearchLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnUseAddress;

  @NonNull
  public final CepteSokMapLayout cepteSokMapLayout;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final CardView cvLocationInfo;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final FrameLayout flUseAddress;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final MapAddressSearchLayout mapAddressSearchLayout;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any widget carrying this id.
   */
  @NonNull
  public final View mapSearchedView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationInfoText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It only stores
   * references and does no checks of its own.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultButton btnUseAddress,
      @NonNull CepteSokMapLayout cepteSokMapLayout, @NonNull CardView cvAddress,
      @NonNull CardView cvLocationInfo, @NonNull FrameLayout flMap,
      @NonNull FrameLayout flUseAddress, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivLocation, @NonNull MapAddressSearchLayout mapAddressSearchLayout,
      @NonNull View mapSearchedView, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvLocationInfoText) {
    this.rootView = rootView;
    this.btnUseAddress = btnUseAddress;
    this.cepteSokMapLayout = cepteSokMapLayout;
    this.cvAddress = cvAddress;
    this.cvLocationInfo = cvLocationInfo;
    this.flMap = flMap;
    this.flUseAddress = flUseAddress;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivLocation = ivLocation;
    this.mapAddressSearchLayout = mapAddressSearchLayout;
    this.mapSearchedView = mapSearchedView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvLocationInfoText = tvLocationInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only so the inflater can build layout
    // params for the root. Attachment is done by addView below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it set to that
    // id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw. Lookups run in the listed order, so with btnUseAddress present and
    // cepteSokMapLayout absent, the message names cepteSokMapLayout.
    missingId: {
      id = R.id.btnUseAddress;
      // findChildViewById searches below rootView. The cast throws ClassCastException if the id
      // belongs to a view of another type, a failure distinct from the null case checked next.
      DefaultButton btnUseAddress = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseAddress == null) {
        break missingId;
      }

      id = R.id.cepteSokMapLayout;
      CepteSokMapLayout cepteSokMapLayout = (CepteSokMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMapLayout == null) {
        break missingId;
      }

      id = R.id.cvAddress;
      CardView cvAddress = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAddress == null) {
        break missingId;
      }

      id = R.id.cvLocationInfo;
      CardView cvLocationInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLocationInfo == null) {
        break missingId;
      }

      id = R.id.flMap;
      FrameLayout flMap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.flUseAddress;
      FrameLayout flUseAddress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flUseAddress == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.mapAddressSearchLayout;
      MapAddressSearchLayout mapAddressSearchLayout = (MapAddressSearchLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapAddressSearchLayout == null) {
        break missingId;
      }

      id = R.id.mapSearchedView;
      View mapSearchedView = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationInfoText;
      TextView tvLocationInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfoText == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children have been found.
      return new FragmentMapBinding((ConstraintLayout) rootView, btnUseAddress, cepteSokMapLayout,
          cvAddress, cvLocationInfo, flMap, flUseAddress, ivCurrentLocation, ivLocation,
          mapAddressSearchLayout, mapSearchedView, toolbar, tvAddress, tvLocationInfoText);
    }
    // Turns the numeric id into its full resource name, in the package:id/name form, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
