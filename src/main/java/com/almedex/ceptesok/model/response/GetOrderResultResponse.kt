/*
 * Extends BaseResponse with nullable fields describing a finished order: its shipment, addresses,
 * cart, payments, VAT total, messages and display flags.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import java.math.BigDecimal

class GetOrderResultResponse : BaseResponse() {
    val id: Long? = null
    val shipmentType: DeliveryOptionType? = null
    val shipmentTypeName: String? = null
    val dateHeader: String? = null
    val state: String? = null
    val deliveryAddress: Address? = null
    val invoiceAddress: Address? = null
    val cart: CartSummary? = null
    val payments: ArrayList<Payment>? = null
    /**
     * totalVatAmount is a BigDecimal, which keeps decimal amounts exact instead of using binary
     * floating point.
     */
    val totalVatAmount: BigDecimal? = null
    val deliveryMessage: String? = null
    val firstOrder: Boolean? = null
    val showMap: Boolean? = null
    val additionalAvailable: Boolean? = null
    /**
     * cashbackText and cashbackSubText are var, so they can be reassigned after construction,
     * unlike cashbackBoldText and every other field here.
     */
    var cashbackText: String? = null
    var cashbackSubText: String? = null
    val cashbackBoldText: String? = null
}
