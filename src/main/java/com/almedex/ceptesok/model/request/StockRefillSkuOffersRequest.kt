/*
 * Request with product, SKU and offer ids, none of them tagged with ApiParam.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class StockRefillSkuOffersRequest : ApiRequest() {
    var productId: String? = null
    var skuId: String? = null
    var skuOfferId: String? = null

}
