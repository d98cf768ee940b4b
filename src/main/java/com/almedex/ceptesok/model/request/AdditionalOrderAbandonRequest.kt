package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Tells the server the user left the payment of additional order [id] unfinished.
 */
class AdditionalOrderAbandonRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var id: String? = null
}
