/*
 * Records the save-card tick, shows or hides the card-name field to match, then revalidates and
 * broadcasts the card info.
 */
package app.orders.ui

import android.view.View
import com.almedex.ceptesok.view.widget.DefaultCheckbox
import app.permission.EventBus
import g2m.view.layout.G2MAddCreditCardLayout

class SaveCheckboxListener(private val layout: G2MAddCreditCardLayout) :
    DefaultCheckbox.CheckedChangeListener {

    override fun onCheckedChange(view: DefaultCheckbox, isChecked: Boolean) {
        layout.newCardInfo!!.isSaveChecked = isChecked

        // When cardNameViewVisible is false, the name field keeps its current visibility whatever
        // the box state.
        if (layout.cardNameViewVisible) {
            layout.binding.tilCardName.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        // Validity is recomputed after isSaveChecked changes, so the check sees the new state.
        layout.newCardInfo!!.isValid = G2MAddCreditCardLayout.isCardInputValid(layout)
        layout.sendEvent(G2MAddCreditCardLayout.CARD_INFO_EVENT, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
    }
}
