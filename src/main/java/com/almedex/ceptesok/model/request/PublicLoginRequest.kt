/*
 * Holds three form-urlencoded fields for a public login. Unlike LoginRequest it has no code or
 * redirect_uri, and all three fields start as null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class PublicLoginRequest : ApiRequest() {

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var grant_type: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var scope: String? = null
}
