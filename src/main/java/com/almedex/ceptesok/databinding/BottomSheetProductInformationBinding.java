/*
 * Gives typed access to the product information bottom sheet: a TabLayout, a FrameLayout container
 * and a close icon under a LinearLayout root. inflate builds the bottom_sheet_product_information
 * tree and delegates to bind. bind resolves the three children in order and throws on the first
 * missing one. Callers use the fields only after a successful bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain FrameLayout; bind adds nothing to it and does not link it to the tabs.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * The TabLayout comes from the Material Components library. bind adds no tabs and sets no
   * listeners.
   */
  @NonNull
  public final TabLayout tabLayout;

  private BottomSheetProductInformationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call. The root is added to the parent only through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BottomSheetProductInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // First of three lookups; each one breaks out with id still set to the view it could not
      // find.
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All three children were found. The root must be a LinearLayout or this cast throws.
      return new BottomSheetProductInformationBinding((LinearLayout) rootView, flContainer, ivClose,
          tabLayout);
    }
    // For example, a missing tabLayout leaves id at R.id.tabLayout, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
