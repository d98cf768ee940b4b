/*
 * Top-up order request holding one payment choice and an invoice address id; neither field has an
 * ApiParam marking.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import java.math.BigDecimal

class CreateTopupsOrderRequest : ApiRequest() {
    var paymentChoice: TopupPaymentChoice? = null
    var invoiceAddressId: String? = null

    /**
     * Each call replaces the earlier choice, and the card number is kept exactly as given.
     */
    fun setPaymentChoice(method: String, amount: BigDecimal? = null, token: String? = null, cardNumber: String? = null) {
        paymentChoice = TopupPaymentChoice(method, amount, token, cardNumber)
    }
}
