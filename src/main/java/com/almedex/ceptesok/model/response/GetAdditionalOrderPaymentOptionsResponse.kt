/*
 * Wraps the PaymentOption list of a response; it stays null when the payload omits it.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.PaymentOption

class GetAdditionalOrderPaymentOptionsResponse : BaseResponse() {
    val content: List<PaymentOption>? = null
}
