package com.almedex.ceptesok.model.request

import network.ApiRequest

class VerifyEmailOtpRequest : ApiRequest() {
    /**
     * Both fields are nullable and start as null.
     */
    var otpCode: String? = null
    var verificationId: String? = null
}
