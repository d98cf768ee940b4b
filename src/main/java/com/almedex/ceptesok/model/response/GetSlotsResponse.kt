/*
 * Carries a list of delivery dates with a private setter.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.DeliveryDate

class GetSlotsResponse : BaseResponse() {
    var content: ArrayList<DeliveryDate>? = null
        private set
}
