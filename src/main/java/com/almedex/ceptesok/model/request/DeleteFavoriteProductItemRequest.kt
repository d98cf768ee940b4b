/*
 * Removes one favorite, identified by skuOfferId, which is marked as a PATH parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class DeleteFavoriteProductItemRequest: ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var skuOfferId: String? = null
}
