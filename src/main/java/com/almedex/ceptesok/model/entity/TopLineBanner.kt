/*
 * Banner data with a mutable order that converts into a Promotion.
 */
package com.almedex.ceptesok.model.entity

import java.io.Serializable

data class TopLineBanner(
    val id: Int? = null,
    val title: String? = null,
    val url: String? = null,
    val images: List<Image>? = null,
    var order: Int? = null
) : Serializable {
    /**
     * A null id becomes the string "null"; the image keeps only the text after its last '/', e.g.
     * "a/b.png" gives "b.png".
     */
    fun convertToPromotion(): Promotion {
        return Promotion(
            id.toString(),
            title,
            images?.firstOrNull()?.path?.let { it.substringAfterLast('/') },
            null
        )
    }
}
