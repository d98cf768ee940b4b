/*
 * Writes each change to the date field into newCardInfo.date, recomputes isValid through
 * AddCreditCardLayout.isFormValid and sends newCardInfo at once on the layout's eventId.
 */
package creditcard

import android.text.Editable
import android.text.TextWatcher
import app.permission.EventBus
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout

/**
 * Updates the date and screen state when the date changes
 */
class DateWatcher(val layout: AddCreditCardLayout) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // The raw field text is stored as typed, with no parsing at this point.
            layout.newCardInfo!!.date = editable.toString()
            // Validity is recomputed after the date is stored, so the posted info matches the
            // latest edit.
            layout.newCardInfo!!.isValid = AddCreditCardLayout.isFormValid(layout)
            layout.sendEvent(AddCreditCardLayout.eventId, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
        }
    }
}
