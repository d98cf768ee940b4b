package com.almedex.ceptesok.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class AuthRevokeRequest : ApiRequest() {
    /**
     * Snake_case names and form-encoded tagging differ from the other requests here.
     */
    @ApiField(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiField(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var refresh_token: String? = null

}
