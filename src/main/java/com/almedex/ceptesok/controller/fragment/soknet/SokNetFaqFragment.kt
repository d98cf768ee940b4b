/*
 * Shows the broadband help text. On layout ready it requests corporate content detail with a fixed
 * url name and content type. From the reply, only the first content item is used: its title goes
 * to the title view and its description is loaded into the web view as HTML. The bottom navigation
 * is hidden on this page.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import app.api2.BaseResponse
import app.actions.BaseActivity
import app.api2.ApiEndpoint

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWinAndHelpInformationDetailBinding
import com.almedex.ceptesok.model.request.GetCorporateContentDetailRequest
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse

class SokNetFaqFragment:BaseCepteSokFragment<FragmentWinAndHelpInformationDetailBinding>(){

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.frequently_asked_questions)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetCorporateContentDetailRequest()

    }

    private fun sendGetCorporateContentDetailRequest() {
        val request = GetCorporateContentDetailRequest()
        // These two fixed values pick which content the server returns.
        request.urlName = "sok-net"
        request.corporateContentType = "HELP"

        sendRequest(request, true)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when {
            // Failed replies and other endpoints leave the title and web view unchanged.
            endpoint === ApiEndpoint.GET_CORPORATE_CONTENT_DETAIL -> if (success) {
                handleGetCorporateContentsResponse(baseResponse as GetCorporateContentsResponse)
            }
            else -> {
            }
        }
    }

    private fun handleGetCorporateContentsResponse(response: GetCorporateContentsResponse) {

        // A null or empty content list leaves the title null and the web view unloaded.
        binding.tvTitle.text = response.content?.firstOrNull()?.title
        // A null base URL is passed, and the description is loaded as UTF-8 text/html.
        response.content?.firstOrNull()?.description?.let { description->
            binding.webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null)
        }

    }

    override fun isBottomNavigationVisible(): Boolean = false

    companion object {
        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(SokNetFaqFragment::class.java)
        }
    }
}
