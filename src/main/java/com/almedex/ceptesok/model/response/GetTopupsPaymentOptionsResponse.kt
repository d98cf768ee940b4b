/*
 * Carries a list of WinStaticPrice payment options plus one OtherOption, both with private
 * setters.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.WinStaticPrice

class GetTopupsPaymentOptionsResponse : BaseResponse() {

    var paymentOptions: ArrayList<WinStaticPrice>? = null
        private set

    var otherOption: OtherOption? = null
        private set
}
