package com.almedex.ceptesok.model.response

import base.BaseResponse

/**
 * These are nullable Booleans, so null means unknown, which is distinct from false.
 */
class SkuOfferDetailPersonalizedResponse : BaseResponse() {
    var hasStockRefillNotification: Boolean? = null
    var isFavouriteProduct: Boolean? = null
}
