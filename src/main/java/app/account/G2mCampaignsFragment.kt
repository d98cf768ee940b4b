/*
 * Shows campaign group tabs and a paged list of campaigns for the selected group. When the layout
 * is ready, progress is shown and the group names are requested. That response fills the tabs and
 * selects the group from the arguments if it is in the list, and the first group otherwise.
 * Selecting a tab resets paging and requests page 0. A campaigns response for another group is
 * dropped; otherwise it is merged into the list. For a first-page response, the tab strip also
 * scrolls to the selected tab. Scrolling to the bottom while a Loading item is visible asks for
 * the next page.
 */
package app.account

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.callback.CenterSnapScroller
import app.campaigns.CampaignActions
import app.adapter.CampaignTabAdapter
import app.adapter.CampaignsAdapter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCampaignsBinding
import com.almedex.ceptesok.model.enum_.CampaignItemViewState
import com.almedex.ceptesok.model.request.CampaignGroupNameRequest
import com.almedex.ceptesok.model.request.CampaignsRequest
import com.almedex.ceptesok.model.response.CampaignGroupNameResponse
import com.almedex.ceptesok.model.response.CampaignsResponse
import app.ui.decoration.DividerDecoration
import app.api2.BaseResponse

class G2mCampaignsFragment : BaseCepteSokFragment<FragmentG2mCampaignsBinding>() {
  companion object {
    val groupArgKey: String = BasePage.nextExtraKey()
  }

  /**
   * Puts the group id in the bundle and passes the reorder-to-front and clear-nested-stack flags.
   */
  object CampaignsLauncher {
    fun open(activity: BaseActivity<*>, groupId: String?) {
      val bundle = Bundle()

      bundle.putString(groupArgKey, groupId)

      activity.showActivityFragment(
        G2mCampaignsFragment::class.java,
        bundle,
        BaseFragmentActivity.FLAG_FRAGMENT_REORDER_TO_FRONT or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
      )
    }
  }

  /**
   * Number of the last requested page; it steps back by one when a page comes back empty.
   */
  private var page = 0

  /**
   * True while a paging request is in flight, so scroll events do not send duplicates.
   */
  private var isPageLoading = false

  private var groupId: String? = null

  /**
   * Group id from the arguments; it is cleared only once it is found among the group names.
   */
  private var pendingGroupId: String? = null

  private var groupNameResponse: CampaignGroupNameResponse? = null

  private lateinit var mCampaignTabAdapter: CampaignTabAdapter

  private lateinit var mCampaignsAdapter: CampaignsAdapter

  lateinit var scroller: CenterSnapScroller

  private lateinit var mCampaignList: ArrayList<CampaignItemViewState>

  override fun assignObjects() {
    super.assignObjects()

    pendingGroupId = getStringArg(groupArgKey)
    mCampaignList = arrayListOf()
    mCampaignTabAdapter = CampaignTabAdapter(CampaignTabAdapter.DiffCallback()).also {
      // Tab ids are converted to strings so they can be compared with groupId.
      it.campaignTabPositionListener = { groupId ->
        onTabClick(groupId?.toString())
      }
    }
    mCampaignsAdapter = CampaignsAdapter()
    scroller = CenterSnapScroller(requireContext(), 1)
  }

  override fun isBottomNavigationVisible(): Boolean {
    return true
  }

  override fun onApiResponseReceive(
    endpoint: ApiEndpoint,
    response: BaseResponse,
    isSuccess: Boolean
  ) {
    super.onApiResponseReceive(endpoint, response, isSuccess)

    if (endpoint == ApiEndpoint.CAMPAIGN_GROUP_NAMES) {
      if (isSuccess) {
        response as CampaignGroupNameResponse

        groupNameResponse = response

        val list = response.content

        mCampaignTabAdapter.submitList(list)

        if (!list.isNullOrEmpty()) {
          // Without a pending id, the first group is selected only when none is selected yet; a
          // reload keeps the current group.
          if (pendingGroupId == null) {
            if (groupId == null) {
              onTabClick(list.first().id.toString())
            } else {
              hideProgressDialog()
            }
          } else {
            // When the pending id is missing from the list, the first group is shown but the
            // pending id is kept, so a later group-names response can still select it.
            val pendingGroup = list.firstOrNull { it.id.toString() == pendingGroupId }

            if (pendingGroup != null) {
              onTabClick(pendingGroupId!!)

              pendingGroupId = null
            } else {
              onTabClick(list.first().id.toString())
            }
          }
        } else {
          hideProgressDialog()
        }
      } else {
        hideProgressDialog()
      }
    } else if (endpoint == ApiEndpoint.CAMPAIGNS) {
      val campaignsResponse = response as? CampaignsResponse

      // A response for a group that is no longer selected is ignored.
      if (campaignsResponse != null && (campaignsResponse.request as CampaignsRequest).groupId != groupId) {
        return
      }

      // Any response that was not dropped above ends the paging state, including a null or
      // unexpected one.
      isPageLoading = false

      val list = campaignsResponse?.content

      // For example, an empty page 3 sets page back to 2. Removing the Loading placeholder then
      // stops the scroll listener from asking for more.
      if (list.isNullOrEmpty()) {
        page -= 1

        mCampaignList = ArrayList(mCampaignList.filter { it !is CampaignItemViewState.Loading })
      } else {
        // getList builds the new list from this page and the current items. A new ArrayList is
        // submitted so the adapter receives a different list instance.
        mCampaignList = ArrayList(campaignsResponse?.getList(page, mCampaignList)!!)
      }

      mCampaignsAdapter.submitList(mCampaignList)

      // Only first-page responses move the tab selection; CampaignActions runs after a 200 ms
      // delay.
      if (campaignsResponse != null && !(campaignsResponse.request as CampaignsRequest).isPagingRequest) {
        groupNameResponse?.let {
          val selectedTabPosition = it.getSelectedTabPosition(groupId)
          mCampaignTabAdapter.selectedTabPosition = selectedTabPosition
          invokeDelayedAction({ CampaignActions(selectedTabPosition, 1, this).invoke() }, 200L)
        }
      }

      hideProgressDialog()
    }
  }

  override fun onLayoutReady() {
    super.onLayoutReady()

    showProgressDialog()

    sendRequest(
      CampaignGroupNameRequest().also { it.setAutoGoBackAllowedWhenErrorReceived(false); it },
      false
    )
  }

  fun onTabClick(groupId: String?) {
    // Clicking the tab that is already selected sends no request and only scrolls to the top.
    if (groupId != this.groupId) {
      this.groupId = groupId
      this.page = 0
      this.isPageLoading = false
      // A fresh list keeps the old group's items out of the new group's pages.
      this.mCampaignList = arrayListOf()

      sendCampaignsRequest(false)
    }

    binding.rvCampaigns.scrollToPosition(0)
  }

  override fun prepareUI() {
    super.prepareUI()

    //Header
    binding.also {
      baseActivity.window.statusBarColor = baseActivity.getColor(R.color.orangePeel)

      it.llToolbar.background = baseActivity.getDrawable(R.drawable.bg_toolbar)
      it.tvTitle.setTextColor(baseActivity.getColor(R.color.white))
    }

    binding.rvCampaignTabs.also {
      it.adapter = mCampaignTabAdapter

      it.itemAnimator = null
    }

    binding.rvCampaigns.also {
      it.adapter = mCampaignsAdapter

      it.itemAnimator = null
    }

    // This guard stops a second divider from being added if prepareUI runs again on the same view.
    if (binding.rvCampaignTabs.itemDecorationCount == 0)
      binding.rvCampaignTabs.addItemDecoration(
        DividerDecoration(
          baseActivity,
          R.dimen.space_tiny,
          2131166102
        )
      )
  }

  fun sendCampaignsRequest(isPagingRequest: Boolean) {
    // Paging increases page before the request is built. A non-paging call reuses the current
    // page, which onTabClick has just set to 0.
    this.page = if (isPagingRequest) page + 1 else page

    sendRequest(
      CampaignsRequest().also {
        it.groupId = groupId
        it.page = page
        it.isPagingRequest = isPagingRequest

        it
      },
      false
    )
  }

  override fun setListeners() {
    super.setListeners()
    binding.rvCampaigns.addOnScrollListener(scrollListener)
  }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)

      val llm = recyclerView.layoutManager as LinearLayoutManager

      // Fires only when the list cannot scroll further down and scrolling has stopped.
      if (!binding.rvCampaigns.canScrollVertically(1)
        && newState == RecyclerView.SCROLL_STATE_IDLE
      ) {
        (binding.rvCampaigns.adapter as CampaignsAdapter)
          .also {
            val position = llm.findLastVisibleItemPosition()

            // A Loading item at the last visible position means more pages may exist.
            val isLoading =
              it.currentList.getOrNull(position) is CampaignItemViewState.Loading

            if (isLoading && !isPageLoading) {
              isPageLoading = true
              sendCampaignsRequest(true)
            }
          }
      }
    }
  }
}
