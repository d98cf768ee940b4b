package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * cityId fills the path and starts null, unlike countryId for cities.
 */
class GetDistrictsQueryRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var cityId: String? = null
}
