/*
 * Lists the shipments of one order together with the order's header details. The launcher puts
 * orderId in the arguments only when it is non-null, and assignObjects reads it and creates the
 * adapter. A ShipmentReviewsRequest for that order is sent both from onLayoutReady and from each
 * onShow. onApiResponseReceive fills the header fields and hands the shipments to the adapter when
 * a successful SHIPMENT_REVIEWS reply arrives.
 */
package review

import android.os.Bundle
import app.actions.BaseActivity
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.adapter.OrderShipmentAdapter
import app.ui.util.DateUtils
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mShipmentListBinding
import com.almedex.ceptesok.model.request.ShipmentReviewsRequest
import com.almedex.ceptesok.model.response.ShipmentReviewsResponse

class ShipmentListFragment2 :
    BaseCepteSokFragment<FragmentG2mShipmentListBinding>() {
    
    object ShipmentListLauncher {
        fun launch(
            activity: BaseActivity<*>,
            orderId: Long?,
        ) {
            val bundle = Bundle()
            
            // A null orderId leaves the key out of the bundle entirely rather than storing a
            // value.
            orderId?.let {
                bundle.putLong(
                    ShipmentListFragment2.orderIdArgKey,
                    it
                )
            }
            
            activity.showNestedFragment(
                ShipmentListFragment2::class.java,
                bundle
            )
        }
    }
    
    companion object {
        private val orderIdArgKey = app.actions.BasePage.Ids.nextExtraKey()
    }

    private var orderId: Long? = null
    private var shipmentAdapter: OrderShipmentAdapter? = null

    override fun assignObjects() {
        super.assignObjects()

        orderId = getLongArg(orderIdArgKey)

        // The adapter is built with its own diff callback, and its selectedShipmentId is set from
        // this fragment's orderId.
        shipmentAdapter = OrderShipmentAdapter(
            OrderShipmentAdapter.OrderShipmentDiffCallback()
        ).apply {
            selectedShipmentId = orderId
        }
    }

    override fun onShow() {
        super.onShow()

        // Every call to onShow sends a fresh request for the same order, in addition to the one
        // sent from onLayoutReady.
        ShipmentReviewsRequest().apply {
            orderId = this@ShipmentListFragment2.orderId
            autoGoBackAllowedWhenErrorReceived = true

            sendRequest(this, true)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        ShipmentReviewsRequest().apply {
            orderId = this@ShipmentListFragment2.orderId
            autoGoBackAllowedWhenErrorReceived = true

            sendRequest(this, true)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.title = getString(R.string.shipment_list_title)

        binding.recyclerView.adapter = shipmentAdapter
    }

    override fun isBottomNavigationVisible() = false

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Only successful SHIPMENT_REVIEWS replies update the screen; a failure leaves the
        // previous contents in place.
        if (endpoint == ApiEndpoint.SHIPMENT_REVIEWS
            && success
        ) {
            val response = baseResponse as ShipmentReviewsResponse
            
            binding.tvOrderNumber.text = getString(
                R.string.my_order_order_number,
                response.id.toString()
            )

            binding.tvOrderDate.text = DateUtils.formatTimestamp(
                response.createdAt,
                DateUtils.DatePattern.DD_MM_YYYY_HH_MM,
                DateUtils.TimeZoneType.GMT
            )

            binding.tvOrderTotalAmount.text = response.itemCountText
            
            // A missing finalTotalPrice sets the text to null, which a TextView shows as empty.
            binding.tvOrderPrice.text =
                response.finalTotalPrice?.priceText
            
            binding.tvDescription.text = response.text

            // Each successful reply replaces the adapter's list with that reply's shipments.
            shipmentAdapter?.submitList(response.orderShipments)
        }
    }
}
