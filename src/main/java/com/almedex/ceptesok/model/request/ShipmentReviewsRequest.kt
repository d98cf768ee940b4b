/*
 * Request whose only field is a nullable Long orderId, tagged BodyType.PATH.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiParam
import app.api2.BodyType

import app.api2.ApiRequest

class ShipmentReviewsRequest : ApiRequest() {

    @ApiParam(type = BodyType.PATH)
    var orderId: Long? = null

}
