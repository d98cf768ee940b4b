/*
 * Binds the account information screen: a toolbar and two rows, each made of a ConstraintLayout
 * with its own icon and label. bind resolves seven ids in a fixed order, casts each view to its
 * expected class and returns a populated instance. The first id that is not found stops the walk
 * and is reported in a NullPointerException. Callers reach bind either directly with an existing
 * root or through inflate, which first creates R.layout.fragment_account_information.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentAccountInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMyCommunicationPrefs;

  @NonNull
  public final ConstraintLayout clMyPersonalInformation;

  @NonNull
  public final ImageView ivMyCommunicationPrefs;

  @NonNull
  public final ImageView ivMyPersonalInfo;

  /**
   * The lookup casts to DefaultToolbarLayout, so a different view class under R.id.toolbar fails
   * with a ClassCastException.
   */
  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvMyCommunicationPrefs;

  @NonNull
  public final TextView tvMyPersonalInfo;

  /**
   * Private; only bind constructs instances, and it does so only after all seven views are found.
   */
  private FragmentAccountInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMyCommunicationPrefs,
      @NonNull ConstraintLayout clMyPersonalInformation,
      @NonNull ImageView ivMyCommunicationPrefs, @NonNull ImageView ivMyPersonalInfo,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvMyCommunicationPrefs,
      @NonNull TextView tvMyPersonalInfo) {
    this.rootView = rootView;
    this.clMyCommunicationPrefs = clMyCommunicationPrefs;
    this.clMyPersonalInformation = clMyPersonalInformation;
    this.ivMyCommunicationPrefs = ivMyCommunicationPrefs;
    this.ivMyPersonalInfo = ivMyPersonalInfo;
    this.toolbar = toolbar;
    this.tvMyCommunicationPrefs = tvMyCommunicationPrefs;
    this.tvMyPersonalInfo = tvMyPersonalInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_account_information, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInformationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that it names the failing view once control leaves the block.
    int id;
    // Finishing this block returns the binding; breaking out of it falls through to the exception.
    missingId: {
      id = R.id.clMyCommunicationPrefs;
      // A null result, not an exception, signals that the view is absent, and it sends control out
      // of the block.
      ConstraintLayout clMyCommunicationPrefs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyCommunicationPrefs == null) {
        break missingId;
      }

      id = R.id.clMyPersonalInformation;
      ConstraintLayout clMyPersonalInformation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyPersonalInformation == null) {
        break missingId;
      }

      id = R.id.ivMyCommunicationPrefs;
      ImageView ivMyCommunicationPrefs = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyCommunicationPrefs == null) {
        break missingId;
      }

      id = R.id.ivMyPersonalInfo;
      ImageView ivMyPersonalInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyPersonalInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMyCommunicationPrefs;
      TextView tvMyCommunicationPrefs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommunicationPrefs == null) {
        break missingId;
      }

      id = R.id.tvMyPersonalInfo;
      TextView tvMyPersonalInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPersonalInfo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, matching the type getRoot returns.
      return new FragmentAccountInformationBinding((LinearLayout) rootView, clMyCommunicationPrefs,
          clMyPersonalInformation, ivMyCommunicationPrefs, ivMyPersonalInfo, toolbar,
          tvMyCommunicationPrefs, tvMyPersonalInfo);
    }
    // Example: if tvMyPersonalInfo is absent while the six views checked before it are found, id
    // equals R.id.tvMyPersonalInfo here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
