/*
 * Holds one product variant with its images, attributes and their ordering, a path, and the
 * attributes that vary between variants.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ProductVariant(
    val id: String? = null,
    val order: Int? = null,
    val images: List<Image>? = null,
    val attributeOrders: List<AttributeOrders>? = null,
    val attributes: List<Attributes>? = null,
    val path: String? = null,
    val varyingAttributes: List<VaryingAttribute>? = null
) : Serializable
