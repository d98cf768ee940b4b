/*
 * Serializable, all-nullable record of cart item changes, where stockUpdatedCartItemsDetail can
 * nest one more instance of this same type.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class UpdatedCartItemsDetail(
    val updatedCartItems: List<UpdatedItem>?,
    val removedPrice: Balance?,
    val removedQuantity: Double?,
    val stockUpdatedCartItemsDetail: UpdatedCartItemsDetail?,
    val analytics: AnalyticsItem?,
) : Serializable
