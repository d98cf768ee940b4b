/*
 * Holds one delivery choice; every field but isSelected is nullable and defaults to null.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import java.io.Serializable

/**
 * isSelected is transient, so Java serialization skips it and a restored copy reads false.
 */
data class DeliveryOption(
    val type: DeliveryOptionType? = null,
    val name: String? = null,
    var isAvailable: Boolean? = null,
    val subInfo: String? = null,
    val firstSlot: DeliveryTime? = null,
    var fastDeliveryDuration: Int? = null,
    @Transient var isSelected: Boolean = false,
) : Serializable
