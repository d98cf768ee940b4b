package com.almedex.ceptesok.widget;

import android.text.Editable;
import android.text.TextWatcher;

/** Puts the field in error until it holds a name and a surname (two words at least). */
public class NameSurnameTextWatcher implements TextWatcher {

    private final CustomErrorEditText field;

    public NameSurnameTextWatcher(CustomErrorEditText field) {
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
        String[] words = s.toString().trim().split("\\s+");
        field.setError(words.length >= 2 && words[0].length() > 1 ? null : "Adınızı ve soyadınızı giriniz");
    }
}
