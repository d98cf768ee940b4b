/*
 * Read-only nullable fields: a list of cart items, an AnalyticsItem and a code string.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AnalyticsItem

class DeleteCartResponse : BaseResponse() {

    val cartItems: ArrayList<SkuOffer>? = null

    val analytics: AnalyticsItem? = null

    val code: String? = null
}
