/*
 * Request carrying a phoneNumber alongside otpCode and verificationId, all nullable.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class UpdatePhoneRequest : ApiRequest() {
    var phoneNumber: String? = null
    var otpCode: String? = null
    var verificationId: String? = null
}
