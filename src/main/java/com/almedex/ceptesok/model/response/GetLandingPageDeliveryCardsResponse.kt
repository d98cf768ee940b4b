package com.almedex.ceptesok.model.response

import base.BaseResponse

class GetLandingPageDeliveryCardsResponse : BaseResponse() {
    /**
     * Null and an empty list are distinct; treat both as no cards.
     */
    var content: List<GetLandingPageDeliveryCardsResponseItem>? = null
}
