/*
 * Serializable bundle of delivery fee amounts, a tier list and a tier index. Every field is
 * nullable and defaults to null, so partial data can be built.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class DeliveryFeeDetails(
    val nextTierDeliveryFee: Balance? = null,
    val amountToNextTier: Balance? = null,
    val freeDeliveryThreshold: Balance? = null,
    val isDeliveryFree: Boolean? = null,
    val minimumCartAmount: Balance? = null,
    val amountToReachMinimumCart: Balance? = null,
    val deliveryFeeTiers: List<DeliveryFeeTier>? = null,
    val currentTierIndex: Int? = null
) : Serializable
