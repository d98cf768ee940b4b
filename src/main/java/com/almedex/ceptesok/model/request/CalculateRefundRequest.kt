/*
 * Refund calculation input: the order shipment id and the list of items, both nullable.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest
import com.almedex.ceptesok.model.entity.CalculateRefundItem

class CalculateRefundRequest : ApiRequest() {
    var items: ArrayList<CalculateRefundItem>? = null
    var orderShipmentId: String? = null
}
