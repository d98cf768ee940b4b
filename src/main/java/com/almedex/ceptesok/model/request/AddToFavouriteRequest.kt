/*
 * Names the item to favourite by SKU, product and SKU offer ids.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class AddToFavouriteRequest : ApiRequest() {
    var skuId: String? = null
    var productId: String? = null
    var skuOfferId: String? = null
}
