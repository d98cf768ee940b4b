/*
 * Holds a mutable verificationId string and a Long expiresIn, both nullable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GenerateUpdateEmailOtpResponse : BaseResponse() {

    var verificationId: String? = null

    var expiresIn: Long? = null
}
