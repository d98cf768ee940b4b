/*
 * Reports a cart update: a code, the offer id, its quantity and analytics data.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AnalyticsItem
import java.math.BigDecimal

class UpdateCartResponse : BaseResponse() {
    val code: String? = null
    var skuOfferId: String? = null
    var quantity: BigDecimal? = null
    val analytics: AnalyticsItem? = null
}
