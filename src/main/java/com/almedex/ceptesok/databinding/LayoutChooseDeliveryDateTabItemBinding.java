/*
 * Binds one tab item of the delivery-date chooser, with a title and a subtitle inside a
 * LinearLayout that is also exposed as llRoot. inflate creates the item and passes its root to
 * bind. bind takes llRoot from the root itself, looks up the two text views by id and throws with
 * the first missing id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutChooseDeliveryDateTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final DefaultTextView tvDateSubtitle;

  @NonNull
  public final DefaultTextView tvDateTitle;

  private LayoutChooseDeliveryDateTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull DefaultTextView tvDateSubtitle,
      @NonNull DefaultTextView tvDateTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvDateSubtitle = tvDateSubtitle;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseDeliveryDateTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseDeliveryDateTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tab item's own root is returned. Joining parent happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_delivery_date_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDeliveryDateTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // llRoot is the root view, cast and not looked up, so it and getRoot() refer to the same
      // LinearLayout. This cast fails with ClassCastException if the root has another type.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_date_subtitle;
      DefaultTextView tvDateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      DefaultTextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // Reached only when both text views were found. rootView and llRoot receive the same object.
      return new LayoutChooseDeliveryDateTabItemBinding((LinearLayout) rootView, llRoot,
          tvDateSubtitle, tvDateTitle);
    }
    // If tv_date_subtitle is missing, the message names it and tv_date_title is not checked. If
    // only tv_date_title is missing, the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
