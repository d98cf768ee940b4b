/*
 * Pairs a SubscriptionStatus with one SubscriptionProduct; both are nullable, so callers must
 * check each before use.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.SubscriptionProduct
import com.almedex.ceptesok.model.enum_.SubscriptionStatus

class GetBroadBandsAvailableProductsResponse : BaseResponse() {
    val subscriptionStatus: SubscriptionStatus? = null
    val product: SubscriptionProduct? = null
}
