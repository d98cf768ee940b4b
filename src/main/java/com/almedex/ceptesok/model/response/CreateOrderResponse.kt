/*
 * Holds a created order's id, additional order transaction id, code, type, address id, payments
 * and Masterpass detail. It also offers a lookup of one payment by its method.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.PaymentMethod

class CreateOrderResponse : BaseResponse() {

    val id: Long? = null


    val additionalOrderTransactionId: String? = null

    val code: String? = null

    val type: String? = null

    val orderAddressId: String? = null

    val payments: List<Payment>? = null

    val masterpassDetail: MasterpassDetail? = null

    /**
     * Returns the first payment whose method matches, or null when payments is null, empty or has
     * no match. If there are duplicates, the earliest one wins.
     */
    fun getPaymentByMethod(method: PaymentMethod): Payment? = payments?.firstOrNull { payment ->
            payment.method == method
        }
}
