/*
 * Shows a dashboard card with the user's active order count, and only for logged-in users.
 * onLayoutReady hides the section for guests. For logged-in users, onStart shows a shimmering
 * skeleton and sends GetActiveOrderCountRequest. The GET_ACTIVE_ORDER_COUNT reply then either
 * shows the card with the formatted count or hides the whole section. Tapping the card opens the
 * orders page.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.cart.OrderCartHandler
import app.checkout.LoginManager
import app.api2.BaseResponse
import app.orders.MyOrdersFragment2
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mDashboardActiveOrdersBinding
import com.almedex.ceptesok.model.request.GetActiveOrderCountRequest
import com.almedex.ceptesok.model.response.GetActiveOrderCountResponse

class G2MDashboardActiveOrdersLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mDashboardActiveOrdersBinding>(context, attrs),
    View.OnClickListener {

    override fun onLayoutReady() {
        val visible = LoginManager.getInstance().isLoggedIn
        if (visible) OrderCartHandler.getInstance()
        // Guests get a gone section, and the shimmer is stopped so it does not keep animating
        // while hidden.
        setVisibility(if (visible) View.VISIBLE else View.GONE)

        if (visibility != View.VISIBLE) {
            binding.llSkeleton.stopShimmer()
        }
    }

    /** The section is in use only while it is shown, i.e. for a logged-in user. */
    val isActiveOrdersEnabled: Boolean
        get() = visibility == View.VISIBLE

    override fun onSetupViews() {
        binding.clActiveOrders.setOnClick(this)
    }

    override fun onStart() {
        if (LoginManager.getInstance().isLoggedIn) {
            // The skeleton replaces the card until the count reply arrives in
            // onApiResponseReceive.
            setLoadingState(true)

            activity.sendRequest(GetActiveOrderCountRequest().apply {
                showAutoServerErrorMessageAllowed = false
            }, false)
        }
    }

    fun setLoadingState(loading: Boolean) {
        if (loading) {
            binding.clActiveOrders.setGone()
            binding.llSkeleton.setVisible()
            binding.llSkeleton.startShimmer()
        } else {
            binding.llSkeleton.stopShimmer()
            binding.clActiveOrders.setVisible()
            binding.llSkeleton.setGone()
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.clActiveOrders -> MyOrdersFragment2.WebNavigationCompanion.show(activity, null)
        }

    }

    override fun onApiResponseReceive(
        apiEndpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(apiEndpoint, baseResponse, success)

        if (apiEndpoint === ApiEndpoint.GET_ACTIVE_ORDER_COUNT) {
            val response: GetActiveOrderCountResponse? =
                baseResponse as? GetActiveOrderCountResponse

            // A reply of the wrong type counts as no active orders. A null count is treated as
            // having orders, and only an explicit zero hides the section: count 0 gives false,
            // count 3 gives true.
            val hasActiveOrders = response != null && (response.count == null || response.count != 0)

            if (hasActiveOrders) {
                binding.clActiveOrders.background =
                    context.getDrawable(R.color.dashboard_bg_with_shadow)
                binding.tvActiveOrders.visibility = View.VISIBLE
                binding.tvActiveOrders.text = getFormattedString(
                    R.string.message_dashboard_active_orders,
                    response!!.count.toString()
                )
            }

            // With orders, the skeleton is swapped for the card; without them, the skeleton state
            // stays, but the next lines hide the whole section.
            setLoadingState(!hasActiveOrders)
            if (hasActiveOrders) OrderCartHandler.getInstance()
            visibility = if (hasActiveOrders) View.VISIBLE else View.GONE
        }
    }
}
