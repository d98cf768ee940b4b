/*
 * Runs a two-page checkout. A ViewPager2 holds a delivery page and a payment page, and the user
 * cannot swipe between them. The footer Continue button either validates delivery and asks the
 * shared CheckoutPayment singleton to load payment options, or validates payment and builds and
 * sends an order request. Checkout state such as the chosen delivery option, payment method, card
 * data, coupon and last summary is read from CheckoutPayment, PreferencesStore and CartManager
 * rather than kept here. Incoming events trigger new checkout summary requests, and each summary
 * response refreshes the footer price and cashback row.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.AddressManager
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.core.BaseApplication
import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.permission.EventBus
import app.repository.PreferencesStore
import app.ui.checkout.CheckoutPagerAdapter
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.AppUtils
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.ChooseCreditCardBottomSheet
import com.almedex.ceptesok.databinding.FragmentCheckoutBinding
import com.almedex.ceptesok.model.entity.GiftCard
import com.almedex.ceptesok.model.entity.OrderAgreement
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.enum_.PurchaseChannel
import com.almedex.ceptesok.model.request.CreateAdditionalOrderRequest
import com.almedex.ceptesok.model.request.CreateOrderRequest
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse
import com.almedex.ceptesok.model.response.GetOrderResultResponse
import com.almedex.ceptesok.view.layout.CheckoutTwinButtonLayout
import com.almedex.ceptesok.view.layout.DigitalCodeLayout
import com.almedex.ceptesok.view.layout.InsertPromotionCodeLayout
import com.almedex.ceptesok.view.widget.SnackyContainer
import java.math.BigDecimal

/**
 * Implements View.OnClickListener so the footer Continue button and promo info icon both route
 * their clicks to onClick.
 */
class CheckoutFragment : BaseCepteSokFragment<FragmentCheckoutBinding>(), View.OnClickListener {

    /**
     * Set in assignObjects together with both page fragments; prepareUI and
     * checkPaymentValidations read it, so touching it before assignObjects throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPagerAdapter: CheckoutPagerAdapter

    companion object {
        /**
         * Both ids come from BasePage.Ids.nextEventId when the companion is initialised, so
         * listeners must compare against these constants rather than literal numbers.
         */
        val EVENT_PAYMENT_FRAGMENT_OPENED: Int = BasePage.Ids.nextEventId()
        /**
         * Sent on every Continue click before any validation runs, with the current pager index as
         * its argument, so listeners also see clicks that fail validation.
         */
        val EVENT_CONTINUE_BUTTON_CLICKED: Int = BasePage.Ids.nextEventId()

        /**
         * Opens checkout through BaseFragmentActivity.showActivityFragment, which is given only
         * the class, so no arguments travel from here to the shown fragment.
         */
        fun show(activity: BaseActivity<*>): CheckoutFragment {
            val fragment = CheckoutFragment();
            BaseFragmentActivity.showActivityFragment(activity, CheckoutFragment::class.java);
            return fragment;
        }
    }
    //------------------------
    // Private Functions
    //------------------------

    private fun checkDeliveryValidations(): Boolean{
        // Passes only when delivery and invoice both hold. A delivery option must be selected
        // unless the app type is DROPSHIPPING, which needs none. For example, a non-dropshipping
        // order with an option selected, invoiceSameAsDelivery false and no stored invoice address
        // returns false.
        val selectedDelivery = CheckoutPayment.getInstance().selectedDeliveryOption
        val address = PreferencesStore.Provider.getInstance(baseActivity).invoiceAddress
        // This check fails only when invoiceSameAsDelivery is explicitly false and no invoice address is
        // stored; a null invoiceSameAsDelivery passes.
        val isInvoiceAddressValid = !(CheckoutPayment.getInstance().invoiceSameAsDelivery == false && address == null)
        val isDeliveryValid = if (App.instance.appType == AppType.DROPSHIPPING) true else selectedDelivery != null
        return  isDeliveryValid && isInvoiceAddressValid
    }

    private fun checkPaymentValidations(): Boolean{
        // Every branch below needs the payment page's agreement checkbox. A null paymentFragment
        // makes this false, so validation then fails.
        val isAgreementChecked = mPagerAdapter.paymentFragment?.isAgreementChecked() == true
        when(CheckoutPayment.getInstance().selectedMethod){
            PaymentMethod.NEW_CARD,PaymentMethod.LINK_TO_MASTERPASS_SKIP->{
                val newCardInfo = CheckoutPayment.getInstance().newCardInfo
                // The new-card and LINK_TO_MASTERPASS_SKIP methods also need card info that exists
                // and reports itself valid.
                return newCardInfo != null && newCardInfo.isValid && isAgreementChecked
            }
            PaymentMethod.WALLET->{
                // A missing wallet balance or price counts as zero. For example, with no balance
                // loaded and a price of 50, 0 < 50 holds, so the result rests on
                // canPayWithWallet().
                val balance = CheckoutPayment.getInstance().walletBalance?.value ?: BigDecimal.valueOf(0.0)
                val price = CheckoutPayment.getInstance().checkoutSummary?.cart?.priceToPay?.value ?: BigDecimal.valueOf(0.0)
                // The wallet is rejected only when the balance is short and canPayWithWallet()
                // also refuses; a short balance alone is not enough to fail.
                if (balance < price && !CheckoutPayment.getInstance().canPayWithWallet())
                    return false
                return isAgreementChecked
            }
            else-> {
                 // For any other method, either a current selectedOption or a remembered
                 // previousOption satisfies the check.
                 val option = CheckoutPayment.getInstance().selectedOption
                if ((option == null && CheckoutPayment.getInstance().previousOption == null)|| !isAgreementChecked)
                    return false
          }
        }
        return true
    }

    private fun handleCheckoutSummaryResponse(response: GetCheckoutSummaryResponse) {
        // A null cart, or null or blank cashback text, hides the whole cashback row instead of
        // showing an empty one.
        if (response.cart?.cashbackText.isNullOrBlank()) {
            binding.footer.llCartPromo.setGone()
        } else {
            binding.footer.llCartPromo.setVisible()
            binding.footer.tvCartPromo.text = response.cart?.cashbackText
        }

        // The price is only overwritten when the response carries price text, so a summary without
        // priceToPay leaves the previous price on screen.
        response.cart?.priceToPay?.priceText?.let { priceText ->
            binding.footer.tvCartPrice.text = priceText
        }
    }

    private fun onContinueButtonClick() {
        sendEvent(EVENT_CONTINUE_BUTTON_CLICKED, EventBus.ReceiveType.IMMEDIATELY, binding.viewPager.currentItem);

        // Page 0 is delivery. A valid delivery does not move the pager here; the switch to page 1
        // happens in onEventReceive when EVENT_PAYMENT_SCREEN_SUMMARY arrives.
        when(binding.viewPager.currentItem){
            0->{
                if (checkDeliveryValidations()){
                    CheckoutPayment.getInstance().loadPaymentOptions()
                }else{
                    SnackyContainer.show(baseActivity, baseActivity.getString(R.string.str_empty_fields_error), SnackyContainer.SnackyType.ERROR )
                }
            }
            else->{
                // Any index other than 0 is treated as the payment page.
                if (checkPaymentValidations()){
                    // Dropshipping starts on page 1 and never passes the page 0 branch, so the
                    // delivery and invoice check is run here before an order is built.
                    if (App.instance.appType == AppType.DROPSHIPPING && !checkDeliveryValidations()){
                        SnackyContainer.show(baseActivity, baseActivity.getString(R.string.str_empty_fields_error), SnackyContainer.SnackyType.ERROR )
                        return
                    }
                    // With pendingLoad set, a CreateAdditionalOrderRequest tied to
                    // CartDetailsManager's orderId is sent; otherwise a new CreateOrderRequest.
                    // Both branches fill the same fields by the same rules, except that only the
                    // new order carries fastDeliveryDuration, so a change to one usually needs the
                    // same change in the other.
                    if (CartDetailsManager.instance.pendingLoad){
                        val pendingRequest = CreateAdditionalOrderRequest()
                        val checkoutPayment = CheckoutPayment.getInstance()
                         val deliveryAddress = PreferencesStore.Provider.getInstance(checkoutPayment.currentActivity!!).deliveryAddress
                        val invoiceAddress = PreferencesStore.Provider.getInstance(checkoutPayment.currentActivity!!).invoiceAddress
                        val appType = App.instance.appType

                        pendingRequest.id = CartDetailsManager.instance.orderId
                        pendingRequest.deliveryAddressId = deliveryAddress?.id
                        // When invoiceSameAsDelivery is true, the delivery address is also sent as the
                        // invoice address.
                        pendingRequest.invoiceAddressId = if (checkoutPayment.invoiceSameAsDelivery == true) deliveryAddress?.id  else invoiceAddress?.id
                        pendingRequest.platform = AppUtils.getStoreName().uppercase()
                        pendingRequest.purchaseChannel = PurchaseChannel.CEPTESOK
                        pendingRequest.serviceType = appType.name
                        // Dropshipping sends no zone, slot or delivery date; the other app types
                        // take them from the stored zone and CheckoutPayment's slot.
                        pendingRequest.zoneId = if (appType === AppType.DROPSHIPPING) null else PreferencesStore.Provider.getInstance(BaseApplication.getContext()).getZoneId()
                        pendingRequest.slotId = if (appType === AppType.DROPSHIPPING) null else checkoutPayment.getSlotId().toString()
                        pendingRequest.deliveryDate = if (appType === AppType.DROPSHIPPING) null else checkoutPayment.getSlotDate()
                        pendingRequest.shipmentType = checkoutPayment.selectedDeliveryOption?.type
                        pendingRequest.couponCode = checkoutPayment.couponCode
                        // Coupon and promotion discounts are always sent as zero. The discount
                        // figure the summary reports travels in totalDiscount further down.
                        pendingRequest.couponDiscount = 0
                        pendingRequest.promotionDiscount = BigDecimal.valueOf(0.0)
                        pendingRequest.note = checkoutPayment.extraText
                        // The list is recreated and then gets one OrderAgreement per summary
                        // agreement id. It is sent empty when the summary has no agreements or no
                        // summary is loaded.
                        pendingRequest.orderAgreements = ArrayList()
                        pendingRequest.setCalculatedPromotion(checkoutPayment.checkoutSummary?.cart?.calculatedPromotion)
                        checkoutPayment.checkoutSummary?.checkoutSummaryAgreements?.forEach{agreement->
                            pendingRequest.orderAgreements?.add(OrderAgreement().apply { agreementId = agreement.id })
                        }

                        // Payment choices follow the server summary's payment entries, one choice
                        // per entry in order, not the local selection alone. The installment
                        // number falls back to 1 when none is selected.
                        checkoutPayment.checkoutSummary?.paymentSummary?.payments?.forEach{payment->
                            when(payment.method){
                                PaymentMethod.NEW_CARD -> {
                                    // The card name is sent only when the user ticked save; the
                                    // card number is sent either way.
                                    if (checkoutPayment.newCardInfo?.isSaveChecked == true){
                                        pendingRequest.addPaymentChoice("CARD", payment.amount?.value, checkoutPayment.newCardInfo?.cardName, checkoutPayment.newCardInfo?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }else{
                                        pendingRequest.addPaymentChoice("CARD", payment.amount?.value, null, checkoutPayment.newCardInfo?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }
                                }
                                PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                                    // For LINK_TO_MASTERPASS_SKIP, card details come from
                                    // walletCardOption when WALLET is the selected method, and
                                    // from previousOption otherwise.
                                    if(checkoutPayment.selectedMethod == PaymentMethod.WALLET){
                                        pendingRequest.addPaymentChoice(payment.method!!.name, payment.amount?.value, checkoutPayment.walletCardOption?.creditCard?.cardName, checkoutPayment.walletCardOption?.creditCard?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }else{
                                        pendingRequest.addPaymentChoice(payment.method!!.name, payment.amount?.value, checkoutPayment.previousOption?.creditCard?.cardName, checkoutPayment.previousOption?.creditCard?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }

                                }
                                else -> {
                                    // Other methods send only their name and amount, and summary
                                    // entries with a null method are dropped.
                                    payment.method?.let { method ->
                                        pendingRequest.addPaymentChoice(method.name, payment.amount?.value, null, null, null )
                                    }
                                }
                            }
                        }

                        // Whether a gift card is present is decided by
                        // CheckoutPayment.giftCardDetail, but the values come from the summary's
                        // giftCardDetail. If that summary detail is null, a GiftCard with all-null
                        // fields is sent.
                        if (checkoutPayment.giftCardDetail != null){
                            val cardDetails = checkoutPayment.checkoutSummary?.paymentSummary?.giftCardDetail
                            pendingRequest.giftCard = GiftCard(cardDetails?.amount?.value, cardDetails?.phoneNumber, cardDetails?.code)
                        }

                        // These totals are copied from the last summary as they stand and are null
                        // when no summary is loaded.
                        pendingRequest.cartTotal = checkoutPayment.checkoutSummary?.cart?.cartTotal?.value
                        pendingRequest.deliveryPrice = checkoutPayment.checkoutSummary?.cart?.deliveryPrice?.value
                        pendingRequest.totalDiscount = checkoutPayment.checkoutSummary?.cart?.discount?.value
                        pendingRequest.finalTotalPrice = checkoutPayment.checkoutSummary?.cart?.priceToPay?.value
                        // The bag is omitted for dropshipping and otherwise taken from the summary
                        // cart.
                        pendingRequest.setBag(if (App.instance.appType === AppType.DROPSHIPPING) null else checkoutPayment.checkoutSummary?.cart?.bag)
                        // Cart items are read from CartManager at click time, so they reflect the
                        // cart as it is when the order is sent.
                        pendingRequest.setCartItems(CartManager.Provider.getInstance().cartItems)
                        pendingRequest.cartItemInstallmentDetails = checkoutPayment.checkoutSummary?.paymentSummary?.cartItemInstallmentDetails
                        // Nothing is sent if CheckoutPayment has no current activity at this
                        // point.
                        checkoutPayment.currentActivity?.sendRequest(pendingRequest, true)
                    }else{
                        // This is the new-order branch. It mirrors the additional-order branch
                        // above field by field and adds fastDeliveryDuration from the selected
                        // delivery option.
                        val checkoutPayment = CheckoutPayment.getInstance()
                        val deliveryAddress = PreferencesStore.Provider.getInstance(checkoutPayment.currentActivity!!).deliveryAddress
                        val invoiceAddress = PreferencesStore.Provider.getInstance(checkoutPayment.currentActivity!!).invoiceAddress
                        val appType = App.instance.appType
                        val order = CreateOrderRequest()

                        order.deliveryAddressId = deliveryAddress?.id
                        // When invoiceSameAsDelivery is true, the delivery address is also sent as the
                        // invoice address.
                        order.invoiceAddressId = if (checkoutPayment.invoiceSameAsDelivery == true) deliveryAddress?.id  else invoiceAddress?.id
                        order.platform = AppUtils.getStoreName().uppercase()
                        order.purchaseChannel = PurchaseChannel.CEPTESOK
                        order.serviceType = appType.name
                        order.zoneId = if (appType === AppType.DROPSHIPPING) null else PreferencesStore.Provider.getInstance(BaseApplication.getContext()).getZoneId()
                        order.slotId = if (appType === AppType.DROPSHIPPING) null else checkoutPayment.getSlotId().toString()
                        order.fastDeliveryDuration = checkoutPayment.selectedDeliveryOption?.fastDeliveryDuration
                        order.deliveryDate = if (appType === AppType.DROPSHIPPING) null else checkoutPayment.getSlotDate()
                        order.shipmentType = checkoutPayment.selectedDeliveryOption?.type
                        order.couponCode = checkoutPayment.couponCode
                        order.couponDiscount = 0
                        order.promotionDiscount = BigDecimal.valueOf(0.0)
                        order.note = checkoutPayment.extraText
                        order.orderAgreements = ArrayList()
                        order.setCalculatedPromotion(checkoutPayment.checkoutSummary?.cart?.calculatedPromotion)
                        checkoutPayment.checkoutSummary?.checkoutSummaryAgreements?.forEach{agreement->
                            order.orderAgreements?.add(OrderAgreement().apply { agreementId = agreement.id })
                        }

                        checkoutPayment.checkoutSummary?.paymentSummary?.payments?.forEach{payment->
                            when(payment.method){
                                PaymentMethod.NEW_CARD -> {
                                    if (checkoutPayment.newCardInfo?.isSaveChecked == true){
                                        order.addPaymentChoice("CARD", payment.amount?.value, checkoutPayment.newCardInfo?.cardName, checkoutPayment.newCardInfo?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }else{
                                        order.addPaymentChoice("CARD", payment.amount?.value, null, checkoutPayment.newCardInfo?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }
                                }
                                PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                                    if(checkoutPayment.selectedMethod == PaymentMethod.WALLET){
                                        order.addPaymentChoice(payment.method!!.name, payment.amount?.value, checkoutPayment.walletCardOption?.creditCard?.cardName, checkoutPayment.walletCardOption?.creditCard?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }else{
                                        order.addPaymentChoice(payment.method!!.name, payment.amount?.value, checkoutPayment.previousOption?.creditCard?.cardName, checkoutPayment.previousOption?.creditCard?.cardNumber, checkoutPayment.selectedInstallment?.number ?: 1)
                                    }

                                }
                                else -> {
                                    payment.method?.let { method ->
                                        order.addPaymentChoice(method.name, payment.amount?.value, null, null, null )
                                    }
                                }
                            }
                        }

                        if (checkoutPayment.giftCardDetail != null){
                            val cardDetails = checkoutPayment.checkoutSummary?.paymentSummary?.giftCardDetail
                            order.giftCard = GiftCard(cardDetails?.amount?.value, cardDetails?.phoneNumber, cardDetails?.code)
                        }

                        order.cartTotal = checkoutPayment.checkoutSummary?.cart?.cartTotal?.value
                        order.deliveryPrice = checkoutPayment.checkoutSummary?.cart?.deliveryPrice?.value
                        order.totalDiscount = checkoutPayment.checkoutSummary?.cart?.discount?.value
                        order.finalTotalPrice = checkoutPayment.checkoutSummary?.cart?.priceToPay?.value
                        order.setBag(if (App.instance.appType === AppType.DROPSHIPPING) null else checkoutPayment.checkoutSummary?.cart?.bag)
                        order.setCartItems(CartManager.Provider.getInstance().cartItems)
                        order.cartItemInstallmentDetails = checkoutPayment.checkoutSummary?.paymentSummary?.cartItemInstallmentDetails
                        // The order goes out through CheckoutPayment's current activity, not
                        // through this fragment.
                        checkoutPayment.currentActivity?.sendRequest(order, true)
                    }
                }else{
                    // The same generic empty-fields message is used for payment failures as for
                    // delivery failures.
                    SnackyContainer.show(baseActivity, baseActivity.getString(R.string.str_empty_fields_error), SnackyContainer.SnackyType.ERROR )
                }
            }
        }

    }

    private fun refreshUIForFragmentVisibilityChange() {
        val binding = binding
        // Footer texts and the twin-button step follow currentItem. Because swipes are disabled,
        // every programmatic page change must call this afterwards. Only page 0 toggles the
        // order-info rows, so the payment branch leaves them as they were.
        if (binding.viewPager.currentItem == 0) {
            binding.footer.btnContinue.text = getString(R.string.payment_continue)
            binding.checkoutTwinButton.setType(CheckoutTwinButtonLayout.TwinButtonStep.DELIVERY)
            binding.footer.llOrderInfo.setVisible();
            binding.footer.llDetailedOrderInfo.setGone()
            binding.footer.tvCartDescription.text = getString(R.string.str_to_payment)
        } else {
            binding.footer.btnContinue.text = getString(R.string.complete_order)
            binding.checkoutTwinButton.setType(CheckoutTwinButtonLayout.TwinButtonStep.PAYMENT)
        }
    }

    private fun showPromotionInformationDialog() {
        val alertDialogFragment = AlertDialogFragment()
        alertDialogFragment.title = getString(R.string.wallet_usage)
        // Shows the wallet HTML message from the init config, or an empty message when that
        // resource is not loaded. The OK button has no callback.
        alertDialogFragment.setMessage(InitConfigManager.getInstance().initHtmlResources?.walletMessage.orEmpty())
        alertDialogFragment.setPositiveButton(getString(R.string.general_ok), null)
        alertDialogFragment.closeAction = null
        alertDialogFragment.closeVisible = (true)
        alertDialogFragment.show(baseActivity)
    }

    //------------------------
    // Action Listeners
    //------------------------

    override fun onEventReceive(id: Int, vararg args: Any?) {
        // Most events only ask for a fresh checkout summary. The integer passed with each request
        // differs between events and is forwarded unchanged to
        // CheckoutPayment.requestCheckoutSummary.
        super.onEventReceive(id, *args)

        if (id == CheckoutPayment.EVENT_DELIVERY_OPTION_SELECTED) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
        }
        else if (id == CheckoutPayment.EVENT_WALLET_SELECTION_CHANGED) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 29)
        }
        else if (id == CheckoutPayment.EVENT_WALLET_BALANCE_LOADED) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 30)
        }
        else if (id == CheckoutPayment.EVENT_PAYMENT_OPTION_SELECTED) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 29)
        }
        else if (id == CheckoutPayment.EVENT_PAYMENT_SCREEN_SUMMARY) {
            // This is the only place that moves forward to the payment page.
            // EVENT_PAYMENT_FRAGMENT_OPENED is sent before the page and footer change.
            sendEvent(EVENT_PAYMENT_FRAGMENT_OPENED)
            binding.viewPager.currentItem = 1
            refreshUIForFragmentVisibilityChange()
        }
        else if (id == AddressManager.DELIVERY_LOOKUP_DONE_EVENT) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
        }
        else if (id == ChooseCreditCardBottomSheet.EVENT_CREDIT_CARD_SELECTED) {
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
        }
        else if (id == InsertPromotionCodeLayout.ACTION_COUPON_REMOVED){
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
        }
        else if (id ==  DigitalCodeLayout.useBalanceEventId){
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 23)
        }
        else if (id ==  DigitalCodeLayout.resetEventId){
            CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
        }
        else if (id == CheckoutSelectPaymentTypeFragment.EVENT_PAYMENT_OPTION_NOT_SELECTED){
            // When the payment page reports no option, wallet use is switched off and a summary
            // requested only if the wallet was on; otherwise the event does nothing.
            if (CheckoutPayment.getInstance().useWallet == true){
                CheckoutPayment.getInstance().useWallet = false
                CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
            }
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Summary responses update the footer whatever the success flag says, while order results
        // open the success screen only on success.
        if (endpoint == ApiEndpoint.GET_CHECKOUT_SUMMARY) {
            handleCheckoutSummaryResponse(baseResponse as GetCheckoutSummaryResponse);
        }
        else if (endpoint == ApiEndpoint.ORDER_RESULT && success) {
            // Hands the order result response to CheckoutSuccessFragment for display.
            CheckoutSuccessFragment.show(baseActivity, baseResponse as GetOrderResultResponse);
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        val binding = binding

        // Toolbar modifications
        binding.toolbar.title = getString(R.string.cart_summary)

        // Prepare view pager
        binding.viewPager.isUserInputEnabled = false
        // The adapter must already exist here, which assignObjects guarantees when it runs first.
        binding.viewPager.adapter = mPagerAdapter
        // A limit this high keeps both page fragments created, so neither is rebuilt when the
        // other page is shown.
        binding.viewPager.setOffscreenPageLimit(999)

        // Dropshipping skips the delivery step and opens the payment page directly
        if (App.instance.appType == AppType.DROPSHIPPING) {
            binding.checkoutTwinButton.setGone();
            // The jump happens without animation and before refreshUIForFragmentVisibilityChange,
            // so the footer first appears in its payment form.
            binding.viewPager.setCurrentItem(1, false);
        }

        // Prepare UI
        refreshUIForFragmentVisibilityChange();

        // Create view pager listener
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // onPageSelected also fires for programmatic page changes, so the footer shadow is
                // shown only while the delivery page is current.
                binding.footer.footerShadowView.visibility = if (position == 0) View.VISIBLE else View.GONE;
            }
        })
    }

    override fun setListeners() {
        super.setListeners()

        // Both footer views share this fragment as their listener; onClick tells them apart.
        binding.footer.btnContinue.setOnClick(this)
        binding.footer.ivCartPromoInfo.setOnClick(this)
    }

    override fun onClick(v: View?) {
        val binding = binding;

        // Views are matched by reference against the binding, and any other view is ignored.
        if (v == binding.footer.btnContinue) {
            onContinueButtonClick()
        }
        else if (v == binding.footer.ivCartPromoInfo) {
            showPromotionInformationDialog()
        }
    }

    //------------------------
    // Base Methods
    //------------------------

    override fun assignObjects() {
        super.assignObjects()
        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the hosting activity.
        mPagerAdapter = CheckoutPagerAdapter(this.childFragmentManager, this.getLifecycle())
        // The paymentFragment reference is kept on the adapter so checkPaymentValidations can read
        // its agreement checkbox.
        mPagerAdapter.deliveryFragment = CheckoutDeliveryFragment();
        mPagerAdapter.paymentFragment = CheckoutPaymentFragment();
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The first summary request is made once the layout is ready; its response fills the
        // footer price and cashback row.
        CheckoutPayment.requestCheckoutSummary(CheckoutPayment.getInstance(), 31)
    }

    override fun onBackPressed(): Boolean {
        val binding = binding

        // If we are in the payment screen, we need to return back to delivery fragment.
         if (binding.viewPager.currentItem != 0 && App.instance.appType != AppType.DROPSHIPPING) {
            binding.viewPager.currentItem = 0
            refreshUIForFragmentVisibilityChange()
            // Returning true consumes the back press, so the screen stays open after the pager
            // returns to the delivery page.
            return true;
        }

        return super.onBackPressed()
    }
}
