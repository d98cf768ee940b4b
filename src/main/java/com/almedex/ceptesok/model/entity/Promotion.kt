/*
 * Identifies a promotion and optionally lists the SKU offers it covers.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.response.SkuOffer

import java.io.Serializable

/**
 * Only skuOffers may be omitted when constructing.
 */
data class Promotion(
    val id: String?,
    val name: String?,
    val creativeName: String?,
    val skuOffers: List<SkuOffer>? = null
) : Serializable
