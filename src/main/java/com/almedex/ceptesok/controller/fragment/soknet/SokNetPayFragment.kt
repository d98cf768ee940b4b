/*
 * Runs checkout for one broadband subscription product, paid by card, by the in-app wallet, or by
 * wallet plus card. The product and phone number come in through the arguments that show writes.
 * Each resume fetches the wallet balance and a payment preview, and onLayoutReady fetches the
 * top-up price options. The answers to all three arrive in onApiResponseReceive, which stores them
 * and redraws the payment options and the pay button. Tapping pay sends a start-provision request
 * built from mPaymentSelection and mVisibleLayout. Its answer either completes the order at once
 * or passes the card data to MasterpassManager, and a completed order finishes this screen and
 * opens the success page.
 */
package com.almedex.ceptesok.controller.fragment.soknet

import app.actions.BasePage
import app.dialog.CardSavedAlertDialog
import app.actions.BaseActivity
import app.permission.EventBus
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.repository.PreferencesStore
import app.checkout.MasterpassManager
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setOnClickAction
import app.ui.util.setPriceTextCompact
import app.ui.util.setVisible
import ui.landing.WinCardAnimator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.ChooseCreditCardBottomSheet
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.databinding.FragmentSokNetPayBinding
import com.almedex.ceptesok.databinding.LayoutWinWalletPaymentOptionBinding
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.SubscriptionProduct
import com.almedex.ceptesok.model.entity.WinStaticPrice
import com.almedex.ceptesok.model.request.BroadBandsCompleteProvisionRequest
import com.almedex.ceptesok.model.request.BroadBandsPaymentPreviewRequest
import com.almedex.ceptesok.model.request.BroadBandsStartProvisionRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.request.GetTopupsPaymentOptionsRequest
import com.almedex.ceptesok.model.response.BroadBandsCompleteProvisionResponse
import com.almedex.ceptesok.model.response.BroadBandsPaymentPreviewResponse
import com.almedex.ceptesok.model.response.BroadBandsStartProvisionResponse
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.response.GetTopupsPaymentOptionsResponse
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout
import com.almedex.ceptesok.view.widget.DefaultCheckbox
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every view registered in setListeners uses this fragment as its click listener, and onClick
 * tells the views apart by identity.
 */
class SokNetPayFragment : BaseCepteSokFragment<FragmentSokNetPayBinding>(),
    View.OnClickListener {

    /**
     * WALLET pays from the wallet; it becomes a wallet-plus-card split when the preview returns
     * both a wallet amount and a card amount. CARD_ONLY pays by card and can add the wallet
     * balance through the use-wallet checkbox.
     */
    enum class SokNetPaymentSelection {
        WALLET,
        CARD_ONLY
    }

    companion object {
        /** Brings the end of the pay form, with the pay button, into view. */
        @JvmStatic fun runAction(binding: FragmentSokNetPayBinding) = binding.scrollSokNetPay.fullScroll(View.FOCUS_DOWN)

        @JvmStatic fun hidePaymentLayout(layout: ViewGroup?) { layout?.visibility = View.GONE }

        fun isFragmentAdded(fragment: SokNetPayFragment): Boolean = fragment.isAdded

        /**
         * Only non-null values are stored, so an absent key makes assignObjects leave the matching
         * field null. The phone number is stored with putSerializable, which is why assignObjects
         * reads it back with getSerializable.
         */
        fun show(
            activity: BaseActivity<*>,
            subscriptionProduct: SubscriptionProduct?,
            phoneNumber: String?
        ) {
            val arguments = Bundle()
            if (subscriptionProduct != null) {
                arguments.putSerializable(EXTRA_SUBSCRIPTION_PRODUCT, subscriptionProduct)
            }
            if (phoneNumber != null) {
                arguments.putSerializable(EXTRA_PHONE_NUMBER, phoneNumber)
            }
            activity.showNestedFragment(
                SokNetPayFragment::class.java,
                arguments
            )
        }

        /**
         * Sent with the phone number as payload once a provision completes successfully.
         */
        val EVENT_BROAD_BANDS_PROVISION_COMPLETED = BasePage.nextEventId()

        /**
         * These argument keys are private, so only show and assignObjects use them.
         */
        private val EXTRA_SUBSCRIPTION_PRODUCT =
            BasePage.nextExtraKey()
        private val EXTRA_PHONE_NUMBER = BasePage.nextExtraKey()
    }


    private var mSubscriptionProduct: SubscriptionProduct? = null
    private var mPhoneNumber: String? = null
    /**
     * Gates the automatic display of the saved-card list and the back step from the add-card form
     * to that list.
     */
    var mIsAccountFound = false
    /**
     * Set to true just before card data is passed to MasterpassManager.
     */
    var mIsWaitingForPaymentResult = false
    /**
     * Holds the last start-provision answer, including its order id and Masterpass details.
     */
    var mBroadBandsStartProvisionResponse: BroadBandsStartProvisionResponse? = null
    private var mWalletBalance: Balance? = null
    private var mMasterpassManager: MasterpassManager? = null
    private var mCheckoutWinBalanceAnimator: WinCardAnimator? = null
    /**
     * Holds whichever of llAddCreditCard or llCreditCardList is on screen, and is null until
     * showLayout first runs. The pay button state and the request built at pay time both depend on
     * which layout this is.
     */
    private var mVisibleLayout: ViewGroup? = null
    /**
     * Holds the last preview answer; isSplitPayment reads its wallet and card amounts.
     */
    private var mPaymentPreview: BroadBandsPaymentPreviewResponse? = null
    /**
     * Keeps onLayoutReady from requesting top-up options more than once; prepareUI resets it.
     */
    private var mCheckoutTopupOptionsRequested = false
    /**
     * Starts as CARD_ONLY to match the radio states that prepareUI sets.
     */
    var mPaymentSelection: SokNetPaymentSelection =
        SokNetPaymentSelection.CARD_ONLY
    var mCardOnlySectionExpanded = true

    /**
     * Added to the manager in setListeners and removed in onDestroyed.
     */
    private var mMasterpassManagerCallback = MasterpassManagerCallback(this)

    /**
     * Toggling the checkbox asks for a fresh preview, whose answer redraws the options again when
     * it arrives.
     */
    private val mSokNetUseWinWalletListener = object : DefaultCheckbox.CheckedChangeListener {
        override fun onCheckedChange(checkbox: DefaultCheckbox, isChecked: Boolean) {
            sendPaymentPreviewRequest()
            refreshPayButton()
        }
    }

    /**
     * true turns the arrow to 90 degrees and false turns it back to 0.
     */
    private fun applyWinWalletDropdownArrow(canToggle: Boolean) {
        getWinBinding().ivWinWalletArrow.rotation = if (canToggle) 90f else 0f
    }

    private fun applyCardOnlyDropdownArrow(expanded: Boolean) {
        binding.ivSokNetCardOnlyArrow.rotation = if (expanded) 90f else 0f
    }

    /**
     * Shows the saved-card list, without animation, only when no card layout is on screen yet. An
     * add-card form already on screen stays there.
     */
    private fun ensureCardListVisibleForPayment() {
        if (mVisibleLayout == null && mIsAccountFound) {
            showLayout(binding.llCreditCardList, false, animated = false)
        }
    }

    /**
     * Formats to two decimals with Turkish symbols, so the decimal separator is a comma and the
     * pattern adds no grouping. For example, 1234.5 becomes "1234,50" and 0.5 becomes "0,50".
     * DecimalFormat rounds half-even by default, so 2.345 becomes "2,34". A null value gives an
     * empty string.
     */
    private fun formatTrAmount(value: BigDecimal?): String {
        if (value == null) return ""
        val decimalFormat = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.forLanguageTag("tr-TR")))
        return decimalFormat.format(value)
    }

    fun getWinBinding(): LayoutWinWalletPaymentOptionBinding {
        return binding.soknetWinWalletPayment
    }

    /**
     * On API 33 and above the typed getSerializable is used. Older versions use the untyped call
     * with a safe cast, so a value of the wrong type yields null instead of throwing. setListeners
     * registers the Masterpass callback through mMasterpassManager, so it registers nothing unless
     * this method has already run.
     */
    override fun assignObjects() {
        super.assignObjects()
        val arguments = arguments
        mSubscriptionProduct =
            if (arguments != null && arguments.containsKey(EXTRA_SUBSCRIPTION_PRODUCT)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(EXTRA_SUBSCRIPTION_PRODUCT, SubscriptionProduct::class.java)
                } else {
                    arguments.getSerializable(EXTRA_SUBSCRIPTION_PRODUCT) as? SubscriptionProduct
                }
            } else {
                null
            }
        mPhoneNumber =
            if (arguments != null && arguments.containsKey(EXTRA_PHONE_NUMBER)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable(EXTRA_PHONE_NUMBER, String::class.java)
                } else {
                    arguments.getSerializable(EXTRA_PHONE_NUMBER) as? String
                }
            } else {
                null
            }
        mMasterpassManager = MasterpassManager.getInstance()
    }

    /**
     * onApiResponseReceive lets this endpoint through on failure too, so both outcomes land here.
     * On success, the completion event is sent only when a phone number is known, and the fragment
     * finishes before the success page opens on the activity. On failure, a dialog shows the
     * server message, and OK closes the fragment. The complete request built in
     * handleBroadBandsStartProvisionResponse sets showAutoServerErrorMessageAllowed to false, so
     * this dialog is where that failure is shown.
     */
    private fun handleBroadBandsCompleteProvisionResponse(
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        if (isSuccess) {
            val phoneNumber = mPhoneNumber
            if (phoneNumber != null) {
                sendEvent(EVENT_BROAD_BANDS_PROVISION_COMPLETED, EventBus.ReceiveType.IMMEDIATELY, phoneNumber)
            }
            // Only a successful answer reaches this cast.
            val provisionResponse = baseResponse as BroadBandsCompleteProvisionResponse
            finish()
            SokNetPaymentSuccessFragment.show(baseActivity, provisionResponse)
            return
        }
        val cardSavedAlertDialog = CardSavedAlertDialog()
        cardSavedAlertDialog.iconResId = R.drawable.ic_masterpass
        cardSavedAlertDialog.setTitle(getString(R.string.payment_failure_title), R.color.red)
        cardSavedAlertDialog.message = baseResponse.message
        val buttonText = getString(R.string.ok)
        cardSavedAlertDialog.buttonText = buttonText
        cardSavedAlertDialog.okAction = { finish() }
        cardSavedAlertDialog.show(baseActivity)
    }

    /**
     * The response is kept in mBroadBandsStartProvisionResponse. Without masterpassDetail, the
     * order is completed directly using the response id. With masterpassDetail, the card source
     * follows mVisibleLayout. The add-card form goes to registerAndPurchase when saving is checked
     * and to directPayment otherwise. The saved-card list goes to payment with the card name. Each
     * Masterpass call is followed by a return.
     */
    private fun handleBroadBandsStartProvisionResponse(
        response: BroadBandsStartProvisionResponse
    ) {
        mBroadBandsStartProvisionResponse = response
        if (response.masterpassDetail == null) {
            val completeProvisionRequest = BroadBandsCompleteProvisionRequest()
            // With this flag off, failures of this request are shown by the dialog in
            // handleBroadBandsCompleteProvisionResponse.
            completeProvisionRequest.showAutoServerErrorMessageAllowed = false
            completeProvisionRequest.broadbandOrderId = response.id
            sendRequest(completeProvisionRequest, true)
            return
        }
        val binding = binding
        // The progress dialog opens before any Masterpass call.
        showProgressDialog()
        // The card source is decided by which layout is on screen, not by mPaymentSelection.
        val isAddedNewCard = mVisibleLayout == binding.llAddCreditCard
        if (isAddedNewCard) {
            val newCardInfo = binding.addCreditCardLayout.newCardInfo
            // The !! reads below depend on this check that number, CVV and date are all present.
            if (newCardInfo != null && newCardInfo.cardNumber != null && newCardInfo.cvv != null && newCardInfo.date != null) {
                mIsWaitingForPaymentResult = true
                // A null isSaveChecked counts as unchecked and leads to directPayment.
                if (newCardInfo.isSaveChecked == true) {
                    val masterpassManager = mMasterpassManager
                    if (masterpassManager != null) {
                        val masterpassDetail = response.masterpassDetail
                        val orderId = masterpassDetail?.orderId.toString()
                        val cardNumber = newCardInfo.cardNumber!!
                        val cvv = newCardInfo.cvv!!
                        val date = newCardInfo.date!!
                        val cardName = newCardInfo.cardName
                        // The card share is preferred over the total. For example, a null card
                        // amount with a total of "12990" sends "12990", and "0" is sent only when
                        // both are null.
                        val totalPrice = response.cardAmountWithNoDecimal ?: response.totalPriceWithNoDecimal ?: "0"
                        val productId = response.masterpassDetail?.productId ?: ""
                        val productName = response.masterpassDetail?.productName ?: ""
                        val returnUrl = response.masterpassDetail?.returnUrl ?: ""
                        masterpassManager.registerAndPurchase(
                            orderId,
                            cardNumber,
                            cvv,
                            date,
                            cardName,
                            totalPrice,
                            isProvision = false,
                            productId = productId,
                            productName = productName,
                            installmentCount = 1,
                            orderNumber = returnUrl,
                            authenticationMethod = response.masterpassAuthenticationMethod,
                            userMessage = response.masterpassDetail?.defaultAuthenticationMethod
                        )
                        return
                    }
                } else {
                    val masterpassManager = mMasterpassManager
                    if (masterpassManager != null) {
                        val masterpassDetail = response.masterpassDetail
                        val orderId = masterpassDetail?.orderId.toString()
                        val cardNumber = newCardInfo.cardNumber!!
                        val cvv = newCardInfo.cvv!!
                        val date = newCardInfo.date!!
                        val cardName = newCardInfo.cardName
                        val totalPrice = response.cardAmountWithNoDecimal ?: response.totalPriceWithNoDecimal ?: "0"
                        val productId = response.masterpassDetail?.productId ?: ""
                        val productName = response.masterpassDetail?.productName ?: ""
                        val returnUrl = response.masterpassDetail?.returnUrl ?: ""
                        // Takes the same arguments as registerAndPurchase, for a card the user
                        // chose not to save.
                        masterpassManager.directPayment(
                            orderId,
                            cardNumber,
                            cvv,
                            date,
                            cardName,
                            totalPrice,
                            isProvision = false,
                            productId = productId,
                            productName = productName,
                            installmentCount = 1,
                            orderNumber = returnUrl,
                            authenticationMethod = response.masterpassAuthenticationMethod,
                            userMessage = response.masterpassDetail?.defaultAuthenticationMethod
                        )
                        return
                    }
                }
            }
        } else if (mVisibleLayout == binding.llCreditCardList) {
            // The saved card comes from the list's current selection. With no selection, nothing
            // is sent to Masterpass.
            val creditCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
            if (creditCard != null) {
                mIsWaitingForPaymentResult = true
                val masterpassManager = mMasterpassManager
                if (masterpassManager != null) {
                    val name = creditCard.cardName ?: ""
                    val masterpassDetail = response.masterpassDetail
                    val orderId = masterpassDetail?.orderId.toString()
                    val totalPrice = response.cardAmountWithNoDecimal ?: response.totalPriceWithNoDecimal ?: "0"
                    val productId = response.masterpassDetail?.productId ?: ""
                    val productName = response.masterpassDetail?.productName ?: ""
                    val returnUrl = response.masterpassDetail?.returnUrl ?: ""
                    // A saved card is identified by its name only; no card number or CVV is
                    // passed.
                    masterpassManager.payment(
                        name,
                        orderId,
                        totalPrice,
                        isProvision = false,
                        productId = productId,
                        productName = productName,
                        installmentCount = 1,
                        orderNumber = returnUrl,
                        authenticationMethod = response.masterpassAuthenticationMethod,
                        userMessage = response.masterpassDetail?.defaultAuthenticationMethod
                    )
                    return
                }
                return
            }
            return
        }
    }

    /**
     * Builds a list of the server's price options and appends a synthetic "other" entry when the
     * server asks for it. That entry has a zero balance, is flagged isOtherType and carries the
     * server's text. The list then fills four fixed rows in order. With three server options and a
     * shown "other" entry, each row gets one item. Any row past the end of the list is hidden.
     */
    private fun handleTopupsPaymentOptionsResponse(
        response: GetTopupsPaymentOptionsResponse
    ) {
        val visibleOptions = ArrayList<WinStaticPrice>()
        val paymentOptions = response.paymentOptions
        if (paymentOptions != null) {
            visibleOptions.addAll(paymentOptions)
        }
        val otherOption = response.otherOption
        // A null show counts as hidden.
        if (otherOption != null && otherOption.show == true) {
            visibleOptions.add(
                WinStaticPrice(
                    Balance(BigDecimal.ZERO, "", "", ""), "",
                    otherOption.benefitBottomText, isOtherType = true,
                    otherOption.text ?: ""
                )
            )
            // The loop below sets the final visibility of every row, this one included.
            setVisible(getWinBinding().flCheckoutWinPriceOther)
        } else {
            setGone(getWinBinding().flCheckoutWinPriceOther)
        }
        val priceRows = arrayOf(
            Pair(getWinBinding().flCheckoutWinPriceFirst, getWinBinding().tvCheckoutWinPriceFirst),
            Pair(getWinBinding().flCheckoutWinPriceSecond, getWinBinding().tvCheckoutWinPriceSecond),
            Pair(getWinBinding().flCheckoutWinPriceThird, getWinBinding().tvCheckoutWinPriceThird),
            Pair(getWinBinding().flCheckoutWinPriceOther, getWinBinding().tvCheckoutWinPriceOther)
        )
        var index = 0
        for (row in priceRows) {
            val rowIndex = index++
            val container = row.first
            val priceText = row.second
            val option = visibleOptions.getOrNull(rowIndex)
            if (option != null) {
                setVisible(container)
                // The "other" row shows its label, while the price rows show their formatted
                // amount or an empty string.
                priceText.text = if (option.isOtherType) {
                    option.otherTypeText
                } else {
                    option.amount?.priceText ?: ""
                }
            } else {
                setGone(container)
            }
        }
    }

    /**
     * A null balance counts as zero. compareTo ignores scale, so 0.00 is not positive.
     */
    private fun hasPositiveWalletBalance(): Boolean {
        val value = mWalletBalance?.value ?: BigDecimal.ZERO
        return value.compareTo(BigDecimal.ZERO) > 0
    }

    /**
     * Dropping the animator makes the next showCheckoutWinBalanceCard build a new one.
     */
    private fun hideCheckoutWinBalanceCard() {
        setGone(getWinBinding().cvCheckoutWinBalanceCard)
        mCheckoutWinBalanceAnimator?.cancelAnimations()
        mCheckoutWinBalanceAnimator = null
    }

    /**
     * A split needs both amounts; with no preview yet, the payment is not split. For example,
     * walletAmount 30 and cardAmount 20 give a split, while a null cardAmount does not.
     */
    private fun isSplitPayment(): Boolean {
        val preview = mPaymentPreview ?: return false
        return preview.walletAmount != null && preview.cardAmount != null
    }

    /**
     * When coming from WALLET, this switches to CARD_ONLY, expands the section, hides the wallet
     * balance card and shows the saved-card list if no layout is up. When CARD_ONLY is already
     * selected, it only toggles expansion.
     */
    private fun onCardOnlyHeaderClicked() {
        if (mPaymentSelection != SokNetPaymentSelection.CARD_ONLY) {
            mPaymentSelection = SokNetPaymentSelection.CARD_ONLY
            binding.rbSokNetCardOnly.isChecked = true
            getWinBinding().rbWinWallet.isChecked = false
            mCardOnlySectionExpanded = true
            hideCheckoutWinBalanceCard()
            if (mIsAccountFound && mVisibleLayout == null) {
                showLayout(binding.llCreditCardList, false, animated = false)
            }
        } else {
            mCardOnlySectionExpanded = !mCardOnlySectionExpanded
        }
        refreshPaymentMethodUI()
        refreshPayButton()
    }

    /**
     * Read only when the pay request is built; the pay button itself does not look at the
     * checkbox.
     */
    private fun payWithWinWalletAlongCard(): Boolean {
        return mPaymentSelection == SokNetPaymentSelection.CARD_ONLY &&
            binding.layoutSokNetUseWinWalletBalance.cbUseWinWallet.checked &&
            hasPositiveWalletBalance()
    }

    /**
     * In WALLET mode, a split needs the same card as CARD_ONLY; otherwise the balance must cover
     * the total. For example, balance 100 against total 99.90 enables the button, and balance 50
     * against the same total disables it. In CARD_ONLY mode, the add-card form must hold a valid
     * card, or the list must have a selection. A null mVisibleLayout matches neither layout, so
     * the button stays disabled.
     */
    fun refreshPayButton() {
        val binding = binding
        val isEnabled = when (mPaymentSelection) {
            SokNetPaymentSelection.WALLET -> {
                val totalPrice = totalPriceValue()
                val balance = mWalletBalance?.value ?: BigDecimal.ZERO
                if (isSplitPayment()) {
                    if (mVisibleLayout == binding.llAddCreditCard) {
                        val card = binding.addCreditCardLayout.newCardInfo
                        card != null && card.isValid
                    } else {
                        mVisibleLayout == binding.llCreditCardList &&
                            binding.creditCardListLayout.selectedSubPaymentOption != null
                    }
                } else {
                    balance.compareTo(totalPrice) >= 0
                }
            }
            SokNetPaymentSelection.CARD_ONLY -> {
                if (mVisibleLayout == binding.llAddCreditCard) {
                    val card = binding.addCreditCardLayout.newCardInfo
                    card != null && card.isValid
                } else {
                    mVisibleLayout == binding.llCreditCardList &&
                        binding.creditCardListLayout.selectedSubPaymentOption != null
                }
            }
        }
        binding.btnPay.isEnabled = isEnabled
        if (isEnabled) {
            binding.btnPay.setButtonBackgroundColor(R.color.green)
        } else {
            binding.btnPay.setButtonBackgroundColor(R.color.colorTextGray)
        }
    }

    /**
     * Syncs the radios, wallet balance card, split row and card section with mPaymentSelection,
     * the preview and the balance. fullWinPayment needs a positive total fully covered by the
     * balance. For example, a total of 80 with a balance of 100 is true, and any balance against a
     * total of 0 is false.
     */
    fun refreshPaymentMethodUI() {
        val split = isSplitPayment()
        val totalPrice = totalPriceValue()
        val balance = mWalletBalance?.value ?: BigDecimal.ZERO
        val fullWinPayment =
            totalPrice.compareTo(BigDecimal.ZERO) > 0 && balance.compareTo(totalPrice) >= 0
        val binding = binding
        val walletPositive = hasPositiveWalletBalance()
        setPriceTextCompact(binding.layoutSokNetUseWinWalletBalance.tvWalletBalance, mWalletBalance?.text)
        val winWallet = getWinBinding()
        when (mPaymentSelection) {
            SokNetPaymentSelection.WALLET -> {
                winWallet.rbWinWallet.isChecked = true
                binding.rbSokNetCardOnly.isChecked = false
                setVisible(winWallet.cvCheckoutWinBalanceCard)
                // setVisible was already called; this call deals with the animator, stopping an
                // existing one or scheduling a new one.
                showCheckoutWinBalanceCard()
                setVisible(binding.flSokNetCardOnlyOption)
                setGone(binding.layoutSokNetUseWinWalletBalance.root)
                setGone(binding.llSokNetCardOnlyExpandable)
                setVisible(binding.clSokNetCardOnlyOption)
                applyCardOnlyDropdownArrow(false)
                applyWinWalletDropdownArrow(true)
                if (split) {
                    setVisible(getWinBinding().llWinWalletCreditCard)
                    setVisible(getWinBinding().tvWinWalletCreditCardInfo)
                    setGone(getWinBinding().tvCanNotExistSavedCard)
                    // In a split, a card source must be on screen for the pay button and the pay
                    // request. syncDefaultCardSelectionAndSummaryRow then picks a default card and
                    // fills the wallet card row.
                    ensureCardListVisibleForPayment()
                    syncDefaultCardSelectionAndSummaryRow()
                    val walletText = formatTrAmount(mPaymentPreview?.walletAmount)
                    val cardText = formatTrAmount(mPaymentPreview?.cardAmount)
                    getWinBinding().tvWinWalletCreditCardInfo.text =
                        getString(R.string.win_wallet_card_split_info, walletText, cardText)
                    // Both amounts are marked inside the sentence built from
                    // win_wallet_card_split_info.
                    getWinBinding().tvWinWalletCreditCardInfo.setClickableHighlight(
                        walletText,
                        R.color.textHighlight,
                        R.color.textHighlight
                    )
                    getWinBinding().tvWinWalletCreditCardInfo.setClickableHighlight(
                        cardText,
                        R.color.textHighlight,
                        R.color.textHighlight
                    )
                } else {
                    setGone(getWinBinding().llWinWalletCreditCard)
                    setGone(getWinBinding().tvWinWalletCreditCardInfo)
                    // When not split, the no-saved-card text is shown unless the wallet alone
                    // covers the total.
                    val noSavedCardVisible = fullWinPayment
                    getWinBinding().tvCanNotExistSavedCard.visibility =
                        if (noSavedCardVisible) View.GONE else View.VISIBLE
                }
            }
            SokNetPaymentSelection.CARD_ONLY -> {
                winWallet.rbWinWallet.isChecked = false
                binding.rbSokNetCardOnly.isChecked = true
                setGone(winWallet.cvCheckoutWinBalanceCard)
                setGone(winWallet.llWinWalletCreditCard)
                setGone(winWallet.tvWinWalletCreditCardInfo)
                setGone(winWallet.tvCanNotExistSavedCard)
                // Besides hiding the card, this cancels and drops its animator.
                hideCheckoutWinBalanceCard()
                applyWinWalletDropdownArrow(false)
                setVisible(binding.flSokNetCardOnlyOption)
                setVisible(binding.clSokNetCardOnlyOption)
                // The use-wallet checkbox row is offered only when the balance is above zero.
                binding.layoutSokNetUseWinWalletBalance.root.visibility =
                    if (walletPositive) View.VISIBLE else View.GONE
                val expanded = mCardOnlySectionExpanded
                binding.llSokNetCardOnlyExpandable.visibility =
                    if (expanded) View.VISIBLE else View.GONE
                applyCardOnlyDropdownArrow(expanded)
                // A collapsed section gets no layout and no default card.
                if (expanded) {
                    ensureCardListVisibleForPayment()
                    syncDefaultCardSelectionAndSummaryRow()
                }
            }
        }
    }

    /**
     * A failed start-provision request restores the pay button, which was disabled when pay was
     * tapped. Other failures are dropped, except complete-provision, which has its own failure
     * dialog. Successful answers are cast to the response type of their endpoint.
     */
    override fun onApiResponseReceive(
        endPoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endPoint, baseResponse, isSuccess)
        if (!isSuccess && endPoint == ApiEndpoint.BROAD_BANDS_START_PROVISION) {
            refreshPayButton()
        }
        if (!isSuccess && endPoint != ApiEndpoint.BROAD_BANDS_COMPLETE_PROVISION) {
            return
        }
        when (endPoint) {
            ApiEndpoint.GET_MY_WALLET -> {
                // The wallet card and the checkbox row both show the balance text, so both are
                // updated before the options are redrawn.
                mWalletBalance = (baseResponse as GetMyWalletResponse).balance
                val winBalance = mWalletBalance
                setPriceTextCompact(
                    getWinBinding().tvCheckoutWinWalletBalance,
                    winBalance?.text
                )
                setPriceTextCompact(
                    binding.layoutSokNetUseWinWalletBalance.tvWalletBalance,
                    winBalance?.text
                )
                refreshPaymentMethodUI()
                refreshPayButton()
            }
            ApiEndpoint.GET_TOPUPS_PAYMENT_OPTIONS -> {
                handleTopupsPaymentOptionsResponse(baseResponse as GetTopupsPaymentOptionsResponse)
            }
            ApiEndpoint.BROAD_BANDS_PAYMENT_PREVIEW -> {
                // The preview decides isSplitPayment, so the options and the button are redrawn
                // right after it is stored.
                mPaymentPreview = baseResponse as BroadBandsPaymentPreviewResponse
                refreshPaymentMethodUI()
                refreshPayButton()
            }
            ApiEndpoint.BROAD_BANDS_START_PROVISION -> {
                handleBroadBandsStartProvisionResponse(baseResponse as BroadBandsStartProvisionResponse)
            }
            ApiEndpoint.BROAD_BANDS_COMPLETE_PROVISION -> {
                handleBroadBandsCompleteProvisionResponse(baseResponse, isSuccess)
            }
            else -> {}
        }
    }

    /**
     * From the add-card form, back returns to the saved-card list with the reverse slide, but only
     * when mIsAccountFound is true. Otherwise the base class handles back.
     */
    override fun onBackPressed(): Boolean {
        if (mVisibleLayout == binding.llAddCreditCard && mIsAccountFound) {
            showLayout(binding.llCreditCardList, isBackPressed = true)
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Each price row opens the balance loader with its index, from 0 for the first row to 3 for
     * "other". The wallet card row opens the card picker preloaded with the saved cards and
     * current id when the list has cards. The picked card returns as EVENT_CREDIT_CARD_SELECTED in
     * onEventReceive.
     */
    override fun onClick(view: View) {
        if (view === binding.btnPay) {
            sendBroadBandsStartProvisionRequest()
        } else if (view === binding.btnAddNewCard) {
            showLayout(binding.llAddCreditCard, isBackPressed = false, animated = true)
        } else if (view === binding.btnSavedCards) {
            // isBackPressed true makes the list slide in from the left.
            showLayout(binding.llCreditCardList, isBackPressed = true)
        } else if (view === getWinBinding().llPayWithWinWallet ||
            view === getWinBinding().rbWinWallet ||
            view === getWinBinding().ivWinWalletArrow) {
            selectWalletPaymentMethod()
        } else if (view === binding.clSokNetCardOnlyOption ||
            view === binding.rbSokNetCardOnly ||
            view === binding.ivSokNetCardOnlyArrow) {
            onCardOnlyHeaderClicked()
        } else if (view === getWinBinding().llCheckoutLoadWinBalance) {
            WinLoadBalanceFragment.show(baseActivity)
        } else if (view === getWinBinding().flCheckoutWinPriceFirst) {
            WinLoadBalanceFragment.show(baseActivity, 0)
        } else if (view === getWinBinding().flCheckoutWinPriceSecond) {
            WinLoadBalanceFragment.show(baseActivity, 1)
        } else if (view === getWinBinding().flCheckoutWinPriceThird) {
            WinLoadBalanceFragment.show(baseActivity, 2)
        } else if (view === getWinBinding().flCheckoutWinPriceOther) {
            WinLoadBalanceFragment.show(baseActivity, 3)
        } else if (view === getWinBinding().flWinWalletCreditCard) {
            val savedCards = binding.creditCardListLayout.cardList
            if (savedCards != null) {
                val selectedId = binding.creditCardListLayout.selectedSubPaymentOption?.id
                val sheet = ChooseCreditCardBottomSheet()
                sheet.setOverrideData(savedCards, selectedId)
                sheet.show(baseActivity)
            } else {
                ChooseCreditCardBottomSheet().show(baseActivity)
            }
        }
    }

    /**
     * Detaches the checkbox listener, cancels the animator and unregisters the Masterpass callback
     * that setListeners added.
     */
    override fun onDestroyed() {
        binding.layoutSokNetUseWinWalletBalance.cbUseWinWallet.setOnCheckedChangeListener(
            null
        )
        super.onDestroyed()
        releaseWinBalanceAnimator()
        mMasterpassManager?.removeCallback(mMasterpassManagerCallback)
    }

    /**
     * Edits in the add-card form re-evaluate the button. A change in the card list, or a card
     * chosen in the bottom sheet, also updates the wallet card row. The sheet's card id is read
     * from the first payload item, and a missing or non-String id is ignored. The Masterpass link
     * event hides the save-card option and the saved-cards button, then shows the add-card form
     * without animation.
     */
    override fun onEventReceive(eventId: Int, vararg objects: Any?) {
        super.onEventReceive(eventId, *objects)
        if (eventId == AddCreditCardLayout.eventId) {
            refreshPayButton()
        } else if (eventId == CreditCardListLayout.eventId) {
            refreshPayButton()
            updateSelectedCardInWinWalletRow()
        } else if (eventId == ChooseCreditCardBottomSheet.EVENT_CREDIT_CARD_SELECTED) {
            val cardId = objects.getOrNull(0) as? String
            if (cardId != null) {
                binding.creditCardListLayout.setSelectedPaymentOptionById(cardId)
                updateSelectedCardInWinWalletRow()
                refreshPayButton()
            }
        } else if (eventId == LinkMasterpassLayout.eventId) {
            binding.addCreditCardLayout.setSaveCardVisible(false)
            setGone(binding.btnSavedCards)
            showLayout(binding.llAddCreditCard, isBackPressed = false, animated = false)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // resendOtp runs every time the layout becomes ready.
        mMasterpassManager?.resendOtp()
        // Top-up options are requested once per prepareUI cycle.
        if (!mCheckoutTopupOptionsRequested) {
            mCheckoutTopupOptionsRequested = true
            sendRequest(GetTopupsPaymentOptionsRequest(), false)
        }
    }

    override fun onPaused() {
        // The animator object is kept, so onResumed can start it again.
        mCheckoutWinBalanceAnimator?.cancelAnimations()
        super.onPaused()
    }

    override fun onResumed() {
        super.onResumed()
        // These run on every resume, so the balance and the preview are fetched again each time.
        sendGetMyWalletRequest()
        sendPaymentPreviewRequest()
        // The animator is built only when the card is visible and none exists yet. An existing
        // animator, cancelled at pause, starts again.
        if (getWinBinding().cvCheckoutWinBalanceCard.visibility == View.VISIBLE) {
            if (mCheckoutWinBalanceAnimator == null) {
                scheduleWinBalanceAnimations()
            } else {
                mCheckoutWinBalanceAnimator?.start()
            }
        }
    }

    /**
     * Sets up the card list with no add button, no last divider and visible radio buttons. It
     * fills in the product name and price and resets to card-only with the wallet checkbox
     * unchecked. It also clears the top-up flag so onLayoutReady asks for the options again.
     */
    override fun prepareUI() {
        super.prepareUI()
        val binding = binding
        binding.creditCardListLayout.setAddNewCardButtonVisibility(false)
        binding.creditCardListLayout.setLastItemDividerVisibility(false)
        binding.creditCardListLayout.setRadioButtonVisible(true)
        binding.tvProductName.text = mSubscriptionProduct?.desc
        binding.tvTotalAmount.text = mSubscriptionProduct?.totalPrice?.priceText
        getWinBinding().rbWinWallet.isChecked = false
        binding.rbSokNetCardOnly.isChecked = true
        binding.layoutSokNetUseWinWalletBalance.cbUseWinWallet.setCheckState(false)
        setGone(getWinBinding().ivWinLanding)
        setVisible(getWinBinding().ivWinWalletArrow)
        mCheckoutTopupOptionsRequested = false
        refreshPaymentMethodUI()
    }

    private fun releaseWinBalanceAnimator() {
        mCheckoutWinBalanceAnimator?.cancelAnimations()
        mCheckoutWinBalanceAnimator = null
    }

    /**
     * The work is posted to run after layout, and it checks visibility and isAdded again because
     * either can change before it runs. Any previous animator is cancelled before a new one is
     * built and started. The new animator receives a lambda that reads isAdded.
     */
    private fun scheduleWinBalanceAnimations() {
        getWinBinding().cvCheckoutWinBalanceCard.post {
            if (getWinBinding().cvCheckoutWinBalanceCard.visibility == View.VISIBLE && isAdded) {
                mCheckoutWinBalanceAnimator?.cancelAnimations()
                val animator = WinCardAnimator(
                    getWinBinding().cvCheckoutWinBalanceCard,
                    getWinBinding().clCheckoutWinBalanceTop,
                    getWinBinding().ivCheckoutWinLogo,
                    getWinBinding().viewCheckoutShimmer,
                    resources
                ) { isAdded }
                mCheckoutWinBalanceAnimator = animator
                animator.start()
            }
        }
    }

    /**
     * Selecting the wallet collapses the card-only section.
     */
    private fun selectWalletPaymentMethod() {
        mPaymentSelection = SokNetPaymentSelection.WALLET
        mCardOnlySectionExpanded = false
        getWinBinding().rbWinWallet.isChecked = true
        binding.rbSokNetCardOnly.isChecked = false
        refreshPaymentMethodUI()
        refreshPayButton()
    }

    private fun sendBroadBandsStartProvisionRequest() {
        val binding = binding
        // The button is disabled first. A validation failure or a failed start-provision answer
        // enables it again through refreshPayButton.
        binding.btnPay.isEnabled = false
        val startProvisionRequest = BroadBandsStartProvisionRequest()
        startProvisionRequest.phoneNumber = mPhoneNumber
        startProvisionRequest.productBarcode = mSubscriptionProduct?.productBarcode
        val deliveryAddress =
            PreferencesStore.getInstance(baseActivity).getDeliveryAddress()
        startProvisionRequest.deliveryAddressId = deliveryAddress?.id
        val totalPrice = mSubscriptionProduct?.totalPrice?.value
        // No request is sent while neither card layout is shown
        when (mPaymentSelection) {
            SokNetPaymentSelection.WALLET -> {
                // Both split routes and the card-plus-wallet routes send the choice "WALLET" with
                // a card method. "CARD" sends the new card's name and number, and "SAVED_CARD"
                // sends only the saved card's number.
                if (isSplitPayment()) {
                    if (mVisibleLayout == binding.llAddCreditCard) {
                        // An invalid new card stops the request, and the button state is
                        // recomputed.
                        if (!binding.addCreditCardLayout.validateForm()) {
                            refreshPayButton()
                            return
                        }
                        val newCardInfo = binding.addCreditCardLayout.newCardInfo
                        startProvisionRequest.cardPaymentMethod = "CARD"
                        startProvisionRequest.setPaymentChoice(
                            "WALLET",
                            totalPrice,
                            newCardInfo?.cardName,
                            newCardInfo?.cardNumber
                        )
                        sendRequest(startProvisionRequest, true)
                        return
                    } else if (mVisibleLayout == binding.llCreditCardList) {
                        val creditCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
                        if (creditCard != null) {
                            startProvisionRequest.cardPaymentMethod = "SAVED_CARD"
                            startProvisionRequest.setPaymentChoice(
                                "WALLET",
                                totalPrice,
                                null,
                                creditCard.cardNumber
                            )
                        }
                        sendRequest(startProvisionRequest, true)
                    }
                } else {
                    // A wallet-only payment carries no card data, and its card method is cleared.
                    startProvisionRequest.setPaymentChoice(
                        "WALLET",
                        totalPrice,
                        null,
                        null
                    )
                    startProvisionRequest.cardPaymentMethod = null
                    sendRequest(startProvisionRequest, true)
                }
            }
            SokNetPaymentSelection.CARD_ONLY -> {
                if (payWithWinWalletAlongCard()) {
                    if (mVisibleLayout == binding.llAddCreditCard) {
                        if (!binding.addCreditCardLayout.validateForm()) {
                            refreshPayButton()
                            return
                        }
                        val newCardInfo = binding.addCreditCardLayout.newCardInfo
                        startProvisionRequest.cardPaymentMethod = "CARD"
                        startProvisionRequest.setPaymentChoice(
                            "WALLET",
                            totalPrice,
                            newCardInfo?.cardName,
                            newCardInfo?.cardNumber
                        )
                        sendRequest(startProvisionRequest, true)
                        return
                    } else if (mVisibleLayout == binding.llCreditCardList) {
                        val creditCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
                        if (creditCard != null) {
                            startProvisionRequest.cardPaymentMethod = "SAVED_CARD"
                            startProvisionRequest.setPaymentChoice(
                                "WALLET",
                                totalPrice,
                                null,
                                creditCard.cardNumber
                            )
                        }
                        sendRequest(startProvisionRequest, true)
                    }
                } else if (mVisibleLayout == binding.llAddCreditCard) {
                    if (!binding.addCreditCardLayout.validateForm()) {
                        refreshPayButton()
                        return
                    }
                    val newCardInfo = binding.addCreditCardLayout.newCardInfo
                    startProvisionRequest.setPaymentChoice(
                        "CARD",
                        totalPrice,
                        null,
                        newCardInfo?.cardNumber
                    )
                    sendRequest(startProvisionRequest, true)
                } else if (mVisibleLayout == binding.llCreditCardList) {
                    val creditCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
                    if (creditCard != null) {
                        startProvisionRequest.setPaymentChoice(
                            "SAVED_CARD",
                            totalPrice,
                            null,
                            creditCard.cardNumber
                        )
                    }
                    sendRequest(startProvisionRequest, true)
                }
            }
        }
    }

    private fun sendGetMyWalletRequest() {
        sendRequest(GetMyWalletRequest(), false)
    }

    /**
     * Without a product barcode no preview is requested; the phone number is added only when
     * known.
     */
    fun sendPaymentPreviewRequest() {
        val productBarcode = mSubscriptionProduct?.productBarcode ?: return
        val request = BroadBandsPaymentPreviewRequest()
        request.productBarcode = productBarcode
        mPhoneNumber?.let { request.phoneNumber = it }
        sendRequest(request, true)
    }

    /**
     * An existing animator has stopAnimations called on it, while a missing one is scheduled
     * fresh.
     */
    private fun showCheckoutWinBalanceCard() {
        setVisible(getWinBinding().cvCheckoutWinBalanceCard)
        val animator = mCheckoutWinBalanceAnimator
        if (animator != null) {
            animator.stopAnimations()
        } else {
            scheduleWinBalanceAnimations()
        }
    }

    // Slides the current layout out and the given one in; isBackPressed reverses the direction.
    fun showLayout(
        viewGroup: ViewGroup,
        isBackPressed: Boolean,
        animated: Boolean = true
    ) {
        // The slide lasts 200 ms, or 0 ms when not animated.
        val duration = (if (animated) 200 else 0).toLong()
        // Going forward, the old layout leaves to the left and the new one enters from the right;
        // back reverses both. For example, with a width of 1080, forward moves the old layout to
        // -1080 and brings the new one from 1080 to 0. The old layout is set to GONE when its
        // slide ends.
        mVisibleLayout?.let { previous ->
            var exitPosition = -baseActivity.resources.displayMetrics.widthPixels.toFloat()
            if (isBackPressed) {
                exitPosition *= -1f
            }
            mVisibleLayout?.animate()
                ?.setDuration(duration)?.translationX(exitPosition)
                ?.withEndAction { previous.visibility = View.GONE }
                ?.start()
        }
        var enterPosition = baseActivity.resources.displayMetrics.widthPixels.toFloat()
        if (isBackPressed) {
            enterPosition *= -1f
        }
        // The add-card form is cleared every time it is shown.
        if (viewGroup == binding.llAddCreditCard) {
            binding.addCreditCardLayout.clearForm()
        }
        // A zero-length animation jumps the view to its start position before it is made visible
        // and slid to 0.
        viewGroup.animate().setDuration(0).translationX(enterPosition)
            .withEndAction(null).start()
        viewGroup.visibility = View.VISIBLE
        viewGroup.animate().setDuration(duration).translationX(0f)
            .withEndAction(null).start()
        // The new layout becomes the card source before the pay button and the wallet card row are
        // refreshed.
        mVisibleLayout = viewGroup
        refreshPayButton()
        updateSelectedCardInWinWalletRow()
    }

    /**
     * Both tasks are posted to the same view, so the wallet row updates after ensureSelection and
     * after the list has laid out.
     */
    private fun syncDefaultCardSelectionAndSummaryRow() {
        val listLayout = binding.creditCardListLayout
        listLayout.post { listLayout.ensureSelection() }
        val binding = binding
        binding.creditCardListLayout.post { updateSelectedCardInWinWalletRow() }
    }

    private fun totalPriceValue(): BigDecimal {
        return mSubscriptionProduct?.totalPrice?.value ?: BigDecimal.ZERO
    }

    /**
     * Does nothing unless the wallet card row is visible, which happens only in a split. With no
     * card selected, it shows a placeholder icon and the no-card text. Otherwise it loads the logo
     * when one exists and shows the option title, falling back to the card name and then to "".
     * The card number is shown only when it is non-empty.
     */
    fun updateSelectedCardInWinWalletRow() {
        if (getWinBinding().llWinWalletCreditCard.getVisibility() != View.VISIBLE) {
            return
        }
        val option = binding.creditCardListLayout.selectedSubPaymentOption
        val creditCard = option?.creditCard
        if (creditCard == null) {
            getWinBinding().ivWinWalletCreditCard.setImageResource(R.drawable.ic_credit_card_none)
            getWinBinding().tvWinWalletCreditCardName.text = getString(R.string.win_wallet_no_saved_card)
            setGone(getWinBinding().tvWinWalletCreditCardNumber)
            return
        }
        val logoUrl = option.logoUrl
        if (logoUrl != null && logoUrl.length != 0) {
            loadImage(getWinBinding().ivWinWalletCreditCard, logoUrl)
        } else {
            getWinBinding().ivWinWalletCreditCard.setImageResource(R.drawable.ic_credit_card_none)
        }
        val cardName = option.title
        val name = cardName ?: creditCard.cardName ?: ""
        getWinBinding().tvWinWalletCreditCardName.text = name
        val cardNumber = creditCard.cardNumber
        if (cardNumber != null && cardNumber.length != 0) {
            setVisible(getWinBinding().tvWinWalletCreditCardNumber)
            getWinBinding().tvWinWalletCreditCardNumber.text = creditCard.cardNumber
            return
        }
        setGone(getWinBinding().tvWinWalletCreditCardNumber)
    }

    override fun setListeners() {
        super.setListeners()
        // Pairs with removeCallback in onDestroyed.
        mMasterpassManager?.addCallback(mMasterpassManagerCallback)
        val binding = binding
        setOnClick(binding.btnAddNewCard, this)
        setOnClick(binding.btnSavedCards, this)
        setOnClick(binding.btnPay, this)
        setOnClick(getWinBinding().llPayWithWinWallet, this)
        setOnClick(getWinBinding().rbWinWallet, this)
        setOnClick(getWinBinding().ivWinWalletArrow, this)
        setOnClick(binding.clSokNetCardOnlyOption, this)
        setOnClick(binding.rbSokNetCardOnly, this)
        setOnClick(binding.ivSokNetCardOnlyArrow, this)
        binding.layoutSokNetUseWinWalletBalance.cbUseWinWallet.setOnCheckedChangeListener(
            mSokNetUseWinWalletListener
        )
        setOnClick(getWinBinding().llCheckoutLoadWinBalance, this)
        setOnClick(getWinBinding().flCheckoutWinPriceFirst, this)
        setOnClick(getWinBinding().flCheckoutWinPriceSecond, this)
        setOnClick(getWinBinding().flCheckoutWinPriceThird, this)
        setOnClick(getWinBinding().flCheckoutWinPriceOther, this)
        setOnClick(getWinBinding().flWinWalletCreditCard, this)
        // Tapping anywhere on the wallet-balance row flips the checkbox.
        setOnClickAction(
            binding.layoutSokNetUseWinWalletBalance.root
        ) {
            val cbUseWinWallet = binding.layoutSokNetUseWinWalletBalance.cbUseWinWallet
            cbUseWinWallet.setCheckState(!cbUseWinWallet.checked)
        }
    }
}
