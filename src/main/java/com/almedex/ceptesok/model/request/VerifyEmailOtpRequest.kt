/*
 * Request with only otpCode and verificationId, without an email or phone field.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class VerifyEmailOtpRequest : ApiRequest() {
    var otpCode: String? = null
    var verificationId: String? = null
}
