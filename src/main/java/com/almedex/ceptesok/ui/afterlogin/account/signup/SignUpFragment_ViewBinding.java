/*
 * Attaches SignUpFragment to its inflated layout. The constructor looks up each bound view by id,
 * assigns it to the fragment's field, and installs debounced click listeners that call the
 * fragment's two click methods. unbind undoes this exactly once: it clears the fields, removes
 * both listeners and drops its own view references, so the fragment holds no views afterwards.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signup;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which marks the binding as already released.
     */
    private SignUpFragment target;

    /**
     * Both clickable views are kept so unbind can remove their listeners after the fragment fields
     * have been nulled.
     */
    private View termOfUseTextView;
    private View signUpButtonView;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source)
    {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested class.
        target.bhHeader = Utils.findRequiredViewAsType(source, R.id.bh_header, "field 'bhHeader'", BigHeader.class);
        target.ceeSignUpPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cee_sign_up_phone_number, "field 'ceeSignUpPhoneNumber'", CustomErrorEditText.class);
        target.ceeSignUpNameSurname = Utils.findRequiredViewAsType(source, R.id.cee_sign_up_name_surname, "field 'ceeSignUpNameSurname'", CustomErrorEditText.class);
        target.ceeSignUpPassword = Utils.findRequiredViewAsType(source, R.id.cee_sign_up_password, "field 'ceeSignUpPassword'", CustomErrorEditText.class);
        target.ceeSignUpMail = Utils.findRequiredViewAsType(source, R.id.cee_sign_up_mail, "field 'ceeSignUpMail'", CustomErrorEditText.class);
        target.cbTermOfUse = Utils.findRequiredViewAsType(source, R.id.cb_term_of_use, "field 'cbTermOfUse'", PCheckBox.class);
        // This view is both a field and a click target. It is found once as a plain View for the
        // listener and then cast to PTextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_term_of_use_text, "field 'tvTermOfUseText' and method 'onTvTermOfUseTextClicked'");
        target.tvTermOfUseText = Utils.castView(view, R.id.tv_term_of_use_text, "field 'tvTermOfUseText'", PTextView.class);
        termOfUseTextView = view;
        // DebouncingOnClickListener ignores clicks that follow the previous one too closely, which
        // limits duplicate handler calls from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onTvTermOfUseTextClicked();
            }
        });
        target.cbNotification = Utils.findRequiredViewAsType(source, R.id.cb_notification, "field 'cbNotification'", PCheckBox.class);
        target.tvNotificationText = Utils.findRequiredViewAsType(source, R.id.tv_notification_text, "field 'tvNotificationText'", PTextView.class);
        // The sign-up button has no field; only its click is bound, so a double tap here would
        // otherwise risk two registration requests.
        view = Utils.findRequiredView(source, R.id.ll_sign_up_button, "method 'onLlSignUpButtonClicked'");
        signUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onLlSignUpButtonClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        SignUpFragment target = this.target;
        // Calling unbind twice throws, because the first call nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bhHeader = null;
        target.ceeSignUpPhoneNumber = null;
        target.ceeSignUpNameSurname = null;
        target.ceeSignUpPassword = null;
        target.ceeSignUpMail = null;
        target.cbTermOfUse = null;
        target.tvTermOfUseText = null;
        target.cbNotification = null;
        target.tvNotificationText = null;

        // Removing the listeners stops the views from referencing the anonymous listeners, which
        // hold the fragment.
        termOfUseTextView.setOnClickListener(null);
        termOfUseTextView = null;
        signUpButtonView.setOnClickListener(null);
        signUpButtonView = null;
    }
}
