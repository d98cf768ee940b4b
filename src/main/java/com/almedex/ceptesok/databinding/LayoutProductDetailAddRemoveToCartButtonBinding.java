/*
 * Binds layout_product_detail_add_remove_to_cart_button. Three FrameLayouts, a ProgressBar and a
 * TextView are looked up below a LinearLayout root in a fixed order. The first missing one aborts
 * bind with a NullPointerException naming its id. Callers get instances through inflate, which
 * delegates to bind, or by calling bind on a root they have already inflated.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;

public final class LayoutProductDetailAddRemoveToCartButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final FrameLayout flQty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvButton;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private LayoutProductDetailAddRemoveToCartButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPlus, @NonNull FrameLayout flQty,
      @NonNull ProgressBar progressBar, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.flQty = flQty;
    this.progressBar = progressBar;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailAddRemoveToCartButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it comes back detached and its layout_ attributes
    // have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailAddRemoveToCartButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with false, the inflater returns the inflated root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_product_detail_add_remove_to_cart_button, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailAddRemoveToCartButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order flMinus, flPlus, flQty, progressBar, tvButton; if several are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.flMinus;
      FrameLayout flMinus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.flPlus;
      FrameLayout flPlus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.flQty;
      FrameLayout flQty = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast expects a ProgressBar; another type under this id throws ClassCastException
      // rather than the missing-view error.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new LayoutProductDetailAddRemoveToCartButtonBinding((LinearLayout) rootView, flMinus,
          flPlus, flQty, progressBar, tvButton);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
