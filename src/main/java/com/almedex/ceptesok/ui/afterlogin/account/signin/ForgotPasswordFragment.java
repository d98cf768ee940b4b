/*
 * Runs a two-step password reset inside a dialog. The first OK press checks the phone field and
 * asks the server to send a reset code. When that request succeeds, the rule text, code field and
 * new-password field appear and the button label changes. The next OK press sends the phone
 * number, code and new password to the reset endpoint. The codeSent flag carries the step from one
 * press to the next and is changed only in the send-code callbacks; a successful reset dismisses
 * the dialog.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signin;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.PhoneUtils;
import com.almedex.ceptesok.network.ResponseCallback;

public class ForgotPasswordFragment extends BaseDialogFragment {

  @BindView(R.id.tv_forgot_password_actionBtnText)
  PTextView tvForgotPasswordActionBtnText;

  @BindView(R.id.ceeForgotPasswordPhoneNumber)
  CustomErrorEditText ceeForgotPasswordPhoneNumber;

  @BindView(R.id.ceeForgotPasswordCode)
  CustomErrorEditText ceeForgotPasswordCode;

  @BindView(R.id.ceeForgotPasswordNewPassword)
  CustomErrorEditText ceeForgotPasswordNewPassword;

  @BindView(R.id.tv_forgot_password_title)
  PTextView tvForgotPasswordTitle;

  @BindView(R.id.tv_password_rule)
  PTextView tvPasswordRule;

  @BindView(R.id.ll_forgot_password_btnOk)
  RippleLinearLayout llForgotPasswordBtnOk;

  /**
   * The two button labels used in the two steps, filled from string resources by the view binding:
   * strOkText is shown once a code has been sent, and strChangePasswordSendCode is shown after a
   * send-code error.
   */
  @BindString(R.string.ok_text)
  String strOkText;

  @BindString(R.string.forgot_password_send_code)
  String strChangePasswordSendCode;

  /**
   * Stays false until a send-code request succeeds; it decides which request the OK button sends.
   */
  private boolean codeSent = false;

  /**
   * Attaches an empty arguments bundle; no values are passed in.
   */
  public static ForgotPasswordFragment newInstance() {
    Bundle args = new Bundle();
    ForgotPasswordFragment fragment = new ForgotPasswordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected Page getPage() {
    return Page.FORGOT_PASSWORD;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_forgot_password;
  }

  @Override
  protected void initViews() {
    // The reset-code field opens a numeric keyboard.
    ceeForgotPasswordCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
  }

  @Override
  protected String getPageName() {
    return "\u015eifremi Unuttum";
  }

  @OnClick(R.id.iv_forgot_password_btnCancel)
  public void onIvForgotPasswordBtnCancelClicked() {
    dismissAllowingStateLoss();
  }

  @OnClick(R.id.ll_forgot_password_btnOk)
  public void onLlForgotPasswordBtnOkClicked() {

    // In step one only the phone field is validated, because the code and password fields are not
    // read until codeSent is true.
    if (!codeSent) {
      if (ceeForgotPasswordPhoneNumber.validate()) {

        // Step two derives the number with the same PhoneUtils helper, so both requests send it in
        // the same form.
        String phoneNumber = PhoneUtils.getPhoneNumber(ceeForgotPasswordPhoneNumber.getEditText());

        ApiClient.getUserNetwork().rememberSendCode(phoneNumber)
            .enqueue(new ResponseCallback<BaseResponse>(getContext(), false) {
              @Override
              public void onSuccess(BaseResponse response) {
                onSendCodeSuccess(response);
              }

              public void onSendCodeSuccess(BaseResponse response) {
                codeSent = true;
                tvPasswordRule.setVisibility(View.VISIBLE);
                ceeForgotPasswordCode.setVisibility(View.VISIBLE);
                ceeForgotPasswordNewPassword.setVisibility(View.VISIBLE);
                tvForgotPasswordActionBtnText.setText(strOkText);
              }

              @Override
              public void onError(BaseResponse response) {
                // A send-code error returns the form to step one: the extra fields are hidden and
                // the button label asks to send a code again.
                codeSent = false;
                tvPasswordRule.setVisibility(View.GONE);
                ceeForgotPasswordCode.setVisibility(View.GONE);
                ceeForgotPasswordNewPassword.setVisibility(View.GONE);
                tvForgotPasswordActionBtnText.setText(strChangePasswordSendCode);
              }
            });
      }
    } else {
      // The && chain stops at the first field that fails, so any later fields are not validated on
      // that press.
      if (ceeForgotPasswordPhoneNumber.validate() && ceeForgotPasswordCode.validate() && ceeForgotPasswordNewPassword.validate()) {
        String phoneNumber = PhoneUtils.getPhoneNumber(ceeForgotPasswordPhoneNumber.getEditText());
        String resetCode = ceeForgotPasswordCode.getEditText().getText().toString();
        String newPassword = ceeForgotPasswordNewPassword.getEditText().getText().toString();

        // A rejected reset does nothing: the dialog stays open and codeSent stays true, so the
        // user can correct the code or password and press OK again.
        ApiClient.getUserNetwork().rememberReset(phoneNumber, resetCode, newPassword)
            .enqueue(new ResponseCallback<BaseResponse>(getContext(), false) {
              @Override
              public void onSuccess(BaseResponse response) {
                onResetSuccess(response);
              }

              public void onResetSuccess(BaseResponse response) {
                dismissAllowingStateLoss();
              }

              @Override
              public void onError(BaseResponse response) {

              }
            });
      }

    }
  }
}
