/*
 * Carries one path parameter, orderId, as a Long that is null until set.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetOrderAgreementsRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var orderId: Long? = null
}
