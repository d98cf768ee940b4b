/*
 * Carries phoneNumber and authenticationMethod as raw-body parameters, both null until the caller
 * assigns them.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetMasterpassTokenRequest : ApiRequest() {

    @ApiParam(type = BodyType.RAW)
    var phoneNumber: String? = null

    @ApiParam(type = BodyType.RAW)
    var authenticationMethod: String? = null
}
