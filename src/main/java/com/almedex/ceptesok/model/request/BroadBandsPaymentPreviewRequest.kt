/*
 * Preview query with a phone number and a product barcode, both marked as query-string parameters.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class BroadBandsPaymentPreviewRequest : ApiRequest() {
    @ApiParam(type = BodyType.QUERY_STRING)
    var phoneNumber: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var productBarcode: String? = null
}
