/*
 * Copies each edit of the card-name field into the layout's newCardInfo, recomputes isValid
 * through AddCreditCardLayout.isFormValid and posts the updated info on the layout's eventId with
 * immediate delivery.
 */
package creditcard

import android.text.Editable
import android.text.TextWatcher
import app.permission.EventBus
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout

/**
 * Updates the credit card name and screen state when the card name changes
 */
class CardNameWatcher(val layout: AddCreditCardLayout) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // The !! calls need newCardInfo to be set before the first edit, or they throw.
            layout.newCardInfo!!.cardName = editable.toString()
            // The name is stored first, so the event carries the new name together with the
            // validity recomputed after it.
            layout.newCardInfo!!.isValid = AddCreditCardLayout.isFormValid(layout)
            layout.sendEvent(AddCreditCardLayout.eventId, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
        }
    }
}
