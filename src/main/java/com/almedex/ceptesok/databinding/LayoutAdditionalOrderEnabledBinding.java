/*
 * Wraps layout_additional_order_enabled, a FrameLayout root that is also exposed as
 * flAdditionalOrderEnabled. Inside it are a ConstraintLayout, a message text and a cancel text.
 * inflate builds the tree and passes it to bind. bind checks cl_additionalOrderEnabled, takes the
 * root as the frame, then checks the two text views, each check throwing in place on a missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutAdditionalOrderEnabledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAdditionalOrderEnabled;

  @NonNull
  public final FrameLayout flAdditionalOrderEnabled;

  @NonNull
  public final DefaultTextView tvAdditionalOrderEnabled;

  @NonNull
  public final TextView tvAdditionalOrderEnabledCancel;

  private LayoutAdditionalOrderEnabledBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAdditionalOrderEnabled,
      @NonNull FrameLayout flAdditionalOrderEnabled,
      @NonNull DefaultTextView tvAdditionalOrderEnabled,
      @NonNull TextView tvAdditionalOrderEnabledCancel) {
    this.rootView = rootView;
    this.clAdditionalOrderEnabled = clAdditionalOrderEnabled;
    this.flAdditionalOrderEnabled = flAdditionalOrderEnabled;
    this.tvAdditionalOrderEnabled = tvAdditionalOrderEnabled;
    this.tvAdditionalOrderEnabledCancel = tvAdditionalOrderEnabledCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalOrderEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalOrderEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. addView below attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_additional_order_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalOrderEnabledBinding bind(@NonNull View rootView) {
    // This lookup runs before the root is cast. A missing cl_additionalOrderEnabled therefore
    // throws NullPointerException even if the root is also not a FrameLayout.
    int id = R.id.cl_additionalOrderEnabled;
    ConstraintLayout clAdditionalOrderEnabled =
        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (clAdditionalOrderEnabled == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view itself is the frame.
    FrameLayout flAdditionalOrderEnabled = (FrameLayout) rootView;

    // By here a non-FrameLayout root has already thrown ClassCastException.
    // flAdditionalOrderEnabled and getRoot() return the same object.
    id = R.id.tv_additionalOrderEnabled;
    DefaultTextView tvAdditionalOrderEnabled =
        (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvAdditionalOrderEnabled == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cancel text is cast to plain TextView while the message uses DefaultTextView. Each cast
    // must match the class used for that id.
    id = R.id.tv_additionalOrderEnabledCancel;
    TextView tvAdditionalOrderEnabledCancel =
        (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvAdditionalOrderEnabledCancel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The arguments are positional and follow the field order. The frame argument is the root
    // itself, so rootView is passed twice in effect.
    return new LayoutAdditionalOrderEnabledBinding((FrameLayout) rootView,
        clAdditionalOrderEnabled, flAdditionalOrderEnabled, tvAdditionalOrderEnabled,
        tvAdditionalOrderEnabledCancel);
  }
}
