/*
 * Wraps item_variant_label, a FrameLayout holding a background frame, a label and a strike-through
 * view. inflate builds the tree and passes it to bind. bind requires all three children, reports
 * the first missing one in a NullPointerException, and otherwise returns a binding with every
 * field set.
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

import com.almedex.ceptesok.R;

public final class ItemVariantLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vStrikeThrough;

  private ItemVariantLabelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull TextView tvLabel, @NonNull View vStrikeThrough) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvLabel = tvLabel;
    this.vStrikeThrough = vStrikeThrough;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariantLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariantLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach. The addView below does
    // that when attachToParent is true.
    View root = inflater.inflate(R.layout.item_variant_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariantLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can report the missing view.
    int id;
    // The order fl_bg, tv_label, v_strikeThrough decides what is reported. With only tv_label
    // missing, fl_bg passes and the break leaves id at R.id.tv_label.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_strikeThrough;
      // vStrikeThrough is a plain View, so any view class with this id passes.
      View vStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (vStrikeThrough == null) {
        break missingId;
      }

      // flBg comes from an id lookup rather than from the root, and the root is cast to
      // FrameLayout only after all three children are found.
      return new ItemVariantLabelBinding((FrameLayout) rootView, flBg, tvLabel, vStrikeThrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
