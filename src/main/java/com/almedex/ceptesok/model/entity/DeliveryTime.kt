/*
 * Holds one delivery slot with its times, fees, zone and capacity; only the two fee fields and
 * opportunity may be null.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

/**
 * isSelected is transient, so Java serialization drops it, yet the data class equals and copy
 * still include it.
 */
data class DeliveryTime(
    val id: Int,
    val code: String,
    val date: Long,
    val dateHeader: String,
    val startTime: String,
    val endTime: String,
    val cutOffTime: String,
    val slotTime: String,
    val deliveryFee: Balance? = null,
    val slotDeliveryFee: Balance? = null,
    val opportunity: Boolean? = false,
    val zoneId: Int,
    val capacity: Int,
    val currentOrderCount: Int,
    val available: Boolean,
    var active: Boolean,
    val occupancy: String,
    @Transient var isSelected: Boolean = false,
) : Serializable
