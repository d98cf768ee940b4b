/*
 * Screen that lets a signed-in user change their password. It binds three password fields, checks
 * them locally when the submit button is clicked, and only then sends the new and current password
 * to the server. Checks run in a fixed order and stop at the first failure, each showing one error
 * toast, so at most one message appears per click. The header's left icon and the request
 * callback's click listener both leave the page through the activity's back handling.
 */
package com.almedex.ceptesok.ui.afterlogin.account.changepassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.ChangePasswordResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class ChangePasswordFragment extends BaseFragment {
    @BindView(R.id.bhChangePasswordHeader)
    BigHeader bhChangePasswordHeader;

    @BindView(R.id.ceeChangePasswordCurrent)
    CustomErrorEditText ceeChangePasswordCurrent;

    @BindView(R.id.ceeChangePasswordNew)
    CustomErrorEditText ceeChangePasswordNew;

    @BindView(R.id.tvChangePasswordHintText)
    PTextView tvChangePasswordHintText;

    @BindView(R.id.ceeChangePasswordNewAgain)
    CustomErrorEditText ceeChangePasswordNewAgain;

    public ChangePasswordFragment() {
    }

    /**
     * Factory used instead of the constructor; it attaches an empty argument Bundle, so nothing is
     * passed in and every instance starts the same.
     */
    public static ChangePasswordFragment newInstance() {

        Bundle args = new Bundle();

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing on its own; the header icon below leaves the page by calling the activity's
     * onBackPressed.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public Page getPage() {
        return Page.CHANGE_PASSWORD;
    }

    @Override
    protected String getPageName() {
        return "Şifremi Değiştir";
    }

    /**
     * setupHeader dereferences the bound header, so this relies on view binding having happened
     * before it runs.
     */
    @Override
    protected void initViews() {
        setupHeader();
    }

    /**
     * Returns false, declining to take over back presses for this page.
     */
    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    private void setupHeader() {
        bhChangePasswordHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().onBackPressed();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }


    /**
     * Submit handler. Example: current abc123, new xyz789, repeat xyz788 passes all three
     * validate() calls but fails the match check, so only the mismatch toast shows and no request
     * is sent.
     */
    @OnClick(R.id.tvChangePasswordButton)
    public void onViewClicked() {

        // Fields are validated top to bottom; validate() decides what counts as valid, and the
        // toast names only the first field that fails.
        if (!ceeChangePasswordCurrent.validate()) {
            PWarningMessage.makeWarningToast(getBaseActivity(), "Mevcut şifreniz en az 6 haneli olmalıdır", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
        } else if (!ceeChangePasswordNew.validate()) {
            PWarningMessage.makeWarningToast(getBaseActivity(), "Yeni şifreniz en az 6 haneli olmalıdır", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
        } else if (!ceeChangePasswordNewAgain.validate()) {
            PWarningMessage.makeWarningToast(getBaseActivity(), "Yeni şifreniz en az 6 haneli olmalıdır", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
        } else {
            // Reached only when all three fields pass validate(); the raw text is read without
            // trimming, so spaces count in the comparisons below.
            String currentPw = ceeChangePasswordCurrent.getEditText().getText().toString();
            String newPW = ceeChangePasswordNew.getEditText().getText().toString();
            String newAgainPW = ceeChangePasswordNewAgain.getEditText().getText().toString();

            // The repeat must equal the new password exactly (case-sensitive String.equals), and
            // the new one must differ from the current one; either failure stops before any
            // network call.
            if (!newPW.equals(newAgainPW)) {
                PWarningMessage.makeWarningToast(getBaseActivity(), "Şifreler Uyuşmuyor", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
            } else if (newPW.equals(currentPw)) {
                PWarningMessage.makeWarningToast(getBaseActivity(), "Mevcut şifreden farklı bir şifre giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
            } else {
                // Arguments go new first, then current, so keep this order aligned with
                // changePassword's parameters or the values are sent swapped; enqueue runs the
                // request asynchronously.
                ApiClient.getService().changePassword(newPW, currentPw).enqueue(new ResponseCallback<ChangePasswordResponse>(getContext(), false, new View.OnClickListener() {
                    // Listener handed to ResponseCallback; when it is clicked it leaves this page
                    // the same way as the header icon.
                    @Override
                    public void onClick(View view) {
                        getBaseActivity().onBackPressed();
                    }
                }) {
                    @Override
                    public void onSuccess(ChangePasswordResponse response) {
                    }

                    @Override
                    public void onError(BaseResponse response) {
                    }
                });
            }
        }
    }
}
