/*
 * Serializable brand banner that can be turned into a Promotion.
 */
package com.almedex.ceptesok.model.entity


import java.io.Serializable

data class BrandBanner(
    val url: String?,
    val title: String?,
    val images: List<Image>?
) : Serializable {

    /**
     * The url serves as the Promotion's id, and an image path with no slash is kept whole.
     */
    fun convertToPromotion() = Promotion(
        this.url,
        this.title,
        images?.firstOrNull()?.path?.let { it.substringAfterLast('/') }
    )
}
