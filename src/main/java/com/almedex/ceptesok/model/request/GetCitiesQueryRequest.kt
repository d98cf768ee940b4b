package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * countryId defaults to "0", so the path has a value without being set.
 */
class GetCitiesQueryRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var countryId: String? = "0"
}
