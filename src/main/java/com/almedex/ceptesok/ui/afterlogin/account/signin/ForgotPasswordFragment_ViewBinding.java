/*
 * Connects a ForgotPasswordFragment's fields to views in its layout. The OK and cancel views get
 * debounced click listeners that call the fragment's handlers. The two button-label strings are
 * read from the source view's resources. unbind clears the view fields and both click listeners,
 * and throws if it is called again after clearing.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signin;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Held only so unbind can remove their click listeners; the cancel view has no fragment field at
   * all.
   */
  private View viewBtnCancel;

  private View viewBtnOk;

  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.tvForgotPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_title, "field 'tvForgotPasswordTitle'", PTextView.class);
    target.tvPasswordRule = Utils.findRequiredViewAsType(source, R.id.tv_password_rule, "field 'tvPasswordRule'", PTextView.class);
    target.ceeForgotPasswordPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ceeForgotPasswordPhoneNumber, "field 'ceeForgotPasswordPhoneNumber'", CustomErrorEditText.class);
    target.ceeForgotPasswordCode = Utils.findRequiredViewAsType(source, R.id.ceeForgotPasswordCode, "field 'ceeForgotPasswordCode'", CustomErrorEditText.class);
    target.ceeForgotPasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.ceeForgotPasswordNewPassword, "field 'ceeForgotPasswordNewPassword'", CustomErrorEditText.class);
    target.tvForgotPasswordActionBtnText = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_actionBtnText, "field 'tvForgotPasswordActionBtnText'", PTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_forgot_password_btnOk, "field 'llForgotPasswordBtnOk' and method 'onLlForgotPasswordBtnOkClicked'");
    target.llForgotPasswordBtnOk = Utils.castView(view, R.id.ll_forgot_password_btnOk, "field 'llForgotPasswordBtnOk'", RippleLinearLayout.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlForgotPasswordBtnOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_forgot_password_btnCancel, "method 'onIvForgotPasswordBtnCancelClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvForgotPasswordBtnCancelClicked();
      }
    });
    // The labels are resolved through the source view's context while the constructor runs, before
    // any click can start a request. This means strOkText and strChangePasswordSendCode are
    // already set when the send-code callbacks read them.
    Resources res = source.getContext().getResources();
    target.strOkText = res.getString(R.string.ok_text);
    target.strChangePasswordSendCode = res.getString(R.string.forgot_password_send_code);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvForgotPasswordTitle = null;
    target.tvPasswordRule = null;
    target.ceeForgotPasswordPhoneNumber = null;
    target.ceeForgotPasswordCode = null;
    target.ceeForgotPasswordNewPassword = null;
    target.tvForgotPasswordActionBtnText = null;
    // The two string fields are left as they are; only view references and listeners are released.
    target.llForgotPasswordBtnOk = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
