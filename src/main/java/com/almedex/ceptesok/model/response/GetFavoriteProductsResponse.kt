/*
 * Wraps a nullable list of SkuOffer entries, with SkuOffer resolved from this package.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetFavoriteProductsResponse : BaseResponse() {
    val content: List<SkuOffer>? = null
}
