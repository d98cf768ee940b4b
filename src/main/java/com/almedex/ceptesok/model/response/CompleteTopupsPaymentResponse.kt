/*
 * Adds one nullable cashbackAmount, held as a Double, to BaseResponse.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class CompleteTopupsPaymentResponse : BaseResponse() {

    val cashbackAmount: Double? = null
}
