/*
 * Coordinates a card-wallet checkout by getting a server token and then running a queued SDK call.
 * Any public operation (pay, register and pay, add or remove a card, verify an OTP, fetch the
 * account) first stores its work in pendingAction and then calls requestMasterpassToken.
 * onApiResponseReceive saves the token, may rebuild the MasterPass client from the response, and
 * runs that action. SDK results come back through the listener fields, which post task objects to
 * the current activity's UI thread. The tasks and the static helpers then notify every registered
 * MasterpassCallback.
 */
package app.checkout

import android.widget.TextView
import app.actions.ActionLambda
import app.api2.ApiEndpoint
import app.config.AppConfig
import app.core.BaseApplication
import app.dialog.CardSavedAlertDialog
import app.manager.InitConfigManager
import app.permission.BaseManager
import app.api2.BaseResponse
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.listener.AccountAccessRequestListener
import com.mirovia.turkiye.listener.AddCardListener
import com.mirovia.turkiye.listener.InitRegisterAndPurchaseListener
import com.mirovia.turkiye.listener.LinkToMerchantListener
import com.mirovia.turkiye.listener.PaymentResponseListener
import com.mirovia.turkiye.listener.RemoveCardListener
import com.mirovia.turkiye.listener.ResendOtpListener
import com.mirovia.turkiye.listener.Transaction3DListener
import com.mirovia.turkiye.listener.VerifyListener
import com.mirovia.turkiye.models.account.CardModel
import com.mirovia.turkiye.models.account.CardResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponse
import com.mirovia.turkiye.models.account.GeneralAccountResponseWith3D
import com.mirovia.turkiye.models.account.LinkToMerchantResponse
import com.mirovia.turkiye.models.account.RemoveCardResponse
import com.mirovia.turkiye.models.general.MPResponse
import com.mirovia.turkiye.models.payment.PaymentResponse
import com.mirovia.turkiye.models.payment.RegisterAndPurchaseResponse
import com.mirovia.turkiye.models.validateflow.VerifyResponse
import com.mirovia.turkiye.response.ServiceError
import com.mirovia.turkiye.response.ServiceResponse
import com.mirovia.turkiye.results.ValidateTransaction3DResult
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.enum_.MpOfflineErrorType
import com.almedex.ceptesok.model.request.GetCardBrandRegexesRequest
import com.almedex.ceptesok.model.request.GetMasterpassTokenRequest
import com.almedex.ceptesok.model.response.GetMasterpassTokenResponse
import java.util.ArrayList
import kotlin.random.Random

/**
 * Kept as one shared instance reached through InstanceHolder. Its constructor already sends the
 * token and card-brand regex requests, so getting the instance starts network work.
 */
class MasterpassManager : BaseManager() {

    companion object
    {
        // Random.nextInt's upper bound is exclusive, so the result is a seven-digit number from
        // 1000000 to 9999998. The string is therefore always seven characters long.
        @JvmStatic
        fun generateRandomId(): String {
            return Random.nextInt(1000000, 9999999).toString()

        }

        // The text goes in through the private four-argument setText instead of the public setter.
        // The value is stored with BufferType.EDITABLE, together with a true flag and a 0
        // argument.
        @JvmStatic
        fun createMpText(type: MPTextType, text: String?): MPText {
            val mpText = MPText(BaseApplication.context)
            mpText.type = type
            // TextView's hidden setText overload, reached through reflection
            val setText = TextView::class.java.getDeclaredMethod("setText",
                CharSequence::class.java,
                TextView.BufferType::class.java,
                Boolean::class.java,
                Int::class.java);
            // Without this the private method cannot be invoked from outside TextView.
            setText.isAccessible = true
            // A null text is passed straight through to that overload.
            setText.invoke(mpText, text, TextView.BufferType.EDITABLE, true, 0)
            return mpText
        }

        // Picks one message and sends it to every callback. Priority: with an exception response
        // that has a vpos error code, the vpos message is used. Otherwise the first validation
        // error's message is used when that list is non-empty. Failing that, the exception's own
        // message is used. With no exception response at all, the message comes from
        // MpOfflineErrorType, keyed by the response code's name.
        @JvmStatic
        fun handleServiceError(mpManager: MasterpassManager, serviceError: ServiceError) {
            val message = if (serviceError.getExceptionResponse() != null) {
                if (serviceError.getExceptionResponse()?.getVposErrorCode() != null)
                    serviceError.getExceptionResponse()?.getVposErrorMessage().toString()
                else {
                    val validation =
                        if (serviceError.getExceptionResponse() != null && serviceError.getExceptionResponse()?.getValidationErrors() != null)
                            serviceError.getExceptionResponse()?.getValidationErrors()?.firstOrNull()
                        else null

                    if (validation != null) serviceError.getExceptionResponse()
                        ?.getValidationErrors()?.first()?.message.toString()
                    else serviceError.getExceptionResponse()?.getMessage().toString()
                }
            } else {
                // When the response code is null, its name is null too, and that null is what gets
                // passed as the error code.
                serviceError.getResponseCode()?.name.run {
                    MpOfflineErrorType.getErrorMessageByErrorCode(BaseApplication.context, this).toString()
                }
            }
            // Looping over a copy lets a callback add or remove callbacks while this runs, without
            // a ConcurrentModificationException on the live list.
            for (c in mpManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                c.onMpServiceErrorReceive(message)
            }
        }

        // Holds the shared instance. It is null before first use and again after onDestroyed.
        @JvmField var sInstance: MasterpassManager? = null
        // For Java callers the getter is named requireInstance. Like getInstance, it creates the
        // manager when none exists.
        @get:JvmName("requireInstance")
        val instance: MasterpassManager get() = InstanceHolder.getInstance()
        fun getInstance(): MasterpassManager = InstanceHolder.getInstance()
    }

    /**
     * Both instance accessors end in getInstance below, which lazily fills sInstance.
     */
    object InstanceHolder {
        @get:JvmName("instanceValue")
        val instance: MasterpassManager get() = getInstance()

        /**
         * Creates the manager on the first call. After onDestroyed clears sInstance, the next call
         * builds a new one, which repeats the init requests.
         */
        fun getInstance(): MasterpassManager {
            if (sInstance == null) {
                sInstance = MasterpassManager()
            }

            return sInstance!!
        }
    }

    /**
     * Assigned as the first step of init, before any request is sent. This ensures it is set
     * before any response or static helper reads it.
     */
    lateinit var mCallbacks: ArrayList<MasterpassCallback>
    fun getCallbacks(): ArrayList<MasterpassCallback> = mCallbacks

    /** Writes a card-wallet step to the manager log. */
    fun log(message: String) = FirebaseLogger.getInstance().log(message)
    /**
     * Token from the latest successful token response. Deferred actions read it, and it is passed
     * as the first argument of onPaymentSuccess.
     */
    @JvmField
    var apiToken: String? = null
    @JvmField
    var tokenResponse: GetMasterpassTokenResponse? = null
    /**
     * Read with !! when a 3D validation succeeds, so it must be set before that flow completes.
     */
    @JvmField
    var paymentType: String? = null
    @JvmField
    var cardAlias: String? = null
    var cardName: String? = null
    @JvmField
    var orderNo: String? = null
    var orderNumber: String? = null
    var userMessage: String? = null
    /**
     * Built from a successful token response that carries both merchantId and sdkBaseUrl. Deferred
     * actions call into it.
     */
    @JvmField
    var masterPass: MasterPass? = null

    // Runs once a fresh Masterpass token has been received
    @JvmField
    var pendingAction: (() -> Unit)? = null

    /**
     * Construction sends two requests. One is the token request without an authentication method,
     * which hides progress on arrival because pendingAction is still null. The other is the
     * card-brand regex request through InitConfigManager's current activity, which is skipped when
     * there is none.
     */
    init {
        mCallbacks = ArrayList()
        requestMasterpassToken(null, false)
        InitConfigManager.InstanceHolder.getInstance().getCurrentActivity()?.sendRequest(GetCardBrandRegexesRequest(), false)
    }

    fun addCallback(callback: MasterpassCallback) {
        this.mCallbacks.add(callback)
    }

    fun removeCallback(callback: MasterpassCallback) {
        this.mCallbacks.remove(callback)
    }

    /**
     * Every response to this request comes back to onApiResponseReceive because this manager is
     * set as its receiver. The progress shown here is hidden there, or left to the pending action.
     */
    fun requestMasterpassToken(
        auth: String?, authAvailable: Boolean
    ) {
        this.showProgress()
        val tokenRequest = GetMasterpassTokenRequest()
        tokenRequest.setReceiver(this)
        tokenRequest.setShowProgressAllowed(false)
        tokenRequest.phoneNumber = InitConfigManager.InstanceHolder.getInstance().getFullPhoneNumber(true)
        // The authentication method is set only when authAvailable is true. It uses auth, or
        // userMessage when auth is null. Example: payment(..., authenticationMethod = null,
        // userMessage = "A") stores "A" and then calls this with (null, true), so the request
        // carries "A". With authAvailable false, the field is left unset.
        if (authAvailable) {
            if (auth != null) {
                tokenRequest.authenticationMethod = auth
            } else {
                tokenRequest.authenticationMethod = this.userMessage
            }
        }
        val environment = AppConfig.defaultEnvironment
        // With no current activity, nothing is sent.
        this.getCurrentActivity()?.sendRequest(tokenRequest, false)
    }

    /**
     * Handles only GET_MASTERPASS_TOKEN and ignores all other endpoints after the base class
     * handling.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint, baseResponse: BaseResponse, wasSuccessful: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, wasSuccessful)
        if (endpoint == ApiEndpoint.GET_MASTERPASS_TOKEN) {
            if (wasSuccessful) {
                // The cast throws if this endpoint ever answers with another response type.
                this.tokenResponse = baseResponse as GetMasterpassTokenResponse
                this.apiToken = this.tokenResponse?.token

                val merchantId = this.tokenResponse?.merchantId
                val terminalGroupId = this.tokenResponse?.terminalGroupId
                val baseUrl = this.tokenResponse?.sdkBaseUrl
                // MasterPass is rebuilt only when merchantId and baseUrl are both present, and
                // terminalGroupId may be null. Otherwise the previous sInstance, possibly null,
                // stays in use.
                if (merchantId != null && baseUrl != null) {
                    this.masterPass = MasterPass(
                        merchantId, terminalGroupId, "tr-TR", true, baseUrl, null
                    )
                }

                // Running the action here is what ties every public operation to a fresh token.
                // The action sees the apiToken and masterPass just stored.
                if (this.pendingAction != null) {
                    this.pendingAction!!()
                } else {
                    this.hideProgress()
                }
            } else {
                // Progress is hidden here on failure. On success it is left showing for the
                // pending action to handle, or hidden above when there is none.
                this.hideProgress()
            }
        }
    }

    override fun onDestroyed() {
        // Only the shared reference is dropped, and callbacks registered on this sInstance are not
        // carried over.
        sInstance = null
    }

    // region completion listeners
    @JvmField
    val paymentListener = object : PaymentResponseListener {
        // Each listener below hands its result to a task object on the UI thread, paired with an
        // integer the task receives. A null current activity at callback time throws through the
        // !!. On failure this one posts PaymentFailureTask 1. On success it posts
        // PaymentResponseTask 0.
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentFailureTask(serviceError, this@MasterpassManager, 1))
        }

        override fun onSuccess(mpResponse: MPResponse<PaymentResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentResponseTask(mpResponse, this@MasterpassManager, 0))
        }
    }

    /**
     * Failure posts PaymentFailureTask 2. Success posts AccountResponseTask 3, not a payment task.
     */
    @JvmField
    val paymentRedirectListener = object : PaymentResponseListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentFailureTask(serviceError, this@MasterpassManager, 2))
        }

        override fun onSuccess(mpResponse: MPResponse<PaymentResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(mpResponse, this@MasterpassManager, 3))
        }
    }

    /**
     * Receives the register-and-purchase result. Failure posts PaymentFailureTask 3, and success
     * posts PaymentResponseTask 1.
     */
    @JvmField
    val initRegisterListener = object : InitRegisterAndPurchaseListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentFailureTask(serviceError, this@MasterpassManager, 3))
        }

        override fun onSuccess(mpResponse: MPResponse<RegisterAndPurchaseResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentResponseTask(mpResponse, this@MasterpassManager, 1))
        }
    }

    /**
     * Failure posts AccountFailureTask 1, and success posts AccountResponseTask 2.
     */
    @JvmField
    val linkToMerchantListener = object: LinkToMerchantListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountFailureTask(serviceError, this@MasterpassManager, 1))
        }

        override fun onSuccess(mpResponse: MPResponse<LinkToMerchantResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(mpResponse, this@MasterpassManager, 2))
        }
    }

    /**
     * Used by linkToMerchant(otp). Failure posts AccountFailureTask 3, and success posts
     * VerifyResponseTask 0.
     */
    @JvmField
    val verifyOtpListener = object: VerifyListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountFailureTask(serviceError, this@MasterpassManager, 3))
        }

        override fun onSuccess(mpResponse: MPResponse<VerifyResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(VerifyResponseTask(mpResponse, this@MasterpassManager, 0))
        }
    }

    /**
     * Failure posts OtpFailureTask 0. Success posts PaymentResponseTask 2, so a verified payment
     * OTP continues on the payment path.
     */
    val verifyPaymentListener = object: VerifyListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(OtpFailureTask(serviceError, this@MasterpassManager, 0))
        }

        override fun onSuccess(mpResponse: MPResponse<VerifyResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentResponseTask(mpResponse, this@MasterpassManager, 2))
        }
    }

    /**
     * Failure posts AccountFailureTask 0. Success posts AccountResponseTask 0 with the card
     * response.
     */
    @JvmField
    val accountAccessListener = object : AccountAccessRequestListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountFailureTask(serviceError, this@MasterpassManager, 0))
        }

        override fun onSuccess(mpResponse: MPResponse<CardResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(mpResponse, this@MasterpassManager, 0))
        }
    }

    /**
     * Failure posts OtpFailureTask 1, and success posts VerifyResponseTask 1.
     */
    @JvmField
    val verifyResendListener = object : VerifyListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(OtpFailureTask(serviceError, this@MasterpassManager, 1))
        }

        override fun onSuccess(mpResponse: MPResponse<VerifyResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(VerifyResponseTask(mpResponse, this@MasterpassManager, 1))
        }
    }

    /**
     * Failure posts PaymentFailureTask 0, and success posts AccountResponseTask 1 with the
     * 3D-capable response.
     */
    @JvmField
    val addCardListener = object : AddCardListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentFailureTask(serviceError, this@MasterpassManager, 0))
        }

        override fun onSuccess(mpResponse: MPResponse<GeneralAccountResponseWith3D>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(mpResponse, this@MasterpassManager, 1))
        }
    }

    /**
     * Unlike the other listeners, this one calls the callbacks directly on the thread the SDK
     * uses, without runOnUiThread. Each outcome runs two full passes, so every callback gets the
     * 3D event before any gets the payment event.
     */
    val transactionListener = object : Transaction3DListener {
        // An internal error and a service error are treated the same: on3dFail, then
        // onPaymentFail.
        override fun onInternalError(message: String?) {
            for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                c.on3dFail()
            }

            for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                c.onPaymentFail()
            }
        }

        override fun onServiceError(serviceError: ServiceError?) {
            for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                c.on3dFail()
            }

            for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                c.onPaymentFail()
            }
        }

        override fun onServiceResponse(serviceResponse: ServiceResponse?) {
            // Any code other than "0000" fails the flow, and so does a null response. A "0000"
            // response dispatches nothing here.
            if (serviceResponse?.getResponseCode() != "0000") {
                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    c.on3dFail()
                }

                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    c.onPaymentFail()
                }
            }
        }

        // on3dSuccess is dispatched only when a token is present. With a null token listeners get
        // on3dFail and onPaymentFail.
        override fun onSuccess(validate3DSResult: ValidateTransaction3DResult?) {
            val token = validate3DSResult?.token
            if (token != null) {
                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    c.on3dSuccess()
                }

                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    // apiToken and paymentType must be non-null here or the !! throws mid-loop.
                    // isProvision is always passed as true.
                    c.onPaymentSuccess(this@MasterpassManager.apiToken!!, token, this@MasterpassManager.paymentType!!, true)
                }
            } else {
                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    c.on3dFail()
                }

                for (c in this@MasterpassManager.mCallbacks.clone() as ArrayList<MasterpassCallback>) {
                    c.onPaymentFail()
                }
            }
        }
    }

    /**
     * Failure posts PaymentFailureTask 4. Success uses AccountResponseTask's other constructor,
     * which takes the manager first and has no integer.
     */
    val resendOtpListener = object : ResendOtpListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(PaymentFailureTask(serviceError, this@MasterpassManager, 4))
        }

        override fun onSuccess(mpResponse: MPResponse<GeneralAccountResponse>) {
            // The general account response is passed without a selector integer.
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(this@MasterpassManager, mpResponse))
        }
    }

    /**
     * Failure posts AccountFailureTask 2, and success posts AccountResponseTask 4.
     */
    @JvmField
    val removeCardListener = object : RemoveCardListener {
        override fun onFailed(serviceError: ServiceError) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountFailureTask(serviceError, this@MasterpassManager, 2))
        }

        override fun onSuccess(mpResponse: MPResponse<RemoveCardResponse>) {
            this@MasterpassManager.getCurrentActivity()!!.runOnUiThread(AccountResponseTask(mpResponse, this@MasterpassManager, 4))
        }
    }
    //endregion

    fun directPayment(orderNo: String, cardNo: String?, cvv: String?, date: String?, cardName: String, amount: String?, isProvision: Boolean, productId: String?, productName: String?, installmentCount: Int, orderNumber: String?, authenticationMethod: String?, userMessage: String?) {
        // orderNumber and userMessage are saved before the token request because
        // requestMasterpassToken falls back to userMessage when authenticationMethod is null.
        this.orderNumber = orderNumber
        this.userMessage = userMessage
        // The action captures all card and order details now and runs only after the token
        // response.
        this.pendingAction = DirectPaymentAction(installmentCount, this, date, cardNo, cvv, amount, productId, productName, cardName, orderNo, authenticationMethod, userMessage, isProvision)
        // Passing true makes the token request carry an authentication method. The card-management
        // calls below pass false.
        this.requestMasterpassToken(authenticationMethod, true)
    }

    /**
     * Follows the same store, defer, request-token order as directPayment, with cardAlias in place
     * of cardName.
     */
    fun registerAndPurchase(orderNo: String, cardNo: String?, cvv: String?, date: String?, cardAlias: String, amount: String?, isProvision: Boolean, productId: String?, productName: String?, installmentCount: Int, orderNumber: String?, authenticationMethod: String?, userMessage: String?) {
        this.orderNumber = orderNumber
        this.userMessage = userMessage
        this.pendingAction = MasterPassRegisterAndPurchase(installmentCount, this, date, cardNo, cvv, cardAlias, amount, productId, productName, orderNo, authenticationMethod, userMessage, isProvision)
        this.requestMasterpassToken(authenticationMethod, true)
    }

    /**
     * Pays with an already saved card chosen by cardAlias, so no card number or CVV is taken.
     */
    fun payment(cardAlias: String?, orderNo: String, amount: String?, isProvision: Boolean, productId: String?, productName: String?, installmentCount: Int, orderNumber: String?, authenticationMethod: String?, userMessage: String?) {
        this.orderNumber = orderNumber
        this.userMessage = userMessage
        this.pendingAction = PaymentAction(this, isProvision, amount, productId, productName, cardAlias, orderNo, installmentCount, authenticationMethod, userMessage)
        this.requestMasterpassToken(authenticationMethod, true)
    }

    // region public interface
    fun addCard(cardNumber: String?, cvv: String?, expiryDate: String?, cardName: String) {
        // Replaces any action still waiting. If two operations are started before a token arrives,
        // only the later one runs.
        this.pendingAction = AddCardAction(expiryDate, this, cardNumber, cvv, cardName)
        // No authentication method is sent for card management.
        this.requestMasterpassToken(null, false)
    }

    /** Saves the entered card to the wallet account (the G2M saved-cards screen's link button). */
    fun linkToMerchant(cardNumber: String, cvv: String, expiryDate: String, cardName: String?) =
        addCard(cardNumber, cvv, expiryDate, cardName.orEmpty())

    /**
     * Verifies the OTP of a link-to-merchant or add-card step once a fresh token arrives; the
     * answer goes to the add-card callbacks.
     */
    fun linkToMerchant(otp: MPText) {
        // masterPass and apiToken are read when the lambda runs, after the token response. If the
        // response lacked merchantId or baseUrl and no client was built earlier, the !! throws.
        this.pendingAction = { masterPass!!.verify(apiToken!!, otp, verifyOtpListener) }
        this.requestMasterpassToken(null, false)
    }

    fun addLinkedCard(otp: MPText) = linkToMerchant(otp)

    /** Removes the saved card with the given alias once a fresh token arrives. */
    fun removeCard(cardAlias: String) {
        // The alias is captured in the ActionLambda, which is cast to a plain function so the
        // token response can run it like any pending action.
        this.pendingAction = ActionLambda(this, 6, cardAlias) as () -> Unit
        this.requestMasterpassToken(null, false)
    }

    /**
     * Despite its name, sends no OTP: once a fresh token arrives it asks for the wallet account,
     * whose answer lists the saved cards or reports the account not linked (AccountResponseTask 0).
     */
    fun resendOtp() {
        // The action and its selector 1 are stored, and the token response runs them.
        this.pendingAction = MasterpassAccountAction(this, 1)
        this.requestMasterpassToken(null, false)
    }

    fun showOtpDialog(message: String?) {
        // Wraps the message in an OTP-type MPText through the reflective helper.
        val mpText = MasterpassManager.createMpText(MPTextType.OTP, message)
        // Shows no dialog itself. It queues the MPText in an ActionLambda with selector 5 until a
        // fresh token arrives.
        this.pendingAction = ActionLambda(this, 5, mpText) as () -> Unit
        this.requestMasterpassToken(null, false)
    }

    fun showDialog(title: String?, message: String?) {
        // Without a current activity no dialog is shown and nothing else happens.
        val activity = this.getCurrentActivity()
        if (activity != null) {
            val dialog = CardSavedAlertDialog()
            dialog.iconResId = R.drawable.otp_success
            dialog.setTitle(title, R.color.blue_2)
            dialog.message = message
            dialog.buttonText = this.getLocalizedString(R.string.ok)
            // With no action set, the button has nothing extra to run.
            dialog.okAction = null
            dialog.show(activity)
        }
    }

    /**
     * Every member has an empty default body, so an implementation overrides only the events it
     * handles. Events go to every registered callback, in the order they were added.
     */
    interface MasterpassCallback {
        open fun onCardsReceive(cards: ArrayList<CardModel>) {}

        open fun on3dNeededForPayment(url3d: String, url3dSuccess: String, url3dFail: String) {}

        open fun on3dFail() {}

        open fun on3dSuccess() {}

        open fun onAccountAccessFail() {}

        open fun onAddCardSuccess() {}

        open fun onAccountNotFound() {}

        open fun onAccountNotLinked() {}

        open fun onPaymentFail() {}

        open fun onOtpForLinkToMerchantFailed() {}

        open fun onAccountFound() {}

        open fun onOtpForAddCardFailed() {}

        open fun onOtpForPaymentFailed() {}

        open fun onOtpResend() {}

        /**
         * The default isProvision is false, while the 3D success path in transactionListener
         * always passes true.
         */
        open fun onPaymentSuccess(apiToken: String, masterpassToken: String, paymentType: String, isProvision: Boolean? = false) {}

        open fun onOtpNeededForLinkToMerchant() {}

        open fun onErrorMessageReceive(errorMessage: String) {}

        open fun onOtpForLinkToMerchantSuccess() {}

        open fun onOtpForAddCardSuccess() {}

        open fun onOtpForPaymentSuccess(isProvision: Boolean) {}

        open fun onOtpNeededForVerify() {}

        open fun onOtpNeededForPayment() {}

        open fun onOtpNeededForAddCard() {}

        open fun onMpServiceErrorReceive(errorMessage: String) {}
    }
    //endregion
}
