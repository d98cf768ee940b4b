/*
 * Carries one mutable, nullable verificationId string beyond what BaseResponse holds.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class ChangePhoneNumberGenerateOtpResponse : BaseResponse() {

    var verificationId: String? = null
}
