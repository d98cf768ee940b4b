// Stand-in for the old card-wallet (MFS) SDK that the old payment screens and MfsRunner call; the SDK
// is not served. It holds no cards and reaches no wallet service: every service call answers with a
// failed MfsResponse (code 9999), so no payment or card change ever completes.
package com.beldevex.mastercard.android;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** A card or phone number field: getRawText() gives the digits without the mask. */
public class MaskedMfsEditText extends EditText {
    private ICardTypeCallback cardTypeCallback;

    public MaskedMfsEditText(Context context) { this(context, null); }

    public MaskedMfsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (cardTypeCallback == null) return;
                String raw = getRawText();
                cardTypeCallback.getFirstChar(raw.isEmpty() ? ' ' : raw.charAt(0));
                if (raw.length() >= 6) cardTypeCallback.getFirst6Chars(raw.substring(0, 6));
            }
        });
    }

    public void setCardTypeCallback(ICardTypeCallback callback) { this.cardTypeCallback = callback; }

    public String getRawText() { return getText().toString().replaceAll("\\D", ""); }
}
