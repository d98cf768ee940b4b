/*
 * Runs a two-page checkout in a ViewPager2: page 0 picks delivery and page 1 picks payment. The
 * footer button validates the current page and sends a request through the activity. Page 0 sends
 * a payment-options request, and page 1 builds and sends the order. Events from other views make
 * it ask CheckoutManager for a new summary, and a summary response updates the footer price. Most
 * of the shared state (delivery option, payment method, cards, summary) lives in the
 * CheckoutManager and CartManager singletons, which this fragment only reads, apart from bagType
 * and isReady.
 */
package app.account

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.addressdetail.ChooseCreditCardBottomSheet2 as ChooseCreditCardBottomSheet
import app.cart.AddressSelectionHandler
import app.cart.CartManager
import app.cart.CheckoutManager
import app.cart.OrderCartHandler
import app.core.BaseApplication
import app.api2.BaseResponse
import app.orders.ui.PromotionCodeView
import app.permission.EventBus
import app.repository.PreferencesStore
import app.ui.adapter.MainPagerAdapter
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.util.AppUtils
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCheckoutBinding
import com.almedex.ceptesok.model.entity.OrderAgreement
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.PurchaseChannel
import com.almedex.ceptesok.model.request.GetPaymentOptionsRequest
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse
import com.almedex.ceptesok.model.response.GetOrderResultResponse
import com.almedex.ceptesok.view.layout.CheckoutTwinButtonLayout
import com.almedex.ceptesok.view.layout.DigitalCodeLayout
import com.almedex.ceptesok.view.widget.SnackyContainer
import g2m.model.request.G2MCreateOrderRequest
import java.math.BigDecimal
import java.util.Locale

/**
 * Page position is the only step state kept here: 0 is delivery and 1 is payment, and the footer,
 * back handling and continue logic all branch on binding.viewPager.currentItem.
 */
class CheckoutFragment2 : BaseCepteSokFragment<FragmentG2mCheckoutBinding>(), View.OnClickListener {

    /**
     * This is set in assignObjects and read in prepareUI and onClick, so assignObjects must run
     * before either, or the lateinit read throws.
     */
    lateinit var mPagerAdapter: MainPagerAdapter

    override fun prepareUI() {
        super.prepareUI()

        binding.also {
            it.toolbar.title = getString(R.string.s_g2m_checkout_title)

            // pages are changed only by the continue and back actions
            it.viewPager.isUserInputEnabled = false

            it.viewPager.adapter = mPagerAdapter
            // With two pages this keeps both fragments created, which the page-1 check in onClick
            // relies on when it reads the second page's binding.
            it.viewPager.offscreenPageLimit = 999

            refreshUIForFragmentVisibilityChange()

            it.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // The footer shadow shows only on the delivery page and hides on any other
                    // position.
                    binding.footer.footerShadowView.visibility = if (position == 0) View.VISIBLE else View.GONE
                }
            })
        }

    }

    override fun setListeners() {
        super.setListeners()

        binding.footer.btnContinue.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // The bag type is forced to PALLET before the first checkout summary request.
        CartManager.getInstance().bagType = BagType.PALLET

        CheckoutManager.getInstance().requestCheckoutSummary()
    }

    /**
     * This syncs the footer and the twin button with the current page. It must be called after
     * every programmatic page change, because setting currentItem does not update these views. On
     * page 1 tvCartDescription keeps whatever text it last had.
     */
    fun refreshUIForFragmentVisibilityChange() {
        binding.also {
            if (it.viewPager.currentItem == 0) {
                it.footer.btnContinue.text = getString(R.string.s_go_on_payment_checkout)
                it.checkoutTwinButton.setType(CheckoutTwinButtonLayout.TwinButtonStep.DELIVERY)
                it.footer.tvCartDescription.text = getString(R.string.s_delivery_checkout_cart_description)
            }else {
                it.footer.btnContinue.text = getString(R.string.s_go_on_verify_page)
                it.checkoutTwinButton.setType(CheckoutTwinButtonLayout.TwinButtonStep.PAYMENT)
            }
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // For a summary response the promo row is hidden and the price label changes only when
        // cart, priceToPay and priceText are all non-null. The cast assumes this endpoint always
        // delivers a GetCheckoutSummaryResponse.
        if (endpoint == ApiEndpoint.GET_CHECKOUT_SUMMARY) {
            binding.footer.llCartPromo.setGone()

            (baseResponse as GetCheckoutSummaryResponse).cart?.priceToPay?.priceText?.let { binding.footer.tvCartPrice.text = it }
        }else if (endpoint == ApiEndpoint.ORDER_RESULT && success) {
            val activity = baseActivity
            val args = Bundle().apply {
                // The whole order result is passed as a serializable argument, and this happens
                // only when the request succeeded.
                putSerializable(CheckoutSuccessFragment2.ORDER_ARGUMENT_KEY, baseResponse as GetOrderResultResponse)
            }
            // show order result fragment
            activity.showNestedFragment(CheckoutSuccessFragment2::class.java, args)
        }
    }

    // region -> move to next screen
    override fun onClick(view: View?) {
        if (view == binding.footer.btnContinue) {

            // The event is sent before any validation, with the page index as its argument, so
            // listeners hear every press, including ones rejected below.
            sendEvent(continueClickedEvent, EventBus.ReceiveType.IMMEDIATELY, binding.viewPager.currentItem)

            if (binding.viewPager.currentItem == 0) {
                val deliveryOption = CheckoutManager.getInstance().deliveryOption
                // result is not used here
                PreferencesStore.Provider.getInstance(baseActivity).getInvoiceAddress()
                CheckoutManager.getInstance()
                // On page 0 a delivery option is the only requirement, and without one the click
                // ends with an error snackbar.
                if (deliveryOption == null) {
                    SnackyContainer.show(baseActivity, baseActivity.getString(R.string.s_cant_continue_without_order_agreement), SnackyContainer.SnackyType.ERROR)
                    return
                }

                // request payment options for the selected delivery type
                val checkoutManager = CheckoutManager.getInstance()
                OrderCartHandler.getInstance()
                val paymentOptionsRequest = GetPaymentOptionsRequest().apply {
                    this.receiver = checkoutManager
                    this.shipmentType = checkoutManager.deliveryOption?.type?.name
                }
                // The request is sent only if the manager holds an activity, and a null activity
                // drops the click silently.
                checkoutManager.activity?.sendRequest(paymentOptionsRequest, true)
            }else {

                // check if agreement is checked
                val binding = mPagerAdapter.secondPage.binding.checkoutOrderSummaryLayout.binding
                val agreementChecked = binding.cbAgreement.checked

                // a selected payment option or a valid new card is needed as well
                val paymentMethod = CheckoutManager.getInstance().paymentMethod
                // For methods other than NEW_CARD and LINK_TO_MASTERPASS_SKIP, a selected payment
                // option or a card option is enough. For those two, the new card info must report
                // isValid. The agreement box is required in both cases. For example, WALLET with
                // only selectedCardOption set and the box checked passes, while NEW_CARD with null
                // newCardInfo fails.
                val canContinue = if (paymentMethod != PaymentMethod.NEW_CARD && paymentMethod != PaymentMethod.LINK_TO_MASTERPASS_SKIP) {
                    (CheckoutManager.getInstance().selectedPaymentOption != null || CheckoutManager.getInstance().selectedCardOption != null) && agreementChecked
                } else {
                    CheckoutManager.getInstance().newCardInfo?.isValid == true && agreementChecked
                }
                if (!canContinue) {
                    SnackyContainer.show(baseActivity, baseActivity.getString(R.string.s_cant_continue_without_order_agreement), SnackyContainer.SnackyType.ERROR)
                    return
                }

                OrderCartHandler.getInstance()

                // addresses
                val deliveryAddress = PreferencesStore.Provider.getInstance(CheckoutManager.getInstance().activity!!).getDeliveryAddress()
                val invoiceAddress = PreferencesStore.Provider.getInstance(CheckoutManager.getInstance().activity!!).getInvoiceAddress()
                val appType = App.getInstance().appType

                // send order request
                val createOrderRequest = G2MCreateOrderRequest().apply {

                    // addresses
                    this.deliveryAddressId = deliveryAddress?.id
                    this.invoiceAddressId = invoiceAddress?.id
                    // platform
                    this.platform = AppUtils.getStoreName().uppercase(Locale.ROOT)
                    this.purchaseChannel = PurchaseChannel.CEPTESOK

                    // G2M is sent as "MARKET", and any other app type is sent as its enum name,
                    // for example DROPSHIPPING becomes "DROPSHIPPING".
                    this.serviceType = when (appType) {
                        AppType.G2M -> "MARKET"
                        else -> appType.name
                    }
                    // Dropshipping sends no warehouse. Other types use the stored zone id, and
                    // zoneId below copies the same value.
                    this.virtualWarehouseId = when (appType) {
                        AppType.DROPSHIPPING -> null
                        else -> PreferencesStore.Provider.getInstance(BaseApplication.getContext()).getZoneId()
                    }
                    this.zoneId = this.virtualWarehouseId
                    // The slot id is turned into its string form, and a null slot, including every
                    // dropshipping order, stays null.
                    this.slotId = when (appType) {
                        AppType.DROPSHIPPING -> null
                        else -> CheckoutManager.getInstance().getSlotId()
                    }?.let {
                        // send toString of slotId
                        "$it"
                    }

                    // The date comes from the selected delivery option. FAST takes the first
                    // slot's date. SLOT and IN_STORE look up the time chosen for that type in
                    // deliveryTimes and fall back to the first slot's date. Any other type, or a
                    // missing option, gives null.
                    this.deliveryDate = when (appType) {
                        AppType.DROPSHIPPING -> null
                        else -> {
                            CheckoutManager.getInstance().run {
                                when (deliveryOption?.type) {
                                    // fast delivery -> first slot's date
                                    DeliveryOptionType.FAST -> deliveryOption?.firstSlot?.date

                                    // selected delivery time's date, or first slot's date when no time is selected
                                    DeliveryOptionType.SLOT, DeliveryOptionType.IN_STORE -> {
                                        val deliveryTime = deliveryOption?.type?.let { deliveryTimes[it] }
                                        if (deliveryTime != null) deliveryTime.date else deliveryOption?.firstSlot?.date
                                    }

                                    // no available option for sent delivery type
                                    else -> null
                                }
                            }
                        }
                    }

                    this.shipmentType = CheckoutManager.getInstance().deliveryOption?.type
                    // The coupon and promotion fields are always sent empty or zero here, and the
                    // real discounts travel in calculatedPromotion.
                    this.couponCode = null
                    this.couponDiscount = 0
                    this.promotionDiscount = BigDecimal.valueOf(0.0)
                    this.note = null

                    // The list must exist before the agreement loop below, since that loop adds to
                    // it through a null-safe call.
                    this.orderAgreements = ArrayList()
                    // apply promotions
                    this.calculatedPromotion = CheckoutManager.getInstance().checkoutSummary?.cart?.calculatedPromotion?.let { com.almedex.ceptesok.model.request.CalculatedPromotion(it.totalDiscount?.value, it.skuDiscount?.value, it.cartDiscount?.value, it.deliveryDiscount?.value, it.couponDiscount?.value) }
                    // apply agreements
                    CheckoutManager.getInstance().checkoutSummary?.checkoutSummaryAgreements?.forEach { agreement ->
                        orderAgreements?.add(OrderAgreement().apply { this.agreementId = agreement.id })
                    }

                    // region -> add payment choices
                    CheckoutManager.getInstance().checkoutSummary?.paymentSummary?.payments?.forEach { payment ->

                        when (payment.method) {

                            // For a new card, the card name is sent only when the save box is
                            // checked, and the card number is sent either way. The installment
                            // count defaults to 1 when none is chosen.
                            PaymentMethod.NEW_CARD -> {

                                if (CheckoutManager.getInstance().newCardInfo?.isSaveChecked == true) {
                                    addPaymentChoice("CARD", payment.amount?.value, CheckoutManager.getInstance().newCardInfo?.cardName, CheckoutManager.getInstance().newCardInfo?.cardNumber, (CheckoutManager.getInstance().installment?.number ?: 1))
                                }else {
                                    addPaymentChoice("CARD", payment.amount?.value, null, CheckoutManager.getInstance().newCardInfo?.cardNumber, (CheckoutManager.getInstance().installment?.number ?: 1))
                                }

                            }

                            // For this method the card details come from walletOption when the
                            // current payment method is WALLET, otherwise from selectedCardOption.
                            PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                                if (CheckoutManager.getInstance().paymentMethod == PaymentMethod.WALLET) {
                                    addPaymentChoice(payment.method.name, payment.amount?.value, CheckoutManager.getInstance().walletOption?.creditCard?.cardName, CheckoutManager.getInstance().walletOption?.creditCard?.cardNumber, (CheckoutManager.getInstance().installment?.number ?: 1))
                                }else {
                                    addPaymentChoice(payment.method.name, payment.amount?.value, CheckoutManager.getInstance().selectedCardOption?.creditCard?.cardName, CheckoutManager.getInstance().selectedCardOption?.creditCard?.cardNumber, (CheckoutManager.getInstance().installment?.number ?: 1))
                                }

                            }

                            else -> payment.method?.let { addPaymentChoice(it.name, payment.amount?.value, null, null, null) }

                        }
                    }
                    // endregion

                    // totals from the summary's cart object (cartTotal, deliveryPrice, discount, priceToPay, totalVat)
                    this.cartTotal = CheckoutManager.getInstance().checkoutSummary?.cart?.cartTotal?.value
                    // Each total is copied as-is from the summary's cart, so a missing summary
                    // leaves all of them null.
                    this.deliveryPrice = CheckoutManager.getInstance().checkoutSummary?.cart?.deliveryPrice?.value
                    this.totalDiscount = CheckoutManager.getInstance().checkoutSummary?.cart?.discount?.value
                    this.finalTotalPrice = CheckoutManager.getInstance().checkoutSummary?.cart?.priceToPay?.value
                    this.totalVat = CheckoutManager.getInstance().checkoutSummary?.cart?.totalVat?.value

                    // region -> add bag, cart items and installment details
                    setBag(if (App.getInstance().appType == AppType.DROPSHIPPING) null else CheckoutManager.getInstance().checkoutSummary?.cart?.bag)
                    // Items come from CartManager rather than from the summary, while the
                    // installment details on the next line come from the summary's payment
                    // section.
                    setCartItems(CartManager.getInstance().cartItems)
                    this.cartItemInstallmentDetails = CheckoutManager.getInstance().checkoutSummary?.paymentSummary?.cartItemInstallmentDetails
                    // endregion
                }

                // The order goes out only when the manager has an activity. Its ORDER_RESULT
                // response is what onApiResponseReceive turns into the success screen.
                CheckoutManager.getInstance().activity?.sendRequest(createOrderRequest, true)
            }
        }
    }
    // endregion

    // region -> show payment screen
    override fun onEventReceive(type: Int, vararg args: Any?) {
        // Each branch returns after it is handled, so one event triggers at most one action. Most
        // branches only ask for a fresh summary, whose response then refreshes the footer price.
        super.onEventReceive(type, *args)

        if (type == CheckoutManager.checkoutEvent) {
            CheckoutManager.getInstance().requestCheckoutSummary()
            return
        }

        if (type == CheckoutManager.paymentOptionChangedEvent) {
            // A change of payment option also resets the installment choice, since installment
            // details come with the summary.
            CheckoutManager.getInstance().requestCheckoutSummary(resetInstallment = true)
            return
        }

        if (type == CheckoutManager.paymentScreenRefreshEvent) {

            CheckoutManager.getInstance()
            CheckoutManager.getInstance()

            // Listeners are told first, then the pager moves to the payment page and the footer is
            // refreshed for it.
            sendEvent(paymentPageShownEvent)

            binding.viewPager.currentItem = 1
            refreshUIForFragmentVisibilityChange()

            return
        }

        // summary'i güncelliyoruz
        if (type == AddressSelectionHandler.deliveryAddressSelectedEvent) {
            CheckoutManager.getInstance().requestCheckoutSummary()
            return
        }

        if (type == ChooseCreditCardBottomSheet.eventId) {
            CheckoutManager.getInstance().requestCheckoutSummary()
            return
        }

        if (type == PromotionCodeView.removePromoEvent) {
            CheckoutManager.getInstance().requestCheckoutSummary()
            return
        }

        if (type == DigitalCodeLayout.useBalanceEventId) {
            // Using the balance is the only event that sets useBalance on the summary request.
            CheckoutManager.getInstance().requestCheckoutSummary(useBalance = true)
            return
        }

        if (type == PromotionCodeView.addPromoEvent) {
            CheckoutManager.getInstance().requestCheckoutSummary()
            return
        }

        // A confirm event counts only while isReady is true. The flag is cleared before the
        // request, so later confirms are ignored until something sets isReady to true again.
        if (type == ConfirmEvents.confirmedEvent && CheckoutManager.getInstance().isReady == true) {
            CheckoutManager.getInstance().isReady = false
            CheckoutManager.getInstance().requestCheckoutSummary()
        }

    }
    // endregion

    override fun onBackPressed(): Boolean {
        // On the payment page, back returns to delivery and consumes the press. Only on page 0
        // does the base class handle it.
        if (binding.viewPager.currentItem == 0) return super.onBackPressed()
        else {
            binding.viewPager.currentItem = 0
            refreshUIForFragmentVisibilityChange()
            return true
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        // The adapter is built with the child fragment manager and this fragment's lifecycle, so
        // both pages are nested children of this fragment.
        mPagerAdapter = MainPagerAdapter(childFragmentManager, lifecycle).apply {
            firstPage = CheckoutDeliveryFragment2()
            secondPage = CheckoutPaymentFragment2()
        }
    }

    companion object {

        /**
         * Each id comes from BasePage.Ids.nextEventId(), and listeners compare it against the type
         * passed to onEventReceive.
         */
        @JvmField
        val paymentPageShownEvent = BasePage.Ids.nextEventId()

        @JvmField
        val continueClickedEvent = BasePage.Ids.nextEventId()
    }

}
