/*
 * Binds the delivery fee progress layout to typed fields. Its FrameLayout root also serves as
 * deliveryFeeContainer, and the fields include a project DeliveryFeeProgressView, a
 * DefaultTextView and a Lottie animation view. inflate builds the tree and passes it to bind, and
 * bind can also take an existing root. bind checks eight children in a fixed order and throws on
 * the first one absent, naming its resource, so callers never receive a binding with a null field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultTextView;
import com.almedex.ceptesok.view.widget.DeliveryFeeProgressView;

public final class LayoutDeliveryFeeProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind fills it with the root itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final FrameLayout deliveryFeeContainer;

  /**
   * The lookup result is cast on assignment, so the layout must declare this class, or a subclass,
   * under this id.
   */
  @NonNull
  public final DeliveryFeeProgressView deliveryFeeProgressView;

  @NonNull
  public final FrameLayout flProgressBarContainer;

  @NonNull
  public final ImageView ivFreeDeliverySuccess;

  @NonNull
  public final LinearLayout llFreeDeliverySuccess;

  @NonNull
  public final LinearLayout llMinimumCartWarning;

  /**
   * Lottie's animation view; the binding only holds the reference and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieConfetti;

  @NonNull
  public final TextView tvFreeDeliverySuccess;

  /**
   * Declared as DefaultTextView, so the view under tvMinimumCartWarning must be that class or a
   * subclass.
   */
  @NonNull
  public final DefaultTextView tvMinimumCartWarning;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private LayoutDeliveryFeeProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deliveryFeeContainer,
      @NonNull DeliveryFeeProgressView deliveryFeeProgressView,
      @NonNull FrameLayout flProgressBarContainer, @NonNull ImageView ivFreeDeliverySuccess,
      @NonNull LinearLayout llFreeDeliverySuccess, @NonNull LinearLayout llMinimumCartWarning,
      @NonNull LottieAnimationView lottieConfetti, @NonNull TextView tvFreeDeliverySuccess,
      @NonNull DefaultTextView tvMinimumCartWarning) {
    this.rootView = rootView;
    this.deliveryFeeContainer = deliveryFeeContainer;
    this.deliveryFeeProgressView = deliveryFeeProgressView;
    this.flProgressBarContainer = flProgressBarContainer;
    this.ivFreeDeliverySuccess = ivFreeDeliverySuccess;
    this.llFreeDeliverySuccess = llFreeDeliverySuccess;
    this.llMinimumCartWarning = llMinimumCartWarning;
    this.lottieConfetti = lottieConfetti;
    this.tvFreeDeliverySuccess = tvFreeDeliverySuccess;
    this.tvMinimumCartWarning = tvMinimumCartWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryFeeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryFeeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is always this layout's
    // FrameLayout root; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_delivery_fee_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryFeeProgressBinding bind(@NonNull View rootView) {
    // Updated before every lookup; the value left here when the block breaks is the id that was
    // not found.
    int id;
    missingId: {
      // The root is cast up front; a root of another type throws ClassCastException rather than
      // the missing-view error.
      FrameLayout deliveryFeeContainer = (FrameLayout) rootView;

      // Lookups start with the progress view; if both it and lottieConfetti are missing, only
      // deliveryFeeProgressView is reported.
      id = R.id.deliveryFeeProgressView;
      DeliveryFeeProgressView deliveryFeeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeProgressView == null) {
        break missingId;
      }

      id = R.id.flProgressBarContainer;
      FrameLayout flProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.ivFreeDeliverySuccess;
      ImageView ivFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDeliverySuccess == null) {
        break missingId;
      }

      id = R.id.llFreeDeliverySuccess;
      LinearLayout llFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDeliverySuccess == null) {
        break missingId;
      }

      id = R.id.llMinimumCartWarning;
      LinearLayout llMinimumCartWarning = ViewBindings.findChildViewById(rootView, id);
      if (llMinimumCartWarning == null) {
        break missingId;
      }

      id = R.id.lottieConfetti;
      LottieAnimationView lottieConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfetti == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliverySuccess;
      TextView tvFreeDeliverySuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliverySuccess == null) {
        break missingId;
      }

      id = R.id.tvMinimumCartWarning;
      DefaultTextView tvMinimumCartWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumCartWarning == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as deliveryFeeContainer, so both point to one
      // view.
      return new LayoutDeliveryFeeProgressBinding((FrameLayout) rootView, deliveryFeeContainer,
          deliveryFeeProgressView, flProgressBarContainer, ivFreeDeliverySuccess,
          llFreeDeliverySuccess, llMinimumCartWarning, lottieConfetti, tvFreeDeliverySuccess,
          tvMinimumCartWarning);
    }
    // getResourceName gives the id's full resource name, which is appended to the fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of inflate too and ends the caller's setup unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
