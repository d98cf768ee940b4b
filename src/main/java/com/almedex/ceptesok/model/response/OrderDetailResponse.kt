/*
 * Models an order's detail as a flat set of nullable fields on a BaseResponse: state texts and
 * logo, delivery and shipment data, item counts, addresses, payments, grouped items, returns, the
 * cart summary and a button. It holds no logic. Every field defaults to null, so readers must
 * handle absent values, and every field except cashbackBoldText can be assigned from outside.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.Button
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.GroupedOrderItems
import com.almedex.ceptesok.model.entity.Image
import com.almedex.ceptesok.model.entity.OrderItem
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.entity.Shipment
import com.almedex.ceptesok.model.enum_.OrderSummaryState
import com.almedex.ceptesok.model.enum_.ShipmentType

class OrderDetailResponse : BaseResponse() {

    var cancellable: Boolean? = null

    var orderId: Long? = null
    var deliveryDate: String? = null
    var orderSummaryState: OrderSummaryState? = null
    var orderSummaryStateDescText: String? = null
    var orderSummaryStateText: String? = null
    var orderSummaryStateLogo: Image? = null
    var shipmentSummaryText: String? = null
    var storePhoneNumber: String? = null
    var itemCount: Int? = null
    var deliveryMessage: String? = null
    var showMap: Boolean? = null
    var showInvoice: Boolean? = null
    var returnProductItemCount: Int? = null
    var productItemCount: Int? = null
    var additionalProductItemCount: Int? = null
    var additionalItemCount: Int? = null
    var shipmentTypeName: String? = null
    var estimatedDeliveryDate: String? = null
    var shipmentType: ShipmentType? = null
    var isStoreCallable: Boolean? = null
    var note: String? = null
    var cashbackText: String? = null
    var cashbackBoldText: String? = null
        /**
         * The private setter means code outside the class can read this text but cannot assign it.
         */
        private set
    var cashbackSubText: String? = null
    var deliveryAddress: Address? = null
    var invoiceAddress: Address? = null
    var additionalOrderItems: List<OrderItem>? = null
    var shipments: List<Shipment>? = null
    var payments: List<Payment>? = null
    /**
     * Post-order operations and returns reuse the Shipment type, the same as shipments.
     */
    var postOrderOperations: List<Shipment>? = null
    var groupedItems: List<GroupedOrderItems>? = null
    var returns: List<Shipment>? = null
    var cart: CartSummary? = null
    var button: Button? = null
    var createdAt: Long? = null
}
