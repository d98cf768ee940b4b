/*
 * Request with a PATH-tagged productId and two QUERY_STRING-tagged fields, a ProductType enum
 * value and vo; every field starts null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

import com.almedex.ceptesok.model.enum_.ProductType

class SkuOfferDetailRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var productId: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var productType: ProductType? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var vo: String? = null

}
