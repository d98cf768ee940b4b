/*
 * Binds the notification list item layout. inflate creates the tree and passes its root to bind.
 * bind fills seven final fields in a fixed order and throws on the first required view it cannot
 * find. rlMain is not a separate child: it aliases the root, which is also returned by getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutNotificationItemBinding implements ViewBinding {
  /**
   * The root, returned by getRoot as a RelativeLayout; rlMain refers to the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCampaign;

  @NonNull
  public final ImageView ivNotificationSetting;

  /**
   * Aliases rootView; it is never searched for among the children.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivCampaign,
      @NonNull ImageView ivNotificationSetting, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCampaign = ivCampaign;
    this.ivNotificationSetting = ivNotificationSetting;
    this.rlMain = rlMain;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which is what bind expects.
    // Adding it manually afterwards makes a null parent with attachToParent true throw.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById is generic, so ImageView is inferred from this assignment. A view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // exception below.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCampaign;
      ImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.ivNotificationSetting;
      ImageView ivNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationSetting == null) {
        break missingId;
      }

      // The root cast happens here, before the remaining lookups, so a root that is not a
      // RelativeLayout fails early with ClassCastException.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutNotificationItemBinding((RelativeLayout) rootView, imageView, ivCampaign,
          ivNotificationSetting, rlMain, tvDate, tvDescription, tvTitle);
    }
    // id still holds the last assigned resource id, which is the one whose lookup returned null;
    // getResourceName turns it into a readable name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
