/*
 * Stores the typed expiry text as newCardInfo.date, recomputes whole-form validity, and
 * immediately broadcasts the updated card info after every edit.
 */
package app.orders.ui

import android.text.Editable
import android.text.TextWatcher
import app.permission.EventBus
import g2m.view.layout.G2MAddCreditCardLayout

class ExpiryWatcher(private val layout: G2MAddCreditCardLayout) : TextWatcher {

    /**
     * Only the finished text matters, so these two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            // Storing comes first so the validity check reads the new date.
            layout.newCardInfo!!.date = s.toString()
            layout.newCardInfo!!.isValid = G2MAddCreditCardLayout.isCardInputValid(layout)
            layout.sendEvent(G2MAddCreditCardLayout.CARD_INFO_EVENT, EventBus.ReceiveType.IMMEDIATELY, layout.newCardInfo!!)
        }
    }
}
