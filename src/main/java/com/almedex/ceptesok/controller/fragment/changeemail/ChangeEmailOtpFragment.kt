/*
 * Runs a four-digit code entry screen inside the email bottom sheet in one of two modes. CONFIRM
 * requests a code itself when the layout is ready and submits it for verification; CHANGE starts
 * the countdown from the passed expiry and submits the code together with the new email.
 * assignObjects copies the arguments into fields that onLayoutReady, the request builders and the
 * response handlers all share. Each request hides the main layout behind a progress frame, and
 * each response handler, reached through onApiResponseReceive by endpoint, restores it. When the
 * countdown ends, the resend link appears.
 */
package com.almedex.ceptesok.controller.fragment.changeemail

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.ChangeEmailBottomSheet
import com.almedex.ceptesok.databinding.FragmentChangeEmailOtpBinding
import com.almedex.ceptesok.model.request.GenerateEmailOtpRequest
import com.almedex.ceptesok.model.request.GenerateUpdateEmailOtpRequest
import com.almedex.ceptesok.model.request.UpdateEmailRequest
import com.almedex.ceptesok.model.request.VerifyEmailOtpRequest
import com.almedex.ceptesok.model.response.GenerateEmailOtpResponse
import com.almedex.ceptesok.model.response.GenerateUpdateEmailOtpResponse
import com.almedex.ceptesok.model.response.UpdateEmailResponse
import com.almedex.ceptesok.model.response.VerifyEmailOtpResponse

import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.dialog.AlertDialogFragment
import app.api2.ApiEndpoint
import app.api2.ErrorType
import app.api2.BaseResponse
import app.ui.util.styleDropshippingBadge
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.toggleKeyboard
import app.ui.util.setOnClick

class ChangeEmailOtpFragment : SimpleBaseFragment<FragmentChangeEmailOtpBinding>(), View.OnClickListener {

    /**
     * Starts as the argument value and is replaced by each successful generate response; it is
     * sent with the update and verify requests.
     */
    private var mVerificationId: String? = null
    private var mPageType: ChangeEmailBottomSheet.EmailPageType =
        ChangeEmailBottomSheet.EmailPageType.CHANGE

    private var mEmail: String? = null
    /**
     * Code lifetime in seconds, falling back to 300 when the argument or the response gives none.
     */
    private var mExpiresIn: Long = 300

    companion object {
        @JvmStatic fun runAction(fragment: ChangeEmailOtpFragment) = fragment.hideKeyboard()

        @JvmStatic fun notifyEmailSheetClosed(fragment: ChangeEmailOtpFragment) = fragment.notifyEmailSheetClosed()

        /**
         * Sent after a successful update or verify; public so listeners outside this class can
         * match it.
         */
        val EVENT_EMAIL_CONFIRMED_OR_CHANGED = BasePage.Ids.nextEventId()

        /**
         * Keys are allocated once when the class loads and are read back only in assignObjects.
         */
        private val EXTRA_PAGE_TYPE = BasePage.Ids.nextExtraKey()
        private val EXTRA_VERIFICATION_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_EMAIL = BasePage.Ids.nextExtraKey()
        private val EXTRA_EXPIRES_IN = BasePage.Ids.nextExtraKey()

        fun newInstance(
            verificationId: String?,
            pageType: ChangeEmailBottomSheet.EmailPageType,
            email: String?,
            expiresIn: Long?
        ): ChangeEmailOtpFragment {
            val fragment = ChangeEmailOtpFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PAGE_TYPE, pageType)
            bundle.putString(EXTRA_VERIFICATION_ID, verificationId)
            bundle.putString(EXTRA_EMAIL, email)
            // A null expiry is stored as 300, so the bundle always holds a long.
            bundle.putLong(EXTRA_EXPIRES_IN, expiresIn ?: 300)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mCountDownTimer: CountDownTimer? = null

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Any edit hides the last error, and approve is enabled only at exactly four characters:
        // "123" leaves it disabled, "1234" enables it.
        override fun afterTextChanged(editable: Editable?) {
            val otp = binding.etOtp.text.toString()
            binding.tvVerificationError.setGone()
            setApproveButtonEnable(otp.length == 4)
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        var pageTypeRaw: ChangeEmailBottomSheet.EmailPageType? = null

        if (arguments?.containsKey(EXTRA_PAGE_TYPE) == true){
            // API 33 and later use the typed lookup; older versions cast with as?, so a value of
            // another type becomes null and the mode falls back to CHANGE below.
            pageTypeRaw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(EXTRA_PAGE_TYPE, ChangeEmailBottomSheet.EmailPageType::class.java)
            } else {
                arguments?.getSerializable(EXTRA_PAGE_TYPE) as? ChangeEmailBottomSheet.EmailPageType
            }
        }

        mPageType = pageTypeRaw ?: ChangeEmailBottomSheet.EmailPageType.CHANGE

        mVerificationId = getStringArg(EXTRA_VERIFICATION_ID)
        mEmail = getStringArg(EXTRA_EMAIL)
        // getLongArg may yield null, so the same 300-second default applies here.
        mExpiresIn = getLongArg(EXTRA_EXPIRES_IN) ?: 300
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Each cast assumes the response class that matches its endpoint; other endpoints are
        // ignored.
        when (endpoint) {
            ApiEndpoint.GENERATE_EMAIL_OTP -> {
                handleGenerateEmailOtpResponse(baseResponse as GenerateEmailOtpResponse, success)
            }

            ApiEndpoint.VERIFY_EMAIL_OTP -> {
                handleVerifyEmailOtpResponse(baseResponse as VerifyEmailOtpResponse, success)
            }

            ApiEndpoint.UPDATE_EMAIL -> {
                handleUpdateEmailResponse(baseResponse as UpdateEmailResponse, success)
            }

            ApiEndpoint.GENERATE_UPDATE_EMAIL_OTP -> {
                handleGenerateUpdateEmailOtpResponse(baseResponse as GenerateUpdateEmailOtpResponse, success)
            }

            else -> {
            }
        }
    }

    private fun handleGenerateEmailOtpResponse(
        response: GenerateEmailOtpResponse,
        success: Boolean
    ) {
        binding.flProgress.setGone()
        binding.llMain.setVisible()

        if (success) {
            mExpiresIn = response.expiresIn ?: 300
            mVerificationId = response.verificationId
            startCountDownTimer(mExpiresIn)
        } else if (response.apiErrorType != ErrorType.AUTH_FAILURE) {
            val dialog = AlertDialogFragment()
            dialog.title = getString(R.string.warning)
            dialog.setMessage(response.getErrorMessage(baseActivity))
            dialog.setPositiveButton(getString(R.string.close), ::notifyEmailSheetClosed)
            dialog.show(baseActivity)
        }
    }

    private fun handleGenerateUpdateEmailOtpResponse(
        response: GenerateUpdateEmailOtpResponse,
        success: Boolean
    ) {
        binding.flProgress.setGone()
        binding.llMain.setVisible()

        if (success) {
            mExpiresIn = response.expiresIn ?: 300
            mVerificationId = response.verificationId
            startCountDownTimer(mExpiresIn)
        } else if (response.apiErrorType != ErrorType.AUTH_FAILURE) {
            val dialog = AlertDialogFragment()
            dialog.title = getString(R.string.warning)
            dialog.setMessage(response.getErrorMessage(baseActivity))
            dialog.setPositiveButton(getString(R.string.close), ::notifyUpdateEmailSheetClosed)
            dialog.show(baseActivity)
        }
    }

    private fun handleUpdateEmailResponse(
        response: UpdateEmailResponse,
        success: Boolean
    ) = with(binding) {

        flProgress.setGone()
        llMain.setVisible()

        if (success) {
            sendEvent(EVENT_EMAIL_CONFIRMED_OR_CHANGED)
        } else {
            // A failed update leaves the layout visible with the server message under the field,
            // so the user can edit the code and submit again.
            tvVerificationError.text = response.getErrorMessage(baseActivity)
            tvVerificationError.setVisible()
        }
    }

    private fun handleVerifyEmailOtpResponse(
        response: VerifyEmailOtpResponse,
        success: Boolean
    ) = with(binding) {

        flProgress.setGone()
        llMain.setVisible()

        if (success) {
            sendEvent(EVENT_EMAIL_CONFIRMED_OR_CHANGED)
        } else {
            // As with an update, a failed verify shows its message inline instead of in a dialog.
            tvVerificationError.text = response.getErrorMessage(baseActivity)
            tvVerificationError.setVisible()
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by identity against the bound views.
        when (v) {
            binding.btnValidate -> {
                onValidateButtonClick()
            }
            binding.ivClose -> {
                notifyEmailSheetClosed()
            }
            binding.tvResend -> {
                resendOtp()
            }
            binding.ivBack -> {
                // Pops the parent's child back stack to return to the previous step of the sheet;
                // ivBack is shown only in CHANGE mode (see prepareUI).
                parentFragment?.childFragmentManager?.popBackStack()
            }
        }
    }

    private fun onValidateButtonClick() {
        // CHANGE submits the code with the new email; every other page type only verifies the
        // code.
        if (mPageType == ChangeEmailBottomSheet.EmailPageType.CHANGE) {
            sendUpdateEmailRequest()
        } else {
            sendVerifyEmailOtpRequest()
        }
    }

    private fun resendOtp() {
        val binding = binding

        // Only CONFIRM regenerates without an email; every other type asks for a code for mEmail.
        if (mPageType == ChangeEmailBottomSheet.EmailPageType.CONFIRM) {
            sendGenerateEmailOtpRequest()
        } else {
            sendGenerateUpdateEmailOtpRequest()
        }

        // Clearing the field fires the text watcher, which disables approve and hides any error
        // until four new digits are typed.
        binding.etOtp.setText("")
        binding.etOtp.requestFocus()

        binding.tvResend.setGone()
        // Runs 200 ms after the focus request above, so the keyboard toggle acts after focus has
        // moved to the field.
        invokeDelayedAction({
            hideKeyboard()
        }, 200)
    }

    private fun sendGenerateEmailOtpRequest() {
        binding.flProgress.setVisible()
        binding.llMain.setGone()
        val request = GenerateEmailOtpRequest()
        // Automatic server error messages are turned off because the handlers show their own
        // dialog or inline error.
        request.showAutoServerErrorMessageAllowed = false
        request.receiver = this
        sendRequest(request, false)
    }

    private fun sendGenerateUpdateEmailOtpRequest() {
        binding.flProgress.setVisible()
        binding.llMain.setGone()
        val request = GenerateUpdateEmailOtpRequest()
        request.email = mEmail
        request.showAutoServerErrorMessageAllowed = false
        request.receiver = this
        sendRequest(request, false)
    }

    private fun sendUpdateEmailRequest() {
        binding.flProgress.setVisible()
        binding.llMain.setGone()

        val request = UpdateEmailRequest()
        request.showAutoServerErrorMessageAllowed = false
        // Approve is enabled only at four characters, so the code sent here normally has four
        // characters.
        request.otpCode = binding.etOtp.text.toString()
        request.verificationId = mVerificationId
        request.email = mEmail
        sendRequest(request, false)
    }

    private fun sendVerifyEmailOtpRequest() {
        binding.flProgress.setVisible()
        binding.llMain.setGone()

        val request = VerifyEmailOtpRequest()
        request.showAutoServerErrorMessageAllowed = false
        request.otpCode = binding.etOtp.text.toString()
        request.verificationId = mVerificationId
        sendRequest(request, false)
    }

    private fun setApproveButtonEnable(enabled: Boolean) {
        binding.btnValidate.isEnabled = enabled
    }

    private fun startCountDownTimer(expiresIn: Long) {
        // Cancels any running timer first, so that two timers never write to tvTimer at once, for
        // example after a resend.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(expiresIn * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Worked example: 185000 ms gives 185 s, then 3 minutes and 5 seconds, shown as
                // "03:05". Values of 100 minutes or more show three digits.
                val seconds = (millisUntilFinished / 1000).toInt()
                val minutes = seconds / 60
                val remainingSeconds = seconds - minutes * 60

                val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
                val secondsText =
                    if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds.toString()
                binding.tvTimer.text = "$minutesText:$secondsText"
            }

            // Sets the text to 00:00 because the last tick may fire while time remains. The resend
            // link is shown only here.
            override fun onFinish() {
                binding.tvTimer.text = "00:00"
                binding.tvResend.setVisible()
            }
        }.start()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // CONFIRM requests its first code here. CHANGE assumes a code was already sent and counts
        // down from the expiry it was passed.
        if (mPageType == ChangeEmailBottomSheet.EmailPageType.CONFIRM) {
            sendGenerateEmailOtpRequest()
        }else{
            startCountDownTimer(mExpiresIn)
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Stops the timer so its callbacks no longer write to the views after the fragment is
        // destroyed.
        mCountDownTimer?.cancel()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnValidate.setOnClick(this)
        binding.ivBack.setOnClick(this)
        binding.ivClose.setOnClick(this)
        binding.tvResend.setOnClick(this)
        binding.etOtp.addTextChangedListener(mTextWatcher)
    }

    override fun prepareUI() {
        super.prepareUI()

        // Back navigation is offered only in CHANGE mode, matching the ivBack branch in onClick.
        binding.ivBack.visibility =
            if (mPageType == ChangeEmailBottomSheet.EmailPageType.CHANGE) View.VISIBLE else View.GONE

        binding.flProgress.styleDropshippingBadge(binding.ivProgressIcon, binding.animationView)
        // Approve starts disabled and is enabled by the text watcher once four characters are
        // entered.
        setApproveButtonEnable(false)

        // Builds HTML in which the first and third strings are bold and the second and fourth are
        // plain.
        binding.tvPhoneInformation.setHtmlText(
            "<b>${getString(R.string.text_text51)}</b> ${getString(R.string.text_text52)} <b>${
                getString(
                    R.string.text_text53
                )
            }</b> ${getString(R.string.text_text54)}"
        )
    }

    private fun notifyEmailSheetClosed() {
        sendEvent(ChangeEmailBottomSheet.EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED)
    }

    /**
     * Sends the same event as notifyEmailSheetClosed; it serves as the close action of the dialog
     * for a failed update-code request.
     */
    private fun notifyUpdateEmailSheetClosed() {
        sendEvent(ChangeEmailBottomSheet.EVENT_CHANGE_EMAIL_BOTTOM_SHEET_CLOSED)
    }

    /**
     * Delegates to toggleKeyboard with the host activity; requireActivity throws if the fragment
     * is not attached.
     */
    private fun hideKeyboard() {
        toggleKeyboard(requireActivity())
    }
}
