/*
 * Second step of the phone change, where the user enters the one-time code sent to the number
 * chosen in the previous step. The number and the first verification id arrive through the
 * arguments. Entering exactly four characters enables the validate button, which submits the
 * number, the code and the verification id. A successful update raises
 * EVENT_UPDATE_PHONE_RESPONSE_RECEIVED, while a failure shows the error and brings the form back.
 * A five-minute timer is started in onLayoutReady and offers a resend when it ends. A resend asks
 * for a new code, and the returned verification id replaces the stored one. The timer is cancelled
 * in onDestroyed.
 */
package com.almedex.ceptesok.controller.fragment.changephonenumber

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.styleDropshippingBadge
import app.ui.util.toggleKeyboard
import app.util.Dimens
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentChangePhoneNumberOtpBinding
import com.almedex.ceptesok.model.request.ChangePhoneNumberGenerateOtpRequest
import com.almedex.ceptesok.model.request.UpdatePhoneRequest
import com.almedex.ceptesok.model.response.ChangePhoneNumberGenerateOtpResponse

class ChangePhoneNumberOtpFragment : SimpleBaseFragment<FragmentChangePhoneNumberOtpBinding>(), View.OnClickListener {

    private var mEnteredPhoneNumber: String? = null
    /**
     * Starts as the id from the arguments and is overwritten by each successful resend response,
     * so submission always uses the latest id received.
     */
    private var mVerificationId: String? = null

    private val mTextWatcher = object : TextWatcher {
        // Any edit hides the previous verification error. The button is enabled only when the
        // length is exactly 4, so 3 or 5 characters keep it disabled.
        override fun afterTextChanged(editable: Editable?) {
            val text = "${binding.etOtp.text}"
            setGone(binding.tvVerificationError)
            setApproveButtonEnable(text.length == 4)
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    // Five-minute countdown, ticking once per second, before resending the code is offered
    private val mCountDownTimer = object : CountDownTimer(300 * 1000L, 1000L) {
        // At zero the timer shows 00:00 and the resend link, which stays hidden until then.
        override fun onFinish() {
            val binding = binding

            binding.tvTimer.text = "00:00"
            setVisible(binding.tvResend)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 299,600 ms gives 299 s, which is 4 min 59 s and
            // shows "04:59".
            var secondsUntilFinished = (millisUntilFinished / 1000).toInt()
            val minutesText: String
            val secondsText: String
            // Splits the seconds into minutes and remainder; for example 299 s gives minutes 4 and
            // leaves 59 in secondsUntilFinished.
            val minutes = secondsUntilFinished / 60
            secondsUntilFinished -= minutes * 60
            minutesText = if (minutes < 10) "0$minutes" else minutes.toString()
            secondsText = if (secondsUntilFinished < 10) "0$secondsUntilFinished" else secondsUntilFinished.toString()
            binding.tvTimer.text = "$minutesText:$secondsText"
        }
    }

    /**
     * On failure the progress overlay shown by sendUpdatePhoneRequest is removed and the main
     * layout restored, so the user can correct the code.
     */
    private fun handleUpdatePhoneResponse(baseResponse: BaseResponse, success: Boolean) {
        val binding = binding
        if (success) {
            sendEvent(EVENT_UPDATE_PHONE_RESPONSE_RECEIVED)
        } else {
            binding.tvVerificationError.text = baseResponse.getErrorMessage(baseActivity)
            setVisible(binding.tvVerificationError)
            setGone(binding.flProgress)
            setVisible(binding.llMain)
        }
    }

    /**
     * Clearing the field fires the text watcher, which disables the validate button again. The
     * timer restarts from five minutes, and the keyboard is toggled after a 200 ms delay so it
     * opens after the field takes focus.
     */
    private fun resend() {
        val binding = binding
        sendChangePhoneNumberGenerateOtpRequest()
        binding.etOtp.setText("")
        binding.etOtp.requestFocus()
        setGone(binding.tvResend)
        mCountDownTimer.start()
        invokeDelayedAction({ toggleKeyboard(baseActivity) }, 200)
    }

    private fun sendChangePhoneNumberGenerateOtpRequest() {
        val request = ChangePhoneNumberGenerateOtpRequest()
        // Uses the number from the arguments rather than a field on screen, since this step has no
        // phone input.
        request.phoneNumber = mEnteredPhoneNumber
        request.captchaAction = InitConfigManager.getInstance().initConfig?.buyerPhoneUpdateCaptchaAction
        request.receiver = this
        request.isShowAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    /**
     * The main layout is swapped for the progress overlay until handleUpdatePhoneResponse either
     * moves on or restores it.
     */
    private fun sendUpdatePhoneRequest() {
        val binding = binding
        setVisible(binding.flProgress)
        setGone(binding.llMain)
        val request = UpdatePhoneRequest()
        request.phoneNumber = mEnteredPhoneNumber
        request.otpCode = "${binding.etOtp.text}"
        request.verificationId = mVerificationId
        request.isShowAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    private fun setApproveButtonEnable(enable: Boolean) {
        binding.btnValidate.isEnabled = enable
    }

    override fun assignObjects() {
        super.assignObjects()
        mEnteredPhoneNumber = getStringArg(EXTRA_ENTERED_PHONE_NUMBER)
        mVerificationId = getStringArg(EXTRA_VERIFICATION_ID)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.UPDATE_PHONE) {
            handleUpdatePhoneResponse(baseResponse, success)
        } else if (endpoint == ApiEndpoint.CHANGE_PHONE_NUMBER_GENERATE_OTP) {
            if (success) {
                mVerificationId = (baseResponse as ChangePhoneNumberGenerateOtpResponse).verificationId
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnValidate) {
            sendUpdatePhoneRequest()
        } else if (v == binding.tvResend) {
            resend()
        } else if (v == binding.ivBack) {
            // Back pops the parent fragment's child back stack and returns to the phone entry
            // step.
            parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Cancelling stops further ticks, which would otherwise keep writing into the binding
        // after this fragment is gone.
        mCountDownTimer.cancel()
    }

    /**
     * Focus, the timer and the delayed keyboard toggle happen together once the layout is ready,
     * matching what resend does.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        binding.etOtp.requestFocus()
        mCountDownTimer.start()
        invokeDelayedAction({ toggleKeyboard(baseActivity) }, 200)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.flProgress.styleDropshippingBadge(binding.ivProgressIcon, binding.animationView)
        setApproveButtonEnable(false)
        // Builds an HTML message with the formatted phone number in bold, the sent-code text, a
        // bold title and the plain title text, in that order.
        binding.tvPhoneInformation.setHtmlText("<b>" + Dimens.formatPhoneNumber(mEnteredPhoneNumber) + "</b> " + getString(R.string.changePhoneNumberOtpFragment_otpSentMessage) + " <b>" + getString(R.string.changePhoneNumberOtpFragment_boldOtpTitle) + "</b>" + getString(R.string.changePhoneNumberOtpFragment_normalOtpTitle))
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.btnValidate, this)
        setOnClick(binding.ivBack, this)
        setOnClick(binding.tvResend, this)
        binding.etOtp.addTextChangedListener(mTextWatcher)
    }

    companion object {
        /**
         * Both helpers only toggle the keyboard for the given fragment's activity.
         */
        @JvmStatic fun runAction(fragment: ChangePhoneNumberOtpFragment) = toggleKeyboard(fragment.baseActivity)

        @JvmStatic fun onLayoutReadyAction(fragment: ChangePhoneNumberOtpFragment) = toggleKeyboard(fragment.baseActivity)

        val EVENT_UPDATE_PHONE_RESPONSE_RECEIVED = BasePage.nextEventId()
        private val EXTRA_ENTERED_PHONE_NUMBER = BasePage.nextExtraKey()
        private val EXTRA_VERIFICATION_ID = BasePage.nextExtraKey()

        /**
         * Stores the entered number and the verification id in the arguments; assignObjects reads
         * them back under the same keys.
         */
        fun newInstance(enteredPhoneNumber: String, verificationId: String): ChangePhoneNumberOtpFragment {
            val fragment = ChangePhoneNumberOtpFragment()
            val arguments = Bundle()

            arguments.putString(EXTRA_ENTERED_PHONE_NUMBER, enteredPhoneNumber)
            arguments.putString(EXTRA_VERIFICATION_ID, verificationId)

            fragment.arguments = arguments

            return fragment
        }
    }
}
