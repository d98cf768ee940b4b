/*
 * Serializable product model that flattens its variant's varying attributes into strings.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class Product(
    val id: String? = null,

    val name: String? = null,

    val description: String? = null,

    val images: List<Image>? = null,

    val variant: ProductVariant? = null,

    val specialities: List<Specialities>? = null,

    val productDisplayBadges: List<ProductDisplayBadge>? = null,

    val brand: Brand? = null,

    val htmlContent: String? = null,

    val path: String? = null,

    val attributeMap: AttributeMap? = null

) : Serializable {
    /**
     * Codes joined by commas, skipping null values or codes; null if the variant or its list is
     * null, empty for an empty list.
     */
    val varyingAttributesAsStringForAnalytics: String?
        get() = variant?.varyingAttributes?.mapNotNull { it.value?.code }?.joinToString(",")

    /**
     * Labels instead, joined by " - ": labels Red and M give "Red - M".
     */
    val varyingAttributesAsStringForSelectedVariants: String?
        get() = variant?.varyingAttributes?.mapNotNull { it.value?.label }?.joinToString(" - ")
}
