/*
 * A bottom sheet that takes a phone number, checks it locally, asks the server which broadband
 * products that number has, and then either opens the payment screen or marks the phone field with
 * an error. Control runs from the click listeners wired in setListeners, to onClick, to
 * validatePhoneNumber, to the request send. The answer comes back through onApiResponseReceive and
 * is passed on to the response handler.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.databinding.BottomSheetSokNetPayForOtherPhoneBinding
import com.almedex.ceptesok.model.enum_.SubscriptionStatus
import com.almedex.ceptesok.model.request.GetBroadBandsAvailableProductsRequest
import com.almedex.ceptesok.model.response.GetBroadBandsAvailableProductsResponse

class SokNetPayForOtherPhoneBottomSheet : BottomSheetFragment<BottomSheetSokNetPayForOtherPhoneBinding>(), View.OnClickListener {

	companion object {

		/**
		 * Builds a new sheet, shows it on the given activity and returns it so the caller can keep
		 * a reference.
		 */
		fun show(activity: BaseActivity<*>): SokNetPayForOtherPhoneBottomSheet {
			val bottomSheet = SokNetPayForOtherPhoneBottomSheet()
			bottomSheet.show(activity)
			return bottomSheet
		}
	}

	/**
	 * Only successful product-list responses are acted on here, and every other endpoint falls
	 * through to the empty branch.
	 */
	override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
		when (endpoint) {
			ApiEndpoint.GET_BROAD_BANDS_AVAILABLE_PRODUCTS -> {
				if (success) {
					baseResponse as GetBroadBandsAvailableProductsResponse
					handleGetBroadBandsAvailableProductsResponse(baseResponse)
				}
			}
			else -> {}
		}
	}

	private fun handleGetBroadBandsAvailableProductsResponse(response: GetBroadBandsAvailableProductsResponse) {
		binding.apply {
			// Any status other than WAITING_FOR_PAYMENT gets the no-product error on the phone
			// field.
			when (response.subscriptionStatus) {
				SubscriptionStatus.WAITING_FOR_PAYMENT -> {
					// The number passed on is read back from the request carried by the response,
					// so it is the number that was queried even if the field changed meanwhile.
					SokNetPayFragment.show(activity, response.product, (response.request as GetBroadBandsAvailableProductsRequest).phoneNumber)
					dismiss()
				}
				else -> {
					showInputError(tilPhoneNumber, getString(R.string.sok_net_no_product_found))
				}
			}
		}
	}

	override fun onClick(v: View?) {
		when (v) {
			binding.btnContinue -> {
				validatePhoneNumber()
			}
			binding.ivClose -> {
				dismiss()
			}
		}
	}

	private fun validatePhoneNumber() {
		binding.apply {
			if (etPhoneNumber.isValidPhoneNumber) {
				sendGetBroadBandsAvailableProductsRequest()
			} else {
				// An invalid number gets a null message, unlike the no-product case, and no
				// request is sent.
				showInputError(tilPhoneNumber, null)
			}
		}
	}

	private fun sendGetBroadBandsAvailableProductsRequest() {
		val request = GetBroadBandsAvailableProductsRequest()
		request.phoneNumber = binding.etPhoneNumber.getRawPhoneNumber()
		// Registering this sheet as receiver lets the reply reach onApiResponseReceive above.
		request.setReceiver(this)
		sendRequest(request, true)
	}

	override fun setListeners() {
		super.setListeners()
		binding.apply {
			btnContinue.setOnClick(this@SokNetPayForOtherPhoneBottomSheet)
			ivClose.setOnClick(this@SokNetPayForOtherPhoneBottomSheet)
		}
	}
}
