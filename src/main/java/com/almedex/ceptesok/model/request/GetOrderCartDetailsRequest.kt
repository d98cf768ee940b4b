package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Asks for the cart of order [id] (for an additional order).
 */
class GetOrderCartDetailsRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null
}
