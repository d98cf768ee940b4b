/*
 * Carries the parameters for looking up slots. Four of its fields are annotated for the query
 * string, and zoneId is the only one annotated as a path parameter.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.ApiRequest
import app.api2.BodyType
import java.math.BigDecimal

class GetSlotsRequest: ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var cartAmount: BigDecimal? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var fromTime: String? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var isDeliveryFree: Boolean? = null

    @ApiParam(type = BodyType.QUERY_STRING)
    var shipmentType: String? = null

    /**
     * Unlike its sibling fields, this one is marked PATH.
     */
    @ApiParam(type = BodyType.PATH)
    var zoneId: String? = null
}
