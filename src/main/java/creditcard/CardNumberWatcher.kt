/*
 * Stores each edit of the card-number field in newCardInfo, recomputes its isValid flag with
 * AddCreditCardLayout.isFormValid and posts the info at once on the layout's eventId.
 */
package creditcard

import android.text.Editable
import android.text.TextWatcher
import app.permission.EventBus
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout

/**
 * Updates the credit card number and screen state when the card number changes
 */
class CardNumberWatcher(val layout: AddCreditCardLayout) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable skips the store and the event alike.
        editable?.let {
            // This throws if newCardInfo has not been set before typing starts.
            layout.newCardInfo!!.cardNumber = editable.toString()
            layout.newCardInfo!!.isValid = AddCreditCardLayout.isFormValid(layout)
            layout.sendEvent(AddCreditCardLayout.eventId, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
        }
    }
}
