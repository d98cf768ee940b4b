/*
 * Keeps typed references to the views of the layout_g2m_select_payment_type_list_item layout,
 * whose root is a RelativeLayout. Both inflate methods pass the new root to bind. bind can also
 * take an existing root. It looks up five children in order and passes them to the private
 * constructor. If a view is missing it throws instead of building.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutG2mSelectPaymentTypeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSubOptionsContainer;

  @NonNull
  public final ImageView ivPaymentType;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Typed as the app's DefaultRadioButton, so the view with this ID must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DefaultRadioButton radioButton;

  @NonNull
  public final TextView tvPaymentType;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private LayoutG2mSelectPaymentTypeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flSubOptionsContainer, @NonNull ImageView ivPaymentType,
      @NonNull LinearLayout llMain, @NonNull DefaultRadioButton radioButton,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.flSubOptionsContainer = flSubOptionsContainer;
    this.ivPaymentType = ivPaymentType;
    this.llMain = llMain;
    this.radioButton = radioButton;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only gives the root its LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.layout_g2m_select_payment_type_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG2mSelectPaymentTypeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the first null lookup breaks out with id naming that view.
    // If llMain is missing, for example, radioButton and tvPaymentType are never looked up.
    missingId: {
      id = R.id.flSubOptionsContainer;
      FrameLayout flSubOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSubOptionsContainer == null) {
        break missingId;
      }

      id = R.id.ivPaymentType;
      ImageView ivPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.radioButton;
      DefaultRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all five lookups succeed.
      return new LayoutG2mSelectPaymentTypeListItemBinding((RelativeLayout) rootView,
          flSubOptionsContainer, ivPaymentType, llMain, radioButton, tvPaymentType);
    }
    // The message carries a full name such as "com.almedex.ceptesok:id/radioButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
