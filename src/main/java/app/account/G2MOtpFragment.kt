/*
 * Runs a one-time-password entry screen for several Masterpass flows, chosen by an integer mode
 * that Launcher puts in the arguments and assignObjects reads back. The approve button stays
 * disabled until the OTP field holds six characters. Pressing it either passes the code to
 * MasterpassManager's OTP dialog, or stores a pendingAction on the manager and then requests a
 * Masterpass token. Results come back through a callback registered in onCreated and removed in
 * onDestroyed; each result either closes the screen or shows the verification error. A five-minute
 * countdown starts once layout is ready and restarts on each resend.
 */
package app.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.actions.ActionThunk
import app.actions.BaseActivity
import app.actions.ClickActionLambda
import app.actions.BasePage.Ids
import app.cart.CheckoutManager
import app.cart.OrderCartHandler
import app.checkout.MasterpassManager
import app.dispatch2.ActionRunner
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.mirovia.turkiye.view.MPTextType
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mMasterpassOtpBinding
import com.almedex.ceptesok.model.request.OrderAbandonRequest
import com.almedex.ceptesok.view.widget.otp.OtpEditText

class G2MOtpFragment : BaseCepteSokFragment<FragmentG2mMasterpassOtpBinding>(), View.OnClickListener {

    companion object {

        @JvmField
        val EVENT_SCREEN_CLOSED = Ids.nextEventId()

        /**
         * These mode values are stored under FLOW_TYPE_ARG, and onClick and onBackPressed branch
         * on them; any other value makes the approve button do nothing.
         */
        const val MODE_ADD_CARD = 1
        const val MODE_ABANDON_ORDER = 2
        const val MODE_PAYMENT = 3
        const val MODE_LINK_MERCHANT = 4
        const val MODE_VERIFY = 5

        @JvmField
        val FLOW_TYPE_ARG = Ids.nextExtraKey()
    }

    object Launcher {

        @JvmStatic
        fun launch(activity: BaseActivity<*>, mode: Int) {
            val bundle = Bundle()
            // Only the mode goes into the bundle.
            bundle.putInt(FLOW_TYPE_ARG, mode)
            activity.showActivityFragment(G2MOtpFragment::class.java, bundle)
        }
    }

    private var flowType: Int? = null

    override fun assignObjects() {
        super.assignObjects()
        // Until this runs, flowType is null, and a null mode matches no branch in onClick or
        // onBackPressed.
        flowType = getIntArg(FLOW_TYPE_ARG)
    }

    override fun isBottomNavigationVisible(): Boolean = false

    override fun onBackPressed(): Boolean {
        // Leaving the payment OTP screen abandons the pending order
        if (flowType == MODE_ABANDON_ORDER) {
            OrderCartHandler.getInstance()
            val orderAbandonRequest = OrderAbandonRequest()
            // If orderResponse is null, the safe call yields null and toString turns it into the
            // text "null" as the id.
            orderAbandonRequest.id = CheckoutManager.getInstance().orderResponse?.id.toString()
            sendRequest(orderAbandonRequest, false)
        }
        // The abandon request is sent first, and the base result is returned unchanged, so back
        // navigation still follows the base class.
        return super.onBackPressed()
    }

    override fun onClick(view: View?) {
        if (view == binding.btnApprove) {
            val otp = binding.otpEditText.otp
            if (flowType == MODE_ADD_CARD) {
                val manager = MasterpassManager.getInstance()
                val otpText = MasterpassManager.createMpText(MPTextType.OTP, otp!!)
                // pendingAction is set before the token request, which itself receives null, so
                // the OTP text reaches the manager only through this stored action.
                manager.pendingAction = { ActionThunk(manager, 3, otpText)() }
                manager.requestMasterpassToken(null, false)
                return
            } else if (flowType == MODE_ABANDON_ORDER) {
                // The abandon, link-merchant and verify modes all hand the raw OTP string to the
                // manager's dialog instead of building an MP text.
                MasterpassManager.getInstance().showOtpDialog(otp!!)
                return
            } else if (flowType == MODE_LINK_MERCHANT) {
                MasterpassManager.getInstance().showOtpDialog(otp!!)
                return
            } else if (flowType == MODE_VERIFY) {
                MasterpassManager.getInstance().showOtpDialog(otp!!)
                return
            } else if (flowType == MODE_PAYMENT) {
                val manager = MasterpassManager.getInstance()
                val otpText = MasterpassManager.createMpText(MPTextType.OTP, otp!!)
                // Payment mode follows the add-card path but wraps the OTP in a different action
                // type.
                manager.pendingAction = { ClickActionLambda(manager, 5, otpText)() }
                manager.requestMasterpassToken(null, false)
                return
            } else {
                return
            }
        }
        if (view == binding.tvResend) {
            val manager = MasterpassManager.getInstance()
            // Resend needs no OTP; it stores its own action and requests a token the same way
            // approve does.
            manager.pendingAction = SwitchingFunction(11, manager)
            manager.requestMasterpassToken(null, false)
            // start() runs the full five minutes again. The resend link is only shown after
            // onFinish, and onOtpResend hides it again.
            countdownTimer.start()
        }
    }

    override fun onCreated() {
        super.onCreated()
        // This registration is paired with removeCallback in onDestroyed.
        MasterpassManager.getInstance().addCallback(apiCallbackListener)
    }

    override fun onDestroyed() {
        super.onDestroyed()
        sendEvent(EVENT_SCREEN_CLOSED)
        MasterpassManager.getInstance().removeCallback(apiCallbackListener)
        // Cancelling stops any further onTick or onFinish calls once the screen is destroyed.
        countdownTimer.cancel()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        binding.otpEditText.focusView?.requestFocus()
        countdownTimer.start()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.g2m_password_reset_title))
        // Stays disabled until the OTP listener sees a six-character code.
        binding.btnApprove.isEnabled = false
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnApprove.setOnClick(this)
        binding.tvResend.setOnClick(this)
        binding.otpEditText.setOtpListener(otpInputListener)
    }

    // Five-minute countdown; resending becomes available once it runs out
    inner class OtpCountdownTimer : CountDownTimer(300000L, 1000L) {

        override fun onFinish() {
            // onFinish writes 00:00 itself, because CountDownTimer's last tick usually lands above
            // zero.
            binding.tvTimer.text = "00:00"
            binding.tvResend.setVisible()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates. For example, 125400 ms gives 125 seconds, minutes 2,
            // seconds 5, shown as "02:05".
            val totalSeconds = (millisUntilFinished / 1000).toInt()
            val minutes = totalSeconds / 60
            val seconds = totalSeconds - minutes * 60

            val minStr = if (minutes < 10) "0$minutes" else minutes.toString()
            val secStr = if (seconds < 10) "0$seconds" else seconds.toString()

            binding.tvTimer.text = "$minStr:$secStr"
        }
    }

    /**
     * The timer is created together with the fragment, so it exists before any lifecycle method
     * starts it.
     */
    private val countdownTimer = OtpCountdownTimer()

    private val otpInputListener = object : OtpEditText.OtpListener {
        override fun onInteractionListener() {
            binding.tvVerificationError.setGone()
            val otp = binding.otpEditText.otp
            // This check runs on every edit, so deleting a digit disables approve again, and any
            // interaction hides an earlier error.
            binding.btnApprove.isEnabled = otp != null && otp.length == 6
        }

        override fun onOTPComplete(otp: String) {
            // Completion enables approve without repeating the length check.
            binding.btnApprove.isEnabled = true
        }
    }

    private val apiCallbackListener = object : MasterpassManager.MasterpassCallback {
        override fun onOtpForAddCardSuccess() {
            finish()
        }

        override fun onOtpForPaymentSuccess(saved_info: Boolean) {
            if (saved_info) {
                // When saved_info is true, the screen stays open and an ActionRunner bound to this
                // fragment runs after 500 ms; otherwise the screen closes at once.
                invokeDelayedAction({ ActionRunner(22, this@G2MOtpFragment)() }, 500L)
            } else {
                finish()
            }
        }

        override fun onOtpForLinkToMerchantSuccess() {
            finish()
        }

        override fun onOtpForPaymentFailed() {
            // Failure callbacks keep the screen open and show the error, which the next edit
            // hides.
            binding.tvVerificationError.setVisible()
        }

        override fun onOtpNeededForVerify() {
            finish()
        }

        override fun onOtpForAddCardFailed() {
            binding.tvVerificationError.setVisible()
        }

        override fun onOtpForLinkToMerchantFailed() {
            binding.tvVerificationError.setVisible()
        }

        override fun onOtpResend() {
            // A successful resend empties and refocuses the field and hides the resend link until
            // the restarted countdown finishes.
            binding.otpEditText.setOTP("")
            binding.otpEditText.focusView?.requestFocus()
            binding.tvResend.setGone()
        }
    }
}
