/*
 * Binds the fragment_g2m_masterpass_otp layout to nine typed fields, including the custom
 * OtpEditText, DefaultButton and DefaultToolbarLayout views and four TextViews. inflate creates
 * the tree and calls bind. bind checks the nine ids one after another and returns a binding
 * holding all of them, or throws a NullPointerException naming the first id it could not find. The
 * binding keeps only these final references and the root LinearLayout returned by getRoot. It adds
 * no behaviour to the views.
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

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.otp.OtpEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentG2mMasterpassOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final ImageView ivMasterpassLogo;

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
   * Private; bind is the only caller, and it passes views already confirmed non-null in the same
   * order as the fields.
   */
  private FragmentG2mMasterpassOtpBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull ImageView ivMasterpassLogo,
      @NonNull LinearLayout llTimer, @NonNull OtpEditText otpEditText,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvInfo, @NonNull TextView tvResend,
      @NonNull TextView tvTimer, @NonNull TextView tvVerificationError) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.ivMasterpassLogo = ivMasterpassLogo;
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
  public static FragmentG2mMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mMasterpassOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching. When attachToParent is true, the
    // explicit addView below attaches the root instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_g2m_masterpass_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mMasterpassOtpBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id first and breaks on null. For example, a layout without otpEditText
    // leaves id equal to R.id.otpEditText, and toolbar through tvVerificationError are skipped. A
    // view found under an id but of a different class fails at the assignment with
    // ClassCastException, not here.
    missingId: {
      id = R.id.btnApprove;
      DefaultButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.ivMasterpassLogo;
      ImageView ivMasterpassLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterpassLogo == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      OtpEditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvVerificationError;
      TextView tvVerificationError = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationError == null) {
        break missingId;
      }

      // All nine views were found; the root itself must still be a LinearLayout for this cast to
      // succeed.
      return new FragmentG2mMasterpassOtpBinding((LinearLayout) rootView, btnApprove,
          ivMasterpassLogo, llTimer, otpEditText, toolbar, tvInfo, tvResend, tvTimer,
          tvVerificationError);
    }
    // Resolves the id to its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
