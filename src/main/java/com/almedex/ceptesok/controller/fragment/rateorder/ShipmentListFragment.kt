/*
 * Shows the shipments of one order. The order id from the arguments is read in assignObjects and
 * handed to the list adapter, then sent in a shipment-reviews request. The reply fills the order
 * header fields and the adapter's list. The request goes out when the layout is ready and again on
 * each onShow, so the list reloads every time the page is shown. prepareUI attaches the adapter
 * that assignObjects creates, so assignObjects has to run first or the RecyclerView gets a null
 * adapter.
 */
package com.almedex.ceptesok.controller.fragment.rateorder

import app.actions.BasePage
import android.os.Bundle
import app.api2.BaseResponse
import app.actions.BaseActivity
import app.adapter.OrderShipmentAdapter
import app.api2.ApiEndpoint
import app.ui.util.DateUtils

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentShipmentListBinding
import com.almedex.ceptesok.model.request.ShipmentReviewsRequest
import com.almedex.ceptesok.model.response.ShipmentReviewsResponse

class ShipmentListFragment:BaseCepteSokFragment<FragmentShipmentListBinding>(){

    /**
     * Stays null when no id was passed, because show puts the key in the arguments only for a
     * non-null id.
     */
    private var mOrderId:Long? = null
    private var mShipmentsReviewAdapter: OrderShipmentAdapter? = null



    override fun assignObjects() {
        super.assignObjects()
        mOrderId = getLongArg(EXTRA_ORDER_ID)
        mShipmentsReviewAdapter = OrderShipmentAdapter(OrderShipmentAdapter.OrderShipmentDiffCallback())
        // The adapter gets the order id before any list is submitted to it.
        mShipmentsReviewAdapter?.orderId = mOrderId
    }




    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.shipment)
        binding.recyclerView.adapter = mShipmentsReviewAdapter
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetShipmentReviewsRequest()

    }



    override fun onShow() {
        super.onShow()
        sendGetShipmentReviewsRequest()
    }


    private fun sendGetShipmentReviewsRequest() {
        val request = ShipmentReviewsRequest()
        request.orderId = mOrderId

        request.autoGoBackAllowedWhenErrorReceived = true
        // Two paths call this, onLayoutReady and onShow, so more than one identical request can be
        // sent during a single display.
        sendRequest(request, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // The base class sees every reply first. Failures and other endpoints then fall through
        // without touching the views.
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when {
            endpoint === ApiEndpoint.SHIPMENT_REVIEWS -> if (success) {
                handleGetShipmentReviewsResponse(baseResponse as ShipmentReviewsResponse)
            }
            else -> {
            }
        }
    }

    private fun handleGetShipmentReviewsResponse(shipmentReviewsResponse: ShipmentReviewsResponse) {
        binding.tvOrderNumber.text = getString(R.string.order_number_label_with_value, shipmentReviewsResponse.id.toString())
        // createdAt is rendered as day, month, year, hours and minutes in GMT.
        binding.tvOrderDate.text = DateUtils.formatTimestamp(shipmentReviewsResponse.createdAt, DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT)
        binding.tvOrderTotalAmount.text = shipmentReviewsResponse.itemCountText
        // Set to null when the response has no final total price, so the field shows empty.
        binding.tvOrderPrice.text = shipmentReviewsResponse.finalTotalPrice?.priceText
        binding.tvDescription.text = shipmentReviewsResponse.text
        // The adapter's OrderShipmentDiffCallback decides which rows change when a new list
        // replaces the old one on reload.
        mShipmentsReviewAdapter?.submitList(shipmentReviewsResponse.orderShipments)


    }

    override fun isBottomNavigationVisible(): Boolean = false



    companion object {
        /**
         * The key comes from BasePage.nextExtraKey, so show and assignObjects must use this same
         * field.
         */
        private val EXTRA_ORDER_ID = BasePage.nextExtraKey()



        fun show(activity: BaseActivity<*>, orderId: Long?) {
            val params = Bundle()
            // A null id leaves the bundle empty.
            if (orderId != null) {
            params.putLong(EXTRA_ORDER_ID, orderId)
        }

            activity.showNestedFragment(ShipmentListFragment::class.java, params)
        }

    }
}
