/*
 * Wraps item_technical_details, a LinearLayout row holding a label and a value, both
 * DefaultTextView. inflate builds the tree and passes it to bind. bind checks the two text views
 * one after the other and throws at the first missing one. The root is exposed both as getRoot()
 * and as llContainer.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class ItemTechnicalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final DefaultTextView tvLabel;

  @NonNull
  public final DefaultTextView tvValue;

  private ItemTechnicalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull DefaultTextView tvLabel,
      @NonNull DefaultTextView tvValue) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTechnicalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The addView below attaches the root when
    // attachToParent is true, and a null parent with true throws there.
    View root = inflater.inflate(R.layout.item_technical_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalDetailsBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout llContainer = (LinearLayout) rootView;

    // The root has already been cast, so a root that is not a LinearLayout throws
    // ClassCastException before tv_label is looked up. llContainer and rootView are the same
    // object.
    int id = R.id.tv_label;
    DefaultTextView tvLabel = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused so each throw names the lookup just made. tv_label is checked first, so if both
    // views are missing the message names tv_label.
    id = R.id.tv_value;
    DefaultTextView tvValue = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTechnicalDetailsBinding((LinearLayout) rootView, llContainer, tvLabel, tvValue);
  }
}
