package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * districtId fills the path and, like cityId, starts null.
 */
class GetNeighborhoodQueryRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var districtId: String? = null
}
