/*
 * Carries one path parameter, districtId, which is null until the caller sets it.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetNeighborhoodQueryRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var districtId: String? = null
}
