/*
 * Refresh-token request with form-urlencoded fields, in which the client id and refresh token
 * start as null.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class RefreshTokenRequest: ApiRequest() {

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var refresh_token: String? = null

    /**
     * Preset to refresh_token and non-null, so callers need not set it.
     */
    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var grant_type: String = "refresh_token"
}
