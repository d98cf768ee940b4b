/*
 * Extends BaseResponse with a nullable, reassignable list of delivery card items.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class GetLandingPageDeliveryCardsResponse : BaseResponse() {
    var content: List<GetLandingPageDeliveryCardsResponseItem>? = null
}
