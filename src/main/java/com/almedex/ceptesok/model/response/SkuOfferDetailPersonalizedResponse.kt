/*
 * Holds two nullable flags: stock refill notification and favourite product.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class SkuOfferDetailPersonalizedResponse : BaseResponse() {
    var hasStockRefillNotification: Boolean? = null
    var isFavouriteProduct: Boolean? = null
}
