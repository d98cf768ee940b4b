package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Sends a one-time code to the new [email] before the address is changed.
 */
class GenerateUpdateEmailOtpRequest : ApiRequest() {
    @ApiParam(type = BodyType.RAW)
    var email: String? = null
}
