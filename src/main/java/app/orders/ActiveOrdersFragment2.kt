/*
 * Shows the user's active orders in a paged list. The first request is sent when the layout is
 * ready, and again on each onShow, which resets the page and the list. A scroll listener asks for
 * the next page when the user stops at the bottom with a Loading row visible. onApiResponseReceive
 * rebuilds the list from the ACTIVE_ORDERS response, pushes it to the adapter, and switches
 * between the empty view and the list. The page and isPageLoading fields are shared by the request
 * and response paths.
 */
package app.orders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.adapter.MyOrderListAdapter
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentActiveOrdersBinding
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState
import com.almedex.ceptesok.model.request.ActiveOrdersRequest
import com.almedex.ceptesok.model.response.MyOrdersResponse

class ActiveOrdersFragment2 : BaseCepteSokFragment<FragmentActiveOrdersBinding>() {
    /**
     * This holds the page number of the last request sent. A pagination request raises it by one,
     * and an empty response lowers it again.
     */
    private var page: Int = 0
    /**
     * While this is set, scrolling does not send another page request. It is set only for
     * pagination requests and cleared on any ACTIVE_ORDERS response.
     */
    private var isPageLoading: Boolean = false
    private lateinit var mActiveOrderList: ArrayList<MyOrderItemViewState>
    private lateinit var mAdapter: MyOrderListAdapter
    override fun assignObjects() {
        super.assignObjects()

        mActiveOrderList = ArrayList()
        mAdapter =
            MyOrderListAdapter().apply { hasMorePages = true }
    }

    override fun onApiResponseReceive(
        endPoint: ApiEndpoint,
        response: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endPoint, response, isSuccess)
        when (endPoint) {
            ApiEndpoint.ACTIVE_ORDERS -> {
                isPageLoading = false
                val myOrdersResponse = response as? MyOrdersResponse
                mActiveOrderList =
                    if (myOrdersResponse?.content.isNullOrEmpty()) {
                        page = page.minus(1)
                        ArrayList(mActiveOrderList.filter { it !is MyOrderItemViewState.Loading })
                    } else {
                        val list = myOrdersResponse?.getList(page, mActiveOrderList)!!
                        // ChangeMarket rows are removed from whatever getList returns.
                        ArrayList(list.filter { it !is MyOrderItemViewState.ChangeMarket })
                    }

                mAdapter.submitList(mActiveOrderList)

                // The empty view is shown only when nothing is left after filtering.
                if (mActiveOrderList.isEmpty()) {
                    binding.emptyViewLayout.setVisible()
                    binding.recyclerView.setGone()
                } else {
                    binding.emptyViewLayout.setGone()
                    binding.recyclerView.setVisible()
                }
            }
            else -> {}
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendActiveOrdersRequest(false)
    }

    override fun onResumed() {
        super.onResumed()
        AnalyticsTracker.getInstance().trackScreenView(this::class.java.getName(), null)
    }

    override fun onShow() {
        super.onShow()
        // This resets to a fresh first-page request and clears the adapter, so no stale rows
        // remain.
        page = 0
        mActiveOrderList = ArrayList()
        mAdapter.submitList(null)
        sendActiveOrdersRequest(false)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.emptyViewLayout.apply {
            setDescription(getString(R.string.there_are_no_active_orders))
            setDescriptionColor(R.color.cult)
            setImage(R.drawable.ic_empty_basket)
        }

        binding.recyclerView.apply {
            adapter = mAdapter
            itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // This is true when the list cannot scroll further down, that is, when it is at the
            // bottom.
            val canScrollVertically = !binding.recyclerView.canScrollVertically(1)

            if (canScrollVertically) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (binding.recyclerView.adapter as MyOrderListAdapter).currentList
                        .getOrNull(layoutManager.findLastVisibleItemPosition())
                        ?.also { lastItem ->
                            if (lastItem is MyOrderItemViewState.Loading && !isPageLoading) {
                                sendActiveOrdersRequest(true)
                            }
                        }
                }
            }
        }
    }

    /**
     * A pagination call moves to the next page. A non-paged call resends the current page, and
     * only that call passes true as sendRequest's second argument.
     */
    fun sendActiveOrdersRequest(isPagination: Boolean) {
        page = if (isPagination) page + 1 else page
        if (isPagination) isPageLoading = true
        val request = ActiveOrdersRequest()
        request.page = page
        sendRequest(request, !isPagination)
    }
}
