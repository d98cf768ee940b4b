/*
 * Reformats the field's text in place after each change and reports a Luhn check once 16 digits
 * are present. afterTextChanged strips non-digits, cuts the result to 16 digits, puts a space
 * before every fourth digit and writes it back only if it differs. Subclasses receive the bare
 * digits or an error text.
 */
package com.almedex.ceptesok.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups a card number in fours as typed. At 16 digits it checks the number (Luhn) and calls
 * onCreditCardValid with the digits, or onCreditCardError.
 */
public abstract class CreditCardTextWatcher implements TextWatcher {

    private boolean formatting;

    public abstract void onCreditCardValid(String value);

    public abstract void onCreditCardError(String errorMessage);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String digits = s.toString().replaceAll("\\D", "");
        // Example: pasting 17 digits keeps the first 16, shown as four groups of four with three
        // spaces, 19 characters in all.
        if (digits.length() > 16) digits = digits.substring(0, 16);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            // s.replace triggers this watcher again; the flag makes that nested call return at
            // once.
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
        if (digits.length() == 16) {
            if (luhn(digits)) onCreditCardValid(digits);
            else onCreditCardError("Geçerli bir kart numarası giriniz");
        }
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            // Every second digit counted from the right is doubled, and 9 is taken off when the
            // result is above 9, e.g. 8 becomes 16 and then 7.
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
