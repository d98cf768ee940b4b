/*
 * Runs the sign-up form. initViews optionally pre-fills mail and name from a UserModel passed in
 * the arguments, wires focus and keyboard shortcuts, and turns bracketed terms in the consent text
 * into links that open AgreementDialogFragment. Pressing the sign-up button, or Enter in the mail
 * field, validates the fields in order and builds a RegisterRequest with a normalised phone. On
 * success it opens the account activation dialog for that phone. A UserUpdateEvent closes the
 * screen through the host activity's back handling.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.UserActivationTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;
import com.almedex.ceptesok.network.model.request.RegisterRequest;
import com.almedex.ceptesok.network.model.response.UserRegisterResponse;
import com.almedex.ceptesok.ui.afterlogin.account.AccountActivationDialogFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class SignUpFragment extends BaseFragment {
    /**
     * Optional pre-fill data. It is null when newInstance got null.
     */
    private UserModel userModel = null;

    public static SignUpFragment newInstance(UserModel userModel) {
        Bundle args = new Bundle();
        // Only a non-null model is stored, so a null model leaves the key absent and initViews
        // skips the pre-fill.
        if (userModel != null) {
            args.putSerializable("userModel", userModel);
        }
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setArguments(args);
        return signUpFragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.SIGN_UP;
    }

    @Override
    protected String getPageName() {
        return "Kayıt Ol";
    }

    @BindView(R.id.bh_header)
    BigHeader bhHeader;
    @BindView(R.id.cee_sign_up_phone_number)
    CustomErrorEditText ceeSignUpPhoneNumber;
    @BindView(R.id.cee_sign_up_name_surname)
    CustomErrorEditText ceeSignUpNameSurname;
    @BindView(R.id.cee_sign_up_password)
    CustomErrorEditText ceeSignUpPassword;
    @BindView(R.id.cee_sign_up_mail)
    CustomErrorEditText ceeSignUpMail;
    @BindView(R.id.cb_term_of_use)
    PCheckBox cbTermOfUse;
    @BindView(R.id.tv_term_of_use_text)
    PTextView tvTermOfUseText;
    @BindView(R.id.cb_notification)
    PCheckBox cbNotification;
    @BindView(R.id.tv_notification_text)
    PTextView tvNotificationText;

    @Override
    protected void initViews() {
        // getSerializable returns null when the key was never put, which is the no-model case.
        userModel = (UserModel) getArguments().getSerializable("userModel");
        if (userModel != null) {
            ceeSignUpMail.getEditText().setText(userModel.email);
            ceeSignUpNameSurname.getEditText().setText(userModel.fullName);
        }

        bhHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        // Once the phone field reports a valid number, focus moves on to the name field.
        ceeSignUpPhoneNumber.setPhoneNumberValidListener(new CustomErrorEditText.PhoneNumberValidListener() {
            @Override
            public void onValid() {
                ceeSignUpNameSurname.getEditText().requestFocus();
            }
        });
        // The mail field is the last input, so both its send action and the Enter key submit the
        // form.
        ceeSignUpMail.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND);
        ceeSignUpMail.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down event submits, so the matching key-up does not send a second
                // request. Returning true consumes the key.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    onLlSignUpButtonClicked();

                    return true;
                }

                return false;
            }
        });

        // Without LinkMovementMethod the ClickableSpans from linkifyTerms would not receive taps.
        tvTermOfUseText.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermOfUseText.setText(linkifyTerms(getString(R.string.term_of_use_info_text)), TextView.BufferType.SPANNABLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent event) {
        onBackPressed();
    }

    @OnClick(R.id.tv_term_of_use_text)
    public void onTvTermOfUseTextClicked() {
    }

    // Makes every [bracketed] term clickable, opening the matching agreement.
    private SpannableStringBuilder linkifyTerms(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        int indexStart = text.indexOf("[");
        int indexClose = 0;
        while (indexStart != -1) {
            // Worked example: for "a [X] b", indexStart is 2 and the closing bracket is at 4, so
            // indexClose is 5. The term is "[X]" with its brackets, the span covers offsets 2 to
            // 5, and the next search starts at 5.
            indexClose = text.indexOf("]", indexStart) + 1;
            final String term = text.substring(indexStart, indexClose);
            // The span tests the captured term when tapped, and the first matching name wins. The
            // three names map to agreement types 4, 3 and 2 with sale id 0, shown on the back
            // stack so back returns here. A term matching no name gets a span that does nothing.
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (term.contains("Kullanım Koşulları")) {
                        getBaseActivity().showFragment(new FragmentBuilder(R.id.main_container)
                                .setFragment(AgreementDialogFragment.newInstance(4, 0))
                                .setAddToBackStack(true));
                    } else if (term.contains("Gizlilik Politikası")) {
                        getBaseActivity().showFragment(new FragmentBuilder(R.id.main_container)
                                .setFragment(AgreementDialogFragment.newInstance(3, 0))
                                .setAddToBackStack(true));
                    } else if (term.contains("Üyelik Sözleşmesi")) {
                        getBaseActivity().showFragment(new FragmentBuilder(R.id.main_container)
                                .setFragment(AgreementDialogFragment.newInstance(2, 0))
                                .setAddToBackStack(true));
                    }
                }
            }, indexStart, indexClose, 0);

            indexStart = text.indexOf("[", indexClose);
        }

        return spannableStringBuilder;
    }

    @OnClick(R.id.ll_sign_up_button)
    public void onLlSignUpButtonClicked() {
        // Checks run in a fixed order and stop at the first failure, so later fields are not
        // validated until earlier ones pass.
        boolean shouldRequestBeSend = true;
        if (!ceeSignUpPhoneNumber.validate()) {
            shouldRequestBeSend = false;
        } else if (!ceeSignUpNameSurname.validate()) {
            shouldRequestBeSend = false;
        } else if (!ceeSignUpPassword.validate()) {
            shouldRequestBeSend = false;
        } else if (!ceeSignUpMail.validate()) {
            shouldRequestBeSend = false;
        } else if (!cbTermOfUse.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setCancelable(true).setMessage(getString(R.string.term_of_use_not_selected_text)).setTitle(getString(R.string.term_of_use_title));
            builder.setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            builder.show();
            shouldRequestBeSend = false;
        }

        if (shouldRequestBeSend) {
            // Spaces and parentheses are stripped, so "(555) 123 45 67" is sent as "5551234567".
            // The value is final because the success callback reuses it.
            final String phone = ceeSignUpPhoneNumber.getEditText().getText().toString().replaceAll(" ", "").replaceAll("[()]", "");

            RegisterRequest registerRequest = new RegisterRequest();
            registerRequest.identifier = phone;
            registerRequest.name = ceeSignUpNameSurname.getEditText().getText().toString();
            registerRequest.email = ceeSignUpMail.getEditText().getText().toString();
            registerRequest.password = ceeSignUpPassword.getEditText().getText().toString();
            // Always true at this point, since an unticked box stopped the request above.
            registerRequest.user_terms_agreed = cbTermOfUse.isChecked();
            registerRequest.notifications_approved = cbNotification.isChecked();

            ApiClient.getUserNetwork().userRegister(registerRequest).enqueue(new ResponseCallback<UserRegisterResponse>(getContext(), false) {
                @Override
                public void onFailure(BaseResponse response) {
                }

                @Override
                public void onSuccess(UserRegisterResponse response) {
                    // The activation dialog receives the same normalised phone that was
                    // registered, with the new-user activation type.
                    getBaseActivity().showFragment(new FragmentBuilder(R.id.main_container)
                            .setFragment(AccountActivationDialogFragment.newInstance(UserActivationTypeEnum.NEW_USER.getValue(), phone)));
                }
            });
        }
    }
}
