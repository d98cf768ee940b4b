/*
 * Binds one entry of the status timeline layout, whose root is a ConstraintLayout. inflate builds
 * the tree from R.layout.layout_status_timeline_item and passes it to bind. bind finds eleven
 * required children by ID and passes them to the private constructor. If any child is absent, bind
 * throws before an instance is made, and the error names the ID of the first missing view.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutStatusTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout found by ID, separate from the root, which is a
   * ConstraintLayout as well.
   */
  @NonNull
  public final ConstraintLayout clCargoInfo;

  @NonNull
  public final ImageView ivCompletedBadge;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final DefaultTextView tvCargoCompanyName;

  @NonNull
  public final DefaultTextView tvCargoTrackingNo;

  @NonNull
  public final DefaultTextView tvCargoTrackingUrl;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvStateText;

  /**
   * The three views from here down are bound as plain View, so only the base View API is available
   * through these fields.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vPulse;

  @NonNull
  public final View vTopLine;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private LayoutStatusTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCargoInfo, @NonNull ImageView ivCompletedBadge,
      @NonNull ImageView ivStateIcon, @NonNull DefaultTextView tvCargoCompanyName,
      @NonNull DefaultTextView tvCargoTrackingNo, @NonNull DefaultTextView tvCargoTrackingUrl,
      @NonNull TextView tvDateText, @NonNull TextView tvStateText, @NonNull View vBottomLine,
      @NonNull View vPulse, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.clCargoInfo = clCargoInfo;
    this.ivCompletedBadge = ivCompletedBadge;
    this.ivStateIcon = ivStateIcon;
    this.tvCargoCompanyName = tvCargoCompanyName;
    this.tvCargoTrackingNo = tvCargoTrackingNo;
    this.tvCargoTrackingUrl = tvCargoTrackingUrl;
    this.tvDateText = tvDateText;
    this.tvStateText = tvStateText;
    this.vBottomLine = vBottomLine;
    this.vPulse = vPulse;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the layout parameters from its XML root element are
    // not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the entry root is returned rather than the parent. It is added
    // manually below if requested.
    View root = inflater.inflate(R.layout.layout_status_timeline_item, parent, false);
    // This needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first absent ID, and any lookups after it are skipped.
   */
  @NonNull
  public static LayoutStatusTimelineItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cl_cargo_info;
      ConstraintLayout clCargoInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCargoInfo == null) {
        break missingId;
      }

      id = R.id.iv_completed_badge;
      ImageView ivCompletedBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedBadge == null) {
        break missingId;
      }

      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_cargo_company_name;
      DefaultTextView tvCargoCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_cargo_tracking_no;
      DefaultTextView tvCargoTrackingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoTrackingNo == null) {
        break missingId;
      }

      id = R.id.tv_cargo_tracking_url;
      DefaultTextView tvCargoTrackingUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCargoTrackingUrl == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_pulse;
      View vPulse = ViewBindings.findChildViewById(rootView, id);
      if (vPulse == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all the lookups have succeeded.
      return new LayoutStatusTimelineItemBinding((ConstraintLayout) rootView, clCargoInfo,
          ivCompletedBadge, ivStateIcon, tvCargoCompanyName, tvCargoTrackingNo, tvCargoTrackingUrl,
          tvDateText, tvStateText, vBottomLine, vPulse, vTopLine);
    }
    // id still holds the ID that failed, so a missing pulse view gives a message ending in
    // ":id/v_pulse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
