/*
 * Request holding product, SKU and offer identifiers, all nullable and null by default.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class RemoveAndAddFavoriteRequest : ApiRequest() {
    var productId: String? = null
    var skuId: String? = null
    var skuOfferId: String? = null
}
