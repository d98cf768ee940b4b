/*
 * Binds a twin-button bar of checkout with one side for delivery and one for payment, each with a
 * FrameLayout badge and a title TextView. Both inflate overloads end in bind, which looks up the
 * four children in a fixed order. bind returns a binding only when all four exist and otherwise
 * throws with the first missing id.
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

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutCheckoutTwinButtonBinding implements ViewBinding {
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

  private LayoutCheckoutTwinButtonBinding(@NonNull LinearLayout rootView,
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
  public static LayoutCheckoutTwinButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutTwinButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters. Inflation always returns the bar's own
    // root, which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_checkout_twin_button, parent, false);
    // Attaching uses addView on parent, so a true flag with a null parent fails at this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutTwinButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // All four lookups share this block. Breaking out of it with id still set is how the code
    // after the block knows which view is missing.
    missingId: {
      id = R.id.fl_delivery_state_badge;
      // The badge slots are searched as FrameLayout, so an element with this id of another type
      // causes a ClassCastException, not the missing-view error.
      FrameLayout flDeliveryStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (flDeliveryStateBadge == null) {
        break missingId;
      }

      id = R.id.fl_payment_state_badge;
      FrameLayout flPaymentStateBadge = ViewBindings.findChildViewById(rootView, id);
      if (flPaymentStateBadge == null) {
        break missingId;
      }

      id = R.id.tv_delivery_state_title;
      TextView tvDeliveryStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_state_title;
      TextView tvPaymentStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStateTitle == null) {
        break missingId;
      }

      // The four views go to the constructor in the same order as its parameters. The root must be
      // a LinearLayout for this cast.
      return new LayoutCheckoutTwinButtonBinding((LinearLayout) rootView, flDeliveryStateBadge,
          flPaymentStateBadge, tvDeliveryStateTitle, tvPaymentStateTitle);
    }
    // Only the first gap is named. Missing fl_payment_state_badge and tv_payment_state_title
    // together yields a message about fl_payment_state_badge alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
