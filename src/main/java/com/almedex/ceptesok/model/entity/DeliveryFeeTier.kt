/*
 * Pairs a minimum amount with its delivery fee, both nullable.
 */
package com.almedex.ceptesok.model.entity

data class DeliveryFeeTier(
    val minAmount: Balance? = null,
    val deliveryFee: Balance? = null
)
