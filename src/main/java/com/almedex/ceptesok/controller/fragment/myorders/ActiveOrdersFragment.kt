/*
 * Shows the signed-in user's active orders as a paged list, with an empty-state view that offers a
 * link out to a web orders page. Requests go out through sendActiveOrdersRequest, and the reply
 * comes back through onApiResponseReceive to handleGetActiveOrdersResponse. That handler rebuilds
 * mActiveOrderList, hands it to the adapter and switches between the list and the empty view.
 * mCurrentPage is shared across these steps: it is raised before a next-page request and lowered
 * again when that page comes back empty. onShow resets the page to 0 and reloads from the first
 * page.
 */
package com.almedex.ceptesok.controller.fragment.myorders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.adapter.MyOrderAdapter
import app.checkout.DeeplinkRouter
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentActiveOrdersBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState
import com.almedex.ceptesok.model.request.ActiveOrdersRequest
import com.almedex.ceptesok.model.response.MyOrdersResponse

class ActiveOrdersFragment: BaseCepteSokFragment<FragmentActiveOrdersBinding>() {
    private lateinit var mAdapter: MyOrderAdapter
    private lateinit var mActiveOrderList: ArrayList<MyOrderItemViewState>
    private var mCurrentPage: Int = 0

    // Loads the next page once the list is scrolled to its trailing loading item
    private val mScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            // A next page is fetched only if four things hold: the list can't scroll further down,
            // scrolling has stopped, the last visible item is a Loading placeholder, and no
            // ACTIVE_ORDERS request is already running. The last check keeps repeated scroll
            // events from sending duplicate requests.
            if (!binding.recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && (binding.recyclerView.adapter as MyOrderAdapter).currentList.getOrNull(linearLayoutManager.findLastVisibleItemPosition()) is MyOrderItemViewState.Loading && !isRequestActive(ApiEndpoint.ACTIVE_ORDERS))
                    sendActiveOrdersRequest(true)
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mActiveOrderList = arrayListOf()
        mAdapter = MyOrderAdapter().apply {
            highlighted = true
            onChangeMarketClick = {

                changeMarket()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        with(binding) {

            emptyViewLayout.apply {
                description = getString(R.string.active_orders_empty)
                descriptionColor = R.color.colorTextHint
                image = R.drawable.am_img_empty_bag
                showChangeMarket = true
                changeMarketListener = { changeMarket() }
            }

            recyclerView.apply {
                adapter = mAdapter
                // Turns off item change animations, so rows don't animate when a resubmitted list
                // replaces them.
                itemAnimator = null
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.recyclerView.addOnScrollListener(mScrollListener)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendActiveOrdersRequest(false)
    }

    override fun onResumed() {
        super.onResumed()

        AnalyticsTracker.instance.trackScreenView(ActiveOrdersFragment::class.java.name, null)
    }

    override fun onShow() {
        super.onShow()

        // refresh page
        resetPagination()
        // Clears the loaded orders and the page counter before reloading, so the list starts again
        // from page 0.
        sendActiveOrdersRequest(false)
    }

    /**
     * Requests
     */

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Only the active-orders reply is handled here. If the response is not a MyOrdersResponse,
        // the safe cast gives null, and null is handled the same way as an empty page.
        if (endpoint == ApiEndpoint.ACTIVE_ORDERS)
            handleGetActiveOrdersResponse(baseResponse as? MyOrdersResponse)
    }

    private fun sendActiveOrdersRequest(isNextPage: Boolean) {
        // The page is raised before the request is built, so a next-page call at page 1 asks for
        // page 2. A first-page load keeps the current value.
        mCurrentPage = if (isNextPage) ++mCurrentPage else mCurrentPage

        ActiveOrdersRequest().let {
            it.page = mCurrentPage
            // The second argument is true only for first-page loads and false for next-page loads.
            sendRequest(it, !isNextPage)
        }
    }

    private fun handleGetActiveOrdersResponse(response: MyOrdersResponse?) {
        val activeOrders = response?.content

        if (activeOrders == null || activeOrders.isEmpty()) {
            // Steps the page back so the next scroll asks for the same page again. For example, if
            // page 2 comes back empty the counter returns to 1, and the next scroll requests 2.
            mCurrentPage--

            mActiveOrderList = arrayListOf<MyOrderItemViewState>().also { temp ->
                mActiveOrderList.forEach {
                    // Drops the Loading placeholders from the existing list. With no trailing
                    // Loading item, the scroll listener's check can't match, so paging stops.
                    if (it !is MyOrderItemViewState.Loading) temp.add(it)
                }
            }
        } else {
            mActiveOrderList = arrayListOf<MyOrderItemViewState>().also {
                // Builds a new list from the current page and the previously shown items, instead
                // of changing the list the adapter already holds.
                it.addAll(response?.getList(mCurrentPage, mActiveOrderList)!!)
            }
        }

        mAdapter.submitList(mActiveOrderList)

        // The empty view appears only when nothing at all is shown, not when a later page comes
        // back empty while earlier orders remain.
        if (mActiveOrderList.isEmpty()) {
            binding.emptyViewLayout.setVisible()
            binding.recyclerView.setGone()
        } else {
            binding.emptyViewLayout.setGone()
            binding.recyclerView.setVisible()
        }
    }

    private fun resetPagination() {
        mActiveOrderList = arrayListOf()
        mCurrentPage = 0
    }

    private fun changeMarket() {
        // Picks the web orders path by app type. Any other app type does nothing.
        if (appType == AppType.MARKET) {
            DeeplinkRouter.instance.handleUri("${InitConfigManager.instance.initConfig?.webBaseUrl}/ekstra/hesabim/siparislerim")
        } else if (appType == AppType.DROPSHIPPING) {
            DeeplinkRouter.instance.handleUri("${InitConfigManager.instance.initConfig?.webBaseUrl}/hesabim/siparislerim")
        }
    }

    companion object {
        /**
         * Lets code outside the class trigger the private changeMarket.
         */
        @JvmStatic fun invokeChangeMarket(fragment: ActiveOrdersFragment) = fragment.changeMarket()
    }
}
