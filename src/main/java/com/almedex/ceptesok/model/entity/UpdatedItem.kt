/*
 * Serializable record of one changed cart item that pairs its SkuOffer with a Message, a removal
 * flag and the removed amount.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.response.SkuOffer
import java.io.Serializable
import java.math.BigDecimal

data class UpdatedItem(
    val cartItem: SkuOffer?,
    val message: Message?,
    val removed: Boolean?,               /* is cart item removed ? */
    val removedQuantity: BigDecimal?,   /* removed quantity */
    val analytics: AnalyticsItem?,
) : Serializable
