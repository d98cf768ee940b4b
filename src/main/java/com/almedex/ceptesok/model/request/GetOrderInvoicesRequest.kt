package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * orderId is a Long path parameter and is null until it is set.
 */
class GetOrderInvoicesRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var orderId: Long? = null
}
