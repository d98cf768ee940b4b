/*
 * Declares a response type adding no members to BaseResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class UpdateEmailResponse : BaseResponse()
