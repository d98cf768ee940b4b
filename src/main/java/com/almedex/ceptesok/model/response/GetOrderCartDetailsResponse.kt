/*
 * Extends BaseResponse with read-only nullable fields describing one cart, its delivery choices
 * and its items; every field defaults to null.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.enum_.AlternativeProductChoicesType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import g2m.model.entity.OrderCartDetailItem

class GetOrderCartDetailsResponse : BaseResponse() {
    val id: Long? = null
    val storeId: Long? = null
    val zoneId: Long? = null
    val storeName: String? = null
    val bagType: BagType? = null
    /**
     * shipmentType holds the enum value, while shipmentTypeName is a separate display string;
     * either can be null without the other.
     */
    val shipmentType: DeliveryOptionType? = null
    val shipmentTypeName: String? = null
    /**
     * slotId and slotText are independent nullable values, so one can be present while the other
     * is missing.
     */
    val slotId: Long? = null
    val slotText: String? = null
    val deliveryAddress: Address? = null
    val invoiceAddress: Address? = null
    val cartSummary: OrderCartDetailCartSummary? = null
    /**
     * items is a MutableList, so any holder of this response can change the list in place.
     */
    val items: MutableList<OrderCartDetailItem>? = null
    val note: String? = null
    val alternativeProductPreference: AlternativeProductChoicesType? = null
}
