/*
 * Lists the corporate contents of one type and opens a detail page for the one clicked. show
 * passes the type in arguments; assignObjects reads it and builds the adapter with its click
 * handler. prepareUI attaches the adapter and sets the title, and onLayoutReady requests the
 * contents, whose response fills the adapter. The type is passed on to the detail page so it picks
 * its title the same way.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Bundle
import com.almedex.ceptesok.model.entity.CorporateContent
import app.actions.BaseActivity
import app.actions.BasePage
import app.adapter.CorporateContentAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWinAndHelpInformationListBinding
import com.almedex.ceptesok.model.request.GetCorporateContentsRequest
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse

class WinAndHelpInformationListFragment : BaseCepteSokFragment<FragmentWinAndHelpInformationListBinding>() {

    companion object {
        /**
         * Does the same as the adapter's onItemClick set in assignObjects: opens the detail page
         * with this fragment's type and the item's URL, or a null URL for a null item.
         */
        @JvmStatic fun onContentClicked(fragment: WinAndHelpInformationListFragment, content: CorporateContent?) =
            WinAndHelpInformationDetailFragment.show(fragment.baseActivity, fragment.mCorporateContentType, content?.url)


        private val EXTRA_CORPORATE_CONTENT_TYPE = BasePage.Ids.nextExtraKey()

        fun show(activity: BaseActivity<*>, corporateContentType: String?) {
            val args = Bundle()
            args.putString(EXTRA_CORPORATE_CONTENT_TYPE, corporateContentType)

            activity.showNestedFragment(WinAndHelpInformationListFragment::class.java, args)
        }
    }

    private var mCorporateContentType: String? = null
    private var mWinAndHelpInformationListAdapter: CorporateContentAdapter? = null

    override fun assignObjects() {
        super.assignObjects()

        mCorporateContentType = getStringArg(EXTRA_CORPORATE_CONTENT_TYPE)
        // The adapter is built here so it exists before prepareUI attaches it to the list.
        mWinAndHelpInformationListAdapter = CorporateContentAdapter().apply {
            // The lambda reads mCorporateContentType at click time, so it sees the value assigned
            // just above.
            onItemClick = { content ->
                WinAndHelpInformationDetailFragment.show(
                        baseActivity,
                        mCorporateContentType,
                        content?.url)
            }
        }
    }

    //region ## Core Lifecycle ##
    override fun onLayoutReady() {
        super.onLayoutReady()

        sendGetCorporateContentsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = mWinAndHelpInformationListAdapter
        // A null item animator turns off the list's add, remove and change animations.
        binding.recyclerView.itemAnimator = null
        refreshUI()
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }
    //endregion

    //region ## Request & Response Handlers ##
    private fun sendGetCorporateContentsRequest() {
        val getCorporateContentsRequest = GetCorporateContentsRequest()
        getCorporateContentsRequest.corporateContentType = mCorporateContentType

        sendRequest(getCorporateContentsRequest, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_CORPORATE_CONTENTS && success) {
            handleGetCorporateContentsResponse(baseResponse as GetCorporateContentsResponse)
        }
    }

    private fun handleGetCorporateContentsResponse(getCorporateContentsResponse: GetCorporateContentsResponse) {
        // The returned content replaces the adapter's list; the title is then set again from the
        // unchanged type.
        mWinAndHelpInformationListAdapter?.submitList(getCorporateContentsResponse.content)
        refreshUI()
    }
    //endregion

    //region ## Other Actions ##
    private fun refreshUI() {
        // Same mapping as on the detail page: a type equal to one of three resource strings gets
        // its own title, and anything else, null included, gets the general one.
        when (mCorporateContentType) {
            getString(R.string.mom_winandinfo_freeandcard) -> binding.toolbar.title = getString(R.string.mom_winandinfo_freeandcard_title)
            getString(R.string.mom_winandinfo_refund) -> binding.toolbar.title = getString(R.string.mom_winandinfo_refund_title)
            getString(R.string.mom_winandinfo_advantage) -> binding.toolbar.title = getString(R.string.mom_winandinfo_advantage_title)
            else -> binding.toolbar.title = getString(R.string.mom_winandinfo_title)
        }
    }
    //endregion
}
