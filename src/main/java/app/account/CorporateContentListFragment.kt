/*
 * Lists corporate contents of the help-information type and opens the detail screen for a tapped
 * item. The adapter is created in assignObjects with its click handler, attached to the recycler
 * view in prepareUI, and filled when the contents response arrives. The tapped item's url travels
 * to CorporateContentDetailFragment under its URL_NAME_ARG key, which is where that screen reads
 * it back.
 */
package app.account

import app.actions.BaseFragmentActivity
import app.adapter.CorporateContentAdapter
import app.api2.ApiEndpoint
import app.dialog.DialogConstant
import app.api2.BaseResponse
import app.ui.listeners.DispatchFunction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentWinAndHelpInformationListBinding
import com.almedex.ceptesok.model.entity.CorporateContent
import com.almedex.ceptesok.model.request.GetCorporateContentsRequest
import com.almedex.ceptesok.model.response.GetCorporateContentsResponse

class CorporateContentListFragment : BaseCepteSokFragment<FragmentWinAndHelpInformationListBinding>() {

    /**
     * Null until assignObjects runs; prepareUI attaches whatever it holds at that moment, so a
     * null here leaves the list without an adapter.
     */
    var adapter: CorporateContentAdapter? = null

    override fun assignObjects() {
        super.assignObjects()

        adapter = CorporateContentAdapter().apply {
            // Without a network the detail screen is not opened and the stock network error dialog
            // is shown instead; a null item passes a null url.
            onItemClick = { content ->
                if (activity.isNetworkAvailable()) {
                    BaseFragmentActivity.showNestedFragment(activity, CorporateContentDetailFragment::class.java, android.os.Bundle().also { it ->
                        it.putString(CorporateContentDetailFragment.URL_NAME_ARG, content?.url)
                    })
                } else {
                    activity.showStockDialog(DialogConstant.NETWORK_ERROR)
                }
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val request = GetCorporateContentsRequest()
        request.corporateContentType = getString(R.string.fragment_help_information_content_type)

        sendRequest(request, true)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.apply {
            recyclerView.adapter = adapter
            // Turns off RecyclerView's item change animations.
            recyclerView.itemAnimator = null

            toolbar.setTitle(getString(R.string.know_you_customer_and_beneficial_owner_declaration_title))
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_CORPORATE_CONTENTS -> {
                if (success) {
                    // Only successful responses touch the adapter; a failed one leaves the current
                    // list as it was.
                    adapter?.submitList((baseResponse as GetCorporateContentsResponse).content)
                }
            }

            else -> {

            }
        }
    }
}
