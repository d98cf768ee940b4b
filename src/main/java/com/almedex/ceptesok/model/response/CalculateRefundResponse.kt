/*
 * Mutable nullable fields for a refund: a shipment id, a title, payment info text, a total Balance
 * and the list of RefundPayment entries.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.RefundPayment

class CalculateRefundResponse : BaseResponse() {

    var orderShipmentId: String? = null

    var title: String? = null

    var paymentInfoText: String? = null

    var totalRefundAmount: Balance? = null

    var refundPayments: List<RefundPayment>? = null
}
