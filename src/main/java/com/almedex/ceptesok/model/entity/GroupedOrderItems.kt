/*
 * Serializable pairing of one order summary state with its items, both nullable.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import java.io.Serializable

data class GroupedOrderItems(
    val state: OrderSummaryState? = null,
    val items: List<OrderItem>? = null
): Serializable
