/*
 * Lists the signed-in user's communication consents and sends each toggled consent back to the
 * server. The adapter built in assignObjects routes every change through
 * setConsentPreferenceUpdateChanged, which sends an update request for that single consent.
 * onLayoutReady fetches the consents, and a successful fetch replaces the adapter's list. A
 * successful update starts a new fetch, so the list shows the server's state rather than a locally
 * edited copy. prepareUI attaches mAdapter, so the adapter has to exist by then.
 */
package com.almedex.ceptesok.controller.fragment

import app.callback.DispatchingCallback
import app.adapter.ConsentAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentMyCommunicationPreferencesBinding
import com.almedex.ceptesok.model.entity.Consent
import com.almedex.ceptesok.model.request.GetCommunicationConsentsRequest
import com.almedex.ceptesok.model.request.UpdateCommunicationConsentsRequest
import com.almedex.ceptesok.model.response.GetCommunicationConsentsResponse

class MyCommunicationPreferencesFragment : BaseCepteSokFragment<FragmentMyCommunicationPreferencesBinding>() {
    private var mAdapter: ConsentAdapter? = null

    override fun assignObjects() {
        super.assignObjects()
        // The callback argument is cast to Consent?, so a null still reaches the handler, while
        // any other type would throw a ClassCastException.
        mAdapter = ConsentAdapter(ConsentAdapter.ConsentDiffCallback()).apply { consentChangeAction = DispatchingCallback { setConsentPreferenceUpdateChanged(it as Consent?) } }
    }

    private fun handleGetCommunicationConsentsResponse(response: GetCommunicationConsentsResponse) {
        // Only the consents of the first content entry are shown. If content is null or empty,
        // submitList(null) clears the list.
        mAdapter?.let { adapter -> adapter.submitList(response.content?.firstOrNull()?.consents?.toList()) }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Failed responses get no handling here beyond the base class call.
        if (endpoint == ApiEndpoint.GET_COMMUNICATION_CONSENTS && success) {
            handleGetCommunicationConsentsResponse(baseResponse as GetCommunicationConsentsResponse)
            return
        }
        if (endpoint == ApiEndpoint.UPDATE_COMMUNICATION_CONSENTS && success) {
            // After a successful update, the list is reloaded instead of being patched in place.
            sendGetCommunicationConsentsRequest()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetCommunicationConsentsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.title_my_communication_preferences))
        binding.rvMyCommunicationPrefs.adapter = mAdapter
    }

    private fun sendGetCommunicationConsentsRequest() {
        val request = GetCommunicationConsentsRequest()
        sendRequest(request, true)
    }

    /**
     * Each update carries a one-element consents list, so every toggle is its own request.
     */
    private fun sendUpdateCommunicationConsentsRequest(consentType: String, status: String) {
        sendRequest(
            UpdateCommunicationConsentsRequest().apply { consents = arrayListOf(Consent(consentType, status)) },
            true
        )
    }

    private fun setConsentPreferenceUpdateChanged(consent: Consent?) {
        // The update is sent only when the consent, its type and its status are all non-null;
        // otherwise the toggle is dropped without a request.
        consent?.let { consent ->
            (consent.consentType)?.let { consentType ->
                (consent.status)?.let { consentStatus ->
                    sendUpdateCommunicationConsentsRequest(consentType, consentStatus)
                }
            }
        }
    }

}
