/*
 * Starts a broadband provision for a phone number, product barcode and delivery address, with a
 * structured payment choice.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import java.math.BigDecimal

class BroadBandsStartProvisionRequest : ApiRequest() {
    var phoneNumber: String? = null
    var productBarcode: String? = null
    var deliveryAddressId: String? = null
    var paymentChoice: BroadBandsPaymentChoice? = null
    var cardPaymentMethod: String? = null

    /**
     * Builds the choice from its parts and replaces any earlier one; for example,
     * setPaymentChoice("X") leaves amount and card fields null.
     */
    fun setPaymentChoice(
        method: String,
        amount: BigDecimal? = null,
        cardName: String? = null,
        cardNumber: String? = null,
    ) {
        paymentChoice = BroadBandsPaymentChoice(method, amount, cardName, cardNumber)
    }
}
