/*
 * Extends BaseResponse with a nullable MutableList of PaymentOption entries, null by default.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.PaymentOption

class GetPaymentOptionsResponse : BaseResponse() {
    val content: MutableList<PaymentOption>? = null
}
