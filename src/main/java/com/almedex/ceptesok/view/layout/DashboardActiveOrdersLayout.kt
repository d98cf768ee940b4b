/*
 * Shows a logged-in user's active order count as a tappable dashboard card, with a shimmering
 * skeleton while the count loads. onStart sends a GET_ACTIVE_ORDER_COUNT request and switches to
 * the skeleton. onApiResponseReceive reads the reply and picks one of two text modes,
 * additional-order or plain count. It then sets the skeleton state and the layout's own visibility
 * from the same result. onLayoutReady and the response handler both hide the card while the user
 * is logged out or CartDetailsManager reports pendingLoad.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import app.checkout.LoginManager
import app.checkout.CartDetailsManager
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.databinding.LayoutDashboardActiveOrdersBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetActiveOrderCountRequest
import com.almedex.ceptesok.model.response.GetActiveOrderCountResponse
import app.api2.BaseResponse
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class DashboardActiveOrdersLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutDashboardActiveOrdersBinding>(context, attrs), View.OnClickListener {

    // Whether the last active-order answer listed any orders.
    var hasOrders = false

    override fun onStart() {

        // Logged-out users send no request, so the skeleton is never started from here.
        if (LoginManager.getInstance().isLoggedIn) {
            setLoading(true)
            val request = GetActiveOrderCountRequest()
            // Automatic server error messages are off for this request; a reply that is not a
            // GetActiveOrderCountResponse becomes a null response below and hides the card.
            request.setShowAutoServerErrorMessageAllowed(false)
            activity.sendRequest(request, false)
        }
    }

    override fun onLayoutReady() {
        // Visibility is decided before any reply arrives: the user must be logged in and the cart
        // details must not be pending a load.
        visibility = if (LoginManager.getInstance().isLoggedIn && !CartDetailsManager.getInstance().pendingLoad) {
            VISIBLE
        } else {
            GONE
        }

        // Only a hidden layout stops its skeleton shimmer
        if (visibility == VISIBLE) {
            return
        }

        binding.llSkeleton.stopShimmer()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_ACTIVE_ORDER_COUNT) {
            val response = baseResponse as? GetActiveOrderCountResponse
            val orderCount = response?.count
            // Examples: no response gives false, count 0 gives false, count 3 gives true, and a
            // null count gives true.
            val hasActiveOrders = response != null && (orderCount == null || orderCount != 0)
            hasOrders = hasActiveOrders
            val additionalOrderAvailable = response?.additionalAvailable == true

            if (hasActiveOrders) {
                // The MARKET app type gets the orange rounded background, and every other type
                // gets the blue one.
                binding.clActiveOrders.background =
                    if (App.getInstance().appType == AppType.MARKET) context.getDrawable(R.drawable.bg_rounded_corner_20px_orange_button) else context.getDrawable(R.drawable.bg_rounded_corner_20px_blue_button)


                // In additional-order mode the count views are hidden and the count is shown
                // inside the formatted title instead.
                if (additionalOrderAvailable) {
                    binding.tvAdditionalOrderCartIcon.visibility = VISIBLE
                    binding.tvAdditionalOrderAvailableTitle.visibility = VISIBLE
                    binding.tvAdditionalOrderAvailableDescription.visibility = VISIBLE

                    binding.tvActiveOrderCount.visibility = GONE
                    binding.tvActiveOrders.visibility = GONE

                    binding.tvAdditionalOrderAvailableTitle.text = getFormattedString(R.string.dashboard_additional_order_desc_text, response?.count.toString())
                } else {
                    binding.tvAdditionalOrderCartIcon.visibility = GONE
                    binding.tvAdditionalOrderAvailableTitle.visibility = GONE
                    binding.tvAdditionalOrderAvailableDescription.visibility = GONE

                    binding.tvActiveOrderCount.visibility = VISIBLE
                    binding.tvActiveOrders.visibility = VISIBLE
                    // The !! cannot fail here, since hasActiveOrders is only true when
                    // response is non-null.
                    binding.tvActiveOrderCount.text = response!!.count.toString()
                }
            }

            // With orders, the skeleton stops and the card shows; without orders, the skeleton
            // stays on, but the next statement hides the whole layout.
            setLoading(!hasActiveOrders)

            // A pending cart load hides the layout even when orders exist.
            visibility = if (hasActiveOrders && !CartDetailsManager.getInstance().pendingLoad) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun onSetupViews() {
        binding.clActiveOrders.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.clActiveOrders) {
            MyOrdersFragment.show(activity)
        }
    }

    /**
     * Switches between the real card and the skeleton; the shimmer is started only while the
     * skeleton is shown and is stopped before it is hidden.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.clActiveOrders.setGone()
            binding.llSkeleton.setVisible()
            binding.llSkeleton.startShimmer()
        } else {
            binding.llSkeleton.stopShimmer()
            binding.clActiveOrders.setVisible()
            binding.llSkeleton.setGone()
        }
    }
}
