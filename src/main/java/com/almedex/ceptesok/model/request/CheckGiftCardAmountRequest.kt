/*
 * Pairs a gift card code and phone number with a GiftCardSummary.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class CheckGiftCardAmountRequest : ApiRequest()
{
    var cartSummary: GiftCardSummary? = null
    var code: String? = null
    var phoneNumber: String? = null
}
