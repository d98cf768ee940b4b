/*
 * Binds the product list filter bottom sheet: a FrameLayout container, a close icon and a plain
 * view, all under a LinearLayout root. inflate builds the bottom_sheet_product_list_filter tree
 * and sends the root to bind. bind checks the three ids in order and either builds the binding or
 * throws naming the first missing one. The binding only stores references and adds no behaviour to
 * the views.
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

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetProductListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as FrameLayout. bind places nothing inside it; any content is added by callers.
   */
  @NonNull
  public final FrameLayout flFilterFragmentContainer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a bare View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View vBottomSheetProductListFilter;

  private BottomSheetProductListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFilterFragmentContainer, @NonNull ImageView ivClose,
      @NonNull View vBottomSheetProductListFilter) {
    this.rootView = rootView;
    this.flFilterFragmentContainer = flFilterFragmentContainer;
    this.ivClose = ivClose;
    this.vBottomSheetProductListFilter = vBottomSheetProductListFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. addView attaches it
   * afterwards when requested, which fails on a null parent.
   */
  @NonNull
  public static BottomSheetProductListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_product_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductListFilterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.flFilterFragmentContainer;
      // The lookup order here, container, close icon, then plain view, fixes which id appears in
      // the error.
      FrameLayout flFilterFragmentContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFilterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vBottomSheetProductListFilter;
      // No cast is needed, so only a missing id, never a class mismatch, can fail this step.
      View vBottomSheetProductListFilter = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSheetProductListFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new BottomSheetProductListFilterBinding((LinearLayout) rootView,
          flFilterFragmentContainer, ivClose, vBottomSheetProductListFilter);
    }
    // For example, if only ivClose is absent, id is R.id.ivClose at the break, and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
