/*
 * Binds the quantity stepper layout that sits in a FrameLayout root. It holds two
 * clickable-looking image views, a count text, a progress bar and two plain background views.
 * inflate produces the tree and passes its root to bind. bind requires all six children and throws
 * naming the first one it cannot find. No field aliases the root here; getRoot is the only way to
 * reach it.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutOrderExpandableButtonBinding implements ViewBinding {
  /**
   * The only reference to the root; every public field points at a descendant.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonsBackgroundView;

  @NonNull
  public final ImageView ivDecrease;

  @NonNull
  public final ImageView ivIncrease;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewDecrease;

  private LayoutOrderExpandableButtonBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonsBackgroundView, @NonNull ImageView ivDecrease,
      @NonNull ImageView ivIncrease, @NonNull ProgressBar progressBar, @NonNull TextView tvCount,
      @NonNull View viewDecrease) {
    this.rootView = rootView;
    this.buttonsBackgroundView = buttonsBackgroundView;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.viewDecrease = viewDecrease;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderExpandableButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderExpandableButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself. addView is called only when requested, so
    // the returned root is always the layout's top view.
    View root = inflater.inflate(R.layout.layout_order_expandable_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderExpandableButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonsBackgroundView;
      View buttonsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBackgroundView == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A view under this id that is not a ProgressBar causes a ClassCastException at this
      // assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewDecrease;
      View viewDecrease = ViewBindings.findChildViewById(rootView, id);
      if (viewDecrease == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all six lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutOrderExpandableButtonBinding((FrameLayout) rootView, buttonsBackgroundView,
          ivDecrease, ivIncrease, progressBar, tvCount, viewDecrease);
    }
    // With both ivIncrease and tvCount absent, only ivIncrease is named, because checks run in
    // field order and stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
