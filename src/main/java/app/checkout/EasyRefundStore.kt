/*
 * Holds the state of one easy refund flow: the shipment being refunded, the return demands the
 * user picked, the reasons list and the refundable items. A successful GET_ORDER_RETURN_DEMANDS
 * response stores the reasons and chains a GET_REFUNDABLE_ITEMS request for orderShipmentId.
 * Success of that second request stores the items and broadcasts itemsLoadedEvent. A failure at
 * either step changes nothing here. Listeners learn of selection changes through
 * demandChangedEvent.
 */
package app.checkout

import app.actions.ApiFragment
import app.actions.BasePage.Ids
import app.actions.SimpleBaseFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.permission.BaseManager
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundFragment
import com.almedex.ceptesok.model.entity.OrderReturnDemand
import com.almedex.ceptesok.model.request.GetRefundableItemsRequest
import com.almedex.ceptesok.model.response.GetRefundableItemsResponse
import com.almedex.ceptesok.model.response.ReasonsResponse

class EasyRefundStore : BaseManager() {
    /**
     * Must be set before the demands response arrives, because the chained refundable items
     * request copies it.
     */
    var orderShipmentId : String? = null
    /**
     * Keyed by skuOfferId, so selecting a second demand with the same offer id replaces the first.
     */
    val demands = HashMap<String, OrderReturnDemand>()
    var reasons : ReasonsResponse? = null
    var refundableItems : GetRefundableItemsResponse? = null

    /**
     * Attaching EasyRefundFragment starts a fresh flow: every field is cleared before destroy() is
     * called.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        if (fragment is EasyRefundFragment) {
            // clear previous values when the easy refund screen is attached
            orderShipmentId = null
            demands.clear()
            reasons = null
            refundableItems = null

            // destroy the easy refund store instance
            destroy()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_ORDER_RETURN_DEMANDS) {
            if (success) {
                reasons = baseResponse as ReasonsResponse
                GetRefundableItemsRequest().let {
                    it.orderShipmentId = orderShipmentId
                    it.autoGoBackAllowedWhenErrorReceived = true
                    currentActivity?.let { fragment -> fragment.sendRequest(it, true) }
                }
            }
        } else if (endpoint == ApiEndpoint.GET_REFUNDABLE_ITEMS) {
            if (success) {
                refundableItems = baseResponse as GetRefundableItemsResponse
                sendImmediately(itemsLoadedEvent)
            }
        }
    }

    override fun onDestroyed() {
        // destroy instance
        storedInstance = null
    }

    /**
     * Selecting needs a non-null skuOfferId, since the key is forced with !!. Deselecting an
     * absent key leaves the map unchanged. demandChangedEvent is sent in both cases.
     */
    fun updateDemand(orderReturnDemand: OrderReturnDemand, selected: Boolean) {
        val key = orderReturnDemand.skuOfferId
        if (selected) {
            demands[key!!] = orderReturnDemand
        } else {
            demands.remove(key)
        }
        sendImmediately(demandChangedEvent)
    }

    companion object {
        private var storedInstance: EasyRefundStore? = null

        val demandChangedEvent = Ids.nextEventId()
        val itemsLoadedEvent = Ids.nextEventId()

        /**
         * The JVM getter is renamed so it does not clash with the explicit getInstance below,
         * which Java callers use.
         */
        @get:JvmName("instanceValue")
        val instance: EasyRefundStore
            get() {
                if (storedInstance == null) {
                    storedInstance = EasyRefundStore()
                }
                return storedInstance!!
            }

        @JvmStatic
        fun getInstance(): EasyRefundStore = instance
    }
}
