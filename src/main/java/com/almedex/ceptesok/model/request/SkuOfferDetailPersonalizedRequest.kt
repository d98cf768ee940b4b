package com.almedex.ceptesok.model.request

import api.ApiParam
import app.api2.BodyType

import network.ApiRequest

class SkuOfferDetailPersonalizedRequest : ApiRequest() {
    /**
     * Tagged PATH, so skuOfferId supplies the request path value.
     */
    @ApiParam(type = BodyType.PATH)
    var skuOfferId: String? = null
}
