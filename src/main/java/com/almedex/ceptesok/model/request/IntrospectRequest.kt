/*
 * Request holding only a client_id, annotated as an x-www-form-urlencoded body field.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class IntrospectRequest: ApiRequest() {

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null
}
