/*
 * Email OTP generation request with no fields beyond those of ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GenerateEmailOtpRequest : ApiRequest()
