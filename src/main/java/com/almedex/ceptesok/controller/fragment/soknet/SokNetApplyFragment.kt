/*
 * Lets the signed-in user apply for the broadband service. The account's name and phone number
 * come from InitConfigManager. The latest SOKNET_KVKK agreement is fetched on layout ready, and
 * the apply button stays disabled until it arrives. Tapping the highlighted information text opens
 * the agreement's HTML in a bottom sheet. Tapping apply sends a registration request that carries
 * the agreement id. After a successful registration a dialog appears; dismissing it goes back and
 * raises EVENT_REGISTERED_BROAD_BANDS, which SokNetLandingFragment uses to reload its products.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import app.actions.BasePage
import app.api2.BaseResponse
import app.actions.BaseActivity
import app.api2.ApiEndpoint
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import app.ui.util.setOnClick

import android.view.View

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.FragmentSokNetApplyBinding
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.request.GetLatestAgreementRequest
import com.almedex.ceptesok.model.request.RegisterBroadBandsRequest
import com.almedex.ceptesok.model.response.AgreementResponse

class SokNetApplyFragment : BaseCepteSokFragment<FragmentSokNetApplyBinding>(), View.OnClickListener {

    /**
     * Set only by a successful GET_LATEST_AGREEMENT reply. It supplies the agreement id for
     * registration and the content shown by showAgreement.
     */
    private var mGetLatestAgreementResponse: AgreementResponse? = null


    override fun prepareUI() {
        super.prepareUI()
        refreshUI()
        // Apply cannot be tapped before the agreement reply has been stored, because the reply
        // handler is the only place that enables it.
        binding.btnApply.isEnabled = false
        binding.tvInformation.setClickableHighlight(
            getString(R.string.i_read_and_accepted_information_text),
            R.color.TextPrimary,
            R.color.TextPrimary,
            { showAgreement() }
        )


    }


    override fun setListeners() {
        super.setListeners()
        binding.btnApply.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetLatestAgreementContent()

    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnApply -> sendRegisterBroadBandsRequest()
        }
    }

    private fun refreshUI() {

        // Both fields come from the stored introspect response and stay empty if it is null.
        binding.tvAccountName.text = InitConfigManager.getInstance().introspectResponse?.fullname
        binding.tvPhoneNumber.text = InitConfigManager.getInstance().introspectResponse?.phoneNumber
    }


    private fun sendGetLatestAgreementContent() {
        val request = GetLatestAgreementRequest()
        request.agreementType = AgreementType.SOKNET_KVKK

        sendRequest(request, true)
    }

    private fun sendRegisterBroadBandsRequest() {
        val request = RegisterBroadBandsRequest()
        // The id is null if the reply held no agreement, and the request is sent with that null.
        request.agreementId = mGetLatestAgreementResponse?.agreement?.id

        sendRequest(request, true)
    }


    private fun showAgreement() {

        // Does nothing until the agreement has loaded, or when the reply has no agreement. The
        // title falls back to an empty string when the type or its title resource is missing.
        mGetLatestAgreementResponse?.let {
            it.agreement?.let {
                WebViewBottomSheet()
                    .setTitle(it.type?.pageTitleResource?.let { titleRes -> getString(titleRes) } ?: "")
                    .setHtmlContent(it.content!!)
                    .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                    .show(baseActivity)
            }
        }
    }


    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // Unlike the other pages, this handler does not call super before matching the endpoint.
        when (endpoint) {
            ApiEndpoint.REGISTER_BROAD_BANDS -> if (success) {
                val dialog = CardSavedAlertDialog()
                dialog.iconResId = R.drawable.ic_order_placed_light_green_medium_96dp
                dialog.setTitle(getString(R.string.congratulations), null)
                dialog.message = getString(R.string.your_application_has_been_received_successfully)
                dialog.buttonText = getString(R.string.close)
                // There is no OK action; all follow-up runs from dismissAction, so it happens
                // however the dialog is closed.
                dialog.okAction = null
                // On dismiss: leave this page and notify listeners about the registration
                dialog.dismissAction = {
                    triggerBackPress()
                    sendEvent(EVENT_REGISTERED_BROAD_BANDS)
                }
                dialog.show(baseActivity)
            }


            ApiEndpoint.GET_LATEST_AGREEMENT -> if (success) {
                mGetLatestAgreementResponse = baseResponse as AgreementResponse
                // This is the only place that enables the button, so a failed agreement request
                // leaves apply disabled.
                binding.btnApply.isEnabled = true
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Does the same two steps as the success dialog's dismiss action: back press first, then
         * the event.
         */
        @JvmStatic fun runAction(fragment: SokNetApplyFragment) {
            fragment.triggerBackPress()
            fragment.sendEvent(EVENT_REGISTERED_BROAD_BANDS)
        }

        /**
         * The event id comes from BasePage.nextEventId. Receivers compare against this field.
         */
        val EVENT_REGISTERED_BROAD_BANDS = BasePage.nextEventId()

        fun showAgreementAction(fragment: SokNetApplyFragment) = fragment.showAgreement()

        fun show(activity: BaseActivity<*>): SokNetApplyFragment {
            val fragment = SokNetApplyFragment()

            activity.showNestedFragment(SokNetApplyFragment::class.java)
            return fragment
        }
    }

}
