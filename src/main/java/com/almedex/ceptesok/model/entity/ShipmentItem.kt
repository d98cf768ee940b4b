/*
 * Serializable shipment line item holding product, quantity, return, price and variant data, with
 * one method that formats variant labels.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.QuantityType
import java.io.Serializable

data class ShipmentItem(
    var skuOfferId: String?,
    val productName: String?,
    val productImage: Image?,
    val productQuantityPriceInfo: String?,
    val actualQuantity: Double?,
    val actualQuantityText: String?,
    val availableReturnQuantity: Double?,
    val availableReturnQuantityText: String?,
    val refundable: Boolean?,
    val nonRefundableItemsFooter: String?,
    val originalPrice: Balance?,
    val finalTotalPrice: Balance?,
    val stockUnit: QuantityType?,
    val variantVaryingAttributes :List<VaryingAttribute>? = null
) : Serializable {

    /**
     * Joins the non-null value labels with " - ", so labels Red and L give "Red - L"; a null list
     * gives null, and a list with no labels gives an empty string.
     */
    fun getVaryingAttributesAsStringForSelectedVariants(): String? {
        return variantVaryingAttributes?.mapNotNull { it.value?.label }?.joinToString(" - ")
    }
}
