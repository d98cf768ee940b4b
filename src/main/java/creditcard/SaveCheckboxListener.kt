/*
 * Records the save-card checkbox state in newCardInfo, then recomputes isValid and posts
 * newCardInfo on the layout's eventId.
 */
package creditcard

import android.view.View
import app.permission.EventBus
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import com.almedex.ceptesok.view.widget.DefaultCheckbox

class SaveCheckboxListener(val layout: AddCreditCardLayout): DefaultCheckbox.CheckedChangeListener {

    override fun onCheckedChange(checkbox: DefaultCheckbox, checked: Boolean) {
        layout.newCardInfo!!.isSaveChecked = checked
        // When cardNameVisible is false, the name field's visibility is left untouched; otherwise
        // the field shows only while saving is checked.
        if (layout.cardNameVisible) {
            layout.binding.tilCardName.visibility = if (checked) View.VISIBLE else View.GONE
        }
        layout.newCardInfo!!.isValid = AddCreditCardLayout.isFormValid(layout)
        layout.sendEvent(AddCreditCardLayout.eventId, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
    }
}
