package com.almedex.ceptesok.model.request

import network.ApiRequest

class UpdatePhoneRequest : ApiRequest() {
    /**
     * The new phone number is carried alongside otpCode and verificationId.
     */
    var phoneNumber: String? = null
    var otpCode: String? = null
    var verificationId: String? = null
}
