/*
 * Request holding one nullable agreement id with no ApiParam annotation.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class RegisterBroadBandsRequest : ApiRequest() {
    var agreementId: String? = null
}
