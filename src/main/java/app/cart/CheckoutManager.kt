/*
 * Runs the checkout: it holds the shopper's delivery, slot, payment and installment choices, sends
 * checkout-summary requests built from them, and reacts to summary, payment-option, order-creation
 * and Masterpass-completion responses. Choices arrive through setPaymentSelection and
 * CARD_INFO_EVENT, and each change can trigger a new summary request through the companion's
 * requestCheckoutSummary. A successful order starts a Masterpass payment through
 * MasterpassManager; a payment that needs no Masterpass step goes straight to requestOrderResult.
 * State lives in one companion singleton that is wiped when a G2MCheckoutActivity is created, and
 * a MasterpassPaymentCallback is registered or removed as the Masterpass-capable screens come and
 * go.
 */
package app.cart

import android.os.Bundle

import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment
import com.almedex.ceptesok.model.entity.Address
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.DeliveryDate
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.entity.DeliveryTime
import com.almedex.ceptesok.model.entity.Installment
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.ValidationCode
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import com.almedex.ceptesok.model.request.GetOrderResultRequest
import com.almedex.ceptesok.model.response.CreateOrderResponse
import com.almedex.ceptesok.model.response.GetAdditionalOrderPaymentOptionsResponse
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse
import com.almedex.ceptesok.model.response.GetPaymentOptionsResponse
import com.almedex.ceptesok.model.response.SkuOffer

import app.actions.BaseActivity
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.addressdetail.UpdatedCartItemsSheet
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.account.SwitchingFunction
import app.callbacks.SwitchInvoker
import app.campaigns.ActionFunction0
import app.checkout.MasterpassManager
import app.config2.Callback2
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.permission.BaseManager
import app.repository.PreferencesStore

import g2m.controller.activity.G2MCheckoutActivity
import g2m.model.entity.G2MSlot
import g2m.view.layout.G2MAddCreditCardLayout

import java.util.ArrayList
import java.util.HashMap

/**
 * Lifecycle hooks come from BaseManager; the hooks overridden below keep the Masterpass callback
 * registered only while it is needed and reset checkout state for each new checkout activity.
 */
class CheckoutManager() : BaseManager() {
    /**
     * Holds the payment options from the last successful options response, already filtered by
     * method; a failed options request sets it to null.
     */
    var paymentOptions: ArrayList<PaymentOption?>? = null
    var optionList: ArrayList<PaymentOption>? = null
    /**
     * Used by onOrderCreated for WALLET payments: a WALLET order only takes the Masterpass path
     * when this is non-null, and its card name becomes the payment label.
     */
    var walletOption: PaymentOption? = null
    var ready: Boolean? = null

    var paymentOption: PaymentOption? = null
    /**
     * The three previous* fields are snapshots taken by setPaymentSelection just before the
     * current choice is overwritten.
     */
    var previousPaymentOption: PaymentOption? = null
    var selectedCardOption: PaymentOption? = null
    var previousSelectedCardOption: PaymentOption? = null
    var paymentMethod: PaymentMethod? = null
    var previousPaymentMethod: PaymentMethod? = null
    var deliveryOption: DeliveryOption? = null
    /**
     * Keyed by delivery type, so choosing another delivery type does not lose the time picked for
     * the first one; deliveryTimes is read by getSlotId and by the summary request.
     */
    val deliveryDates: HashMap<DeliveryOptionType, DeliveryDate> = HashMap()
    val deliveryTimes: HashMap<DeliveryOptionType, DeliveryTime> = HashMap()
    /**
     * When set, this slot wins over any slot derived from deliveryOption in getSlotId.
     */
    var slot: G2MSlot? = null
    /**
     * A null installment makes both the summary request and the order payment use installment
     * number 1.
     */
    var installment: Installment? = null

    /** Set once the checkout may ask for a new summary on a confirmation event (the same flag as ready). */
    var isReady: Boolean?
        get() = ready
        @JvmName("setIsReady") set(value) { ready = value }

    /**
     * Shorthand for the activity the base manager currently tracks.
     */
    val activity get() = getCurrentActivity()

    /**
     * Read-only alias for paymentOption.
     */
    val selectedPaymentOption get() = paymentOption

    /** Requests the summary for the current choices; resetInstallment drops the chosen installment, useBalance sends it for the digital-code balance. */
    fun requestCheckoutSummary(resetInstallment: Boolean = false, useBalance: Boolean = false) {
        if (resetInstallment) installment = null
        // useBalance goes into the sendingForDigitalCard argument; the server error message flag
        // is true, and no analytics or payment-screen refresh is requested.
        requestCheckoutSummary(this, true, false, useBalance, false)
    }
    /**
     * Filled from CARD_INFO_EVENT; its number feeds the BIN sent with summaries and its fields are
     * passed to Masterpass for a new-card payment.
     */
    var newCardInfo: NewCardInfo? = null
    var checkoutSummary: GetCheckoutSummaryResponse? = null
    /**
     * A successful summary clears this, but a failed one leaves checkoutSummary at the last good
     * response.
     */
    var failedCheckoutSummary: GetCheckoutSummaryResponse? = null
    /**
     * Set only when order creation succeeds; its id is what requestOrderResult asks about.
     */
    var orderResponse: CreateOrderResponse? = null

    var callback: MasterpassPaymentCallback? = null

    var paymentOptionsLoaded: Boolean? = null

    /**
     * Gate that allows one BIN-driven summary request each time the typed card number grows to 8
     * or more digits; see onEventReceive.
     */
    var binFetchAllowed: Boolean = true

    /**
     * Asks for the result of the order in orderResponse; when no order has been stored, the
     * request goes out with a null id.
     */
    fun requestOrderResult() {
        val request: GetOrderResultRequest = GetOrderResultRequest()
        request.id = orderResponse?.id
        sendRequest(request, true)
    }

    /**
     * Returns a new list without WALLET entries, or null when options have not been loaded; null
     * entries are kept because null?.method is not WALLET. Example: [CARD, WALLET, null] gives
     * [CARD, null].
     */
    fun getNonWalletOptions(): ArrayList<PaymentOption?>? {

        val paymentOptions: ArrayList<PaymentOption?>? = paymentOptions

        if (paymentOptions != null) {
            val nonWalletOptionsList: ArrayList<PaymentOption?> = ArrayList<PaymentOption?>()

            for (option: PaymentOption? in paymentOptions) {
                if (option?.method != PaymentMethod.WALLET) {
                    nonWalletOptionsList.add(option)
                }
            }

            return nonWalletOptionsList
        }

        return null
    }

    /**
     * Picks a slot id by priority: an explicit G2M slot, then for FAST delivery the option's first
     * slot, then for SLOT or IN_STORE the time stored for that type, falling back to the first
     * slot. Any other or missing delivery type gives null. Example: type SLOT with no stored time
     * and firstSlot id 42 returns 42.
     */
    fun getSlotId(): Long? {

        val slot: G2MSlot? = slot

        if (slot != null) {
            return slot.id
        }
        else if (deliveryOption?.type == DeliveryOptionType.FAST) {
            return deliveryOption?.firstSlot?.id?.toLong()
        }
        else if (deliveryOption?.type == DeliveryOptionType.SLOT || deliveryOption?.type == DeliveryOptionType.IN_STORE) {
            return deliveryOption?.type?.let { deliveryTimes.get(it) }?.id?.toLong()
                    ?: deliveryOption?.firstSlot?.id?.toLong()
        }
        return null
    }

    /**
     * Snapshots the current choice into the previous* fields before replacing it, drops the chosen
     * installment, then announces the change synchronously through paymentOptionChangedEvent so
     * listeners see the new values.
     */
    fun setPaymentSelection(newOption: PaymentOption?, newCardOption: PaymentOption?, newMethod: PaymentMethod?) {
        this.previousPaymentOption = this.paymentOption
        this.previousSelectedCardOption = this.selectedCardOption
        this.previousPaymentMethod = this.paymentMethod

        this.paymentOption = newOption
        this.selectedCardOption = newCardOption
        this.paymentMethod = newMethod

        installment = null

        sendImmediately(paymentOptionChangedEvent)
    }

    /**
     * The base handler runs first, then the response is dispatched by endpoint; responses are cast
     * to the endpoint's response type without checks.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, response, success)

        val titleColor: Int? = 2131099800
        val iconRes: Int? = 2131231494

        // On success, a validation code opens the matching updated-cart sheet, but processing
        // still continues, so listeners are notified of the new summary even when a sheet is
        // shown.
        if (endpoint == ApiEndpoint.GET_CHECKOUT_SUMMARY) {
            if (success) {
                failedCheckoutSummary = null
                checkoutSummary = response as GetCheckoutSummaryResponse
                val validationCode: ValidationCode? = checkoutSummary?.validationCode
                // Only the stock error sheet gets an action bound to this manager; the shipment
                // and payment error sheets get none.
                if (validationCode === ValidationCode.CART_DETAIL_STOCK_ERROR) {
                    UpdatedCartItemsSheet.Launcher.show(this.currentActivity!!, UpdatedCartItemsSheet.ItemUpdateType.UPDATED_ITEM_STOCK_ERROR_FOR_CHECKOUT, SwitchInvoker(28, this))
                } else if (validationCode === ValidationCode.CART_DETAIL_SHIPMENT_ERROR) {
                    UpdatedCartItemsSheet.Launcher.show(this.currentActivity!!, UpdatedCartItemsSheet.ItemUpdateType.UPDATED_ITEM_SHIPMENT_ERROR_FOR_CHECKOUT, null)
                } else if (validationCode === ValidationCode.CART_DETAIL_PAYMENT_ERROR) {
                    UpdatedCartItemsSheet.Launcher.show(this.currentActivity!!, UpdatedCartItemsSheet.ItemUpdateType.UPDATED_ITEM_PAYMENT_ERROR_FOR_CHECKOUT, null)
                }
                val couponCode: String? = checkoutSummary?.cart?.couponCode
                val walletBalance: Balance? = checkoutSummary?.paymentSummary?.walletBalance
                sendImmediately(summaryUpdatedEvent)
                // The response carries the request that produced it, so the flags set in the
                // companion's requestCheckoutSummary are read back here.
                val requestCast: GetCheckoutSummaryRequest? = checkoutSummary?.request as? GetCheckoutSummaryRequest
                // The same purchase data is reported to three sinks: a Bundle for the tracker, a
                // map for sendTelnenixEvent and an Adjust event. Only the Bundle carries quantity
                // and items, and only the map and Adjust event carry bag type and bag total price.
                if (requestCast?.shouldSendAnalyticsEvent == true) {
                    if (AnalyticsTracker.instance == null) {
                        AnalyticsTracker.instance = AnalyticsTracker()
                    }
                    val tracker: AnalyticsTracker = AnalyticsTracker.instance!!
                    val cartItems: ArrayList<SkuOffer>? = CartManager.getInstance().cartItems
                    val summary: GetCheckoutSummaryResponse? = getInstance().checkoutSummary
                    val items = AnalyticsTracker.buildItemBundles(cartItems)
                    AnalyticsUtils.addBagAnalytics(items, summary?.cart?.bag?.bagAnalytics)
                    val paymentType: String? = AnalyticsTracker.paymentMethodSummary(summary?.paymentSummary?.payments)
                    // Total number of units over all cart items
                    val quantity: Long? = if (cartItems != null) {
                        var total = 0L
                        for (offer: SkuOffer in cartItems) {
                            total += offer.analytics?.quantity ?: 0L
                        }
                        total
                    } else null

                    val bundle: Bundle = Bundle()
                    AnalyticsUtils.putBundleValue("currency", bundle, summary?.cart?.priceToPay?.currency)
                    AnalyticsUtils.putBundleValue("value", bundle, summary?.cart?.priceToPay?.value)
                    AnalyticsUtils.putBundleValue("coupon", bundle, summary?.cart?.couponCode)
                    AnalyticsUtils.putBundleValue("payment_type", bundle, paymentType)
                    AnalyticsUtils.putBundleValue("quantity", bundle, quantity)
                    AnalyticsUtils.putBundleValue(AnalyticsTracker.AnalyticsKey.COMPANY.value, bundle, "g2m")
                    AnalyticsUtils.putBundleValue("items", bundle, items.toTypedArray())
                    tracker.logEvent(bundle, "add_payment_info")

                    val map: HashMap<String, Any> = HashMap()
                    AnalyticsUtils.putMapValue(map, "currency", summary?.cart?.priceToPay?.currency)
                    AnalyticsUtils.putMapValue(map, "value", summary?.cart?.priceToPay?.value)
                    AnalyticsUtils.putMapValue(map, "coupon", summary?.cart?.couponCode)
                    AnalyticsUtils.putMapValue(map, "payment_type", paymentType)
                    AnalyticsUtils.putMapValue(map, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
                    AnalyticsUtils.putMapValue(map, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, summary?.cart?.bag?.type)
                    AnalyticsUtils.putMapValue(map, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, summary?.cart?.bag?.totalPrice?.value)
                    AnalyticsTracker.sendTelnenixEvent("add_payment_info", map)

                    val event: AdjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
                    AnalyticsUtils.addEventParameter(event, "currency", summary?.cart?.priceToPay?.currency)
                    AnalyticsUtils.addEventParameter(event, "value", summary?.cart?.priceToPay?.value)
                    AnalyticsUtils.addEventParameter(event, "coupon", summary?.cart?.couponCode)
                    AnalyticsUtils.addEventParameter(event, "payment_type", paymentType)
                    AnalyticsUtils.addEventParameter(event, AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m")
                    AnalyticsUtils.addEventParameter(event, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, summary?.cart?.bag?.type)
                    AnalyticsUtils.addEventParameter(event, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, summary?.cart?.bag?.totalPrice?.value)
                    AnalyticsTracker.trackAdjustEvent(event)
                }
                // The payment-screen refresh is sent after summaryUpdatedEvent, so summary
                // listeners have already run.
                if (requestCast?.isSendingForPaymentScreen == true) sendImmediately(paymentScreenRefreshEvent)
            } else {
                // Every failure is kept in failedCheckoutSummary, but a dialog is shown only for
                // BadRequestException; its OK action is bound to this manager.
                failedCheckoutSummary = response as GetCheckoutSummaryResponse
                if ((response as GetCheckoutSummaryResponse).type == "BadRequestException") {
                    val dialog: CardSavedAlertDialog = CardSavedAlertDialog()
                    dialog.iconResId = iconRes
                    dialog.setTitle(getLocalizedString(2131886449), titleColor)
                    dialog.message = failedCheckoutSummary?.message
                    dialog.buttonText = getLocalizedString(2131887107)
                    dialog.okAction = SwitchingFunction(14, this)
                    dialog.show(this.currentActivity!!)
                }
            }
        } else if (endpoint == ApiEndpoint.G2M_CREATE_ORDER) {
            onOrderCreated(response, success)
        } else if (endpoint == ApiEndpoint.G2M_CREATE_ADDITIONAL_ORDER) {
            onOrderCreated(response, success)
        } else if (endpoint == ApiEndpoint.G2M_COMPLETE_MASTERPASS_PAYMENT || endpoint == ApiEndpoint.G2M_COMPLETE_MASTERPASS_PAYMENT_ADDITIONAL_ORDER) {
            if (success) {
                requestOrderResult()
            } else {
                val errorDialog: CardSavedAlertDialog = CardSavedAlertDialog()
                errorDialog.iconResId = iconRes
                errorDialog.setTitle(getLocalizedString(2131887403), titleColor)
                errorDialog.message = response.message
                errorDialog.buttonText = getLocalizedString(2131887107)
                errorDialog.okAction = null
                errorDialog.show(this.currentActivity!!)
            }
        } else if (endpoint == ApiEndpoint.GET_PAYMENT_OPTIONS) {
            if (success) {
                // Only CARD, SAVED_CARD and pay-at-door (WITH_SUB_OPTIONS) options are kept, and
                // null options are dropped. A null content list leaves paymentOptions and
                // paymentOptionsLoaded unchanged and skips resendOtp.
                val filteredOptions: ArrayList<PaymentOption?> = ArrayList<PaymentOption?>()
                val options: List<PaymentOption?>? = (response as GetPaymentOptionsResponse).content
                if (options != null) {
                    for (option: PaymentOption? in options) {
                        if (option?.method === PaymentMethod.CARD || option?.method === PaymentMethod.SAVED_CARD || option?.method === PaymentMethod.WITH_SUB_OPTIONS) {
                            filteredOptions.add(option)
                        }
                    }
                    // A new list replaces the old one, so a view still holding the previous list
                    // does not see the change.
                    paymentOptions = filteredOptions
                    paymentOptionsLoaded = true
                    // The null check and getInstance() call must run before the !! dereference,
                    // which depends on MasterpassManager.instance being filled by then.
                    if (MasterpassManager.instance == null) {
                        MasterpassManager.getInstance()
                    }
                    MasterpassManager.instance!!.resendOtp()
                }
            } else {
                paymentOptions = null
            }
        } else if (endpoint == ApiEndpoint.GET_ADDITIONAL_ORDER_PAYMENT_OPTIONS) {
            // Same handling as the regular options response except that pay-at-door options are
            // not kept for an additional order.
            if (success) {
                val filteredOptions: ArrayList<PaymentOption?> = ArrayList<PaymentOption?>()
                val options: List<PaymentOption?>? = (response as GetAdditionalOrderPaymentOptionsResponse).content
                if (options != null) {
                    for (option: PaymentOption? in options) {
                        if (option?.method === PaymentMethod.CARD || option?.method === PaymentMethod.SAVED_CARD) {
                            filteredOptions.add(option)
                        }
                    }
                    paymentOptions = filteredOptions

                    paymentOptionsLoaded = true
                    if (MasterpassManager.instance == null) {
                        MasterpassManager.getInstance()
                    }
                    MasterpassManager.instance!!.resendOtp()
                }
            } else {
                paymentOptions = null
            }
        }
    }

    /**
     * Opening a G2MCheckoutActivity wipes every selection, summary and order field, clears the
     * singleton and re-enables BIN fetching before destroy() runs. The callback field is not reset
     * here, so onDestroyed can still remove it. A getInstance() call after this creates a fresh
     * manager.
     */
    override fun onActivityCreated(activity: BaseActivity<*>) {
        if (activity is G2MCheckoutActivity) {
            paymentOption = null
            previousPaymentOption = null
            selectedCardOption = null
            previousSelectedCardOption = null
            paymentMethod = null
            previousPaymentMethod = null
            deliveryDates.clear()
            deliveryTimes.clear()
            deliveryOption = null
            slot = null
            installment = null
            newCardInfo = null
            checkoutSummary = null
            paymentOptions = null
            optionList = null
            walletOption = null
            ready = null
            paymentOptionsLoaded = null
            failedCheckoutSummary = null
            orderResponse = null

            instance = null
            binFetchAllowed = true
            destroy()
        }
    }

    /**
     * Routes a created order: NEW_CARD and LINK_TO_MASTERPASS_SKIP go through a direct Masterpass
     * purchase, SAVED_CARD and usable WALLET go through a saved-card Masterpass payment, and any
     * other method fetches the order result at once. Failures get specific handling by error code.
     */
    fun onOrderCreated(response: BaseResponse?, success: Boolean) {
        // Installment number defaults to 1 when none is chosen, matching the value sent with
        // summary requests.
        val installmentNumber: Int = installment?.number ?: 1
        if (success) {
            orderResponse = response as CreateOrderResponse

            if (paymentMethod === PaymentMethod.NEW_CARD || paymentMethod === PaymentMethod.LINK_TO_MASTERPASS_SKIP) {
                var orderId: Any? = orderResponse!!.id
                val id: Any? = orderResponse?.masterpassDetail?.orderId
                // The Masterpass order id, when present, is used in place of the order's own id.
                orderId = id ?: orderId
                val productId: String? = orderResponse?.masterpassDetail?.productId
                val productName: String? = orderResponse?.masterpassDetail?.productName
                val instance = newCardInfo
                val cardNumber: String? = instance?.cardNumber
                val cvv: String? = instance?.cvv
                val date: String? = instance?.date
                val cardLabel: String? = instance?.cardName
                val amount: String? = orderResponse?.getPaymentByMethod(PaymentMethod.CARD)?.amountWithNoDecimal
                val masterpassAuthenticationMethod: String? = orderResponse?.getPaymentByMethod(PaymentMethod.CARD)?.masterpassAuthenticationMethod
                val provision: Boolean? = orderResponse?.getPaymentByMethod(PaymentMethod.CARD)?.provision
                val returnUrl: String = orderResponse?.masterpassDetail?.returnUrl ?: ""
                val defaultAuthenticationMethod: String = orderResponse?.masterpassDetail?.defaultAuthenticationMethod ?: ""
                // Missing card or product data ends handling without a result request or dialog; a
                // missing amount instead skips payment and fetches the order result.
                if (orderId == null || productId == null || productName == null || cardNumber == null || cvv == null || date == null || cardLabel == null) {
                    return
                } else if (amount == null) {
                    requestOrderResult()
                    return
                } else {
                    if (MasterpassManager.instance == null) {
                        MasterpassManager.getInstance()
                    }
                    val masterpassManager: MasterpassManager = MasterpassManager.instance!!
                    // Saving the card picks registerAndPurchase, otherwise directPayment; both get
                    // the same arguments, with provision treated as false when null.
                    if (newCardInfo?.isSaveChecked == true) {
                        masterpassManager.registerAndPurchase(orderId.toString(), cardNumber, cvv, date, cardLabel, amount, provision == true, productId, productName, installmentNumber, returnUrl, masterpassAuthenticationMethod, defaultAuthenticationMethod)
                        return
                    } else {
                        masterpassManager.directPayment(orderId.toString(), cardNumber, cvv, date, cardLabel, amount, provision == true, productId, productName, installmentNumber, returnUrl, masterpassAuthenticationMethod, defaultAuthenticationMethod)
                        return
                    }
                }
            } else if (paymentMethod === PaymentMethod.SAVED_CARD || paymentMethod === PaymentMethod.WALLET && walletOption != null) {
                var orderId: Any? = orderResponse!!.id
                val id: Any? = orderResponse?.masterpassDetail?.orderId
                orderId = id ?: orderId
                val productId: String? = orderResponse?.masterpassDetail?.productId
                val productName: String? = orderResponse?.masterpassDetail?.productName
                val cardLabel: String? = if (paymentMethod === PaymentMethod.WALLET) walletOption?.creditCard?.cardName else selectedCardOption?.creditCard?.cardName
                // Both SAVED_CARD and WALLET orders read amount, provision and authentication
                // method from the SAVED_CARD payment entry.
                val amount: String? = orderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.amountWithNoDecimal
                if (orderId == null || productId == null || productName == null || cardLabel == null) {
                    return
                } else if (amount == null) {
                    requestOrderResult()
                    return
                } else {
                    if (MasterpassManager.instance == null) {
                        MasterpassManager.getInstance()
                    }
                    val masterpassManager: MasterpassManager = MasterpassManager.instance!!
                    val masterpassAuthenticationMethod: String? = orderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.masterpassAuthenticationMethod
                    masterpassManager.payment(cardLabel, orderId.toString(), amount, orderResponse?.getPaymentByMethod(PaymentMethod.SAVED_CARD)?.provision == true, productId, productName, installmentNumber, orderResponse?.masterpassDetail?.returnUrl ?: "", masterpassAuthenticationMethod, orderResponse?.masterpassDetail?.defaultAuthenticationMethod ?: "")
                    return
                }
            } else {
                requestOrderResult()
                return
            }
        } else {
            // A failed order response is read as a CreateOrderResponse, and both the code switch
            // and the generic dialog apply only to BadRequestException.
            val errorType: String? = (response as CreateOrderResponse).type
            if (errorType == "BadRequestException") {
                val originalErrorType: String? = (response as CreateOrderResponse).code
                if (originalErrorType != null) {
                    // Payment method, shipment type and stock errors each send a new summary
                    // request so the screen can show the server's corrected state, with no dialog
                    // shown here.
                    when (originalErrorType) {
                        "INVALID_PAYMENT_METHOD_ERROR" -> {
                            CheckoutManager.requestCheckoutSummary(this, true, false, false, false)
                            return
                        }

                        "INVALID_SHIPMENT_TYPE_ERROR" -> {
                            CheckoutManager.requestCheckoutSummary(this, true, false, false, false)
                            return
                        }

                        "INSUFFICIENT_STOCK_ERROR" -> {
                            CheckoutManager.requestCheckoutSummary(this, true, false, false, false)
                            return
                        }

                        "ADDITIONAL_ORDER_STATE_VALIDATION_ERROR" -> {
                            // The additional-order state error shows a two-button alert with a
                            // visible close control; it returns early, so the generic dialog below
                            // is not shown as well.
                            val additionalOrderNotApprovedAlert: AlertDialogFragment = AlertDialogFragment()
                            additionalOrderNotApprovedAlert.title = getLocalizedString(2131886183)
                            additionalOrderNotApprovedAlert.setMessage(getLocalizedString(2131886182))
                            additionalOrderNotApprovedAlert.setPositiveButton(getLocalizedString(2131886181), Callback2(6))
                            additionalOrderNotApprovedAlert.setNegativeButton(getLocalizedString(2131886180)) { ActionFunction0(7)() }
                            additionalOrderNotApprovedAlert.closeAction = null
                            additionalOrderNotApprovedAlert.closeVisible = true
                            additionalOrderNotApprovedAlert.show(this.currentActivity!!)
                            return
                        }
                    }
                }
            }

            // Reached by any BadRequestException whose code is null or not matched above; other
            // error types show nothing from this method.
            if (errorType == "BadRequestException") {
                val dialog: CardSavedAlertDialog = CardSavedAlertDialog()
                dialog.iconResId = 2131231494
                dialog.setTitle(getLocalizedString(2131886449), 2131099800)
                dialog.message = (response as CreateOrderResponse).message
                dialog.buttonText = getLocalizedString(2131887107)
                dialog.okAction = null
                dialog.show(this.currentActivity!!)
            }
        }
    }

    /**
     * Card-number input drives BIN lookups. A summary request is sent the first time the number
     * reaches 8 digits, and the gate reopens only when it drops below 8. Example: typing to 8
     * digits sends one request, the 9th digit sends none, and deleting back to 7 allows the next
     * 8-digit entry to send again. A null number leaves the gate as it is.
     */
    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        if (event == G2MAddCreditCardLayout.CARD_INFO_EVENT) {
            // Input is ignored entirely while SokNetPayFragment is the current fragment, so
            // newCardInfo keeps its earlier value.
            if (this.currentActivity!!.currentFragment is SokNetPayFragment) return

            val newCardInfo: NewCardInfo = args[0] as NewCardInfo
            this.newCardInfo = newCardInfo
            val cardNumber: String? = this.newCardInfo?.cardNumber

            if (cardNumber != null) {
                if (cardNumber.length >= 8 && binFetchAllowed) {
                    binFetchAllowed = false
                    CheckoutManager.requestCheckoutSummary(this, false, false, false, false)
                } else if (cardNumber.length < 8) {
                    binFetchAllowed = true
                }
            }

            // Listeners are told about every card-info change, whether or not a summary was
            // requested.
            sendImmediately(cardNumberChangedEvent)
        }
    }

    /**
     * The callback is created here and must exist before the fragment hooks run, since they
     * dereference it with !!. With SokNetPayFragment already showing, registration is left to
     * onFragmentAttached.
     */
    override fun onInit() {
        callback = MasterpassPaymentCallback(this)

        val currentFragment = this.currentActivity!!.currentFragment

        if (currentFragment !is SokNetPayFragment) {
            if (MasterpassManager.instance == null) {
                MasterpassManager.getInstance()
            }
            MasterpassManager.instance!!.addCallback(callback!!)
        }
    }

    /**
     * Registers the callback when SokNetPayFragment attaches; onFragmentDetached removes it again
     * for that fragment.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        if (fragment is SokNetPayFragment) {
            if (MasterpassManager.instance == null) {
                MasterpassManager.getInstance()
            }
            MasterpassManager.instance!!.addCallback(callback!!)
        }
    }

    override fun onFragmentDetached(fragment: SimpleBaseFragment<*>) {
        if (fragment is SokNetPayFragment) {
            if (MasterpassManager.instance == null) {
                MasterpassManager.getInstance()
            }
            MasterpassManager.instance!!.removeCallback(callback!!)
        }
    }

    /**
     * Clears the singleton and unregisters the callback, so the next getInstance() builds a new
     * manager with a fresh callback.
     */
    override fun onDestroyed() {
        instance = null

        if (MasterpassManager.instance == null) {
            MasterpassManager.getInstance()
        }
        MasterpassManager.instance!!.removeCallback(callback!!)
    }

    companion object {
        /**
         * Event ids are taken in turn from BasePage.nextEventId() when the companion initializes,
         * so each event has its own id.
         */
        @JvmField
        val summaryUpdatedEvent: Int = BasePage.nextEventId()

        @JvmField
        val checkoutEvent: Int = BasePage.nextEventId()

        @JvmField
        val directPaymentEvent: Int = BasePage.nextEventId()

        @JvmField
        val paymentOptionChangedEvent: Int = BasePage.nextEventId()

        @JvmField
        val cardNumberChangedEvent: Int = BasePage.nextEventId()

        @JvmField
        val optionListUpdateEvent: Int = BasePage.nextEventId()

        @JvmField
        val paymentScreenRefreshEvent: Int = BasePage.nextEventId()

        /**
         * The shared manager; onActivityCreated and onDestroyed set it back to null.
         */
        @JvmField
        var instance: CheckoutManager? = null

        /**
         * Creates the manager on first use and returns the same one until instance is cleared.
         */
        @JvmStatic
        fun getInstance(): CheckoutManager {
            if (instance == null) instance = CheckoutManager()

            return instance!!
        }

        @JvmStatic
        fun requestCheckoutSummary(manager: CheckoutManager, showAutoServerErrorMessage: Boolean, shouldSendAnalyticsEvent: Boolean, sendingForDigitalCard: Boolean, sendingForPaymentScreen: Boolean) {
            val address: Address? = PreferencesStore.getInstance(manager.currentActivity!!).getDeliveryAddress()

            if (address != null) {
                // The first 8 digits of a new card, or the stored BIN of a saved card
                val binNumber: String? = if (manager.paymentMethod !== PaymentMethod.NEW_CARD && manager.paymentMethod !== PaymentMethod.LINK_TO_MASTERPASS_SKIP) {
                    if (manager.paymentMethod === PaymentMethod.SAVED_CARD) manager.selectedCardOption?.creditCard?.cardBin else null
                } else {
                    manager.newCardInfo?.cardNumber?.let { number: String -> if (number.length >= 8) number.substring(0, 8) else null }
                }
                // A selected card option takes precedence over the general payment option, and its
                // method must be non-null for the choice to be added.
                val paymentMethodOption: PaymentOption? = manager.selectedCardOption ?: manager.paymentOption
                val appType: AppType? = App.getInstance().appType

                val request: GetCheckoutSummaryRequest = GetCheckoutSummaryRequest()
                // The auto error message flag on the request is always false, while the
                // showAutoServerErrorMessage argument is passed separately to sendRequest.
                request.showAutoServerErrorMessageAllowed = false
                request.sendingForCouponCode = false
                request.sendingForDigitalCard = sendingForDigitalCard
                request.isSendingForPaymentScreen = sendingForPaymentScreen
                request.addressId = address.id
                // DROPSHIPPING sends neither a bag type nor a slot id.
                request.bagType = if (appType === AppType.DROPSHIPPING) null else CartManager.getInstance().bagType?.name
                request.shipmentType = if (manager.deliveryOption != null) (manager.deliveryOption?.type?.name) else null
                request.binNumber = binNumber
                request.couponCode = null
                // Without a chosen installment the request asks for installment 1.
                request.selectedInstallmentNumber = if (manager.installment != null) (manager.installment!!.number) else 1
                val deliveryType: DeliveryOptionType? = manager.deliveryOption?.type
                val deliveryTime: DeliveryTime? = if (deliveryType != null) manager.deliveryTimes.get(deliveryType) else null
                // Slot times come from the time stored for the chosen delivery type, otherwise
                // from the option's first slot.
                val startTime: String? = deliveryTime?.startTime
                        ?: manager.deliveryOption?.firstSlot?.startTime
                request.slotStartTime = startTime
                val endTime: String? = deliveryTime?.endTime
                        ?: manager.deliveryOption?.firstSlot?.endTime
                request.slotEndTime = endTime
                request.slotId = if (appType !== AppType.DROPSHIPPING) manager.getSlotId()?.toString() else null
                paymentMethodOption?.let { option: PaymentOption -> request.addPaymentChoice(option.method!!.name) }
                request.shouldSendAnalyticsEvent = shouldSendAnalyticsEvent
                if (OrderCartHandler.instance == null) OrderCartHandler.instance = OrderCartHandler()
                manager.currentActivity?.sendRequest(request, showAutoServerErrorMessage)
            }
        }
    }
}
