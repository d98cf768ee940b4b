/*
 * Holds one offer's nullable fields and derives display values from its nested product: which
 * image list to show, the variant's order, whether a variant applies, and which badges to show.
 * Image choice and badge resolution both fall back from the more specific source to a more general
 * one, so an offer with sparse data still gets a usable result.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AnalyticsItem
import com.almedex.ceptesok.model.entity.BadgePromotion
import com.almedex.ceptesok.model.entity.External
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.entity.Prices
import com.almedex.ceptesok.model.entity.Product
import com.almedex.ceptesok.model.entity.ProductDisplayBadge
import com.almedex.ceptesok.model.entity.Sku
import java.math.BigDecimal

class SkuOffer : BaseResponse() {
    var id: String? = null
    var name: String? = null
    var skuOfferId: String? = null
    var skuId: String? = null
    val sku: Sku? = null
    var images: ArrayList<Image>? = null
    val prices: Prices? = null
    val totalPrices: Prices? = null
    val potentialPromotionMessage: String? = null
    var product: Product? = null
    val hasStock: Boolean? = null
    val productDisplayBadges: List<ProductDisplayBadge>? = null
    var estimatedDeliveryDate: String? = null
    val badgePromotions: List<BadgePromotion>? = null
    var hotProductId: Long? = null
    val analytics: AnalyticsItem? = null
    var quantity: BigDecimal? = null
    var external: External? = null

    /**
     * Exposes getVariantImageOrOfferImage as a property; the JvmName gives its getter a JVM name
     * that differs from the explicit function's, which would otherwise clash.
     */
    @get:JvmName("variantImageOrOfferImageList") val variantImageOrOfferImage: List<Image>? get() = getVariantImageOrOfferImage()

    /**
     * Variant images win only when a variant exists and its image list is non-empty; otherwise
     * product images are returned, which may be null. Example: varying attributes present but
     * empty variant images gives product.images.
     */
    fun getVariantImageOrOfferImage(): List<Image>? {
        if (isVariantExists()) {
            val variantImages = product?.variant?.images
            if (!variantImages.isNullOrEmpty()) {
                return product?.variant?.images
            }
        }

        return product?.images
    }

    fun getVariantOrder(): Int? {
        return product?.variant?.order
    }

    /**
     * A missing product, variant or attribute list gives false.
     */
    fun isVariantExists(): Boolean {
        return !product?.variant?.varyingAttributes.isNullOrEmpty()
    }

    /**
     * Uses the first non-empty source among offer badges, product badges and attribute-map badges,
     * else an empty list, then sorts by order with nulls last. Example: orders 2, null, 1 become
     * 1, 2, null.
     */
    fun resolveDisplayBadges(): List<ProductDisplayBadge> {
        val primaryBadges = productDisplayBadges.takeIf { !it.isNullOrEmpty() }
        val productBadges = primaryBadges
            ?: product?.productDisplayBadges.takeIf { !it.isNullOrEmpty() }

        return (productBadges
            ?: product?.attributeMap?.productDisplayBadges
            .orEmpty())
            .sortedBy { it.order ?: Int.MAX_VALUE }
    }
}
