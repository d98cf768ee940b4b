/*
 * Serializable holder for one order return item's product, quantity and price data, with a helper
 * that joins the labels of its variant attributes.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class OrderReturnDemandsItem(
    val orderItemId: String?,
    val productName: String?,
    val productImageUrl: String?,
    val productImage: Image?,
    val requestedQuantity: String?,
    val productQuantityPriceInfo: String?,
    val originalPrice: Balance?,
    val discountedPrice: Balance?,
    val finalTotalPrice: Balance?,
    val variantVaryingAttributes: List<VaryingAttribute>? = null
) : Serializable {

    fun getVaryingAttributesAsStringForSelectedVariants(): String? {
        variantVaryingAttributes?.let {
            val strList = ArrayList<String>()
            it.forEach { varyingAttribute ->
                varyingAttribute.value?.label?.let { label -> strList.add(label) }
            }
            // Attributes with a null value or label are skipped, so labels Red and L give "Red -
            // L"; an empty list yields an empty string, while a null list returns null.
            return strList.joinToString(" - ")
        }
        return null
    }
}
