/*
 * Checks the whole text again after each edit using the field's own isValidEmail. The text is
 * trimmed first, so leading or trailing spaces do not cause the error. The error message is then
 * set or cleared.
 */
package com.almedex.ceptesok.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** Puts the field in error while its text is no valid e-mail address. */
public class MailTextWatcher implements TextWatcher {

    private final CustomErrorEditText field;

    public MailTextWatcher(CustomErrorEditText field) {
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
        field.setError(field.isValidEmail(s.toString().trim()) ? null : "Geçerli bir e-posta adresi giriniz");
    }
}
