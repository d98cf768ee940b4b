/*
 * Carries a single Long, mainOrderId, marked QUERY_STRING, which stays null unless it is set.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType

class GetAdditionalOrderPaymentOptionsRequest : ApiRequest() {

    @ApiParam(type = BodyType.QUERY_STRING)
    var mainOrderId: Long? = null

}
