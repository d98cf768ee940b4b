/*
 * Binds the fragment_change_email_otp layout, whose root is a LinearLayout, to typed fields for
 * its code input, validate button, resend and timer texts, progress overlay and animation. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up all fourteen
 * required views in a fixed order and constructs the binding only once every lookup has succeeded.
 * The first absent view ends binding with a NullPointerException that names its resource.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentChangeEmailOtpBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie library's animation view, so the layout must declare that class, or a
   * subclass, under this ID for the cast in bind to succeed.
   */
  public final LottieAnimationView animationView;

  public final DefaultButton btnValidate;

  public final TextInputEditText etOtp;

  public final FrameLayout flProgress;

  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ImageView ivProgressIcon;

  public final LinearLayout llMain;

  public final LinearLayout llTimer;

  public final TextInputLayout tilOtp;

  public final DefaultTextView tvPhoneInformation;

  public final TextView tvResend;

  public final TextView tvTimer;

  public final TextView tvVerificationError;

  /**
   * Private: only bind calls it, and only after every view has been found, so all fields are
   * non-null.
   */
  private FragmentChangeEmailOtpBinding(LinearLayout rootView,
      LottieAnimationView animationView, DefaultButton btnValidate,
      TextInputEditText etOtp, FrameLayout flProgress, ImageView ivBack,
      ImageView ivClose, ImageView ivProgressIcon, LinearLayout llMain,
      LinearLayout llTimer, TextInputLayout tilOtp,
      DefaultTextView tvPhoneInformation, TextView tvResend,
      TextView tvTimer, TextView tvVerificationError) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnValidate = btnValidate;
    this.etOtp = etOtp;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivProgressIcon = ivProgressIcon;
    this.llMain = llMain;
    this.llTimer = llTimer;
    this.tilOtp = tilOtp;
    this.tvPhoneInformation = tvPhoneInformation;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.tvVerificationError = tvVerificationError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangeEmailOtpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangeEmailOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and not parent. Attaching is done
    // separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_email_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either yields a view or breaks to the error path with id set to that view's ID. A
   * view of an unexpected class throws ClassCastException from its cast instead.
   */
  public static FragmentChangeEmailOtpBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnValidate;
      DefaultButton btnValidate = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // iv_back and iv_close are looked up one after the other. Their entries use underscores
      // while the fields are ivBack and ivClose.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProgressIcon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The entry ll_timer maps to the field llTimer. Likewise, tv_resend and tv_timer below map
      // to tvResend and tvTimer.
      id = R.id.ll_timer;
      LinearLayout llTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      // Cast to the app's own DefaultTextView, so a plain TextView declared under this ID would
      // throw ClassCastException.
      id = R.id.tvPhoneInformation;
      DefaultTextView tvPhoneInformation = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInformation == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerificationError;
      TextView tvVerificationError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationError == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups have succeeded. The root is cast to LinearLayout
      // here.
      return new FragmentChangeEmailOtpBinding((LinearLayout) rootView, animationView, btnValidate,
          etOtp, flProgress, ivBack, ivClose, ivProgressIcon, llMain, llTimer, tilOtp,
          tvPhoneInformation, tvResend, tvTimer, tvVerificationError);
    }
    // For example, if etOtp were absent, the block would break with id equal to R.id.etOtp, and
    // the message would end in id/etOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
