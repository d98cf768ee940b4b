/*
 * Sends a client id and a refresh token, both marked as URL-encoded form fields; the names keep
 * their underscore spelling.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class AuthRevokeRequest : ApiRequest() {
    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var refresh_token: String? = null

}
