/*
 * Carries a single query-string field, shipmentType, which is null unless the caller assigns it.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetPaymentOptionsRequest : ApiRequest() {

    //Query string params
    @ApiParam(type = BodyType.QUERY_STRING)
    var shipmentType: String? = null
}
