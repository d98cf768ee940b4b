/*
 * Keeps a card form field's input state in step with its focus. On each focus change it reads the
 * field's text, decides whether the field holds content, and passes both the focus and the content
 * flag to setInputState on the matching TextInputLayout.
 */
package app.orders.ui;

import android.text.Editable;
import android.view.View;

import app.ui.util.ViewExtensionsKt;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.databinding.LayoutG2mAddCreditCardBinding;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the input state of the card number (mode 0) or card name field when its focus changes.
 */
public final class CardFieldFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final LayoutG2mAddCreditCardBinding binding;

    public CardFieldFocusListener(LayoutG2mAddCreditCardBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        boolean hasContent = false;

        switch (mode) {
            case 0: {
                Editable cardNumber = binding.etCardNumber.getText();
                // Null or whitespace-only text counts as empty, so a field holding three spaces
                // gets hasContent false, just like an empty field.
                hasContent = !(cardNumber == null || StringsKt.isBlank(cardNumber));
                TextInputLayout tilCardNumber = binding.tilCardNumber;
                // This throws if the binding has no such layout, before setInputState could
                // receive null.
                Intrinsics.checkNotNullExpressionValue(tilCardNumber, "tilCardNumber");
                ViewExtensionsKt.setInputState(tilCardNumber, hasFocus, hasContent);
                break;
            }
            default: {
                Editable cardName = binding.etCardName.getText();
                hasContent = !(cardName == null || StringsKt.isBlank(cardName));
                TextInputLayout tilCardName = binding.tilCardName;
                Intrinsics.checkNotNullExpressionValue(tilCardName, "tilCardName");
                // Follows the same steps as the card number case, using the name field and its own
                // layout, for any mode other than 0.
                ViewExtensionsKt.setInputState(tilCardName, hasFocus, hasContent);
                break;
            }
        }
    }
}
