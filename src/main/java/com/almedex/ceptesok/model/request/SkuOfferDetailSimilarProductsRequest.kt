package com.almedex.ceptesok.model.request

import api.ApiParam
import app.api2.BodyType

import network.ApiRequest

class SkuOfferDetailSimilarProductsRequest : ApiRequest() {

    /**
     * productId is tagged PATH and stays null until the caller sets it.
     */
    @ApiParam(type = BodyType.PATH)
    var productId: String? = null

}
