/*
 * Shows a six-digit one-time-code entry screen for Masterpass and passes the typed code to
 * MasterpassManager in the way chosen by the opening purpose given to show(). The fragment adds
 * its callback to the MasterpassManager singleton in onCreated and removes it in onDestroyed, and
 * the manager reports verification results through it: each failure shows the error text, and each
 * success closes the screen. A five-minute countdown starts once the layout is ready; when it
 * ends, the resend link appears. Going back from a payment first sends an order abandon request.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import app.actions.BasePage
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.actions.BaseActivity
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import app.checkout.MasterpassManager
import app.ui.util.setOnClick
import app.ui.util.setGone
import app.ui.util.setVisible
import com.mirovia.turkiye.view.MPTextType
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentMasterpassOtpBinding
import com.almedex.ceptesok.model.request.AdditionalOrderAbandonRequest
import com.almedex.ceptesok.model.request.OrderAbandonRequest
import com.almedex.ceptesok.view.widget.otp.OtpEditText

class MasterpassOtpFragment : BaseCepteSokFragment<FragmentMasterpassOtpBinding>(), View.OnClickListener {

    /**
     * Read from the arguments in assignObjects. While it is null, sendVerifyOtp matches no branch
     * and onBackPressed sends no abandon request.
     */
    private var mOpeningPurpose: Int? = null

    /**
     * Runs for 300000 ms (5 × 60 × 1000) and ticks every 1000 ms; start() is called both from
     * onLayoutReady and from resend().
     */
    private val mCountDownTimer = object : CountDownTimer((5 * 60 * 1000).toLong(), 1000) {
        override fun onFinish() {
            // Sets "00:00" explicitly so the label reaches zero even if the last tick showed a
            // higher value.
            binding.tvTimer.text = "00:00"
            binding.tvResend.setVisible()
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Example: 125400 ms left gives 125 s, so 2 minutes and 125 − 120 = 5 seconds, shown
            // as "02:05".
            val secondsUntilFinished = (millisUntilFinished / 1000).toInt()
            val minutes = secondsUntilFinished / 60
            val seconds = secondsUntilFinished - minutes * 60
            // Pads single digits with a leading zero so the label always shows two digits on each
            // side.
            val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
            val secondsString = if (seconds < 10) "0$seconds" else seconds.toString()
            binding.tvTimer.text = "$minutesString:$secondsString"
        }
    }

    private val mOtpListener = object : OtpEditText.OtpListener {
        override fun onInteractionListener() {
            binding.tvVerificationError.setGone()
            // The approve button is enabled only when exactly six characters are entered; a null
            // code counts as not six.
            setApproveButtonEnable(binding.otpEditText.otp?.length == 6)
        }

        override fun onOTPComplete(otp: String) {
            setApproveButtonEnable(true)
        }
    }

    private val mMasterpassCallback = object : MasterpassManager.MasterpassCallback {

        /**
         * This method was called when verify card about to add to MasterPass failed
         */
        override fun onOtpForAddCardFailed() {
            binding.tvVerificationError.setVisible()
        }

        /**
         * This method was called when verify card about to add to MasterPass succeeded
         */
        override fun onOtpForAddCardSuccess() {
            finish()
        }

        /**
         * This method was called when verify card about to link to merchant failed
         */
        override fun onOtpForLinkToMerchantFailed() {
            binding.tvVerificationError.setVisible()
        }

        /**
         * This method was called when verify card about to link to merchant succeeded
         */
        override fun onOtpForLinkToMerchantSuccess() {
            finish()
        }

        /**
         * This method was called when verify payment failed
         */
        override fun onOtpForPaymentFailed() {
            binding.tvVerificationError.setVisible()
        }

        /**
         * This method was called when verify payment succeeded
         */
        override fun onOtpForPaymentSuccess(threedsMpiApprove: Boolean) {
            // With the 3-D Secure MPI approve flag set, the close is delayed by 500 ms; without
            // it, the screen closes at once.
            if (threedsMpiApprove) {
                invokeDelayedAction({
                    finish()
                }, 500)
            } else {
                finish()
            }
        }

        /**
         * This method was called when OTP verification is needed
         */
        override fun onOtpNeededForVerify() {
            finish()
        }

        /**
         * This method was called when OTP was resent
         */
        override fun onOtpResend() {
            // Clears the typed code, moves focus back to the first box and hides the resend link
            // until the countdown ends again.
            binding.otpEditText.setOTP("")
            binding.otpEditText.firstEditText?.requestFocus()
            binding.tvResend.setGone()
        }
    }

    override fun isBottomNavigationVisible() = false

    override fun assignObjects() {
        super.assignObjects()
        mOpeningPurpose = getIntArg(EXTRA_OPENING_PURPOSE)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.run {
            toolbar.title = getString(R.string.masterpass_action_label)
            tvInfo.text = context?.getString(R.string.la_label_about_sms_sent)
            setApproveButtonEnable(false)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.run {
            btnApprove.setOnClick(this@MasterpassOtpFragment)
            tvResend.setOnClick(this@MasterpassOtpFragment)
            otpEditText.setOtpListener(mOtpListener)
        }
    }

    override fun onCreated() {
        super.onCreated()
        // Paired with removeCallback in onDestroyed; if that removal were dropped, the manager
        // would keep calling into this fragment's binding after it is gone.
        MasterpassManager.getInstance().addCallback(mMasterpassCallback)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        binding.otpEditText.firstEditText?.requestFocus()
        // Started here rather than earlier because onTick and onFinish write to the binding's
        // views.
        mCountDownTimer.start()
    }

    override fun onBackPressed(): Boolean {
        // Only the payment purpose abandons the order. A pending load sends the additional-order
        // abandon request, and any other case sends the plain one. Both use the id of the current
        // create-order response. The result of super.onBackPressed is returned unchanged.
        if (mOpeningPurpose != null && mOpeningPurpose == OPENING_PURPOSE_PAYMENT) {
            if (CartDetailsManager.getInstance().isPendingLoad) {
                sendRequest(AdditionalOrderAbandonRequest().apply { this.id = CheckoutPayment.getInstance().createOrderResponse?.id.toString() }, false)
            } else {
                sendRequest(OrderAbandonRequest().apply { this.id = CheckoutPayment.getInstance().createOrderResponse?.id.toString() }, false)
            }
        }
        return super.onBackPressed()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Other pages can react to the close through this event id.
        sendEvent(EVENT_MASTERPASS_OTP_FRAGMENT_CLOSED)
        MasterpassManager.getInstance().removeCallback(mMasterpassCallback)
        // Cancelling stops further ticks from touching the views after the fragment is destroyed.
        mCountDownTimer.cancel()
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnApprove -> sendVerifyOtp()
            binding.tvResend -> resend()
        }
    }

    private fun sendVerifyOtp() {
        val otp = binding.otpEditText.otp
        // Payment, add-balance and SOK net payment pass the raw code to showOtpDialog.
        // Link-to-merchant and add-card first wrap it as an MPText of type OTP.
        when (mOpeningPurpose) {
            OPENING_PURPOSE_PAYMENT, OPENING_PURPOSE_ADD_BALANCE -> MasterpassManager.getInstance().showOtpDialog(otp!!)
            OPENING_PURPOSE_LINK_TO_MERCHANT -> MasterpassManager.getInstance().linkToMerchant(MasterpassManager.createMpText(MPTextType.OTP, otp!!))
            OPENING_PURPOSE_ADD_CARD -> MasterpassManager.getInstance().addLinkedCard(MasterpassManager.createMpText(MPTextType.OTP, otp!!))
            OPENING_PURPOSE_SOK_NET_PAYMENT -> MasterpassManager.getInstance().showOtpDialog(otp!!)
        }
    }

    /**
     * Only asks the manager and restarts the countdown; clearing the input and hiding the link
     * happen when the manager calls onOtpResend.
     */
    private fun resend() {
        MasterpassManager.getInstance().resendOtp()
        mCountDownTimer.start()
    }

    private fun setApproveButtonEnable(enable: Boolean) {
        binding.btnApprove.isEnabled = enable
    }

    companion object {
        @JvmStatic fun finishFragment(fragment: MasterpassOtpFragment) = fragment.finish()

        val EVENT_MASTERPASS_OTP_FRAGMENT_CLOSED = BasePage.nextEventId()

        /**
         * Purpose codes stored under EXTRA_OPENING_PURPOSE by show() and compared in sendVerifyOtp
         * and onBackPressed.
         */
        val OPENING_PURPOSE_LINK_TO_MERCHANT = 1
        val OPENING_PURPOSE_PAYMENT = 2
        val OPENING_PURPOSE_ADD_CARD = 3
        val OPENING_PURPOSE_ADD_BALANCE = 4
        val OPENING_PURPOSE_SOK_NET_PAYMENT = 5

        private val EXTRA_OPENING_PURPOSE = BasePage.nextExtraKey()

        fun show(activity: BaseActivity<*>, openingPurpose: Int) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_OPENING_PURPOSE, openingPurpose)
            activity.showActivityFragment(MasterpassOtpFragment::class.java, bundle)
        }

    }
}
