/*
 * Serializable CMS main-page section data that convertToPromotion turns into a Promotion.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.response.SkuOffer
import java.io.Serializable

data class CmsMainPage(
    val label: String?,
    val path: String?,
    val description: String?,
    val labelColor: String?,
    val descriptionColor: String?,
    val button: SeeAllButton?,
    val images: List<Image>?,
    val skuOffers: List<SkuOffer>?
) : Serializable {
    /**
     * creativeName is the first image's path after its last '/', so "a/b/banner.png" gives
     * "banner.png"; null images or a null path give null.
     */
    fun convertToPromotion() = Promotion(
        id = path,
        name = label,
        creativeName = images?.firstOrNull()?.path.takeIf { images != null && images.firstOrNull() != null && images.firstOrNull()?.path != null }
            ?.let { it.substringAfterLast('/') },
        skuOffers = skuOffers
    )
}
