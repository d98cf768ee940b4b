package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * shipmentType is the only query parameter, and it starts null.
 */
class GetPaymentOptionsRequest : ApiRequest() {

    //Query string params
    @ApiField(type = BodyType.QUERY_STRING)
    var shipmentType: String? = null
}
