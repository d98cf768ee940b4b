/*
 * Request listing the return-demand entries for one order shipment, and neither of its fields
 * carries an ApiParam annotation.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import com.almedex.ceptesok.model.entity.OrderReturnDemand

class OrderReturnDemandsRequest : ApiRequest() {
    var items: List<OrderReturnDemand>? = null
    var orderShipmentId: String? = null
}
