/*
 * Pairs a Double quantity with its QuantityType; neither field is nullable or has a default.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.QuantityType
import java.io.Serializable

data class EasyRefundQuantityItem(
    val quantity: Double,
    val quantityType: QuantityType
) : Serializable
