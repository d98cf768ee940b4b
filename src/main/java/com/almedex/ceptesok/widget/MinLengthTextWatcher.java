/*
 * After each edit, compares the untrimmed length with field.getMinLength(), which is read again
 * every time. It then sets an error naming that minimum or clears it. An empty field counts as too
 * short whenever the minimum is above zero.
 */
package com.almedex.ceptesok.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** Puts the field in error while its text is shorter than the field's minLength. */
public class MinLengthTextWatcher implements TextWatcher {

    private final CustomErrorEditText field;

    public MinLengthTextWatcher(CustomErrorEditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        field.setError(s.length() < field.getMinLength() ? "En az " + field.getMinLength() + " karakter giriniz" : null);
    }
}
