/*
 * Carries a single nullable g2mLoginRef string from a response.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetG2MRegisterOtpResponse : BaseResponse() {
    var g2mLoginRef: String? = null
}
