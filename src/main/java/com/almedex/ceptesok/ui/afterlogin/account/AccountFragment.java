/*
 * Shows the account tab menu and sends each row to its page, switching which rows appear by
 * whether App.getUser() returns a user. updateAccountViews applies that switch when the views are
 * set up, and again whenever a UserUpdateEvent arrives on the Otto bus. Most rows open a fragment
 * in the activity's content container with a back-stack entry, some only after checking for a user
 * and falling back to sign-in. Payment and message start activities instead. A GoToRootEvent for
 * this tab either unwinds nested pages or scrolls the menu to the top, and logout replaces the
 * saved token after a confirmation dialog.
 */
package com.almedex.ceptesok.ui.afterlogin.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.GoToRootEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;
import com.almedex.ceptesok.network.model.response.UserInitResponse;
import com.almedex.ceptesok.ui.afterlogin.account.changepassword.ChangePasswordFragment;
import com.almedex.ceptesok.ui.afterlogin.account.help.HelpFragment;
import com.almedex.ceptesok.ui.afterlogin.account.message.MessageSendActivity;
import com.almedex.ceptesok.ui.afterlogin.account.myshopping.AccountMyShoppingFragment;
import com.almedex.ceptesok.ui.afterlogin.account.profile.ProfileFragment;
import com.almedex.ceptesok.ui.afterlogin.account.receipt.ReceiptFragment;
import com.almedex.ceptesok.ui.afterlogin.account.signin.SignInFragment;
import com.almedex.ceptesok.ui.afterlogin.account.signup.SignUpFragment;
import com.almedex.ceptesok.ui.afterlogin.payment.PaymentActivity;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.ListActionButton;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.sv_account)
    ScrollView svAccount;

    @BindView(R.id.ll_account_my_shopping)
    ListActionButton llAccountMyShopping;
    @BindView(R.id.ll_account_my_info)
    ListActionButton llAccountMyInfo;
    @BindView(R.id.ll_account_my_payment)
    ListActionButton llAccountMyPayment;
    @BindView(R.id.ll_account_type_message)
    ListActionButton llAccountTypeMessage;
    @BindView(R.id.ll_account_change_password)
    ListActionButton llAccountChangePassword;
    @BindView(R.id.ll_account_help)
    ListActionButton llAccountHelp;
    @BindView(R.id.ll_account_logout)
    ListActionButton llAccountLogout;
    @BindView(R.id.tv_my_account_name)
    PTextView tvMyAccountName;
    @BindView(R.id.ll_my_account_name_area)
    LinearLayout llMyAccountNameArea;
    @BindView(R.id.ll_account_sign_in)
    RippleLinearLayout llAccountSignIn;
    @BindView(R.id.ll_account_sign_up)
    RippleLinearLayout llAccountSignUp;
    @BindView(R.id.ll_account_my_receipt)
    ListActionButton llAccountMyReceipt;
    @BindView(R.id.ll_account_dashboard)
    FrameLayout llAccountDashboard;

    public static AccountFragment newInstance() {

        // The arguments Bundle is empty and is attached only so that the fragment always has one.
        Bundle args = new Bundle();

        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Page getPage() {
        return Page.ACCOUNT;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        updateAccountViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    // Tab index 3 is the account tab: pop nested pages, or scroll back to the top.
    @Subscribe
    public void onGoToRootEvent(GoToRootEvent event) {
        // The else belongs to the inner if, so an event for any other index does nothing at all.
        if (event.getPageIndex() == 3)
            if (getChildFragmentManager().getBackStackEntryCount() > 0) popAllChildBackStacks();
            else svAccount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svAccount.fullScroll(View.FOCUS_UP);
                }
            }, 100);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the fragment is attached and has no activity, and
        // isAdded keeps getBaseActivity from being used then.
        if (isVisibleToUser && isAdded()) {
            // On becoming visible, this fragment takes over the activity's back-press listener and
            // reports the page through openPage.
            getBaseActivity().setBackPressListener(this);
            getBaseActivity().openPage("Hesabım");
        }
    }

    @OnClick(R.id.ll_account_my_shopping)
    public void onLlAccountMyShoppingClicked() {
        // updateAccountViews never hides this row, so guests can tap it, and for them sign-in
        // opens instead.
        if (App.getUser() != null) {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(AccountMyShoppingFragment.newInstance()).setAddToBackStack(true));
        } else getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
    }

    @OnClick(R.id.ll_account_my_info)
    public void onLlAccountMyInfoClicked() {
        // The same user check and sign-in fallback as the shopping row.
        if (App.getUser() != null) {
            getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(ProfileFragment.newInstance()).setAddToBackStack(true));
        } else getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
    }

    @OnClick(R.id.ll_account_my_payment)
    public void onLlAccountMyPaymentClicked() {
        // Opens as its own activity with show_payment_options set to true. There is no user check
        // here because updateAccountViews hides this row when there is no user.
        Intent paymentIntent = new Intent(getBaseActivity(), PaymentActivity.class);
        paymentIntent.putExtra("show_payment_options", true);
        getBaseActivity().startActivity(paymentIntent);
    }

    @OnClick(R.id.ll_account_type_message)
    public void onLlAccountTypeMessageClicked() {
        // The same user check as the shopping row, but a signed-in user gets an activity rather
        // than a fragment.
        if (App.getUser() != null) {
            startActivity(new Intent(getBaseActivity(), MessageSendActivity.class));
        } else getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));
    }

    @OnClick(R.id.ll_account_change_password)
    public void onLlAccountChangePasswordClicked() {
        // There is no user check because updateAccountViews hides this row for guests.
        getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(ChangePasswordFragment.newInstance()).setAddToBackStack(true));
    }

    @OnClick(R.id.ll_account_help)
    public void onLlAccountHelpClicked() {
        // updateAccountViews never changes this row's visibility, and it opens without a user
        // check.
        getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(HelpFragment.newInstance()).setAddToBackStack(true));
    }

    @OnClick(R.id.ll_account_logout)
    public void onLlAccountLogoutClicked() {
        // Nothing is sent until the user confirms, because the request runs only from the listener
        // passed to the alert.
        getBaseActivity().showAlertDialog("Çıkış", "Çıkış yapmak istediğinize emin misiniz?", "Evet", "İptal", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out with the currently stored access token.
                ApiClient.getInstance().userLogout(App.getAccessToken()).enqueue(new ResponseCallback<UserInitResponse>(getContext(), false) {
                    @Override
                    public void onSuccess(UserInitResponse response) {
                        // On success, the guest token from the response payload is saved in place
                        // of the old token.
                        App.getSessionManager().saveToken(response.payload.guestToken);
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        // On failure, the saved token is set to null instead.
                        App.getSessionManager().saveToken(null);
                    }
                });
            }
        }, null, true, -1, -1);
    }

    @OnClick(R.id.ll_my_account_name_area)
    public void onLlMyAccountNameAreaClicked() {
    }

    @OnClick(R.id.ll_account_sign_in)
    public void onLlAccountSignInClicked() {
        getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(SignInFragment.newInstance()).setAddToBackStack(true));

    }
    @OnClick(R.id.ll_account_sign_up)
    public void onLlAccountSignUpClicked() {
        getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(SignUpFragment.newInstance(null)).setAddToBackStack(true));

    }

    @OnClick(R.id.ll_account_my_receipt)
    public void onLlAccountMyReceiptClicked() {
        // There is no user check because this row is hidden for guests by updateAccountViews.
        getBaseActivity().showFragment(new FragmentBuilder(R.id.m_layout_content).setFragment(ReceiptFragment.newInstance()).setAddToBackStack(true));
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent event) {
        // Re-runs the same visibility switch as initViews each time the user changes.
        updateAccountViews();
    }

    /**
     * With a user, the name area shows user.fullName, sign-in and sign-up hide, and payment,
     * change password, receipt and logout show. With no user, each of these flips and the name
     * text is emptied. The remaining rows are left as they are.
     */
    private void updateAccountViews() {
        UserModel user = App.getUser();
        if (user != null) {
            llMyAccountNameArea.setVisibility(View.VISIBLE);
            tvMyAccountName.setText(user.fullName);
            llAccountSignIn.setVisibility(View.GONE);
            llAccountSignUp.setVisibility(View.GONE);
            llAccountMyPayment.setVisibility(View.VISIBLE);
            llAccountChangePassword.setVisibility(View.VISIBLE);
            llAccountMyReceipt.setVisibility(View.VISIBLE);
            llAccountLogout.setVisibility(View.VISIBLE);
        } else {
            llMyAccountNameArea.setVisibility(View.GONE);
            tvMyAccountName.setText("");
            llAccountSignIn.setVisibility(View.VISIBLE);
            llAccountSignUp.setVisibility(View.VISIBLE);
            llAccountMyPayment.setVisibility(View.GONE);
            llAccountChangePassword.setVisibility(View.GONE);
            llAccountLogout.setVisibility(View.GONE);
            llAccountMyReceipt.setVisibility(View.GONE);
        }
    }


}
