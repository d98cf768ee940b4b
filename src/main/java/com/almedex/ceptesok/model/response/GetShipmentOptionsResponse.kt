/*
 * Carries delivery options and store info, and can filter the options down to the available ones.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.entity.StoreInfo

class GetShipmentOptionsResponse : BaseResponse() {

    var shipmentTypes: ArrayList<DeliveryOption>? = null
        private set

    var storeInfo: StoreInfo? = null
        private set

    /**
     * Null when shipmentTypes is null; otherwise a new list, in the same order, of options whose
     * isAvailable is true, so null counts as unavailable.
     */
    fun getAvailableDeliveryOptions(): ArrayList<DeliveryOption>? {
        return shipmentTypes?.run {
            val result = arrayListOf<DeliveryOption>()
            forEach {
                if (it.isAvailable == true) result.add(it)
            }
            return@run result
        }
    }
}
