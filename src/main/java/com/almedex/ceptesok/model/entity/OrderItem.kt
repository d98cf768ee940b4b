/*
 * Describes one order line with nullable fields: names and images, quantities kept as strings,
 * Balance prices, promotions, variant attributes and an OrderSummaryState. Its one method builds a
 * display string from the variant labels.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import java.io.Serializable

data class OrderItem(

    val orderItemId: String? = null,

    val productName: String? = null,

    val productImageUrl: String? = null,

    val productImage: Image? = null,

    val productQuantityPriceInfo: String? = null,

    val requestedQuantity: String? = null,

    val returnRequestedQuantity: String? = null,

    val quantity: String? = null,

    val promotionText: String? = null,

    val promotionDetails: List<PromotionDetail>? = null,

    val originalPrice: Balance? = null,

    val totalOriginalPrice: Balance? = null,

    val finalTotalPrice: Balance? = null,

    val discountedPrice: Balance? = null,

    val shipmentDetailDescription: String? = null,

    val variantVaryingAttributes: List<VaryingAttribute>? = null,

    val additional: Boolean? = null,

    val estimatedDeliveryDate: String? = null,

    val state: OrderSummaryState? = null,

    ) : Serializable {

    fun getVaryingAttributesAsStringForSelectedVariants(): String? {
        // Attributes with a null value or null label are skipped, so labels "Red" and "XL" give
        // "Red - XL". An empty list gives "", and a null list gives null.
        return variantVaryingAttributes?.mapNotNull { it.value?.label }?.joinToString(separator = " - ")
    }
}
