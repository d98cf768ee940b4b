/*
 * Serializable offer id with a quantity; the quantity is a Double, so it may be fractional.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class CalculateRefundItem(
    val skuOfferId: String?,
    val quantity: Double?
) : Serializable
