/*
 * Provides typed fields for the views of the layout_select_payment_type_list_item layout. inflate
 * builds the tree with a RelativeLayout root and hands it to bind. bind resolves five children by
 * id in a fixed order and throws, naming the first missing id, so all fields are non-null after
 * construction.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutSelectPaymentTypeListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Resolved by id like the other children, so every item holds this container even if it is left
   * empty.
   */
  public final FrameLayout flSubOptionsContainer;

  public final ImageView ivPaymentType;

  public final LinearLayout llMain;

  public final DefaultRadioButton radioButton;

  public final TextView tvPaymentType;

  private LayoutSelectPaymentTypeListItemBinding(RelativeLayout rootView,
      FrameLayout flSubOptionsContainer, ImageView ivPaymentType, LinearLayout llMain,
      DefaultRadioButton radioButton, TextView tvPaymentType) {
    this.rootView = rootView;
    this.flSubOptionsContainer = flSubOptionsContainer;
    this.ivPaymentType = ivPaymentType;
    this.llMain = llMain;
    this.radioButton = radioButton;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutSelectPaymentTypeListItemBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id pointing at the view that was
      // not found.
      id = R.id.flSubOptionsContainer;
      FrameLayout flSubOptionsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSubOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ivPaymentType;
      ImageView ivPaymentType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // The cast throws a ClassCastException if the view with this id is not a DefaultRadioButton.
      DefaultRadioButton radioButton = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The root is cast without a check and must be a RelativeLayout.
      return new LayoutSelectPaymentTypeListItemBinding((RelativeLayout) rootView,
          flSubOptionsContainer, ivPaymentType, llMain, radioButton, tvPaymentType);
    }
    // Only a break reaches here, so the message names the first missing id. For example, if llMain
    // is absent, it names llMain, and radioButton and tvPaymentType are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSelectPaymentTypeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSelectPaymentTypeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only when asked. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_payment_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
