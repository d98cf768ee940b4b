/*
 * Binds the nutritional values bottom sheet: a header area, a close icon, a RecyclerView and two
 * text views, held under a LinearLayout root. inflate creates the tree from
 * bottom_sheet_nutritional_values and delegates to bind. bind fetches the five children in order,
 * casts each to its declared type, and builds the binding only when none is missing. Otherwise it
 * throws with the resource name of the first missing id. The binding only holds references;
 * filling the list or the text is left to its callers.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetNutritionalValuesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assumes the layout's root element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNutritionalValues;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only locates this list. It sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvNutritionalValues;

  private BottomSheetNutritionalValuesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNutritionalValues, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvInformation,
      @NonNull TextView tvNutritionalValues) {
    this.rootView = rootView;
    this.clNutritionalValues = clNutritionalValues;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvInformation = tvInformation;
    this.tvNutritionalValues = tvNutritionalValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view; addView does it instead when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static BottomSheetNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_nutritional_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNutritionalValuesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.clNutritionalValues;
      // The first lookup. If it fails, id still names clNutritionalValues and the error reports
      // it.
      ConstraintLayout clNutritionalValues =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNutritionalValues == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Like every lookup here, this searches below the root, and if an id repeats, the first
      // match found wins.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvNutritionalValues;
      TextView tvNutritionalValues = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionalValues == null) {
        break missingId;
      }

      // Reached only after all five checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetNutritionalValuesBinding((LinearLayout) rootView, clNutritionalValues,
          ivClose, recyclerView, tvInformation, tvNutritionalValues);
    }
    // For example, if recyclerView is missing, the break leaves id at R.id.recyclerView. The
    // lookups after it never run, so only that one id is reported even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
