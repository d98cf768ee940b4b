/*
 * Serializable bag entry with nullable type, quantity, unit and total prices as Balance, and
 * attached analytics.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Bag(
    val type: String? = null,
    val quantity: Int? = null,
    val unitPrice: Balance? = null,
    val totalPrice: Balance? = null,
    val bagAnalytics: BagAnalytics? = null
) : Serializable
