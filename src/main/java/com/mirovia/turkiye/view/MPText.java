/*
 * Turns what the user types into a digits-only value and checks it against the rules of the
 * field's type. For card numbers it also tells a listener when the six- and eight-digit prefixes
 * appear or go away. Both typing, through the text watcher, and setComposeText feed
 * notifyCardType, and the two share notifiedLength. rawText$Masterpass_release prefers composeText
 * over the widget text whenever composeText is non-empty.
 */
package com.mirovia.turkiye.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The SDK's secure text field for card numbers, CVVs, OTPs and PINs. The app reads only its type;
 * the SDK reads the digits (rawText$Masterpass_release) to encrypt them. A field drawn by
 * SecureTextField passes its text in composeText instead.
 */
public class MPText extends AppCompatEditText {
    private MPTextType type = MPTextType.NONE;
    private String composeText = "";
    private CardNumberTextListener cardTypeCallback;
    /**
     * Digit count at the last notification; it is updated only while a callback is set and the
     * type is CARDNUMBER.
     */
    private int notifiedLength;

    public MPText(Context context) {
        this(context, null);
    }

    public MPText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyCardType(digits(s == null ? "" : s.toString()));
            }
        });
    }

    public MPTextType getType() {
        return type;
    }

    public MPTextType getType$Masterpass_release() {
        return type;
    }

    public void setType(MPTextType type) {
        this.type = type == null ? MPTextType.NONE : type;
    }

    public String getComposeText() {
        return composeText;
    }

    public void setComposeText(String composeText) {
        this.composeText = composeText == null ? "" : composeText;
        notifyCardType(digits(this.composeText));
    }

    public void setCardTypeCallback(CardNumberTextListener callback) {
        cardTypeCallback = callback;
    }

    /** The digits typed, without the spaces of the card number format. */
    public String rawText$Masterpass_release() {
        // A non-empty composeText wins even if the widget also holds text; spaces and other
        // non-digits are removed in both cases.
        if (!composeText.isEmpty()) return digits(composeText);
        CharSequence text = getText();
        return digits(text == null ? "" : text.toString());
    }

    /** Whether the text is a well-formed value of this field's type. */
    public boolean validate() {
        String raw = rawText$Masterpass_release();
        switch (type) {
            case CARDNUMBER:
                // The number needs fifteen to nineteen digits and must also pass luhn.
                return raw.length() >= 15 && raw.length() <= 19 && luhn(raw);
            case CVV:
            case CVC:
                return raw.length() == 3 || raw.length() == 4;
            case OTP:
            case RTA:
                return raw.length() >= 4 && raw.length() <= 8;
            case MPIN:
                return raw.length() >= 4 && raw.length() <= 6;
            default:
                return !raw.isEmpty();
        }
    }

    private void notifyCardType(String raw) {
        if (cardTypeCallback == null || type != MPTextType.CARDNUMBER) return;
        int length = raw.length();
        // Each prefix fires once when its threshold is crossed. Typing digit by digit calls
        // getFirst6Chars at six digits and getFirst8Chars at eight, while pasting sixteen digits
        // calls both in one pass. Deleting down to five digits calls cancelInstallment, after
        // which a sixth digit fires getFirst6Chars again.
        if (length >= 6 && notifiedLength < 6) cardTypeCallback.getFirst6Chars(raw.substring(0, 6));
        if (length >= 8 && notifiedLength < 8) cardTypeCallback.getFirst8Chars(raw.substring(0, 8));
        if (length < 6 && notifiedLength >= 6) cardTypeCallback.cancelInstallment();
        notifiedLength = length;
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /**
     * Doubles every second digit from the right and subtracts 9 when the double exceeds 9. For
     * 79927398713 the terms are 3, 2, 7, 7, 9, 6, 7, 4, 9, 9, 7, which sum to 70, so the number
     * passes.
     */
    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
