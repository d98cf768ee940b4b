/*
 * Holds a nullable list of SkuOffer items as content.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class SkuOfferDetailRecommendedProductsResponse : BaseResponse() {
    val content: List<SkuOffer>? = null
}
