/*
 * Shows either the apply-now section or the waiting-for-approval section, chosen by the
 * subscription status in a successful available-products response. The waiting section starts
 * hidden once the layout is ready. The apply button in the first section opens the apply screen.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.controller.fragment.soknet.SokNetApplyFragment
import com.almedex.ceptesok.databinding.LayoutSokNetLandingBinding
import com.almedex.ceptesok.model.enum_.SubscriptionStatus
import com.almedex.ceptesok.model.response.GetBroadBandsAvailableProductsResponse
import app.api2.ApiEndpoint
import app.api2.BaseResponse

class SokNetLandingLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutSokNetLandingBinding>(context, attrs), View.OnClickListener {

    /**
     * Assigned and read only inside onApiResponseReceive, after a successful response for this
     * endpoint.
     */
    private lateinit var mResponse: GetBroadBandsAvailableProductsResponse

    override fun onSetupViews() {
        binding.btnApplyNow.setOnClick(this)
    }

    override fun onLayoutReady() {
        binding.llWaitingForApproval.setGone()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Responses where success is false are ignored.
        if (endpoint === ApiEndpoint.GET_BROAD_BANDS_AVAILABLE_PRODUCTS && success) {
            mResponse = baseResponse as GetBroadBandsAvailableProductsResponse
            // Any other status leaves both sections as they were.
            if (mResponse.subscriptionStatus === SubscriptionStatus.NOT_REGISTERED) {
                binding.llApplyNow.setVisible()
                binding.llWaitingForApproval.setGone()
            } else if (mResponse.subscriptionStatus === SubscriptionStatus.WAITING_FOR_APPROVAL) {
                binding.llApplyNow.setGone()
                binding.llWaitingForApproval.setVisible()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view === binding.btnApplyNow) {
            // Opens the apply screen on the hosting activity.
            SokNetApplyFragment.show(activity)
        }
    }
}
