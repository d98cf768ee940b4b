/*
 * Holds a promotion suggestion: an optional type, a title and the SKU offers it groups, with every
 * field defaulting to null.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.PromotionType
import com.almedex.ceptesok.model.response.SkuOffer
import java.io.Serializable

data class PromotionRecommendation(
    val type: PromotionType? = null,
    val title: String? = null,
    val skuOffers: List<SkuOffer>? = null
) : Serializable
