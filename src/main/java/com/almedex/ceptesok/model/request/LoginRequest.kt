/*
 * Groups five form-urlencoded fields for a login request, and each field is nullable and starts as
 * null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class LoginRequest : ApiRequest() {

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var code: String? = null

    /**
     * This field has no default here, unlike RefreshTokenRequest, so it stays null unless the
     * caller sets it.
     */
    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var grant_type: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var redirect_uri: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var scope: String? = null
}
