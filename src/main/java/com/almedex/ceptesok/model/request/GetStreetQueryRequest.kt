/*
 * Request whose only field, the neighborhood id, is annotated as a path parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class GetStreetQueryRequest: ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var neighborhoodId: String? = null
}
