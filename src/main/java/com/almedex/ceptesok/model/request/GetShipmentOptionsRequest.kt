/*
 * Holds the cart amount, zone id and free-delivery flag for a shipment-options request, each
 * annotated as a query-string parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType
import java.math.BigDecimal

class GetShipmentOptionsRequest: ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var cartAmount: BigDecimal? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var zoneId: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var isDeliveryFree: Boolean? = null
}
