/*
 * Request whose single field is a nullable productId, tagged BodyType.PATH.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class SkuOfferDetailSameBrandsRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var productId: String? = null

}
