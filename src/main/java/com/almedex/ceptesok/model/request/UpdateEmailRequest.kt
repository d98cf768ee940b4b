package com.almedex.ceptesok.model.request

import network.ApiRequest

class UpdateEmailRequest : ApiRequest() {
    /**
     * The new email is carried alongside otpCode and verificationId.
     */
    var email: String? = null
    var otpCode: String? = null
    var verificationId: String? = null
}
