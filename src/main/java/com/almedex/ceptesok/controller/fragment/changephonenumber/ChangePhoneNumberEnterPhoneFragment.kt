/*
 * Collects a new phone number, checks it on the device and asks the server to send a one-time code
 * to it. Tapping continue runs validateInput, which sends the code request only if the number is
 * well formed and differs from the old number passed in through the arguments. The response comes
 * back through onApiResponseReceive. On success it is turned into an event carrying the raw number
 * and the verification id; on failure the error is shown under the phone field. assignObjects must
 * run before any click, because validation relies on mOldPhoneNumber.
 */
package com.almedex.ceptesok.controller.fragment.changephonenumber

import android.os.Bundle
import android.view.View
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.manager.InitConfigManager
import app.permission.EventBus
import app.ui.util.hideKeyboard
import app.ui.util.setInputState
import app.ui.util.setOnClick
import app.ui.util.setOnFocusChange
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentChangePhoneNumberEnterPhoneBinding
import com.almedex.ceptesok.model.request.ChangePhoneNumberGenerateOtpRequest
import com.almedex.ceptesok.model.response.ChangePhoneNumberGenerateOtpResponse

class ChangePhoneNumberEnterPhoneFragment : SimpleBaseFragment<FragmentChangePhoneNumberEnterPhoneBinding>(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Read from the arguments in assignObjects; stays null when newInstance was given null, and
     * then no entered number can match it.
     */
    private var mOldPhoneNumber: String? = null
    /**
     * On success the event payload is the raw entered number followed by the verification id, in
     * that order, for whichever listener handles EVENT_GENERATE_OTP_RECEIVED.
     */
    private fun handleChangePhoneNumberGenerateOtpResponse(baseResponse: BaseResponse, isSuccess: Boolean) {
        if (isSuccess) {
            val actualResponse = baseResponse as ChangePhoneNumberGenerateOtpResponse
            sendEvent(
                EVENT_GENERATE_OTP_RECEIVED,
                EventBus.ReceiveType.IMMEDIATELY,
                binding.etPhoneNumber.rawPhoneNumber.orEmpty(), actualResponse.verificationId as String
            )
        } else {
            // The failure message appears inline under the field, because the automatic server
            // error display is switched off when the request is built.
            showInputError(binding.tilPhoneNumber, baseResponse.getErrorMessage(baseActivity))
        }
    }

    private fun sendChangePhoneNumberGenerateOtpRequest() {
        val request = ChangePhoneNumberGenerateOtpRequest()
        request.phoneNumber = binding.etPhoneNumber.rawPhoneNumber
        request.captchaAction = InitConfigManager.getInstance().initConfig?.buyerPhoneUpdateCaptchaAction
        // Setting the receiver to this fragment is what routes the response back to
        // onApiResponseReceive.
        request.receiver = this
        request.isShowAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    /**
     * Both checks always run and each can mark the input invalid. For example, a well-formed
     * number equal to the old one fails only the second check, so no request is sent.
     */
    private fun validateInput() {
        val binding = binding
        // Focus is cleared and the keyboard hidden first, so any error shown below is not covered
        // by the keyboard.
        binding.etPhoneNumber.clearFocus()
        baseActivity.hideKeyboard(binding.etPhoneNumber)
        val phoneNumber = binding.etPhoneNumber.rawPhoneNumber
        var isInputValid = true
        if (!binding.etPhoneNumber.isValidPhoneNumber) {
            isInputValid = false
            showInputError(binding.tilPhoneNumber, getString(R.string.orderErrorPhoneNumber))
        }
        // The comparison is an exact string match between the raw digits and the stored old
        // number.
        if (phoneNumber == mOldPhoneNumber) {
            isInputValid = false
            showInputError(binding.tilPhoneNumber, getString(R.string.changePhoneNumberEnterPhoneFragment_sameOldPhoneNumberErrorMessage))
        }
        if (isInputValid) {
            sendChangePhoneNumberGenerateOtpRequest()
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        mOldPhoneNumber = getStringArg(EXTRA_OLD_PHONE_NUMBER)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        // Only the code request's endpoint is handled here; every other response goes to the base
        // class alone.
        if (endpoint == ApiEndpoint.CHANGE_PHONE_NUMBER_GENERATE_OTP) {
            handleChangePhoneNumberGenerateOtpResponse(baseResponse, isSuccess)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnContinue) {
            validateInput()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val binding = binding
        if (v == binding.etPhoneNumber) {
            // The field's state depends on two things: whether it has non-blank text and whether
            // it currently has focus.
            binding.tilPhoneNumber.setInputState(!binding.etPhoneNumber.text.isNullOrBlank(), hasFocus)
        }
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.btnContinue, this)
        setOnFocusChange(binding.etPhoneNumber, this)
    }

    companion object {
        val EVENT_GENERATE_OTP_RECEIVED = BasePage.nextEventId()
        private val EXTRA_OLD_PHONE_NUMBER = BasePage.nextExtraKey()

        /**
         * Puts the old number into the arguments bundle, so it survives fragment recreation and is
         * read back in assignObjects.
         */
        fun newInstance(oldPhoneNumber: String?): ChangePhoneNumberEnterPhoneFragment {
            val fragment = ChangePhoneNumberEnterPhoneFragment()
            val arguments = Bundle()

            arguments.putString(EXTRA_OLD_PHONE_NUMBER, oldPhoneNumber)

            fragment.arguments = arguments

            return fragment
        }
    }
}
