/*
 * Request carrying an email alongside otpCode and verificationId, all nullable.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class UpdateEmailRequest : ApiRequest() {
    var email: String? = null
    var otpCode: String? = null
    var verificationId: String? = null
}
