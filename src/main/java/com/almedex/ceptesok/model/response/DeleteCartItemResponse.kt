/*
 * Carries a read-only code and a reassignable AnalyticsItem, both nullable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.AnalyticsItem

class DeleteCartItemResponse : BaseResponse() {

    val code: String? = null

    var analytics: AnalyticsItem? = null

}
