/*
 * Favourite removal keyed by skuId with PATH marking, unlike the skuOfferId used by
 * DeleteFavoriteProductItemRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class DeleteFromFavouriteRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var skuId: String? = null

}
