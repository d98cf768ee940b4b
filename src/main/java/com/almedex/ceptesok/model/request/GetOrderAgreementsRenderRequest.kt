/*
 * Gathers order and checkout inputs for rendering agreements, with payment choices added through
 * addPaymentChoice. None of the fields carry an ApiParam annotation, and slotId is an Int here.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import com.almedex.ceptesok.model.enum_.AgreementType
import java.math.BigDecimal
import java.util.ArrayList

class GetOrderAgreementsRenderRequest : ApiRequest() {

    //Body params
    var slotId: Int? = null

    var orderId: Long? = null

    var paymentChoices: ArrayList<PaymentChoice>? = null

    var couponCode: String? = null

    var addressId: String? = null

    var bagType: String? = null

    var invoiceAddressId: String? = null

    var shipmentType: String? = null

    var agreementType: AgreementType? = null

    /**
     * Creates the list lazily on the first call, so paymentChoices stays null if no choice is
     * added. Each call appends one PaymentChoice in call order, with no check for repeats.
     */
    fun addPaymentChoice(
        method: String,
        amount: BigDecimal? = null,
        bankId: String? = null,
        cardId: String? = null,
        installmentNumber: Int? = null
    ) {
        if (paymentChoices == null) {
            paymentChoices = arrayListOf()
        }
        paymentChoices!!.add(
            PaymentChoice(
                method,
                amount,
                bankId,
                cardId,
                installmentNumber
            )
        )
    }
}
