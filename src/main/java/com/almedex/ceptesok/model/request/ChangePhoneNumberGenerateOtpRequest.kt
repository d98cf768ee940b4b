/*
 * Holds a phone number and a captcha action for generating an OTP.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class ChangePhoneNumberGenerateOtpRequest : ApiRequest()
{
    var phoneNumber: String? = null

    var captchaAction: String? = null
}
