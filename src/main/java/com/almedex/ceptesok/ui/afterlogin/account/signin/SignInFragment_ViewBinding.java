/*
 * Connects a SignInFragment's header and its two input fields to the layout. It attaches debounced
 * click listeners that send the Facebook, sign-in, forgot-password and register views to the
 * fragment's handlers. The four clickable views are kept only in this binding, because the
 * fragment has no fields for them. That lets unbind detach their listeners after clearing the
 * fragment's fields.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signin;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View viewFacebookLogin;

  private View viewSignInButton;

  private View viewForgotPassword;

  private View viewRegisterButton;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    target.bhHeaderSignIn = Utils.findRequiredViewAsType(source, R.id.bh_header_sign_in, "field 'bhHeaderSignIn'", BigHeader.class);
    target.ceeSignInPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cee_sign_in_phone_number, "field 'ceeSignInPhoneNumber'", CustomErrorEditText.class);
    target.ceeSignInPassword = Utils.findRequiredViewAsType(source, R.id.cee_sign_in_password, "field 'ceeSignInPassword'", CustomErrorEditText.class);
    // Looked up with a method-only description because no fragment field receives this view; the
    // same holds for the three clickable views below.
    view = Utils.findRequiredView(source, R.id.ll_sign_in_facebook_login, "method 'onLlSignInFacebookLoginClicked'");
    viewFacebookLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlSignInFacebookLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in_button, "method 'onLlSignInButtonClicked'");
    viewSignInButton = view;
    // Debouncing covers taps only. An Enter key press in the password field calls
    // onLlSignInButtonClicked directly and does not pass through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlSignInButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in_forgot_password, "method 'onTvSignInForgotPasswordClicked'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSignInForgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in_register_button, "method 'onLlSignInRegisterButtonClicked'");
    viewRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlSignInRegisterButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of calling
    // setOnClickListener on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhHeaderSignIn = null;
    target.ceeSignInPhoneNumber = null;
    target.ceeSignInPassword = null;

    viewFacebookLogin.setOnClickListener(null);
    viewFacebookLogin = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
  }
}
