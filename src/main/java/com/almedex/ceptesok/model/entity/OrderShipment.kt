/*
 * Serializable summary of one order shipment, holding identity, item count, a Long date value,
 * delivery text, product images and a review state, with every field nullable.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import java.io.Serializable

data class OrderShipment(
    val id: String?,
    val displayNo: Int?,
    val name: String?,
    val description: String?,
    val productItemCount: Int?,
    val dateInfo: Long?,
    val reviewable: Boolean?,
    val deliveryInfo: String?,
    val productImages: List<Image>?,
    val displayOtherProductItemCountText: String?,
    val reviewState: OrderSummaryState?
) : Serializable
