package com.almedex.ceptesok.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Checks a mobile number as typed: ten digits starting with 5 (a leading 0 is ignored). A valid
 * number clears the error and calls onPhoneNumberValid.
 */
public abstract class PhoneNumberTextWatcher implements TextWatcher {

    private final CustomErrorEditText field;

    public PhoneNumberTextWatcher(CustomErrorEditText field) {
        this.field = field;
    }

    public abstract void onPhoneNumberValid();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.startsWith("0")) digits = digits.substring(1);
        if (digits.length() == 10 && digits.startsWith("5")) {
            field.setError(null);
            onPhoneNumberValid();
        } else {
            field.setError("Geçerli bir cep telefonu numarası giriniz");
        }
    }
}
