/*
 * Shows one corporate content item. show packs the content type and item URL into arguments and
 * opens this fragment nested in the activity; assignObjects reads them back, and onLayoutReady
 * requests the item's detail. The toolbar title is chosen from the content type in prepareUI,
 * while the body title and HTML description are filled in when the GET_CORPORATE_CONTENT_DETAIL
 * response arrives.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Bundle
import app.actions.BaseActivity
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWinAndHelpInformationDetailBinding
import com.almedex.ceptesok.model.request.GetCorporateContentDetailRequest
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse

class WinAndHelpInformationDetailFragment : BaseCepteSokFragment<FragmentWinAndHelpInformationDetailBinding>() {

    companion object {

        private val EXTRA_CORPORATE_CONTENT_TYPE = BasePage.Ids.nextExtraKey()
        private val EXTRA_CORPORATE_CONTENT_ITEM_URL = BasePage.Ids.nextExtraKey()

        /**
         * Both values may be null; they reach the request unchanged.
         */
        fun show(activity: BaseActivity<*>, corporateContentType: String?, corporateContentItemUrl: String?) {
            val args = Bundle()
            args.putString(EXTRA_CORPORATE_CONTENT_TYPE, corporateContentType)
            args.putString(EXTRA_CORPORATE_CONTENT_ITEM_URL, corporateContentItemUrl)

            activity.showNestedFragment(WinAndHelpInformationDetailFragment::class.java, args)
        }
    }

    private var mCorporateContentType: String? = null
    private var mCorporateContentItemUrl: String? = null

    override fun assignObjects() {
        super.assignObjects()

        // These must be set before onLayoutReady, which builds the request from them.
        mCorporateContentType = getStringArg(EXTRA_CORPORATE_CONTENT_TYPE)
        mCorporateContentItemUrl = getStringArg(EXTRA_CORPORATE_CONTENT_ITEM_URL)
    }

    //region ## Core Lifecycle ##
    override fun onLayoutReady() {
        super.onLayoutReady()

        sendGetCorporateContentDetailRequest()
    }

    override fun prepareUI() {
        super.prepareUI()

        refreshUI()
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }
    //endregion

    //region ## Request & Response Handlers ##
    private fun sendGetCorporateContentDetailRequest() {
        val request = GetCorporateContentDetailRequest()
        // The item URL goes in as urlName, so a null URL from the list screen is sent as null.
        request.urlName = mCorporateContentItemUrl
        request.corporateContentType = mCorporateContentType

        sendRequest(request, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint == ApiEndpoint.GET_CORPORATE_CONTENT_DETAIL && success) {
            handleGetCorporateContentsResponse(baseResponse as GetCorporateContentsResponse)
        }
    }

    private fun handleGetCorporateContentsResponse(getCorporateContentsResponse: GetCorporateContentsResponse) {
        // Only the last entry of content is shown; with a null or empty list, both the title and
        // the web view content are set to null.
        binding.tvTitle.text = getCorporateContentsResponse.content?.lastOrNull()?.title
        binding.webView.htmlContent = getCorporateContentsResponse.content?.lastOrNull()?.description
    }
    //endregion

    //region ## Other Actions ##
    private fun refreshUI() {
        // The type is compared with string resources. For example, a type equal to the refund
        // string gives the refund title, and null or any unmatched type gets the general title.
        when (mCorporateContentType) {
            getString(R.string.mom_winandinfo_freeandcard) -> binding.toolbar.title = getString(R.string.mom_winandinfo_freeandcard_title)
            getString(R.string.mom_winandinfo_refund) -> binding.toolbar.title = getString(R.string.mom_winandinfo_refund_title)
            getString(R.string.mom_winandinfo_advantage) -> binding.toolbar.title = getString(R.string.mom_winandinfo_advantage_title)
            else -> binding.toolbar.title = getString(R.string.mom_winandinfo_title)
        }
    }
    //endregion
}
