/*
 * Declares a response type that adds no fields to BaseResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class VerifyEmailOtpResponse : BaseResponse()
