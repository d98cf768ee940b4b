package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * Both fields are raw body values that start null. Nothing here checks them.
 */
class GetMasterpassTokenRequest : ApiRequest() {

    @ApiField(type = BodyType.RAW)
    var phoneNumber: String? = null

    @ApiField(type = BodyType.RAW)
    var authenticationMethod: String? = null
}
