/*
 * Carries lat and lon as Double path parameters; both are null until the caller assigns
 * coordinates.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetReverseGeocodingRequest : ApiRequest() {


    //Path params
    @ApiParam(type = BodyType.PATH)
    var lat: Double? = null

    @ApiParam(type = BodyType.PATH)
    var lon: Double? = null


}
