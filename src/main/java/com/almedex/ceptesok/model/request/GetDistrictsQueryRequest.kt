/*
 * Carries one path parameter, cityId, which is null until the caller sets it.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetDistrictsQueryRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var cityId: String? = null
}
