/*
 * Request carrying one nullable order shipment id, annotated as a path parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType

class InvoiceUrlRequest: ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var orderShipmentId: String? = null
}
