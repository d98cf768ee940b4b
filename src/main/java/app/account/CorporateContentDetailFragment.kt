/*
 * Shows one corporate content item. The url name passed in by the list screen is read from the
 * arguments and sent in a detail request with the help-information content type. The first item of
 * the response fills the title and the web view. The toolbar title is a fixed string and is not
 * taken from the response.
 */
package app.account

import app.actions.BasePage.Ids
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWinAndHelpInformationDetailBinding
import com.almedex.ceptesok.model.request.GetCorporateContentDetailRequest
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse

class CorporateContentDetailFragment : BaseCepteSokFragment<FragmentWinAndHelpInformationDetailBinding>() {

    companion object {
        @JvmField
        val URL_NAME_ARG = Ids.nextExtraKey()
    }

    /**
     * Null when the argument is missing, in which case the request is sent with a null url name.
     */
    var urlName: String? = null

    override fun assignObjects() {
        super.assignObjects()
        urlName = getStringArg(URL_NAME_ARG)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Reads urlName, so it relies on assignObjects having run first; otherwise the request
        // carries null.
        val request = GetCorporateContentDetailRequest()
        request.urlName = urlName
        request.corporateContentType = getString(R.string.fragment_help_information_content_type)

        sendRequest(request, true)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.setTitle(getString(R.string.know_you_customer_and_beneficial_owner_declaration_title))
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_CORPORATE_CONTENT_DETAIL -> {
                if (success) {
                    val response = baseResponse as GetCorporateContentsResponse
                    binding.apply {
                        // Only the first item is used; a null or empty content list sets both the
                        // title and the HTML to null.
                        tvTitle.text = response.content?.firstOrNull()?.title
                        webView.htmlContent = response.content?.firstOrNull()?.description
                    }
                }
            }

            else -> {

            }
        }
    }
}
