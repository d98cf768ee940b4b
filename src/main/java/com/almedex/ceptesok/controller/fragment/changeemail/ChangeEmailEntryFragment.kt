/*
 * Collects a new email address and requests a one-time code for changing to it. Typing enables
 * continue whenever the text is non-blank and clears any shown error. Continue sends the request
 * with this fragment as receiver, and the answer comes back through onApiResponseReceive. Success
 * is passed on as an event carrying the verification id, the email and an expiry, while failure
 * shows the server's message inline.
 */
package com.almedex.ceptesok.controller.fragment.changeemail

import app.actions.BasePage
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.actions.BasePage.Ids
import app.actions.SimpleBaseFragment
import app.api2.ApiEndpoint
import app.permission.EventBus
import app.api2.BaseResponse
import app.ui.util.gone
import app.ui.util.setOnClick
import app.ui.util.visible
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.databinding.FragmentChangeEmailEntryBinding
import com.almedex.ceptesok.model.request.GenerateUpdateEmailOtpRequest
import com.almedex.ceptesok.model.response.GenerateUpdateEmailOtpResponse

/**
 * Fragment for entering new email address.
 */
class ChangeEmailEntryFragment : SimpleBaseFragment<FragmentChangeEmailEntryBinding>(), View.OnClickListener {

    companion object {
        /**
         * Event id from BasePage.nextEventId; its payload order is verification id, email, then
         * expiry value.
         */
        val EVENT_GENERATE_UPDATE_EMAIL_RESPONSE_RECEIVED = BasePage.nextEventId()

        fun newInstance(): ChangeEmailEntryFragment = ChangeEmailEntryFragment()
    }

    override fun prepareUI() {
        super.prepareUI()
        // Initially disable continue button
        binding.btnContinue.isEnabled = false
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnContinue.setOnClick(this)
        // mTextWatcher is declared further down, but it is initialised at construction, so it is
        // ready here.
        binding.etEmail.addTextChangedListener(mTextWatcher)
        binding.ivClose.setOnClick(this)
    }

    override fun onClick(view: android.view.View) {
        when (view) {
            binding.btnContinue -> sendGenerateEmailOtpRequest()
            // Close does not navigate by itself; it sends ChangeEmailBottomSheet's closed event
            // for its listeners to act on.
            binding.ivClose -> sendEvent(ChangeEmailBottomSheet.EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED)
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val email = s.toString()
            binding.tvError.gone()
            // Whitespace-only text counts as blank, so "  " keeps continue disabled; the address
            // format is not checked here.
            binding.btnContinue.isEnabled = !email.isBlank()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun sendGenerateEmailOtpRequest() {
        val request = GenerateUpdateEmailOtpRequest()
        request.email = binding.etEmail.text.toString()
        // Automatic server error display is off, so handleGenerateEmailOtpResponse shows failures
        // in tvError instead.
        request.showAutoServerErrorMessageAllowed = false
        request.receiver = this
        sendRequest(request, true)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccessful: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccessful)

        // Responses for other endpoints are left to the super call.
        if (endpoint === ApiEndpoint.GENERATE_UPDATE_EMAIL_OTP) {
            handleGenerateEmailOtpResponse(baseResponse as GenerateUpdateEmailOtpResponse, isSuccessful)
        }
    }

    private fun handleGenerateEmailOtpResponse(response: GenerateUpdateEmailOtpResponse, isSuccessful: Boolean) {
        if (isSuccessful) {
            // The email is read from the field when the response arrives, not from the request,
            // and a null expiresIn falls back to 300.
            sendEvent(
                EVENT_GENERATE_UPDATE_EMAIL_RESPONSE_RECEIVED,
                EventBus.ReceiveType.IMMEDIATELY,
                response.verificationId!!,
                binding.etEmail.text.toString(),
                response.expiresIn ?: 300L
            )
        } else {
            binding.tvError.visible()
            binding.tvError.text = response.getErrorMessage(activity)
        }
    }
}
