/*
 * Collects a four-digit activation code in a dialog and sends it to the server, either as a first
 * activation or to confirm a mobile number change. newInstance packs the activation type and phone
 * into the fragment arguments. initViews wires the code boxes and then loadArguments turns those
 * arguments into the activationType and phone fields that both button handlers read. Resend and OK
 * each choose the phone to send in the same way and then enqueue an ApiClient call. Only a
 * successful activation closes the dialog from code other than the cancel button.
 */
package com.almedex.ceptesok.ui.afterlogin.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.network.enums.UserActivationTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.ResendMessageResponse;
import com.almedex.ceptesok.network.model.response.UserActivateResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.KeyboardUtils;
import com.almedex.ceptesok.network.ResponseCallback;

public class AccountActivationDialogFragment extends BaseDialogFragment {

    /**
     * The four single-character code boxes, read in order 1 to 4 by getActivationCode.
     */
    @BindView(R.id.cee_code_1)
    CustomErrorEditText ceeCode1;
    @BindView(R.id.cee_code_2)
    CustomErrorEditText ceeCode2;
    @BindView(R.id.cee_code_3)
    CustomErrorEditText ceeCode3;
    @BindView(R.id.cee_code_4)
    CustomErrorEditText ceeCode4;

    /**
     * Set from the arguments by loadArguments. It decides which phone is sent and what happens
     * after activation succeeds.
     */
    private UserActivationTypeEnum activationType;

    private String phone;

    /**
     * The values go into the arguments Bundle rather than straight into fields because Android
     * keeps fragment arguments when it recreates the fragment, and loadArguments reads them back
     * from there.
     */
    public static AccountActivationDialogFragment newInstance(int activationType, String phone) {
        Bundle args = new Bundle();
        args.putInt("activationType", activationType);
        args.putString("phone", phone);
        AccountActivationDialogFragment fragment = new AccountActivationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Page getPage() {
        return Page.ACCOUNT_ACTIVATION;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_account_activation;
    }

    @Override
    protected void initViews() {
        setupCodeInputs();
        loadArguments();
    }

    @Override
    protected String getPageName() {
        return "Hesap Aktivasyon";
    }

    private void loadArguments() {
        // A missing key reads as 0 before it is mapped through getActivateTypeByValue.
        activationType = UserActivationTypeEnum.getActivateTypeByValue(getArguments().getInt("activationType", 0));
        phone = getArguments().getString("phone");
    }

    // Moves focus forward when a digit is entered and back when a field is cleared.
    private void setupCodeInputs() {
        ceeCode1.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is handled. By then the key-down has already changed the text, so
                // the length check sees the edited value.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The first box has no backward move because there is no box before it.
                    if (ceeCode1.getEditText().getText().length() == 1) ceeCode2.getEditText().requestFocus();
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // key normally.
                return false;
            }
        });

        ceeCode2.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (ceeCode2.getEditText().getText().length() == 1) ceeCode3.getEditText().requestFocus();
                    else if (ceeCode2.getEditText().getText().length() == 0) ceeCode1.getEditText().requestFocus();

                }
                return false;
            }
        });

        ceeCode3.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (ceeCode3.getEditText().getText().length() == 1) ceeCode4.getEditText().requestFocus();
                    else if (ceeCode3.getEditText().getText().length() == 0) ceeCode2.getEditText().requestFocus();

                }
                return false;
            }
        });

        ceeCode4.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // In the last box a non-empty value means the code is complete, so the
                    // keyboard is hidden instead of focus moving on.
                    if (ceeCode4.getEditText().getText().length() == 0) ceeCode3.getEditText().requestFocus();
                    else KeyboardUtils.hideKeyboard(getContext());
                }
                return false;
            }
        });
    }



    /**
     * Returns the joined code only when the four boxes together hold exactly four characters,
     * otherwise null. For example, boxes "1", "2", empty and "4" give "124", which has length 3,
     * so the OK handler sends nothing.
     */
    private String getActivationCode() {
        String code = ceeCode1.getEditText().getText().toString()+ceeCode2.getEditText().getText().toString()+
                ceeCode3.getEditText().getText().toString()+ceeCode4.getEditText().getText().toString();
        if (code.length() != 4) return null;
        return code;
    }

    @OnClick(R.id.iv_account_activation_btn_cancel)
    public void onIvAccountActivationBtnCancelClicked() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ll_account_activation_btn_resend)
    public void onLlAccountActivationBtnResendClicked() {
        // Copied into a local so that the override below never replaces the field.
        String phone = this.phone;
        // A number change is confirmed against the number stored on the current user.
        if (activationType == UserActivationTypeEnum.MOBILE_NUMBER_CHANGE) {
            phone = App.getUser().mobileNumber;
        }
        // The activation type travels as its numeric value, with the phone chosen above.
        ApiClient.getInstance().resendMessage(activationType.getValue(), phone).enqueue(new ResponseCallback<ResendMessageResponse>(getContext(), false) {
            @Override
            public void onSuccess(ResendMessageResponse response) {

            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    @OnClick(R.id.ll_account_activation_btn_ok)
    public void onLlAccountActivationBtnOkClicked() {
        // A null code skips the request and leaves the dialog open.
        String code = getActivationCode();
        // The same phone choice as in resend, so both calls name the same number for a given
        // activation type.
        String phone = this.phone;
        if (activationType == UserActivationTypeEnum.MOBILE_NUMBER_CHANGE) {
            phone = App.getUser().mobileNumber;
        }
        if (code != null) {
            ApiClient.getInstance().userActivate(activationType.getValue(), phone, code).enqueue(new ResponseCallback<UserActivateResponse>(getHostActivity(), false, false, true) {
                @Override
                public void onSuccess(UserActivateResponse response) {
                    // After a number change succeeds, a confirmation alert is shown and the dialog
                    // is dismissed only from the listener passed to it. Any other type dismisses
                    // at once.
                    if (activationType == UserActivationTypeEnum.MOBILE_NUMBER_CHANGE) getHostActivity().showAlertDialog("", "Profil bilgileriniz başarı ile güncellenmiştir.", "Tamam", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissAllowingStateLoss();
                        }
                    }, null, false, -1, -1);
                    else dismissAllowingStateLoss();
                }

                @Override
                public void onError(BaseResponse response) {

                }
            });
        }
    }
}
