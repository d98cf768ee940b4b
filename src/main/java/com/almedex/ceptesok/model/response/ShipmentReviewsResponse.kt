/*
 * Extends BaseResponse with an id, creation time, text, item count with its display text, final
 * total as a Balance, and order shipments, all nullable and publicly settable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.OrderShipment

class ShipmentReviewsResponse : BaseResponse() {
    var id: Long? = null
    var createdAt: Long? = null
    var text: String? = null
    var itemCount: Int? = null
    var itemCountText: String? = null
    var finalTotalPrice: Balance? = null
    var orderShipments: MutableList<OrderShipment>? = null
}
