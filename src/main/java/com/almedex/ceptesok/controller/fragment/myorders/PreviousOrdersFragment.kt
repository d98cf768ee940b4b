/*
 * Shows past orders as a paged list filtered by a date range, with an empty state that opens the
 * web orders page. On layout ready and on every show, the fragment requests the date range
 * options. That response picks a range if none is stored in MyOrdersDateFilter, updates the label
 * and requests the first page of orders. Each orders response is turned by
 * MyOrdersResponse.getList into the new list, which goes to the adapter. When the list is scrolled
 * to a Loading row, the next page is requested. Choosing another range resets the list and page
 * and loads again.
 */
package com.almedex.ceptesok.controller.fragment.myorders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.checkout.DeeplinkRouter
import app.checkout.MyOrdersDateFilter
import app.manager.InitConfigManager
import app.api2.BaseResponse
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.DateRangeBottomSheet
import com.almedex.ceptesok.databinding.FragmentPreviousOrdersBinding
import com.almedex.ceptesok.model.entity.DateRangeOption
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState
import com.almedex.ceptesok.model.request.MyOrdersDateRangeOptionsRequest
import com.almedex.ceptesok.model.request.PreviousOrdersRequest
import com.almedex.ceptesok.model.response.DateRangeOptionsResponse
import com.almedex.ceptesok.model.response.MyOrdersResponse
import app.adapter.MyOrderAdapter
import android.view.View

/**
 * Geçmiş siparişler sayfasını temsil eden sınıftır.
 *
 */
class PreviousOrdersFragment : BaseCepteSokFragment<FragmentPreviousOrdersBinding>(), View.OnClickListener {

    private lateinit var mAdapter: MyOrderAdapter
    private lateinit var mPreviousOrderList: ArrayList<MyOrderItemViewState>
    /**
     * Page index sent with each orders request: raised before a next-page request and lowered
     * again when that page comes back empty.
     */
    private var mCurrentPage = 0
    /**
     * Kept in step with the MyOrdersDateFilter singleton, so the choice is shared with other users
     * of that filter.
     */
    private var mSelectedRange: DateRangeOption? = null
    private var mDateRangeOptionsResponse: DateRangeOptionsResponse? = null

    override fun assignObjects() {
        super.assignObjects()

        mPreviousOrderList = ArrayList()

        // May be null here; handleDateRangeOptionsResponse then falls back to the first option
        // from the server.
        mSelectedRange = MyOrdersDateFilter.getInstance().dateRange

        mAdapter = MyOrderAdapter().apply {
            highlighted = false
            onChangeMarketClick = {
                changeMarket()
            }
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)

        when {
            // The options response is cast only on success. Orders responses are handled whether
            // or not they succeed, and the safe cast lets a failed or mismatched response count as
            // an empty page.
            endpoint == ApiEndpoint.MY_ORDERS_DATE_RANGE_OPTIONS && isSuccess -> handleDateRangeOptionsResponse(baseResponse as DateRangeOptionsResponse)
            endpoint == ApiEndpoint.PREVIOUS_ORDERS -> handlePreviousOrdersResponse(baseResponse as? MyOrdersResponse)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.llOptionRange -> onOptionRangeClick()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendDateRangeOptionsRequest()
    }

    override fun onResumed() {
        super.onResumed()

        AnalyticsTracker.getInstance().trackScreenView(PreviousOrdersFragment::class.java.name, null)
    }

    override fun onShow() {
        super.onShow()

        // Clears the list and page before the options request, whose handler reloads page zero
        // from scratch.
        resetPagination()

        sendDateRangeOptionsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.emptyViewLayout.image = R.drawable.img_empty_previous_orders
        binding.emptyViewLayout.showChangeMarket = true
        binding.emptyViewLayout.changeMarketListener = {
            changeMarket()
        }
        binding.recyclerView.adapter = mAdapter
        // With no item animator, resubmitted lists update without item animations.
        binding.recyclerView.setItemAnimator(null)
    }

    override fun setListeners() {
        super.setListeners()
        binding.llOptionRange.setOnClick(this)

        binding.recyclerView.addOnScrollListener(mScrollListener)
    }

    private fun changeMarket() {
        // MARKET and DROPSHIPPING open different web paths on the past-order tab through the
        // deeplink router; any other app type does nothing.
        when (appType) {
            AppType.MARKET -> {
                DeeplinkRouter.getInstance().handleUri(InitConfigManager.getInstance().initConfig?.webBaseUrl + "/ekstra/hesabim/siparislerim?activeTab=pastOrder")
            }

            AppType.DROPSHIPPING -> {
                DeeplinkRouter.getInstance().handleUri(InitConfigManager.getInstance().initConfig?.webBaseUrl + "/hesabim/siparislerim?activeTab=pastOrder")
            }
            else -> {}
        }
    }

    private fun handleDateRangeOptionsResponse(response: DateRangeOptionsResponse) {
        mDateRangeOptionsResponse = response

        // A range that is already stored or chosen wins over the server's first option.
        if (mSelectedRange == null) {
            mSelectedRange = response.content?.firstOrNull()
        }

        refreshUI()
        sendPreviousOrdersRequest(false)
    }

    private fun handlePreviousOrdersResponse(response: MyOrdersResponse?): View {
        with(binding) {
            hideProgressDialog()

            // On an empty page, Loading rows are removed so the scroll listener stops asking for
            // pages, and the page counter is undone: a failed request for page 3 sets it back to
            // 2.
            mPreviousOrderList = if (response?.content.isNullOrEmpty()) {
                val list = mPreviousOrderList.filter {
                    it !is MyOrderItemViewState.Loading
                }
                mCurrentPage--
                ArrayList(list)
            } else {
                // getList builds the new list from the current page and the rows gathered so far.
                val list = response?.getList(
                    mCurrentPage,
                    mPreviousOrderList
                )
                ArrayList(list!!)
            }

            mAdapter.submitList(mPreviousOrderList)

            // An empty list shows the empty view with the selected range's label in the message
            // and hides the recycler view.
            if (mPreviousOrderList.isEmpty()) {
                with(emptyViewLayout) {
                    description = getString(R.string.moOrders_no_order_of_range_text, mSelectedRange?.value)
                    descriptionColor = R.color.catSearchBoxActionColor
                    setVisible()
                }

                with(recyclerView) {
                    setGone()
                    // Both branches return the recycler view from the outer function through the
                    // labelled return.
                    return@handlePreviousOrdersResponse this
                }
            }

            with(emptyViewLayout) {
                setGone()
            }

            with(recyclerView) {
                setVisible()
                return@handlePreviousOrdersResponse this
            }
        }
    }

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            // Fires only when scrolling has stopped and the list cannot move further down.
            if (!binding.recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastItem = (binding.recyclerView.adapter as MyOrderAdapter).currentList.getOrNull(layoutManager.findLastVisibleItemPosition())
                if (lastItem != null) {
                    // Checking for an active request stops a second page request from going out
                    // while one is in flight.
                    if (lastItem is MyOrderItemViewState.Loading && !isRequestActive(ApiEndpoint.PREVIOUS_ORDERS)) {
                        sendPreviousOrdersRequest(true)
                    }
                }
            }
        }
    }

    private fun onOptionRangeClick() {
        DateRangeBottomSheet()
            .setSelectedItem(mSelectedRange)
            .setOptionList(mDateRangeOptionsResponse?.content)
            .setCallback { dateOption ->
                setDateOption(dateOption)
            }
            .show(baseActivity)
    }

    private fun setDateOption(dateOption: DateRangeOption) {
        mSelectedRange = dateOption
        // Writes the choice back to the shared filter, so later shows start with it.
        MyOrdersDateFilter.getInstance().dateRange = mSelectedRange
        refreshUI()
        mPreviousOrderList = ArrayList()
        mCurrentPage = 0
        sendPreviousOrdersRequest(false)
    }

    private fun refreshUI() {
        with(binding) {
            tvOptionRange.text = mSelectedRange?.value
        }
    }

    private fun resetPagination() {
        mPreviousOrderList = ArrayList()
        mCurrentPage = 0
    }

    private fun sendDateRangeOptionsRequest() {
        showProgressDialog()

        MyOrdersDateRangeOptionsRequest()
            .also {
                // Lets the base class navigate back if this request returns an error.
                it.autoGoBackAllowedWhenErrorReceived = true
            }
            .also {
                sendRequest(it, false)
            }
    }

    private fun sendPreviousOrdersRequest(loadNextPage: Boolean) {
        // For example, with mCurrentPage at 1 a next-page load sends page 2, while a full reload
        // sends the current value, which is zero after a reset.
        mCurrentPage = if (loadNextPage) ++mCurrentPage else mCurrentPage

        // Only full reloads show the progress dialog; later pages do not.
        if (!loadNextPage) {
            showProgressDialog()
        }

        PreviousOrdersRequest()
            .also {
                // The request sends the option's name, while the label on screen shows its value.
                it.dateRangeOption = mSelectedRange?.name
                it.page = mCurrentPage
            }
            .also {
                sendRequest(it, false)
            }
    }

    /**
     * Static wrappers that let outside callers reach the private changeMarket and setDateOption.
     */
    companion object {
        @JvmStatic fun runAction(fragment: PreviousOrdersFragment) = fragment.changeMarket()

        @JvmStatic fun invokeChangeMarketOnPrepare(fragment: PreviousOrdersFragment) = fragment.changeMarket()

        @JvmStatic fun onOptionRangeSelected(fragment: PreviousOrdersFragment, option: DateRangeOption) = fragment.setDateOption(option)
    }
}
