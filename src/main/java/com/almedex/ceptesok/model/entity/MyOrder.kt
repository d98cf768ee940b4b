/*
 * Holds one order's summary: state and its text, delivery address, item summary, initial and final
 * totals, delivery and shipment details, and a button, all nullable.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import java.io.Serializable

data class MyOrder(
    val orderId: Long?,
    val orderSummaryState: OrderSummaryState?,
    val orderSummaryStateText: String?,
    val deliveryAddress: Address?,
    val itemSummary: String?,
    val finalTotalPrice: Balance?,
    val initialTotalPrice: Balance?,
    val deliveryDate: String?,
    val shipmentType: String?,
    val button: Button?,
    val orderShipmentCount: Int?,
    val createdAt: Long? = null
) : Serializable
