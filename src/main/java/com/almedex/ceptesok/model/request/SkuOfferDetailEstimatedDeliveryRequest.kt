/*
 * Request pairing a PATH-tagged externalSkuId with a QUERY_STRING-tagged addressId; both start as
 * null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class SkuOfferDetailEstimatedDeliveryRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var externalSkuId: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var addressId: String? = null

}
