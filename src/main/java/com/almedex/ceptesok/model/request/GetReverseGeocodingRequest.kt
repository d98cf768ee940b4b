package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * lat and lon are Double path parameters, and both start null.
 */
class GetReverseGeocodingRequest : ApiRequest() {


    //Path params
    @ApiField(type = BodyType.PATH)
    var lat: Double? = null

    @ApiField(type = BodyType.PATH)
    var lon: Double? = null


}
