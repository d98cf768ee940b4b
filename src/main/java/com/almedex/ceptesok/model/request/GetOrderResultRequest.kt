package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Asks for the result of order [id] after payment.
 */
class GetOrderResultRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null
}
