/*
 * Connects the activation dialog to its layout. The constructor finds the four code boxes and the
 * three buttons in the source view, writes the boxes into the fragment's fields and routes each
 * button's clicks to the matching handler. unbind reverses this so that the views stop referring
 * to the fragment, and it can run only once.
 */
package com.almedex.ceptesok.ui.afterlogin.account;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountActivationDialogFragment_ViewBinding implements Unbinder {
  private AccountActivationDialogFragment target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View cancelButtonView;

  private View resendButtonView;

  private View okButtonView;

  public AccountActivationDialogFragment_ViewBinding(final AccountActivationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a
    // CustomErrorEditText, and it names the field in the message.
    target.ceeCode1 = Utils.findRequiredViewAsType(source, R.id.cee_code_1, "field 'ceeCode1'", CustomErrorEditText.class);
    target.ceeCode2 = Utils.findRequiredViewAsType(source, R.id.cee_code_2, "field 'ceeCode2'", CustomErrorEditText.class);
    target.ceeCode3 = Utils.findRequiredViewAsType(source, R.id.cee_code_3, "field 'ceeCode3'", CustomErrorEditText.class);
    target.ceeCode4 = Utils.findRequiredViewAsType(source, R.id.cee_code_4, "field 'ceeCode4'", CustomErrorEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_account_activation_btn_cancel, "method 'onIvAccountActivationBtnCancelClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvAccountActivationBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_activation_btn_resend, "method 'onLlAccountActivationBtnResendClicked'");
    resendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountActivationBtnResendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_activation_btn_ok, "method 'onLlAccountActivationBtnOkClicked'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountActivationBtnOkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivationDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceeCode1 = null;
    target.ceeCode2 = null;
    target.ceeCode3 = null;
    target.ceeCode4 = null;

    // Clearing each listener drops the anonymous listener's hold on the fragment.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
