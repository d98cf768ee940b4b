/*
 * Copies each CVV edit into newCardInfo, recomputes isValid with AddCreditCardLayout.isFormValid,
 * then posts newCardInfo on AddCreditCardLayout.eventId for immediate delivery.
 */
package creditcard

import android.text.Editable
import android.text.TextWatcher
import app.permission.EventBus
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout

/**
 * Updates the CVV and screen state when the CVV changes
 */
class CvvWatcher(val layout: AddCreditCardLayout) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // With a null Editable nothing is stored and no event is sent.
        if (editable != null) {
            // newCardInfo must be set before the first edit; the !! throws otherwise.
            layout.newCardInfo!!.cvv = editable.toString()
            layout.newCardInfo!!.isValid = AddCreditCardLayout.isFormValid(layout)
            layout.sendEvent(AddCreditCardLayout.eventId, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
        }
    }
}
