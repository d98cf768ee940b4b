package com.almedex.ceptesok.model.request

import app.api2.ApiField
import app.api2.BodyType
import app.base.ApiRequest

/**
 * orderShipmentId is a String path parameter, unlike the Long orderId used elsewhere.
 */
class GetRefundableItemsRequest : ApiRequest() {

    //Path params
    @ApiField(type = BodyType.PATH)
    var orderShipmentId: String? = null
}
