/*
 * Order summary for ticket selection; isSelected is transient, so serialization leaves it out.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class TicketLatestOrder(
    val id: Long?,
    val finalTotalPrice: Balance?,
    val createdAt: Long?,
    @Transient var isSelected: Boolean = false
) : Serializable
