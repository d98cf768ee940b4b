package com.almedex.ceptesok.util;

import android.widget.EditText;

/** Reads a mobile number from a field as the API wants it: ten digits, no leading 0. */
public class PhoneUtils {

    public static String getPhoneNumber(EditText editText) {
        String digits = editText.getText().toString().replaceAll("\\D", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }
}
