/*
 * Pages through past orders. Page 0 is requested when the layout is ready and again on each show,
 * and later pages are requested when scrolling stops on the trailing Loading row. Each response is
 * merged into orderList by MyOrdersResponse.getList, submitted to the adapter, and toggles the
 * empty view. page and isPageLoading are shared by the scroll listener and the response handler,
 * so only one pagination request is in flight at a time.
 */
package app.account

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.adapter.MyOrderListAdapter
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentPreviousOrdersBinding
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState
import com.almedex.ceptesok.model.request.PreviousOrdersRequest
import com.almedex.ceptesok.model.response.MyOrdersResponse

/**
 * Past-orders tab of the G2M orders screen (MyOrdersFragment2, tab 1): the twin of
 * ActiveOrdersFragment2 for PREVIOUS_ORDERS, paged the same way. The G2M list has no date range.
 */
class PreviousOrdersFragment2 : BaseCepteSokFragment<FragmentPreviousOrdersBinding>() {

    private var page: Int = 0
    /**
     * True from a pagination request until its response arrives, and it blocks further
     * scroll-triggered requests.
     */
    private var isPageLoading = false
    private var orderList = ArrayList<MyOrderItemViewState>()
    private val ordersAdapter = MyOrderListAdapter().apply { hasMorePages = true }

    override fun onApiResponseReceive(endPoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endPoint, response, isSuccess)
        if (endPoint != ApiEndpoint.PREVIOUS_ORDERS) return
        // Cleared for any PREVIOUS_ORDERS response, including failed ones, so paging is not left
        // blocked.
        isPageLoading = false
        val myOrdersResponse = response as? MyOrdersResponse
        orderList = if (myOrdersResponse?.content.isNullOrEmpty()) {
            // An empty page steps back, so that page is asked for again later.
            page -= 1
            // Removing the Loading row stops paging, because the scroll listener only asks for
            // more while a Loading row is last.
            ArrayList(orderList.filter { it !is MyOrderItemViewState.Loading })
        } else {
            // getList merges the new page into the current list, and any ChangeMarket rows are
            // never shown on this tab.
            ArrayList(myOrdersResponse!!.getList(page, orderList).filter { it !is MyOrderItemViewState.ChangeMarket })
        }
        ordersAdapter.submitList(orderList)
        if (orderList.isEmpty()) {
            binding.emptyViewLayout.setVisible()
            binding.recyclerView.setGone()
        } else {
            binding.emptyViewLayout.setGone()
            binding.recyclerView.setVisible()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendPreviousOrdersRequest(false)
    }

    override fun onShow() {
        super.onShow()
        page = 0
        orderList = ArrayList()
        // Clearing the adapter first drops stale rows; the first response then rebuilds from an
        // empty orderList.
        ordersAdapter.submitList(null)
        sendPreviousOrdersRequest(false)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.llOptionRange.setGone()
        binding.emptyViewLayout.setImage(R.drawable.img_empty_previous_orders)
        binding.recyclerView.adapter = ordersAdapter
        binding.recyclerView.itemAnimator = null
    }

    override fun setListeners() {
        super.setListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The next page is asked for when scrolling stops at the bottom on the Loading row.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE &&
                    ordersAdapter.currentList.getOrNull(layoutManager.findLastVisibleItemPosition()) is MyOrderItemViewState.Loading && !isPageLoading
                ) {
                    sendPreviousOrdersRequest(true)
                }
            }
        })
    }

    private fun sendPreviousOrdersRequest(isPagination: Boolean) {
        // Only pagination advances the page; first loads and reloads request the current page,
        // which onShow has reset to 0.
        if (isPagination) page += 1
        if (isPagination) isPageLoading = true
        sendRequest(PreviousOrdersRequest().also { it.page = page }, !isPagination)
    }
}
