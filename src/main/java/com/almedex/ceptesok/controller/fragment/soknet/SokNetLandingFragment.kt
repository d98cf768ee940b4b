/*
 * The entry screen for the broadband service. On layout ready it requests the available products
 * for the user's own phone number. The subscription status in the reply switches between the
 * landing layout, which has the FAQ link, and the packet information layout. The same request is
 * sent again when SokNetApplyFragment reports a registration, or when SokNetPayFragment reports a
 * completed provision for this same number. The buttons open the pay-for-other-phone sheet and the
 * FAQ page.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

import android.view.View

import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.SokNetPayForOtherPhoneBottomSheet
import com.almedex.ceptesok.databinding.FragmentSokNetLandingBinding
import com.almedex.ceptesok.model.enum_.SubscriptionStatus
import com.almedex.ceptesok.model.request.GetBroadBandsAvailableProductsRequest
import com.almedex.ceptesok.model.response.GetBroadBandsAvailableProductsResponse

class SokNetLandingFragment : BaseCepteSokFragment<FragmentSokNetLandingBinding>(), View.OnClickListener {


    override fun prepareUI() {
        super.prepareUI()
        // The packet information stays hidden until the reply shows a status outside the two
        // unsubscribed ones.
        binding.sokNetPacketInformationLayout.setGone()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetBroadBandsAvailableProductsRequest()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnPayForOtherAccount.setOnClick(this)
        binding.llFaq.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnPayForOtherAccount -> SokNetPayForOtherPhoneBottomSheet.show(baseActivity)
            binding.llFaq -> SokNetFaqFragment.show(baseActivity)
        }
    }

    private fun sendGetBroadBandsAvailableProductsRequest() {
        val request = GetBroadBandsAvailableProductsRequest()
        // Uses the same getFullPhoneNumber(false) form as the comparison in onEventReceive, so the
        // two strings match.
        request.phoneNumber = InitConfigManager.getInstance().getFullPhoneNumber(false)

        sendRequest(request, true)
    }


    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        when (eventId) {
            SokNetApplyFragment.EVENT_REGISTERED_BROAD_BANDS -> sendGetBroadBandsAvailableProductsRequest()
            SokNetPayFragment.EVENT_BROAD_BANDS_PROVISION_COMPLETED -> {
                // The provision event must carry the phone number String as its first argument; a
                // missing or non-String argument fails here.
                val phoneNumber = args[0] as String
                // A provision for any other number does not reload this page.
                if (phoneNumber == InitConfigManager.getInstance().getFullPhoneNumber(false)) {
                    sendGetBroadBandsAvailableProductsRequest()
                }
            }
        }
    }


    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        when (endpoint) {
            ApiEndpoint.GET_BROAD_BANDS_AVAILABLE_PRODUCTS -> if (success) {
                handleGetBroadBandsAvailableProductsResponse(baseResponse as GetBroadBandsAvailableProductsResponse)
            }
            else -> {
            }
        }
    }

    private fun handleGetBroadBandsAvailableProductsResponse(response: GetBroadBandsAvailableProductsResponse) {
        // WAITING_FOR_APPROVAL and NOT_REGISTERED both show the landing layout with the FAQ and
        // divider. Any other status, null included, shows the packet information and hides the FAQ
        // and divider, because both == checks are false for null.
        if (response.subscriptionStatus == SubscriptionStatus.WAITING_FOR_APPROVAL ||
            response.subscriptionStatus == SubscriptionStatus.NOT_REGISTERED
        ) {
            binding.sokNetLandingLayout.setVisible()
            binding.sokNetPacketInformationLayout.setGone()
            binding.llFaq.setVisible()
            binding.vDivider.setVisible()
        } else {
            binding.sokNetLandingLayout.setGone()
            binding.sokNetPacketInformationLayout.setVisible()
            binding.llFaq.setGone()
            binding.vDivider.setGone()
        }
    }


}
