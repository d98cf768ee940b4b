/*
 * Serializable promotion for a SKU group, with an optional title, description and image.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class SkuGroupPromotion(
    val title: String? = null,
    val description: String? = null,
    var image: Image? = null
) : Serializable
