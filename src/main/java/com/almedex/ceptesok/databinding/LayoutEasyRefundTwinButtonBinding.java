/*
 * Wraps the easy-refund twin-button layout, a LinearLayout root with two FrameLayout badges and
 * two TextView titles, in a binding whose public fields give typed access to those four views.
 * inflate creates the tree and always ends in bind, which finds the four ids in order and builds
 * the object only when all of them exist. The first missing id makes bind throw a
 * NullPointerException whose message holds that id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class LayoutEasyRefundTwinButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDeliveryStateBadge;

  @NonNull
  public final FrameLayout flPaymentStateBadge;

  @NonNull
  public final TextView tvDeliveryStateTitle;

  @NonNull
  public final TextView tvPaymentStateTitle;

  /**
   * Private constructor; bind supplies arguments it has already checked against null.
   */
  private LayoutEasyRefundTwinButtonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDeliveryStateBadge, @NonNull FrameLayout flPaymentStateBadge,
      @NonNull TextView tvDeliveryStateTitle, @NonNull TextView tvPaymentStateTitle) {
    this.rootView = rootView;
    this.flDeliveryStateBadge = flDeliveryStateBadge;
    this.flPaymentStateBadge = flPaymentStateBadge;
    this.tvDeliveryStateTitle = tvDeliveryStateTitle;
    this.tvPaymentStateTitle = tvPaymentStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEasyRefundTwinButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEasyRefundTwinButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new LinearLayout root, which bind
    // casts; the parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_easy_refund_twin_button, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEasyRefundTwinButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any lookup returning null leaves the block with id naming that view; for example, with only
    // flPaymentStateBadge absent, id is R.id.flPaymentStateBadge and the two title lookups never
    // run.
    missingId: {
      id = R.id.flDeliveryStateBadge;
      FrameLayout flDeliveryStateBadge = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flDeliveryStateBadge == null) {
        break missingId;
      }

      id = R.id.flPaymentStateBadge;
      FrameLayout flPaymentStateBadge = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flPaymentStateBadge == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStateTitle;
      TextView tvDeliveryStateTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStateTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentStateTitle;
      TextView tvPaymentStateTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStateTitle == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root element to be a LinearLayout, or it fails
      // with ClassCastException.
      return new LayoutEasyRefundTwinButtonBinding((LinearLayout) rootView, flDeliveryStateBadge,
          flPaymentStateBadge, tvDeliveryStateTitle, tvPaymentStateTitle);
    }
    // Maps the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
