/*
 * Carries one path parameter, orderShipmentId, which is null until set.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest

class GetRefundableItemsRequest : ApiRequest() {

    //Path params
    @ApiParam(type = BodyType.PATH)
    var orderShipmentId: String? = null
}
