/*
 * Shows the signed-in user's stored phone number, name, e-mail and notification choice in editable
 * fields, and sends the edited values to the user service when the submit button is pressed.
 * initViews fills the fields once from the user held by App, and the submit handler validates the
 * three text fields, builds an update request and enqueues it. On success the flow splits on
 * whether the phone number changed. A changed number opens an activation screen for the new
 * number. An unchanged number replaces the user held by App and shows a confirmation whose button
 * navigates back.
 */
package com.almedex.ceptesok.ui.afterlogin.account.profile;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.network.enums.UserActivationTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.UserModel;
import com.almedex.ceptesok.network.model.request.UserProfileUpdateRequest;
import com.almedex.ceptesok.network.model.response.UserUpdateResponse;
import com.almedex.ceptesok.ui.afterlogin.account.AccountActivationDialogFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.PhoneUtils;
import com.almedex.ceptesok.network.ResponseCallback;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.bhProfileHeader)
    BigHeader bhProfileHeader;
    @BindView(R.id.ceeProfilePhoneNumber)
    CustomErrorEditText ceeProfilePhoneNumber;
    @BindView(R.id.ceeProfileNameSurname)
    CustomErrorEditText ceeProfileNameSurname;
    @BindView(R.id.ceeProfileMail)
    CustomErrorEditText ceeProfileMail;
    @BindView(R.id.cbProfileNotification)
    PCheckBox cbProfileNotification;
    @BindView(R.id.tvProfileNotificationText)
    PTextView tvProfileNotificationText;

    /**
     * The arguments bundle is empty, and nothing in this fragment reads arguments.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    /**
     * Does nothing; the header's left icon bypasses it by calling the activity's onBackPressed
     * directly.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public Page getPage() {
        return Page.PROFILE;
    }

    @Override
    protected String getPageName() {
        return "Kişisel Bilgilerim";
    }

    @Override
    protected void initViews() {
        loadUserData();
    }

    /**
     * Besides filling the fields, this wires the header's back icon. With no user held by App,
     * only the icon is wired and the fields keep whatever the layout gives them.
     */
    private void loadUserData(){
        bhProfileHeader.setLeftIconClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
        UserModel user = App.getUser();
        if(user != null){
            ceeProfilePhoneNumber.getEditText().setText(user.mobileNumber);
            ceeProfileMail.getEditText().setText(user.email);
            ceeProfileNameSurname.getEditText().setText(user.fullName);
            cbProfileNotification.setChecked(user.notification);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Bound to the submit button; nothing is sent unless all three text fields pass validation.
     */
    @OnClick(R.id.btnSubmitProfileInformation)
    public void onViewClicked() {
        // validation stops at the first invalid field
        boolean validate = ceeProfilePhoneNumber.validate();
        validate = validate && ceeProfileNameSurname.validate();
        validate = validate && ceeProfileMail.validate();

        if (validate) {
            // The number comes from PhoneUtils rather than from the raw text, and this one value
            // is both sent and later compared with the stored number. It is final so the callback
            // can read it.
            final String phoneNumber = PhoneUtils.getPhoneNumber(ceeProfilePhoneNumber.getEditText());

            UserProfileUpdateRequest request = new UserProfileUpdateRequest();
            request.mobile_number = phoneNumber;
            // Name and e-mail are sent exactly as typed, with no trimming.
            request.full_name = ceeProfileNameSurname.getEditText().getText().toString();
            request.email = ceeProfileMail.getEditText().getText().toString();
            request.notification = cbProfileNotification.isChecked();

            ApiClient.getUserService().updateProfile(request).enqueue(new ResponseCallback<UserUpdateResponse>(getContext(), false) {
                @Override
                public void onSuccess(UserUpdateResponse response) {
                    // a changed phone number has to be activated first
                    if (!phoneNumber.equals(App.getUser().mobileNumber)) {
                        // App still holds the user from before the request, because setUser runs
                        // only in the other branch, so the comparison is against the old number.
                        // For example, a stored 5551112233 and an entered 5554445566 differ and
                        // land here. The activation screen gets the change type and the new
                        // number, and the held user is not replaced.
                        getBaseActivity().showFragment(new FragmentBuilder(R.id.fgmPageContent)
                                .setFragment(AccountActivationDialogFragment.newInstance(
                                        UserActivationTypeEnum.MOBILE_NUMBER_CHANGE.getValue(), phoneNumber
                                )));
                    } else {
                        // Only this branch replaces the held user with the server's copy, so later
                        // reads of App.getUser() see the saved values.
                        App.setUser(response.payload.user);

                        // Pressing the confirmation's button leaves the page through the
                        // activity's back handling.
                        getBaseActivity().showAlertDialog("",
                                "Profil bilgileriniz başarı ile güncellenmiştir.", "Tamam", null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getBaseActivity().onBackPressed();
                                    }
                                }, null, true, -1, -1);
                    }
                }

                @Override
                public void onFailure(BaseResponse baseResponse) {

                }
            });
        }
    }
}
