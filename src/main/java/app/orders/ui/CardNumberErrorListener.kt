/*
 * Copies the card-number widget's error text straight onto tilCardNumber's error, unchanged.
 */
package app.orders.ui

import com.almedex.ceptesok.view.widget.DefaultCreditCardEditText
import g2m.view.layout.G2MAddCreditCardLayout

class CardNumberErrorListener(private val layout: G2MAddCreditCardLayout) :
    DefaultCreditCardEditText.ErrorCallback {

    override fun onError(error: String?) {
        layout.binding.tilCardNumber.error = error
    }
}
