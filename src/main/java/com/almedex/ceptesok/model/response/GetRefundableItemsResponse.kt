/*
 * Carries an order id, an order shipment id and a list of shipment items, all with private
 * setters.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.ShipmentItem

class GetRefundableItemsResponse : BaseResponse() {

    var orderId: String? = null
        private set

    var orderShipmentId: String? = null
        private set

    var shipmentItems: List<ShipmentItem>? = null
        private set
}
