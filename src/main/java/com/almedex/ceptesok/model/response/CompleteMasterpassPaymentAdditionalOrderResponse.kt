/*
 * Empty BaseResponse subclass that declares no members of its own.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class CompleteMasterpassPaymentAdditionalOrderResponse : BaseResponse()
