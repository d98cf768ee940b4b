/*
 * Holds a delivery estimate as text plus a separate boldText.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class SkuOfferDetailEstimatedDeliveryResponse : BaseResponse() {
    var text: String? = null
    var boldText: String? = null
}
