/*
 * Holds a return demand's items, cargo, ids, state, refund payments, delivery address and
 * return-shipment detail, all nullable.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.Cargo
import com.almedex.ceptesok.model.entity.OrderReturnDemandsItem
import com.almedex.ceptesok.model.entity.RefundPayment
import com.almedex.ceptesok.model.entity.ReturnShipmentTypeDetail

class OrderReturnDemandsResponse : BaseResponse() {

    /**
     * These lists are typed as ArrayList, so holders can add or remove entries in place.
     */
    var items: ArrayList<OrderReturnDemandsItem>? = null
    var cargo: Cargo? = null
    var orderReturnDemandId: String? = null
    var orderShipmentId: String? = null
    var state: String? = null
    var refundPayments: ArrayList<RefundPayment>? = null
    var deliveryAddress: Address? = null
    var returnShipmentTypeDetail: ReturnShipmentTypeDetail? = null

}
