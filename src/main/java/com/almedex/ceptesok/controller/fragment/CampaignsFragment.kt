/*
 * Shows campaign groups as a horizontal tab strip and the selected group's campaigns as a paged
 * vertical list. When the layout is ready, the fragment requests the group names. Their response
 * fills the tabs and selects either the tab passed in through the arguments or the first tab.
 * Selecting a tab resets the page counter and the list, then requests page 0. Each campaigns
 * response rebuilds the list and, for first-page loads, highlights and centers the tab. A scroll
 * listener requests the next page once the trailing loading item is reached, and mTabId,
 * mCurrentPage and mCampaignList are shared across all of these steps.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BasePage
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.decoration.DividerDecoration
import app.adapter.CampaignTabAdapter
import app.adapter.CampaignsAdapter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentCampaignsBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.CampaignItemViewState
import com.almedex.ceptesok.model.request.CampaignGroupNameRequest
import com.almedex.ceptesok.model.request.CampaignsRequest
import com.almedex.ceptesok.model.response.CampaignGroupNameResponse
import com.almedex.ceptesok.model.response.CampaignsResponse

class CampaignsFragment : BaseCepteSokFragment<FragmentCampaignsBinding>() {

    private lateinit var mCampaignTabAdapter: CampaignTabAdapter
    private lateinit var mCampaignsAdapter: CampaignsAdapter
    private lateinit var mTabSmoothScroller: LinearSmoothScroller

    /**
     * Replaced with a new ArrayList on every change rather than mutated, so each submitList call
     * receives a different list object from the one submitted before.
     */
    private lateinit var mCampaignList: ArrayList<CampaignItemViewState>

    /**
     * Tab id taken from the arguments. It is cleared once that tab has actually been selected, so
     * later group-name responses fall back to the normal selection logic.
     */
    private var mIncomingTabId: String? = null
    /**
     * Id of the selected group, or null until a tab is first chosen. Incoming campaign responses
     * are checked against it.
     */
    private var mTabId: String? = null
    /**
     * Zero-based page last requested. Paging requests increase it, and an empty response steps it
     * back by one.
     */
    private var mCurrentPage: Int = 0

    /**
     * Kept so that mTabId can be turned into a tab position when a first-page response arrives.
     */
    private var mCampaignGroupNameResponse: CampaignGroupNameResponse? = null

    override fun assignObjects() {
        super.assignObjects()

        mIncomingTabId = getStringArg(EXTRA_TAB_ID)

        mCampaignList = ArrayList()

        mCampaignTabAdapter = CampaignTabAdapter(CampaignTabAdapter.DiffCallback())
        // The clicked position is forwarded as a string into onTabClick.
        mCampaignTabAdapter.campaignTabPositionListener = { position -> onTabClick(position.toString()) }

        mCampaignsAdapter = CampaignsAdapter()

        mTabSmoothScroller = createSmoothScroller()
    }

    override fun prepareUI() {
        super.prepareUI()

        refreshToolbarColorForAppType()

        binding.rvCampaignTabs.adapter = mCampaignTabAdapter
        // A null item animator means resubmitted lists are shown without item change animations.
        binding.rvCampaignTabs.itemAnimator = null

        binding.rvCampaigns.adapter = mCampaignsAdapter
        binding.rvCampaigns.itemAnimator = null

        // Guards against adding a second divider when prepareUI runs again on the same
        // RecyclerView.
        if (binding.rvCampaignTabs.itemDecorationCount == 0) {
            binding.rvCampaignTabs.addItemDecoration(DividerDecoration(baseActivity, 2131165848, 2131166102))
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.rvCampaigns.addOnScrollListener(mScrollListener)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Group names are handled only on success. Campaign responses are handled either way, and
        // the as? cast turns a non-campaign response into null.
        if (endpoint == ApiEndpoint.CAMPAIGN_GROUP_NAMES && success) {
            handleCampaignGroupNamesResponse(baseResponse as CampaignGroupNameResponse)
        } else if (endpoint == ApiEndpoint.CAMPAIGNS) {
            handleCampaignsResponse(baseResponse as? CampaignsResponse)
            // Hides the dialog that sendCampaignGroupNameRequest showed, once the first campaign
            // load has completed.
            hideProgressDialog()
        }
    }

    override fun isBottomNavigationVisible(): Boolean = true

    override fun onLayoutReady() {
        super.onLayoutReady()

        sendCampaignGroupNameRequest()
    }

    /**
     * Picks the tab in this order: the incoming id if the content contains it, in which case the
     * id is cleared; otherwise the first group. With no incoming id, the first group is chosen
     * only if nothing is selected yet. For example, incoming "5" with ids [3, 5] calls
     * onTabClick("5"), while incoming "9" calls onTabClick("3").
     */
    private fun handleCampaignGroupNamesResponse(response: CampaignGroupNameResponse) {
        mCampaignGroupNameResponse = response

        mCampaignTabAdapter.submitList(response.content)

        if (mIncomingTabId != null) {
            if (!response.content.isNullOrEmpty()) {
                response.content?.let { campaignGroupNameList ->
                    val targetCampaignGroupName =
                        campaignGroupNameList.firstOrNull { campaignGroupName -> campaignGroupName.id.toString() == mIncomingTabId }
                    if (targetCampaignGroupName != null) {
                        onTabClick(mIncomingTabId!!)
                        mIncomingTabId = null
                    } else {
                        onTabClick(response.content?.firstOrNull()?.id!!.toString())
                    }
                }
            }
        } else {
            if (mTabId == null && !response.content.isNullOrEmpty()) {
                onTabClick(response.content?.firstOrNull()?.id!!.toString())
            }
        }
    }

    /**
     * Rebuilds the list from a response, or, on an empty or null response, steps back the page and
     * removes the Loading placeholder. Without that placeholder the scroll listener no longer
     * requests further pages.
     */
    private fun handleCampaignsResponse(response: CampaignsResponse?) {
        // A response for a tab that is no longer selected is ignored.
        if (response != null && (response.request as CampaignsRequest).groupId != mTabId) return
        if (!response?.content.isNullOrEmpty()) {
            // getList builds the new list from the current page and the items loaded so far.
            mCampaignList = ArrayList(response?.getList(mCurrentPage, mCampaignList)!!)
        } else {
            mCurrentPage -= 1
            mCampaignList = mCampaignList.toList().filter { item -> item !is CampaignItemViewState.Loading }.toCollection(ArrayList<CampaignItemViewState>())
        }

        mCampaignsAdapter.submitList(mCampaignList)

        // Only non-paging loads move the tab highlight, so loading further pages leaves the tab
        // strip where it is.
        if (response != null && !(response.request as CampaignsRequest).isPagingRequest && mCampaignGroupNameResponse != null) {
            val targetPosition = mCampaignGroupNameResponse!!.getSelectedTabPosition(mTabId)
            mCampaignTabAdapter.selectedTabPosition = targetPosition
            centerCategoryPosition(targetPosition)
        }
    }

    // Loads the next page once the list is scrolled to its end and the loading item is shown
    private val mScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // canScrollVertically(1) is false only at the bottom of the list. Also requiring
                // the idle state makes the check run once after scrolling stops.
                if (!binding.rvCampaigns.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentList = (binding.rvCampaigns.adapter as CampaignsAdapter).currentList
                    val lastVisibleItem = currentList.getOrNull(layoutManager.findLastVisibleItemPosition())
                    // Skipping while a CAMPAIGNS request is active prevents the same page from
                    // being requested twice.
                    if (lastVisibleItem is CampaignItemViewState.Loading && !isRequestActive(ApiEndpoint.CAMPAIGNS)) {
                        sendCampaignsRequest(true)
                    }
                }
            }
        }

    private fun sendCampaignGroupNameRequest() {
        showProgressDialog()
        val request = CampaignGroupNameRequest()

        // Lets the screen go back automatically if loading the group names fails.
        request.setAutoGoBackAllowedWhenErrorReceived(true)

        sendRequest(request, false)
    }

    /**
     * Tapping the already-selected tab sends no new request but still scrolls the list back to the
     * top.
     */
    private fun onTabClick(tabId: String) {
        if (tabId != mTabId) {
            mTabId = tabId
            mCurrentPage = 0
            mCampaignList = ArrayList()

            sendCampaignsRequest(false)
        }
        binding.rvCampaigns.scrollToPosition(0)
    }

    private fun sendCampaignsRequest(paging: Boolean) {
        // Paging increases the page before the request is built. A tab change keeps the 0 that
        // onTabClick set.
        mCurrentPage += if (paging) 1 else 0
        val request = CampaignsRequest()
        request.groupId = mTabId
        request.page = mCurrentPage

        request.isPagingRequest = paging

        sendRequest(request, false)
    }

    /**
     * Waits 200 ms, then smoothly scrolls the tab strip to the position, unless a CAMPAIGNS
     * request is in flight at that moment.
     */
    fun centerCategoryPosition(position: Int) {
        invokeDelayedAction({
            if (!isRequestActive(ApiEndpoint.CAMPAIGNS)) {
                mTabSmoothScroller.setTargetPosition(position)
                (binding.rvCampaignTabs.layoutManager as LinearLayoutManager).startSmoothScroll(mTabSmoothScroller)
            }
        }, 200)
    }

    private fun createSmoothScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY

            override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY

            // Scrolls so that the target item ends up centered
            override fun calculateDtToFit(
                childStart: Int,
                childEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int,
            ): Int {
                // Difference between the box center and the child center. For example, box 0–1000
                // and child 800–900 give 500 − 850 = −350, which moves the child to 450–550, the
                // middle of the box.
                return (boxStart + boxEnd) / 2 - (childStart + childEnd) / 2
            }
        }
    }

    /**
     * MARKET, G2M and NONE share the market toolbar style, while DROPSHIPPING uses the other style
     * and title color.
     */
    private fun refreshToolbarColorForAppType() {
        when (appType) {
            AppType.MARKET, AppType.G2M, AppType.NONE -> {
                setToolbarColors(true)
                binding.tvTitle.setTextColor(baseActivity.getColor(2131099691))
            }
            AppType.DROPSHIPPING -> {
                setToolbarColors(false)
                binding.tvTitle.setTextColor(baseActivity.getColor(2131100549))
            }
        }
    }

    private fun setToolbarColors(isMarket: Boolean) {
        if (isMarket) {
            baseActivity.window.statusBarColor = baseActivity.getColor(2131100527)
            binding.llToolbar.background = baseActivity.getDrawable(2131230964)
        } else {
            baseActivity.window.statusBarColor = baseActivity.getColor(2131100528)
            binding.llToolbar.background = baseActivity.getDrawable(2131230928)
        }
    }

    companion object {
        /**
         * Static access to the private onTabClick, passing the position converted to a string as
         * the tab id.
         */
        @JvmStatic fun selectTabAt(fragment: CampaignsFragment, position: Int) = fragment.onTabClick(position.toString())

        val EXTRA_TAB_ID = BasePage.nextExtraKey()

        /**
         * Opens this fragment with an optional tab id, clearing the nested stack and bringing an
         * existing instance to the front.
         */
        fun show(
            activity: BaseActivity<*>,
            tabId: String? = null,
        ) {
            val arguments = Bundle()
            arguments.putString(EXTRA_TAB_ID, tabId)
            activity.showActivityFragment(
                CampaignsFragment::class.java,
                arguments,
                BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK or BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT,
            )
        }
    }
}
