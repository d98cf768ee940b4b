/*
 * Holds the updated items for analytics plus the removed price and quantity as nullable Balance
 * values.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class StockUpdatedCartItemsDetail(
    val analyticsItems: List<UpdatedItem>?,
    val removedPrice: Balance?,
    val removedQuantity: Balance?
): Serializable
