/*
 * Serializable banner record whose fields all default to null, and which can be reshaped into a
 * Promotion.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class ExtraBanner(
    val id: Int? = null,
    val channels: List<String>? = null,
    val endDate: Long? = null,
    val images: List<Image>? = null,
    val order: Int? = null,
    val serviceType: String? = null,
    val startDate: Long? = null,
    val status: Boolean? = null,
    val title: String? = null,
    val url: String? = null
) : Serializable {

    fun convertToPromotion(): Promotion {
        // Only the first image is used, and with no images the Promotion's image name is null.
        val promotionImage = images?.firstOrNull()
        // A null id becomes the text "null", and the path keeps only what follows its last slash,
        // so "img/x.png" gives "x.png".
        return Promotion(
            id.toString(),
            title,
            promotionImage?.path?.let { it.substringAfterLast('/') },
            null
        )
    }
}
