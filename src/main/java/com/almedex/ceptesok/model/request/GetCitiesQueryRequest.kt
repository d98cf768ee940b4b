/*
 * Carries one path parameter, countryId, which starts as the string "0" unless overwritten.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetCitiesQueryRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var countryId: String? = "0"
}
