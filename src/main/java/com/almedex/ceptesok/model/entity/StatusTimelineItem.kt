/*
 * Describes one timeline step: an order state, its state and date texts, and a completion flag,
 * all defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import java.io.Serializable

data class StatusTimelineItem(
    val state: OrderSummaryState? = null,
    val stateText: String? = null,
    val dateText: String? = null,
    val completed: Boolean? = null,
): Serializable
