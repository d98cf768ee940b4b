package com.almedex.ceptesok.model.request

import api.ApiField
import app.api2.BodyType
import network.ApiRequest

class BroadBandsPaymentPreviewRequest : ApiRequest() {
    /**
     * Both fields are tagged QUERY_STRING, unlike the untagged start-provision request.
     */
    @ApiField(type = BodyType.QUERY_STRING)
    var phoneNumber: String? = null

    @ApiField(type = BodyType.QUERY_STRING)
    var productBarcode: String? = null
}
