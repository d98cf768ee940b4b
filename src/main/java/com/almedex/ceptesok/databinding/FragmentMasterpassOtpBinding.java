/*
 * Binds the fragment_masterpass_otp layout, whose root is a LinearLayout, to eight typed child
 * views. inflate creates the view tree and passes its root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only if none is missing. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so a binding always
 * refers to the one view tree it was built from.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.otp.OtpEditText;

public final class FragmentMasterpassOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final OtpEditText otpEditText;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvVerificationError;

  /**
   * Reached only from bind, once each of the eight children has been found.
   */
  private FragmentMasterpassOtpBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull LinearLayout llTimer,
      @NonNull OtpEditText otpEditText, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvInfo, @NonNull TextView tvResend, @NonNull TextView tvTimer,
      @NonNull TextView tvVerificationError) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.llTimer = llTimer;
    this.otpEditText = otpEditText;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.tvVerificationError = tvVerificationError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. A given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_masterpass_otp, parent, false);
    // addView is called on the parent, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterpassOtpBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break it identifies the first missing view.
    int id;
    // A break from any null check exits this block and reaches the throw. The constructor runs
    // only if btnApprove through tvVerificationError are all found.
    missingId: {
      id = R.id.btnApprove;
      DefaultButton btnApprove = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.llTimer;
      // llTimer is a nested LinearLayout found by id, separate from the root.
      LinearLayout llTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      OtpEditText otpEditText = (OtpEditText) ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerificationError;
      TextView tvVerificationError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type raises ClassCastException.
      return new FragmentMasterpassOtpBinding((LinearLayout) rootView, btnApprove, llTimer,
          otpEditText, toolbar, tvInfo, tvResend, tvTimer, tvVerificationError);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
