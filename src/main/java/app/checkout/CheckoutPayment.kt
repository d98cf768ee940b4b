/*
 * Holds the checkout state for one checkout session as a lazily created singleton and drives the
 * server calls that turn it into an order. Screens write delivery, payment, wallet and card
 * choices into its fields through the setter methods, each of which posts an event, and
 * requestCheckoutSummary packs those fields into a summary request. onApiResponseReceive stores
 * the summary, payment options and wallet balance, and shows error dialogs. Once an order is
 * created, handleCreateOrderResponse passes card payments to MasterpassManager or fetches the
 * order result directly. Opening a CheckoutActivity clears every choice and drops the singleton,
 * so the next getInstance call starts a fresh session.
 */
package app.checkout

import android.os.Bundle
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.dialog.UpdatedCartItemsBottomSheet
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.DeliveryDate
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.entity.DigitalCardDetail
import com.almedex.ceptesok.model.entity.Installment
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.entity.StoreInfo
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.ValidationCode
import com.almedex.ceptesok.model.request.GetAdditionalOrderPaymentOptionsRequest
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.request.GetOrderResultRequest
import com.almedex.ceptesok.model.request.GetPaymentOptionsRequest
import com.almedex.ceptesok.model.response.CreateOrderResponse
import com.almedex.ceptesok.model.response.GetAdditionalOrderPaymentOptionsResponse
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.response.GetPaymentOptionsResponse
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import app.actions.BaseActivity
import app.actions.SimpleBaseFragment
import app.actions.BasePage
import app.permission.BaseManager
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart.CheckoutManager
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.analytics.AnalyticsUtils
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class CheckoutPayment : BaseManager() {

    /**
     * Created in onInit and registered with MasterpassManager; the attach, detach and destroy
     * callbacks dereference it with !!, so they throw if onInit has not run first.
     */
    var masterpassListener : MasterpassPaymentListener ? = null
    /**
     * Options returned by GET_PAYMENT_OPTIONS or GET_ADDITIONAL_ORDER_PAYMENT_OPTIONS; set back to
     * null when either request fails.
     */
    var paymentOptions : List<PaymentOption> ? = null
    var paymentOptionList : ArrayList<PaymentOption> ? = null
    /**
     * Card paired with wallet payment; canPayWithWallet and the WALLET branches treat null as
     * having no wallet card.
     */
    var walletCardOption : PaymentOption ? = null
    var paymentStateFlag : Boolean ? = null
    /**
     * Top-level option the user picked; selectedSubOption holds the card under it, and the summary
     * request prefers the sub option when both are set.
     */
    var selectedOption : PaymentOption ? = null
    /**
     * The previous* fields are filled by setPaymentOption from the values it is about to replace,
     * so a screen can restore the earlier choice.
     */
    var previousSelectedOption: PaymentOption ? = null
    var selectedSubOption : PaymentOption ? = null
    var previousSelectedSubOption: PaymentOption ? = null
    var selectedMethod : PaymentMethod ? = null
    var previousSelectedMethod : PaymentMethod ? = null
    /**
     * Chosen date and time for each delivery option type, so switching between types keeps the
     * choice made for each one.
     */
    val selectedDeliveryDates : HashMap<DeliveryOptionType, DeliveryDate?> = hashMapOf()
    val selectedDeliveryTimes : HashMap<DeliveryOptionType, DeliveryTime?> = hashMapOf()
    var selectedDeliveryOption : DeliveryOption ? = null
    /**
     * Null means no installment was chosen; the summary request and the card payments then use a
     * count of 1.
     */
    var selectedInstallment : Installment ? = null
    /**
     * Tri-state: null after each setPaymentOption call, true or false once setWalletSelected runs;
     * only true adds WALLET as an extra payment choice.
     */
    var useWallet : Boolean ? = null
    var newCardInfo : NewCardInfo ? = null
    var storeInfo : StoreInfo ? = null
    /**
     * Last successful summary; its request field is read back to decide whether analytics and the
     * payment-screen event apply.
     */
    var checkoutSummary : GetCheckoutSummaryResponse ? = null
    /**
     * Set only when the summary request fails and cleared by the next success.
     */
    var failedCheckoutSummary : GetCheckoutSummaryResponse ? = null
    var createOrderResponse : CreateOrderResponse ? = null
    /**
     * Taken from the summary's payment section when present, or from GET_MY_WALLET; a summary
     * without a balance leaves the old value.
     */
    var walletBalance : Balance ? = null
    var extraText: String? =null
    var paymentOptionsLoaded: Boolean? = null
    var summaryStateFlag: Boolean? = null
    /**
     * Sent with every summary request and cleared when a returned cart carries no coupon code.
     */
    var couponCode: String ? = null
    /**
     * When set, the summary request adds a GIFT_CARD payment choice and attaches this detail.
     */
    var giftCardDetail: DigitalCardDetail? = null
    // Names the payment screens use for the fields above.
    var selectedCardOption: PaymentOption? get() = selectedSubOption; set(value) { selectedSubOption = value }
    /**
     * previousOption, previousCardOption and previousMethod read and write the previous* fields,
     * so both names share one value.
     */
    var previousOption: PaymentOption? get() = previousSelectedOption; set(value) { previousSelectedOption = value }
    var previousCardOption: PaymentOption? get() = previousSelectedSubOption; set(value) { previousSelectedSubOption = value }
    var previousMethod: PaymentMethod? get() = previousSelectedMethod; set(value) { previousSelectedMethod = value }
    /**
     * Read-only view; only the summary failure handler writes the underlying field.
     */
    val failedSummary: GetCheckoutSummaryResponse? get() = failedCheckoutSummary
    var invoiceSameAsDelivery: Boolean? = null

    /**
     * Gives callers a Provider.getInstance() or Provider.instance route to the same singleton as
     * the companion.
     */
    object Provider {
        fun getInstance(): CheckoutPayment = CheckoutPayment.getInstance()
        /**
         * Renames the JVM getter so it does not clash with the getInstance() function declared
         * beside it.
         */
        @get:JvmName("instanceValue")
        val instance: CheckoutPayment get() = CheckoutPayment.getInstance()
    }

    companion object {

        /**
         * Null until the first getInstance call, and again after onDestroyed or onActivityCreated
         * for a CheckoutActivity.
         */
        var sharedInstance : CheckoutPayment ? = null

        /**
         * Each id is drawn from BasePage.nextEventId once, when the companion is initialised, and
         * is posted through sendImmediately as the matching state changes.
         */
        val EVENT_CHECKOUT_SUMMARY_UPDATED : Int = BasePage.nextEventId()
        val EVENT_DELIVERY_OPTION_SELECTED : Int = BasePage.nextEventId()
        val EVENT_DELIVERY_TIME_SELECTED : Int = BasePage.nextEventId()
        val EVENT_PAYMENT_OPTION_SELECTED: Int = BasePage.nextEventId()
        val EVENT_CARD_INFO_CHANGED : Int = BasePage.nextEventId()
        val EVENT_INSTALLMENT_SELECTED : Int = BasePage.nextEventId()
        val EVENT_WALLET_SELECTION_CHANGED : Int = BasePage.nextEventId()
        val EVENT_WALLET_BALANCE_LOADED : Int = BasePage.nextEventId()
        val EVENT_PAYMENT_SCREEN_SUMMARY : Int = BasePage.nextEventId()

        /**
         * Property form of getInstance, renamed for the JVM so the getter does not clash with the
         * function.
         */
        @get:JvmName("requireInstance")
        val instance: CheckoutPayment get() = getInstance()

        /**
         * Creates the instance on first use and keeps it in sharedInstance; later calls return the
         * same object until it is nulled.
         */
        fun getInstance(): CheckoutPayment =
                sharedInstance ?: CheckoutPayment()
                        .also {
                            sharedInstance = it
                        }

        /**
         * Requests the checkout summary. Flag bit 1 shows progress; bits 2, 4, 8 and 16 turn off
         * the analytics event, coupon code, digital card and payment screen flags.
         */
        fun requestCheckoutSummary(
                manager: CheckoutPayment,
                flag: Int
        ) {
            // Bit 1 is the only bit read as "on when set". For example, 31 gives progress on and
            // all four flags false; 30 gives the same flags without progress; 0 gives no progress
            // and all four flags true.
            val isProgressRequired: Boolean = flag and 1 != 0
            val sendEventAllowed: Boolean = flag and 2 == 0
            val sendingForCouponCode: Boolean = flag and 4 == 0
            val isSendingForDigitalCard: Boolean = flag and 8 == 0
            val isSendingForPaymentScreen: Boolean = flag and 0x10 == 0
            // Without a stored delivery address nothing is sent. currentActivity is dereferenced
            // with !! here, so it must be set.
            val deliveryAddress =
                    PreferencesStore.Provider.getInstance(manager.currentActivity!!).deliveryAddress
                            ?: return
            // The BIN sent for a typed card is its first 8 characters, and only once at least 8
            // are typed; for example, 7 typed digits give no BIN. Saved cards use their stored
            // BIN, and wallet payment uses the wallet card's BIN only when canPayWithWallet
            // passes.
            val binNumber = when (manager.selectedMethod) {
                PaymentMethod.NEW_CARD, PaymentMethod.LINK_TO_MASTERPASS_SKIP -> manager.newCardInfo?.let {
                    it.cardNumber?.takeIf { number -> number.length >= 8 }
                            ?.substring(0, 8)
                }
                PaymentMethod.SAVED_CARD -> manager.selectedSubOption?.creditCard?.cardBin
                PaymentMethod.WALLET -> manager.walletCardOption.takeIf { manager.canPayWithWallet() }?.creditCard?.cardBin
                else -> null
            }

            // The card-level option wins over the top-level one when both are set.
            val selectedPaymentOption = manager.selectedSubOption ?: manager.selectedOption
            val appType = App.getInstance().appType
            val request = GetCheckoutSummaryRequest().also {
                it.showAutoServerErrorMessageAllowed = false
                it.sendingForCouponCode = sendingForCouponCode
                it.sendingForDigitalCard = isSendingForDigitalCard
                it.isSendingForPaymentScreen = isSendingForPaymentScreen
                it.addressId = deliveryAddress.id
                // Dropshipping orders send no bag type; other app types send the cart's current
                // bag type name.
                val bagType = when (appType) {
                    AppType.DROPSHIPPING -> null
                    else -> CartManager.getInstance().bagType?.name
                }
                it.bagType = bagType
                it.shipmentType = manager.selectedDeliveryOption?.type?.name
                it.binNumber = binNumber
                it.couponCode = manager.couponCode
                val selectedInstallmentNumber = manager.selectedInstallment?.number
                // Falls back to 1 when no installment is selected, the same default the card
                // payment paths use.
                it.selectedInstallmentNumber = selectedInstallmentNumber ?: 1
                // When no time was picked for the selected option type, the slot times fall back
                // to the option's first slot.
                val deliveryTime = manager.getDeliveryTime(manager.selectedDeliveryOption?.type)
                val slotStartTime =
                        deliveryTime?.startTime ?: manager.selectedDeliveryOption?.firstSlot?.startTime
                it.slotStartTime = slotStartTime
                val slotEndTime = deliveryTime?.endTime ?: manager.selectedDeliveryOption?.firstSlot?.endTime
                it.slotEndTime = slotEndTime
                it.slotId = if (appType == AppType.DROPSHIPPING) {
                    null
                } else {
                    manager.getSlotId()?.toString()
                }
                // The chosen option must carry a method, or the !! throws. A non-wallet option
                // adds WALLET after it when useWallet is true, so a saved card with wallet gives
                // SAVED_CARD then WALLET. A wallet option adds SAVED_CARD only when
                // canPayWithWallet passes, giving WALLET then SAVED_CARD.
                selectedPaymentOption?.let { option -> it.addPaymentChoice(option.method!!.name) }
                if (selectedPaymentOption?.method != PaymentMethod.WALLET) {
                    if (manager.useWallet == true) {
                        it.addPaymentChoice(PaymentMethod.WALLET.name)
                    }
                } else if (manager.canPayWithWallet()) {
                    it.addPaymentChoice(PaymentMethod.SAVED_CARD.name)
                }
                if (manager.giftCardDetail != null) {
                    it.addPaymentChoice("GIFT_CARD")
                    it.giftCardDetail = manager.giftCardDetail
                }
                // The response handler reads this flag back from the stored request to decide
                // whether to log add_payment_info.
                it.shouldSendAnalyticsEvent = sendEventAllowed
                // For a pending additional order the summary is tied to the existing order id.
                val pendingLoad = CartDetailsManager.getInstance().isPendingLoad
                if (pendingLoad) {
                    it.orderId = CartDetailsManager.getInstance().orderId
                }
            }
            // Nothing is sent when no activity is attached.
            manager.currentActivity?.run {
                sendRequest(request, isProgressRequired)
            }
        }
    }

    /**
     * The default 31 shows progress and turns off analytics and all three screen flags; see the
     * bit layout above.
     */
    fun requestCheckoutSummary(flag: Int = 31) = requestCheckoutSummary(this, flag)

    /**
     * Returns null both when the type is null and when no time was stored for that type.
     */
    fun getDeliveryTime(deliveryOptionType: DeliveryOptionType?): DeliveryTime? {
        var result: DeliveryTime? = null
        deliveryOptionType?.let { result = selectedDeliveryTimes[it] }
        return result
    }

    /**
     * SLOT and IN_STORE use the picked time's id and fall back to the first slot; FAST always uses
     * the first slot; other types, or no option, give null.
     */
    fun getSlotId(): Int? {
        return when (selectedDeliveryOption?.type) {
            DeliveryOptionType.SLOT, DeliveryOptionType.IN_STORE -> {
                val deliveryTime = getDeliveryTime(selectedDeliveryOption?.type)
                if (deliveryTime != null) deliveryTime.id else selectedDeliveryOption?.firstSlot?.id
            }
            DeliveryOptionType.FAST -> selectedDeliveryOption?.firstSlot?.id
            else -> null
        }
    }

    /**
     * Follows the same rules as getSlotId, returning the slot date instead of the id.
     */
    fun getSlotDate(): Long? {
        return when (selectedDeliveryOption?.type) {
            DeliveryOptionType.SLOT, DeliveryOptionType.IN_STORE -> {
                val deliveryTime = getDeliveryTime(selectedDeliveryOption?.type)
                if (deliveryTime != null) deliveryTime.date else selectedDeliveryOption?.firstSlot?.date
            }
            DeliveryOptionType.FAST -> selectedDeliveryOption?.firstSlot?.date
            else -> null
        }
    }


    /**
     * False when options are not loaded; true if any option has method CARD or SAVED_CARD.
     */
    fun hasCardOption(): Boolean {
        return paymentOptions?.any { it?.method == PaymentMethod.CARD || it?.method == PaymentMethod.SAVED_CARD }
                ?: false
    }

    /**
     * Find wallet option
     */
    fun findWalletOption() = paymentOptions?.find { it?.method == PaymentMethod.WALLET }

    /**
     * On success, stores the order and picks a payment path from selectedMethod. Card paths hand
     * the payment to MasterpassManager and return without fetching the result. In this class,
     * fetchOrderResult is otherwise reached through the COMPLETE_MASTERPASS_PAYMENT handlers.
     * Every other case fetches the result at once. On failure, only BadRequestException responses
     * get a reaction.
     */
    fun handleCreateOrderResponse(response: BaseResponse, success: Boolean) {
        if (success) {
            val data = response as CreateOrderResponse

            this.createOrderResponse = data

            when (this.selectedMethod) {

                PaymentMethod.NEW_CARD, PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                    // Prefers the order id from the payment detail, falling back to the order's
                    // own id.
                    val orderId = data.masterpassDetail?.orderId ?: data.id
                    val productId = data.masterpassDetail?.productId
                    val productName = data.masterpassDetail?.productName
                    val cardOwner = newCardInfo?.cardName
                    // The amount comes from the CARD payment line as a whole number without
                    // decimals.
                    val value = data.getPaymentByMethod(PaymentMethod.CARD)?.amountWithNoDecimal

                    val masterpassAuthenticationMethod =
                            data.getPaymentByMethod(PaymentMethod.CARD)
                                    ?.masterpassAuthenticationMethod
                    val withBONCheck =
                            data.getPaymentByMethod(PaymentMethod.CARD)?.provision == true

                    val numberOfInstallments = selectedInstallment?.number ?: 1

                    val returnUrl = data.masterpassDetail?.returnUrl ?: ""

                    val defaultMasterpassAuthenticationMethod =
                            data.masterpassDetail?.defaultAuthenticationMethod
                                    ?: ""

                    // Every typed card field and the product data must be present to start a card
                    // payment; if any is missing, the order result is fetched instead.
                    if (orderId != null && newCardInfo?.cardNumber != null && newCardInfo?.cvv != null &&
                            newCardInfo?.date != null && cardOwner != null && productId != null && productName != null) {
                        // A missing CARD amount also skips the card payment and goes straight to
                        // the order result.
                        if (value == null) {
                            fetchOrderResult()
                            return
                        }
                        // With saving checked, the card is registered and charged in one call;
                        // otherwise it is charged without being stored.
                        if (newCardInfo?.isSaveChecked == true) {
                            MasterpassManager.getInstance().registerAndPurchase(
                                    orderId.toString(),
                                    newCardInfo?.cardNumber!!,
                                    newCardInfo?.cvv!!,
                                    newCardInfo?.date!!,
                                    newCardInfo?.cardName!!,
                                    value,
                                    withBONCheck,
                                    productId,
                                    productName,
                                    numberOfInstallments,
                                    returnUrl,
                                    masterpassAuthenticationMethod,
                                    defaultMasterpassAuthenticationMethod
                            )
                        } else {
                            MasterpassManager.getInstance().directPayment(
                                    orderId.toString(),
                                    newCardInfo?.cardNumber!!,
                                    newCardInfo?.cvv!!,
                                    newCardInfo?.date!!,
                                    newCardInfo?.cardName!!,
                                    value,
                                    withBONCheck,
                                    productId,
                                    productName,
                                    numberOfInstallments,
                                    returnUrl,
                                    masterpassAuthenticationMethod,
                                    defaultMasterpassAuthenticationMethod
                            )
                        }

                        return
                    }
                    fetchOrderResult()
                }

                // Wallet payment charges walletCardOption and saved-card payment charges
                // selectedSubOption; both read amount and provision from the SAVED_CARD payment
                // line.
                PaymentMethod.SAVED_CARD, PaymentMethod.WALLET -> {
                    // a wallet payment without a wallet card goes straight to the order result
                    if (selectedMethod == PaymentMethod.WALLET && walletCardOption == null) {
                        fetchOrderResult()
                        return
                    }

                    val selectedPaymentOption =
                            if (selectedMethod == PaymentMethod.WALLET) walletCardOption else selectedSubOption

                    val orderId = data.masterpassDetail?.orderId ?: data.id
                    val productId = data.masterpassDetail?.productId
                    val productName = data.masterpassDetail?.productName
                    // The card name is passed to MasterpassManager.payment as cardAlias, so a card
                    // without a name skips the card call.
                    val cardOwner = selectedPaymentOption?.creditCard?.cardName
                    val value = data.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.amountWithNoDecimal

                    val masterpassAuthenticationMethod =
                            data.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.masterpassAuthenticationMethod
                    val withBONCheck = data.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.provision == true

                    val numberOfInstallments = selectedInstallment?.number ?: 1

                    val returnUrl = data.masterpassDetail?.returnUrl ?: ""

                    val defaultMasterpassAuthenticationMethod =
                            data.masterpassDetail?.defaultAuthenticationMethod ?: ""

                    if (orderId != null && productId != null && productName != null && cardOwner != null) {
                        if (value == null) {
                            fetchOrderResult()
                            return
                        }
                        MasterpassManager.getInstance().payment(
                                cardAlias = cardOwner,
                                orderNo = orderId.toString(),
                                amount = value,
                                isProvision = withBONCheck,
                                productId = productId,
                                productName = productName,
                                installmentCount = numberOfInstallments,
                                orderNumber = returnUrl,
                                userMessage = defaultMasterpassAuthenticationMethod,
                                authenticationMethod = masterpassAuthenticationMethod
                        )

                        return
                    }
                    fetchOrderResult()
                }
                else ->  fetchOrderResult()
            }
        } else {
            // The failure response is still cast to CreateOrderResponse to read type, code and
            // message.
            val errorResponse = response as CreateOrderResponse
            if (errorResponse.type == "BadRequestException") {
                // Payment-method, shipment and stock errors re-request the summary with flag 31 so
                // the screen shows current data. An out-of-time additional order shows an
                // explanatory alert. Any other code shows the server message in an error dialog.
                when (errorResponse.code) {
                    "INVALID_PAYMENT_METHOD_ERROR", "INVALID_SHIPMENT_TYPE_ERROR",
                    "INSUFFICIENT_STOCK_ERROR" -> requestCheckoutSummary(this, 31)
                    "ADDITIONAL_ORDER_STATE_VALIDATION_ERROR" -> {
                        AlertDialogFragment().apply {
                            title = getLocalizedString(R.string.addition_order_outside_time_range_message_title)
                            setMessage(getLocalizedString(R.string.addition_order_outside_time_range_message))
                            setPositive(getLocalizedString(R.string.close)) { }
                            setNegative(getLocalizedString(R.string.cancel_additional_order)) { }
                            closeAction = null
                            closeVisible = true
                        }.show(currentActivity!!)
                    }
                    else -> {
                        CardSavedAlertDialog().apply {
                            iconResId = R.drawable.alert_danger_icon
                            setTitle(getLocalizedString(R.string.card_section_error_title), R.color.localeRed)
                            message = errorResponse.message
                            buttonText = getLocalizedString(R.string.ok)
                            okAction = null
                        }.show(currentActivity!!)
                    }
                }
            }
        }
    }

    /**
     * Looks up the result by the id of the last created order and shows progress while waiting.
     */
    fun fetchOrderResult() {
        GetOrderResultRequest().run {
            this.id = this@CheckoutPayment.createOrderResponse?.id
            sendRequest(this, progress = true)
        }
    }


    /**
     * A pending additional order asks for that order's own options by main order id; otherwise the
     * options depend on the selected shipment type.
     */
    fun loadPaymentOptions() {
        if (CartDetailsManager.getInstance().isPendingLoad) {
            currentActivity?.sendRequest(
                    GetAdditionalOrderPaymentOptionsRequest().apply {
                        this.mainOrderId = CartDetailsManager.getInstance().orderId
                    },
                    true
            )
        } else {
            currentActivity?.sendRequest(
                    GetPaymentOptionsRequest().apply {
                        shipmentType = selectedDeliveryOption?.type?.name
                    },
                    true
            )
        }
    }

    /**
     * Clears the selected mark on the old option before marking the new one, so only one option is
     * marked at a time.
     */
    fun selectDelivery(deliveryOption: DeliveryOption) {
        this.selectedDeliveryOption?.isSelected = false
        this.selectedDeliveryOption = deliveryOption
        deliveryOption.isSelected = true
        sendImmediately(EVENT_DELIVERY_OPTION_SELECTED)
    }

    /**
     * Saves the current choice into the previous* fields before overwriting it. It also clears the
     * wallet flag and installment, so a stale installment count is not sent for the new method.
     */
    fun setPaymentOption(option: PaymentOption?, subOption: PaymentOption?, paymentMethod: PaymentMethod?) {
        this.previousSelectedOption = this.selectedOption
        this.previousSelectedSubOption = this.selectedSubOption
        this.previousSelectedMethod = this.selectedMethod

        this.selectedOption = option
        this.selectedSubOption = subOption
        this.selectedMethod = paymentMethod
        this.useWallet = null
        this.selectedInstallment = null

        sendImmediately(EVENT_PAYMENT_OPTION_SELECTED)
    }


    /**
     * The event is posted only when the value changes and sendEvent is true; repeating the same
     * value stays silent.
     */
    fun setWalletSelected(
            selected: Boolean,
            sendEvent: Boolean = true
    ) {
        if (this.useWallet != selected) {
            this.useWallet = selected
            if (sendEvent) {
                sendImmediately(EVENT_WALLET_SELECTION_CHANGED)
            }
        } else {
            this.useWallet = selected
        }
    }

    /**
     * The two balance and pay fragments register the listener on attach; onInit skips registration
     * when one of them is already current, so the listener is added once.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        when (fragment) {
            is WinLoadBalanceFragment, is SokNetPayFragment -> {
                MasterpassManager.getInstance().addCallback(
                        masterpassListener!!
                )
            }
        }
    }

    /**
     * Mirrors onFragmentAttached, removing the listener when one of the two fragments leaves.
     */
    override fun onFragmentDetached(fragment: SimpleBaseFragment<*>) {
        when (fragment) {
            is WinLoadBalanceFragment, is SokNetPayFragment -> {
                MasterpassManager.getInstance().removeCallback(
                        masterpassListener!!
                )
            }
        }
    }

    /**
     * A new CheckoutActivity starts a new session: all choices and loaded data are cleared, the
     * BIN gate is re-armed and the singleton reference is dropped before destroy() runs.
     */
    override fun onActivityCreated(activity: BaseActivity<*>) {
        if (activity is CheckoutActivity) {
            selectedOption = null
            previousSelectedOption = null
            selectedSubOption = null
            previousSelectedSubOption = null
            selectedMethod = null
            previousSelectedMethod = null
            selectedDeliveryDates.clear()
            selectedDeliveryTimes.clear()
            selectedDeliveryOption = null
            selectedInstallment = null
            useWallet = null
            newCardInfo = null
            storeInfo = null
            checkoutSummary = null
            paymentOptions = null
            paymentOptionList = null
            walletCardOption = null
            paymentStateFlag = null
            paymentOptionsLoaded = null
            failedCheckoutSummary = null
            createOrderResponse = null
            extraText = null
            sharedInstance = null
            giftCardDetail = null
            canRequestBinSummary = true
            destroy()
        }
    }

    /**
     * Routes each API response by endpoint after the base class has handled it.
     */
    override fun onApiResponseReceive(
            endPoint: ApiEndpoint,
            response:
            BaseResponse,
            success: Boolean
    ) {
        super.onApiResponseReceive(endPoint, response, success)
        when (endPoint) {
            ApiEndpoint.GET_CHECKOUT_SUMMARY -> {
                when (success) {
                    true -> {
                        failedCheckoutSummary = null
                        val summaryResponse = response as GetCheckoutSummaryResponse
                        this.checkoutSummary = summaryResponse

                        // Cart changes found by the server open a bottom sheet; only the stock
                        // error sheet re-requests the summary when it closes.
                        when (summaryResponse.validationCode) {
                            ValidationCode.CART_DETAIL_SHIPMENT_ERROR -> {
                                UpdatedCartItemsBottomSheet.show(
                                        this.currentActivity!!,
                                        UpdatedCartItemsBottomSheet.Type.UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT)
                            }
                            ValidationCode.CART_DETAIL_PAYMENT_ERROR -> {
                                UpdatedCartItemsBottomSheet.show(
                                        this.currentActivity!!,
                                        UpdatedCartItemsBottomSheet.Type.UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT)
                            }
                            ValidationCode.CART_DETAIL_STOCK_ERROR -> {
                                UpdatedCartItemsBottomSheet.show(
                                        this.currentActivity!!,
                                        UpdatedCartItemsBottomSheet.Type.UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT) { requestCheckoutSummary(this@CheckoutPayment, 31) }
                            }
                            else -> Unit
                        }

                        if (summaryResponse.cart?.couponCode == null) {
                            this.couponCode = null
                        }

                        if (summaryResponse.paymentSummary?.walletBalance != null) {
                            walletBalance = summaryResponse.paymentSummary?.walletBalance
                        }

                        // Posted before analytics and the payment-screen check, so listeners
                        // always see the new summary.
                        sendImmediately(EVENT_CHECKOUT_SUMMARY_UPDATED)

                        val summaryRequest = checkoutSummary?.request as? GetCheckoutSummaryRequest
                        if (summaryRequest?.shouldSendAnalyticsEvent == true) {
                            val tracker = AnalyticsTracker.getInstance()
                            val cartItems = CartManager.getInstance().cartItems
                            // G2M builds take the summary from CheckoutManager; other app types
                            // use this singleton's summary.
                            val summary = if (App.getInstance().appType == AppType.G2M) {
                                CheckoutManager.getInstance().checkoutSummary
                            } else {
                                CheckoutPayment.getInstance().checkoutSummary
                            }

                            // Each cart item becomes a bundle with its analytics price and
                            // quantity, and bag data is added to the same list.
                            val items = ArrayList<Bundle>()
                            cartItems?.forEach { offer ->
                                val itemBundle = Bundle()
                                AnalyticsUtils.putOfferBundle(itemBundle, offer, offer.analytics?.price?.value)
                                AnalyticsUtils.putEventParam("quantity", itemBundle, offer.analytics?.quantity)
                                items.add(itemBundle)
                            }
                            AnalyticsUtils.putBagAnalytics(items, summary?.cart?.bag?.bagAnalytics)

                            val bundle = Bundle()
                            AnalyticsUtils.putEventParam("currency", bundle, summary?.cart?.priceToPay?.currency)
                            AnalyticsUtils.putEventParam("value", bundle, summary?.cart?.priceToPay?.value)
                            AnalyticsUtils.putEventParam("coupon", bundle, summary?.cart?.couponCode)
                            // Payment methods are joined with "-", for example SAVED_CARD-WALLET
                            // for a card plus wallet payment.
                            AnalyticsUtils.putEventParam("payment_type", bundle,
                                    summary?.paymentSummary?.payments?.map { it.method?.name }?.joinToString("-"))
                            AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, bundle,
                                    AnalyticsTracker.getCompanyName())
                            AnalyticsUtils.putEventParam("items", bundle, items.toTypedArray())
                            tracker.logFirebaseEvent(bundle, "add_payment_info")

                            // The same values go to a second tracker as a map, with bag type and
                            // bag total price added.
                            val params = HashMap<String, Any>()
                            AnalyticsUtils.putMapParam(params, "currency", summary?.cart?.priceToPay?.currency)
                            AnalyticsUtils.putMapParam(params, "value", summary?.cart?.priceToPay?.value)
                            AnalyticsUtils.putMapParam(params, "coupon", summary?.cart?.couponCode)
                            AnalyticsUtils.putMapParam(params, "payment_type",
                                    summary?.paymentSummary?.payments?.map { it.method?.name }?.joinToString("-"))
                            AnalyticsUtils.putMapParam(params, AnalyticsTracker.AnalyticsKey.COMPANY.value,
                                    AnalyticsTracker.getCompanyName())
                            AnalyticsUtils.putMapParam(params, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value,
                                    summary?.cart?.bag?.type)
                            AnalyticsUtils.putMapParam(params, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
                                    summary?.cart?.bag?.totalPrice?.value)
                            AnalyticsTracker.sendTelnenixEvent("add_payment_info", params)

                            // The same fields as the map are added to an Adjust event, which is
                            // then tracked.
                            val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                            AnalyticsUtils.putAdjustParam(adjustEvent, "currency", summary?.cart?.priceToPay?.currency)
                            AnalyticsUtils.putAdjustParam(adjustEvent, "value", summary?.cart?.priceToPay?.value)
                            AnalyticsUtils.putAdjustParam(adjustEvent, "coupon", summary?.cart?.couponCode)
                            AnalyticsUtils.putAdjustParam(adjustEvent, "payment_type",
                                    summary?.paymentSummary?.payments?.map { it.method?.name }?.joinToString("-"))
                            AnalyticsUtils.putAdjustParam(adjustEvent, AnalyticsTracker.AnalyticsKey.COMPANY.value,
                                    AnalyticsTracker.getCompanyName())
                            AnalyticsUtils.putAdjustParam(adjustEvent, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value,
                                    summary?.cart?.bag?.type)
                            AnalyticsUtils.putAdjustParam(adjustEvent, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
                                    summary?.cart?.bag?.totalPrice?.value)
                            AnalyticsTracker.trackAdjustEvent(adjustEvent)
                        }

                        // A payment-screen summary only notifies the screen and stops here, so the
                        // dropshipping option load below is skipped.
                        if (summaryRequest?.isSendingForPaymentScreen == true) {
                            sendImmediately(EVENT_PAYMENT_SCREEN_SUMMARY)
                            return
                        }

                        // For dropshipping, payment options are loaded after a summary when no
                        // non-wallet option is loaded yet.
                        when (App.getInstance().appType) {
                            AppType.DROPSHIPPING -> {
                                if (CheckoutPayment.getInstance().nonWalletOptions()
                                                .isNullOrEmpty()
                                ) {
                                    CheckoutPayment.getInstance().loadPaymentOptions()
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The failed summary is kept for the screens. A BadRequestException also shows
                    // an error dialog whose OK button re-requests the summary with flag 31.
                    false -> {
                        failedCheckoutSummary = response as GetCheckoutSummaryResponse
                        if (failedCheckoutSummary?.type == "BadRequestException") {
                            CardSavedAlertDialog().apply {
                                iconResId = R.drawable.alert_danger_icon
                                setTitle(getLocalizedString(R.string.card_section_error_title), R.color.localeRed)
                                message = failedCheckoutSummary?.message
                                buttonText = getLocalizedString(R.string.ok)
                                okAction = {
                                    requestCheckoutSummary(this@CheckoutPayment, 31)
                                }
                            }.show(currentActivity!!)
                        }
                    }
                }
            }

            ApiEndpoint.CREATE_ORDER -> {
                handleCreateOrderResponse(response, success)
            }
            ApiEndpoint.CREATE_ADDITIONAL_ORDER -> {
                handleCreateOrderResponse(response, success)
            }
            // A completed card payment, for a normal or an additional order, moves on to the order
            // result; a failure shows the server message.
            ApiEndpoint.COMPLETE_MASTERPASS_PAYMENT, ApiEndpoint.COMPLETE_MASTERPASS_PAYMENT_ADDITIONAL_ORDER -> {
                if (success) {
                    fetchOrderResult()
                } else {
                    CardSavedAlertDialog().apply {
                        iconResId = R.drawable.alert_danger_icon
                        setTitle(getLocalizedString(R.string.card_balance_load_error), R.color.localeRed)
                        message = response.message
                        buttonText = getLocalizedString(R.string.ok)
                        okAction = null
                    }.show(currentActivity!!)
                }
            }
            ApiEndpoint.GET_PAYMENT_OPTIONS -> {
                if (success) {
                    // the stored options are replaced only when the response has content
                    (response as GetPaymentOptionsResponse).content?.let {
                        paymentOptions = it
                        paymentOptionsLoaded = true

                        MasterpassManager.getInstance().resendOtp()
                    }
                } else {
                    paymentOptions = null
                }
            }
            // Handled the same way as GET_PAYMENT_OPTIONS, but for an additional order.
            ApiEndpoint.GET_ADDITIONAL_ORDER_PAYMENT_OPTIONS -> {
                if (success) {
                    (response as GetAdditionalOrderPaymentOptionsResponse).content?.let {
                        paymentOptions = it
                        paymentOptionsLoaded = true

                        MasterpassManager.getInstance().resendOtp()
                    }
                } else {
                    paymentOptions = null
                }
            }
            ApiEndpoint.GET_MY_WALLET -> {
                if (success) {

                    // The original request tells whether this balance load should notify the
                    // balance screen.
                    val request = response.request as GetMyWalletRequest

                    walletBalance = (response as GetMyWalletResponse).balance

                    if (request.isSendingForLoadBalance == true) {
                        sendImmediately(EVENT_WALLET_BALANCE_LOADED)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Gate that lets a typed card number trigger one BIN summary request until the number drops
     * below 8 digits again.
     */
    var canRequestBinSummary = true
    override fun onEventReceive(event: Int, vararg arguments: Any?) {
        super.onEventReceive(event, *arguments)
        // Card input events are taken only outside the two balance and pay fragments;
        // currentActivity must be set, or !! throws.
        if (event == AddCreditCardLayout.eventId &&
                currentActivity!!.currentFragment !is WinLoadBalanceFragment &&
                currentActivity!!.currentFragment !is SokNetPayFragment) {

            val eventData = arguments[0] as NewCardInfo
            newCardInfo = eventData

            val cardNumber = eventData.cardNumber
            if (cardNumber != null) {
                // the summary is requested once when the first 8 digits (the BIN) are complete
                if (cardNumber.length == 8 && canRequestBinSummary) {
                    canRequestBinSummary = false
                    requestCheckoutSummary(this, 30)
                } else if (cardNumber.length < 8) {
                    canRequestBinSummary = true
                }
            }

            // Posted on every accepted card input, whether or not a summary was requested.
            sendImmediately(EVENT_CARD_INFO_CHANGED)
        }
    }

    /**
     * Creates the listener that all the attach, detach and destroy callbacks rely on.
     */
    override fun onInit() {
        masterpassListener = MasterpassPaymentListener(this)

        if (currentActivity!!.currentFragment !is WinLoadBalanceFragment &&
                currentActivity!!.currentFragment !is SokNetPayFragment) {
            MasterpassManager.getInstance().addCallback(masterpassListener!!)
        }
    }

    /**
     * Drops the singleton so the next getInstance builds a new object, and unregisters the
     * listener.
     */
    override fun onDestroyed() {
        sharedInstance = null
        MasterpassManager.getInstance().removeCallback(masterpassListener!!)
    }

    /*
    * return true if a wallet card option is loaded, an additional order also offers
    * a card option, and the wallet balance is not zero
    * */
    fun canPayWithWallet(): Boolean {
        // A pending additional order with no card option rules wallet payment out, as does a
        // missing wallet card.
        val order = (CartDetailsManager.getInstance().isPendingLoad && !hasCardOption())
        if (order || walletCardOption == null) return false

        // Only a known zero balance blocks wallet payment; a balance not loaded yet, or one with
        // no value, still allows it.
        if (walletBalance != null && walletBalance?.value?.compareTo(BigDecimal.ZERO) == 0) {
            // a zero wallet balance cannot be used
            return false
        }
        return true
    }

    /**
     * Joins the titles of all non-wallet options, giving an empty string when no options are
     * loaded.
     */
    fun getPaymentTitles(): String {
        var titles = ""
        val paymentCount = paymentOptions?.size ?: 0
        for (i in 0 until paymentCount) {
            /*
            * wallet option is skipped.
            * */
            if (paymentOptions?.get(i)?.method != PaymentMethod.WALLET) {
                // The separator goes before every title except the first one added. For
                // example, titles A and B give "A - B".
                titles += if (titles.isEmpty()) {
                    "${paymentOptions?.get(i)?.title}"
                } else {
                    " - ${paymentOptions?.get(i)?.title}"
                }
            }
        }
        return titles
    }

    /**
     * Returns a new list on each call, or null when options are not loaded; the dropshipping check
     * treats null and empty the same.
     */
    fun nonWalletOptions(): ArrayList<PaymentOption>? =
            paymentOptions?.filterTo(ArrayList()) { it?.method != PaymentMethod.WALLET }
}
