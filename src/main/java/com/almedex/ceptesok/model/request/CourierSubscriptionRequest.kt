package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Asks where the courier of order [id] is subscribed for live location.
 */
class CourierSubscriptionRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var id: Long? = null
}
