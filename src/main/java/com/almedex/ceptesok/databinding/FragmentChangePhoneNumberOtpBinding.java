/*
 * Holds typed references to the views of the fragment_change_phone_number_otp layout, so callers
 * can reach them without doing their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called directly on a tree the caller already has. It
 * finds thirteen child views by ID, checks that each one exists and builds the binding from them.
 * The root must be a LinearLayout and every listed child must be present with the declared class,
 * or bind fails before any binding object exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Immutable once built: every field is final and set only by the private constructor, and the
 * object keeps no state besides these view references.
 */
public final class FragmentChangePhoneNumberOtpBinding implements ViewBinding {
  /**
   * Root of the view tree. It is private and exposed only through getRoot(), which is how the
   * ViewBinding interface hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final DefaultButton btnValidate;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final DefaultTextView tvPhoneInformation;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVerificationError;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked that every argument was found and is non-null.
   */
  private FragmentChangePhoneNumberOtpBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull DefaultButton btnValidate,
      @NonNull TextInputEditText etOtp, @NonNull FrameLayout flProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivProgressIcon, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llTimer, @NonNull TextInputLayout tilOtp,
      @NonNull DefaultTextView tvPhoneInformation, @NonNull TextView tvResend,
      @NonNull TextView tvTimer, @NonNull TextView tvVerificationError) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnValidate = btnValidate;
    this.etOtp = etOtp;
    this.flProgress = flProgress;
    this.ivBack = ivBack;
    this.ivProgressIcon = ivProgressIcon;
    this.llMain = llMain;
    this.llTimer = llTimer;
    this.tilOtp = tilOtp;
    this.tvPhoneInformation = tvPhoneInformation;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.tvVerificationError = tvVerificationError;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * attached to nothing, so the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentChangePhoneNumberOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneNumberOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and then adds the view by hand, so the returned root
    // is the layout's own root rather than the parent. When parent is given it only supplies
    // layout params. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_change_phone_number_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneNumberOtpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each lookup sets id first and breaks out on null, and lookups run in declaration order, so
    // the error always names the first missing view. Example: if animation_view and btn_validate
    // exist but et_otp does not, id equals R.id.et_otp at the break and the next eleven lookups
    // are skipped.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // rather than the missing-view error if a view with this ID exists but has another class.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      DefaultButton btnValidate = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.et_otp;
      TextInputEditText etOtp = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tv_phone_information;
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

      id = R.id.tv_verification_error;
      TextView tvVerificationError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationError == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentChangePhoneNumberOtpBinding((LinearLayout) rootView, animationView,
          btnValidate, etOtp, flProgress, ivBack, ivProgressIcon, llMain, llTimer, tilOtp,
          tvPhoneInformation, tvResend, tvTimer, tvVerificationError);
    }
    // getResourceName returns the full package:type/entry name, so the message shows the readable
    // ID name instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
