/*
 * Shows errors reported by the card-number edit text on the layout's tilCardNumber field.
 */
package creditcard

import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import com.almedex.ceptesok.view.widget.DefaultCreditCardEditText

class CardNumberErrorListener(val layout: AddCreditCardLayout) : DefaultCreditCardEditText.ErrorCallback {

    override fun onError(message: String?) {
        // A null message is passed through to the field as is.
        layout.binding.tilCardNumber.error = message
    }
}
