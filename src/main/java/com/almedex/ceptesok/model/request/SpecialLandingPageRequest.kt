package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

/**
 * Asks for the special landing page [id].
 */
class SpecialLandingPageRequest : ApiRequest() {
    @ApiParam(type = BodyType.PATH)
    var id: String? = null
}
