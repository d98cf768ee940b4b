/*
 * Renders the checkout's payment-method section and turns taps on it into changes to the shared
 * CheckoutPayment singleton. The layout keeps almost no payment state of its own.
 * updatePaymentOptionsView reads the selected method, option, sub-option, installment, wallet
 * balance and checkout summary from CheckoutPayment, then shows or hides views for that method.
 * onEventReceive reruns it and updateTitleColor when CheckoutPayment or CheckoutFragment broadcast
 * events. Clicks either write a choice back into CheckoutPayment or open a fragment or bottom
 * sheet through the activity. The wallet branch also shows an animated balance card and requests
 * top-up amounts once; the response fills up to four price tiles.
 */
package com.almedex.ceptesok.view.layout.paymenttype

import app.adapter.InstallmentAdapter
import ui.landing.WinCardAnimator
import app.api2.ApiEndpoint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.ChooseCreditCardBottomSheet
import com.almedex.ceptesok.controller.fragment.WinLoadBalanceFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSelectPaymentTypeFragment
import com.almedex.ceptesok.databinding.LayoutPaymentOptionsBinding
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.WinStaticPrice
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.request.GetTopupsPaymentOptionsRequest
import com.almedex.ceptesok.model.response.GetTopupsPaymentOptionsResponse
import app.ui.decoration.SpacingItemDecoration
import java.math.BigDecimal
import app.api2.BaseResponse
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setPriceTextCompact
import app.ui.util.setVisible

/**
 * Bound to LayoutPaymentOptionsBinding through BaseLayout, whose lifecycle, event and API hooks
 * drive everything here. The class is itself the single click listener for every tappable view,
 * and onClick tells the views apart by identity.
 */
class PaymentOptionsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutPaymentOptionsBinding>(context, attrs),
    View.OnClickListener {

    companion object {
        /**
         * Zero fallback for a missing wallet balance or price-to-pay. Both sides fall back to it,
         * so when neither is known the balance equals the price and the wallet branch treats the
         * price as covered.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set true the first time loadBalanceCard runs and never reset in this class. The top-up
     * request is therefore sent at most once per instance, even though loadBalanceCard runs on
     * every wallet redraw.
     */
    var topupsRequested = false
    /**
     * Current animator for the wallet balance card. loadBalanceCard and onFirstAttach create it.
     * hideBalanceCard, onDetachedFromWindow and onRelease cancel it and set it to null, while
     * onPause only cancels it and keeps the reference.
     */
    @JvmField var balanceCardAnimator: WinCardAnimator? = null
    /**
     * Feeds rvInstallmentPicker, the installment list shown for a saved card and for the new-card
     * methods.
     */
    var installmentAdapter: InstallmentAdapter? = null
    /**
     * Feeds rvSavedCardInstallmentPicker inside the wallet block, used when the wallet balance is
     * topped up from a saved card.
     */
    var savedCardInstallmentAdapter: InstallmentAdapter? = null

    /**
     * Every listed view routes to onClick; the views are distinguished there by reference equality
     * against the binding.
     */
    override fun onSetupViews() {
        binding.btnPaymentMethodChange.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.rbWinWallet.setOnClick(this)
        binding.rbOtherPaymentMethod.setOnClick(this)
        binding.btnPaymentMethodChange.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.llCheckoutLoadWinBalance.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceFirst.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceSecond.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceThird.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceOther.setOnClick(this)
        binding.layoutUseWinWalletBalance.cbUseWinWallet.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.flWinWalletCreditCard.setOnClick(this)
        binding.checkoutWinWalletPaymentOption.llPayWithWinWallet.setOnClick(this)
        binding.ivOtherPaymentMethodArrow.setOnClick(this)
        binding.flSelectedOtherPaymentMethod.setOnClick(this)
        binding.clOtherPaymentMethod.setOnClick(this)
    }

    /**
     * Creates both adapters as soon as the binding exists, so they are non-null by the time
     * onLayoutReady attaches them to their lists.
     */
    override fun onBindingCreated() {
        installmentAdapter = InstallmentAdapter()
        savedCardInstallmentAdapter = InstallmentAdapter()
    }

    /**
     * Draws the section once from current CheckoutPayment state, then wires both installment lists
     * to their adapters.
     */
    override fun onLayoutReady() {
        updatePaymentOptionsView(false)
        binding.rvInstallmentPicker.adapter = installmentAdapter
        // With no item animator, the list swaps that submitList performs on every redraw appear
        // without change animations.
        binding.rvInstallmentPicker.itemAnimator = null
        // The count guard stops a second onLayoutReady on the same RecyclerView from stacking
        // another spacing decoration; without it, the gap would grow with each call.
        if (binding.rvInstallmentPicker.itemDecorationCount == 0) {
            // spacing_small is converted from its dimension to whole pixels, and
            // SpacingItemDecoration gets 0 as its first argument and that margin as its second.
            // The wallet list below is set up the same way.
            val margin = resources.getDimension(R.dimen.spacing_small).toInt()
            binding.rvInstallmentPicker.addItemDecoration(SpacingItemDecoration(0, margin))
        }
        binding.checkoutWinWalletPaymentOption.rvSavedCardInstallmentPicker.adapter =
            savedCardInstallmentAdapter
        binding.checkoutWinWalletPaymentOption.rvSavedCardInstallmentPicker.itemAnimator =
            null
        if (binding.checkoutWinWalletPaymentOption.rvSavedCardInstallmentPicker.itemDecorationCount == 0) {
            val margin = resources.getDimension(R.dimen.spacing_small).toInt()
            binding.checkoutWinWalletPaymentOption.rvSavedCardInstallmentPicker.addItemDecoration(
                SpacingItemDecoration(0, margin)
            )
        }
    }

    /**
     * Only cancels. The reference stays set, so onFirstAttach later finds an existing animator and
     * calls stopAnimations on it instead of building a new one.
     */
    override fun onPause() {
        balanceCardAnimator?.cancelAnimations()
    }

    /**
     * Acts only while the balance card is visible. An existing animator gets stopAnimations.
     * Otherwise a new one is created inside post, so construction waits for a later main-thread
     * pass instead of running during attach. Its last constructor argument is a lambda returning
     * this layout's isAttachedToWindow, and start is called right away.
     */
    override fun onFirstAttach() {
        if (binding.checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.visibility == View.VISIBLE) {
            if (balanceCardAnimator != null) {
                balanceCardAnimator?.stopAnimations()
            } else {
                binding.checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.post {
                    balanceCardAnimator =
                        binding.checkoutWinWalletPaymentOption.let { WinCardAnimator(it.cvCheckoutWinBalanceCard, it.clCheckoutWinBalanceTop, it.ivCheckoutWinLogo, it.viewCheckoutShimmer, resources) { isAttachedToWindow } }.apply { start() }
                }
            }
        }
    }

    /**
     * Cancels and drops the animator before handing on to super. A later loadBalanceCard or
     * onFirstAttach then builds a fresh one rather than reusing one tied to the detached state.
     */
    override fun onDetachedFromWindow() {
        balanceCardAnimator?.cancelAnimations()
        balanceCardAnimator = null
        super.onDetachedFromWindow()
    }

    /**
     * Same teardown as on detach, run when BaseLayout releases the layout.
     */
    override fun onRelease() {
        balanceCardAnimator?.cancelAnimations()
        balanceCardAnimator = null
    }

    /**
     * Maps broadcast events to redraws. Selection and payment-fragment-opened redraw with false,
     * and a summary update redraws with true. That true keeps the NEW_CARD branch from resetting
     * the add-card form's save-card and card-name views.
     */
    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when (eventId) {
            CheckoutPayment.EVENT_PAYMENT_OPTION_SELECTED -> {
                updatePaymentOptionsView(false)
                // skipValidation = true skips form validation and error colouring for card entry and
                // wallet. The other methods are still coloured.
                updateTitleColor(true)
            }

            CheckoutPayment.EVENT_CHECKOUT_SUMMARY_UPDATED -> {
                updatePaymentOptionsView(true)
            }

            CheckoutFragment.EVENT_CONTINUE_BUTTON_CLICKED -> {
                // The first argument is expected to be an Int. Only the value 1 recolours the
                // title with validation; any other value leaves the title as it is.
                if ((args[0] as Int) == 1) {
                    updateTitleColor(false)
                }
            }

            CheckoutFragment.EVENT_PAYMENT_FRAGMENT_OPENED -> {
                updatePaymentOptionsView(false)
            }

            CheckoutPayment.EVENT_WALLET_BALANCE_LOADED -> {
                // Recolours with validation once the balance is known, because the wallet branch
                // of updateTitleColor compares that balance against the price to pay.
                updateTitleColor(false)
            }
        }
    }

    /**
     * The base class sees every response first. Only a successful GET_TOPUPS_PAYMENT_OPTIONS
     * response is handled here, and it is cast to its concrete response type.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint === ApiEndpoint.GET_TOPUPS_PAYMENT_OPTIONS && success) {
            val topUpsResponse = baseResponse as GetTopupsPaymentOptionsResponse
            // Builds the tile contents in display order: the server's payment options first (a
            // null list adds nothing), then an optional extra entry for the "other" amount.
            val prices: MutableList<WinStaticPrice> = ArrayList()
            topUpsResponse.paymentOptions?.let { prices.addAll(it) }
            val otherOption = topUpsResponse.otherOption
            // The extra entry has a zero Balance with empty strings and the other option's bottom
            // text, a true flag, and its text (or empty when null). Later the loop shows
            // otherTypeText for any entry whose isOtherType is set.
            if (otherOption?.show == true) {
                prices.add(
                    WinStaticPrice(
                        Balance(BigDecimal.valueOf(0.0), "", "", ""),
                        "",
                        otherOption.benefitBottomText,
                        true,
                        otherOption.text ?: ""
                    )
                )
                binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceOther.setVisible()
            } else {
                binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceOther.setGone()
            }
            // Four fixed slots, each pairing a tile container with its text view. Prices are
            // placed into the slots by position in the list, not by type.
            val priceLayouts = listOf(
                Pair(
                    binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceFirst,
                    binding.checkoutWinWalletPaymentOption.tvCheckoutWinPriceFirst
                ),
                Pair(
                    binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceSecond,
                    binding.checkoutWinWalletPaymentOption.tvCheckoutWinPriceSecond
                ),
                Pair(
                    binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceThird,
                    binding.checkoutWinWalletPaymentOption.tvCheckoutWinPriceThird
                ),
                Pair(
                    binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceOther,
                    binding.checkoutWinWalletPaymentOption.tvCheckoutWinPriceOther
                )
            )
            // Example: two server options plus a shown other entry give three prices. First and
            // Second show amounts, Third shows the other entry's text, and the Other slot, index
            // 3, is hidden by this loop even though the show flag made it visible above. With four
            // server options plus the other entry, the fifth price gets no slot.
            for (i in priceLayouts.indices) {
                val layout = priceLayouts[i].first
                val textView = priceLayouts[i].second
                // Indexes past the end of prices yield null and hide the slot. With no options and
                // no shown other entry, all four tiles end up gone.
                val price = if (i in prices.indices) prices[i] else null
                if (price != null) {
                    layout.setVisible()
                    // An other-type entry shows its own text. A normal entry shows its amount's
                    // priceText, or empty text when amount is null.
                    textView.text =
                        if (price.isOtherType) price.otherTypeText else price.amount?.priceText ?: ""
                } else {
                    layout.setGone()
                }
            }
        }
    }

    /**
     * Each branch either opens a screen through the activity or writes a choice into
     * CheckoutPayment. The screen-opening branches pass a tile index where one applies.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnPaymentMethodChange) {
            CheckoutSelectPaymentTypeFragment.show(activity)
        } else if (view == binding.checkoutWinWalletPaymentOption.rbWinWallet ||
            view == binding.checkoutWinWalletPaymentOption.llPayWithWinWallet
        ) {
            // The wallet radio button and the pay-with-wallet row do the same thing: select the
            // wallet option with a null sub-option and the WALLET method.
            CheckoutPayment.getInstance().setPaymentOption(
                CheckoutPayment.getInstance().findWalletOption(),
                null,
                PaymentMethod.WALLET
            )
        } else if (view == binding.rbOtherPaymentMethod ||
            view == binding.flSelectedOtherPaymentMethod ||
            view == binding.clOtherPaymentMethod ||
            view == binding.ivOtherPaymentMethodArrow
        ) {
            // Clears the radio before opening the picker. The radio is only checked again when
            // updatePaymentOptionsView sets it from the stored method.
            binding.rbOtherPaymentMethod.isChecked = false
            CheckoutSelectPaymentTypeFragment.show(activity)
        } else if (view == binding.checkoutWinWalletPaymentOption.llCheckoutLoadWinBalance
        ) {
            WinLoadBalanceFragment.show(activity)
        } else if (view == binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceFirst
        ) {
            // Tile indexes 0 to 3 match the positions in the prices list that filled each tile in
            // onApiResponseReceive.
            WinLoadBalanceFragment.show(activity, 0)
        } else if (view == binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceSecond
        ) {
            WinLoadBalanceFragment.show(activity, 1)
        } else if (view == binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceThird
        ) {
            WinLoadBalanceFragment.show(activity, 2)
        } else if (view == binding.checkoutWinWalletPaymentOption.flCheckoutWinPriceOther
        ) {
            WinLoadBalanceFragment.show(activity, 3)
        } else if (view == binding.layoutUseWinWalletBalance.cbUseWinWallet) {
            // Passes the checkbox's new state with true as the second argument. The syncing calls
            // in updateWalletCheckbox pass false there instead.
            CheckoutPayment.getInstance()
                .setWalletSelected(binding.layoutUseWinWalletBalance.cbUseWinWallet.checked, true)
        } else if (view == binding.checkoutWinWalletPaymentOption.flWinWalletCreditCard) {
            ChooseCreditCardBottomSheet().show(activity)
        }
    }

    /**
     * The one redraw routine. It first snapshots everything it needs from CheckoutPayment, then
     * sets views per selected method. isRequestedFromServerImmediately is read only in the
     * NEW_CARD branch.
     */
    fun updatePaymentOptionsView(isRequestedFromServerImmediately: Boolean) {
        val selectedInstallment = CheckoutPayment.getInstance().selectedInstallment
        val winWalletOption = CheckoutPayment.getInstance().findWalletOption()
        val checkoutSummary = CheckoutPayment.getInstance().checkoutSummary
        val selectedOption = CheckoutPayment.getInstance().selectedOption
        val selectedCardOption = CheckoutPayment.getInstance().selectedSubOption
        val selectedMethod = CheckoutPayment.getInstance().selectedMethod
        val winWalletPaymentOption = CheckoutPayment.getInstance().walletCardOption
        val walletBalance = CheckoutPayment.getInstance().walletBalance
        val nonWalletPaymentOptions = CheckoutPayment.getInstance().nonWalletOptions()
        // The balance text goes to both the wallet card and the use-wallet row before any
        // branching, so it stays current even when the method returns early below.
        binding.checkoutWinWalletPaymentOption.tvCheckoutWinWalletBalance.setPriceTextCompact(
            walletBalance?.text
        )
        binding.layoutUseWinWalletBalance.tvWalletBalance.text = walletBalance?.text

        // A null or empty list of non-wallet options hides the whole other-methods block.
        if (nonWalletPaymentOptions?.isNotEmpty() == true) {
            binding.flOtherMethods.setVisible()
        } else {
            binding.flOtherMethods.setGone()
        }

        if (winWalletOption != null) {
            binding.checkoutWinWalletPaymentOption.root.setVisible()
        } else {
            binding.checkoutWinWalletPaymentOption.root.setGone()
        }

        // With no method chosen yet, the wallet is selected automatically when a wallet option
        // exists, and the method returns. This pass sets only the title and block visibility, not
        // the wallet-specific views. Without a wallet option, nothing is selected and the wallet
        // block stays hidden.
        if (selectedMethod == null) {
            binding.tvPaymentOptionsTitle.setVisible()
            binding.tvPaymentOptionsTitle.text =
                CheckoutPayment.getInstance().getPaymentTitles()
            if (winWalletOption != null) {
                CheckoutPayment.getInstance().setPaymentOption(
                    winWalletOption,
                    null,
                    PaymentMethod.WALLET
                )
            } else {
                binding.checkoutWinWalletPaymentOption.root.setGone()
            }
            return
        }
        // Each branch explicitly sets the views it cares about to visible or gone, because the
        // branches share views and the previous method's state would otherwise stay on screen.
        when (selectedMethod) {
            PaymentMethod.WALLET -> {
                binding.checkoutWinWalletPaymentOption.rbWinWallet.isChecked = true
                binding.rbOtherPaymentMethod.isChecked = false
                binding.checkoutWinWalletPaymentOption.ivWinLanding.setGone()
                binding.addCreditCardLayout.setGone()
                binding.flSelectedOtherPaymentMethod.setGone()
                binding.layoutUseWinWalletBalance.root.setGone()
                binding.llOtherPaymentInstallmentPickerHolder.setGone()

                binding.btnPaymentMethodChange.setGone()
                binding.tvPaymentOptionsTitle.setVisible()
                binding.ivOtherPaymentMethodArrow.setVisible()
                binding.tvPaymentOptionsTitle.text =
                    CheckoutPayment.getInstance().getPaymentTitles()

                // A missing balance or price falls back to zero through DEFAULT_VALUE.
                val currentBalance = walletBalance?.value ?: BigDecimal.valueOf(
                    DEFAULT_VALUE.toDouble()
                )
                val requestedValue = checkoutSummary?.cart?.priceToPay?.value
                    ?: BigDecimal.valueOf(DEFAULT_VALUE.toDouble())
                // compareTo returning -1 means the balance is below the price, for example a
                // balance of 30 against 50. BigDecimal.compareTo ignores scale, so 50.0 and 50.00
                // count as equal and take the covered path.
                if (currentBalance.compareTo(requestedValue) == -1) {
                    // Topping up from a saved card is offered only when a wallet card option
                    // exists and either no cart load is pending or CheckoutPayment reports a card
                    // option. Otherwise the cannot-use-saved-card notice replaces the split.
                    if (winWalletPaymentOption != null && (!CartDetailsManager.instance.isPendingLoad ||
                                CheckoutPayment.getInstance().hasCardOption())
                    ) {
                        // Only a balance of exactly zero hides the split row and its info and
                        // shows the notice. A negative balance shows the split row, although the
                        // installment picker further down is hidden for it.
                        if (currentBalance.compareTo(BigDecimal.ZERO) == 0) {
                            binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                            binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                            binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setVisible()
                        } else {
                            binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setVisible()
                            binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setVisible()
                            binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setGone()
                        }
                        binding.checkoutWinWalletPaymentOption.ivWinWalletCreditCard.loadImage(
                            winWalletPaymentOption.creditCard?.logoUrl
                        )
                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardName.text =
                            winWalletPaymentOption.title

                        // The card number row appears only for a non-empty number; its text is
                        // assigned either way.
                        if (winWalletPaymentOption.creditCard?.cardNumber?.isNotEmpty() == true) {
                            binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardNumber.setVisible()
                        } else {
                            binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardNumber.setGone()
                        }

                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardNumber.text =
                            winWalletPaymentOption.creditCard?.cardNumber

                        // The split amounts come from the payment summary. The wallet amount is
                        // the WALLET payment line, or the whole balance text when that line is
                        // absent. The card amount is the SAVED_CARD line and may be null.
                        val walletAmountText =
                            checkoutSummary?.paymentSummary?.payments?.find { it.method == PaymentMethod.WALLET }?.amount?.text
                                ?: walletBalance?.text
                        val creditCardAmountText =
                            checkoutSummary?.paymentSummary?.payments?.find { it.method == PaymentMethod.SAVED_CARD }?.amount?.text
                        // Both amounts are formatted into the string resource.
                        // setClickableHighlight is then called once per amount with the primary
                        // colour twice and null; a missing amount is passed as empty text.
                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.text =
                            getFormattedString(
                                R.string.some_amount_withdrawn_from_win_wallet_rest_from_credit_card,
                                walletAmountText,
                                creditCardAmountText
                            )
                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setClickableHighlight(
                            walletAmountText ?: "",
                            R.color.md_theme_colorPrimary,
                            R.color.md_theme_colorPrimary,
                            null
                        )
                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setClickableHighlight(
                            creditCardAmountText ?: "",
                            R.color.md_theme_colorPrimary,
                            R.color.md_theme_colorPrimary,
                            null
                        )

                        val installments =
                            checkoutSummary?.paymentSummary?.installmentPlans
                        // The saved-card installment picker needs at least one plan and a positive
                        // balance. For example, a balance of 0 with three plans still hides it.
                        if (installments.isNullOrEmpty() || currentBalance <= BigDecimal.ZERO) {
                            binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                        } else {
                            binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setVisible()
                        }
                        // The selection is cleared only when CheckoutPayment holds no installment,
                        // so a chosen plan survives redraws. The plan list is submitted even when
                        // the picker is hidden.
                        if (selectedInstallment == null) {
                            savedCardInstallmentAdapter?.clearSelection()
                        }
                        savedCardInstallmentAdapter?.submitList(
                            checkoutSummary?.paymentSummary?.installmentPlans
                        )
                    } else {
                        binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setVisible()
                        binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                        binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                        binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                    }
                    // Both under-balance paths end with the balance card shown, the top-up request
                    // sent if not yet sent, and the animator rebuilt.
                    loadBalanceCard()
                } else {
                    // The balance covers the price, so there is no card split, no notice and no
                    // installment picker; only the balance card remains.
                    binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                    binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                    binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setGone()
                    loadBalanceCard()
                    binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                }
                // The wallet branch sets the selected-option header text too, although its row was
                // hidden above.
                binding.tvSelectedOtherPaymentOptionTitle.text =
                    getString2(R.string.selected_payment_type)
            }

            // Saved card: the wallet radio is off, the balance card and its animator are dropped,
            // and the selected-card row is shown with its name, number and logo.
            PaymentMethod.SAVED_CARD -> {
                binding.checkoutWinWalletPaymentOption.rbWinWallet.isChecked = false
                binding.rbOtherPaymentMethod.isChecked = true
                hideBalanceCard()
                binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setGone()
                binding.tvPaymentOptionsTitle.setGone()
                binding.addCreditCardLayout.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.rightBlueArrow.setGone()
                binding.checkoutWinWalletPaymentOption.ivWinLanding.setVisible()
                binding.btnPaymentMethodChange.setVisible()
                binding.flSelectedOtherPaymentMethod.setVisible()
                binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                binding.tvSelectedOtherPaymentOptionTitle.text =
                    getString2(R.string.credit_card)
                binding.tvPaymentOptionName.text = selectedCardOption?.title
                val cardNumber = selectedCardOption?.creditCard?.cardNumber
                if (cardNumber.isNullOrEmpty()) {
                    binding.tvCardNumber.setGone()
                } else {
                    binding.tvCardNumber.setVisible()
                }
                binding.tvCardNumber.text = cardNumber
                val installments = checkoutSummary?.paymentSummary?.installmentPlans
                // Decided from the plans and overriding the unconditional setVisible above, so a
                // summary without installment plans hides the picker.
                if (installments.isNullOrEmpty()) {
                    binding.llOtherPaymentInstallmentPickerHolder.setGone()
                } else {
                    binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                }
                if (selectedInstallment == null) {
                    installmentAdapter?.clearSelection()
                }
                installmentAdapter?.submitList(checkoutSummary?.paymentSummary?.installmentPlans)
                binding.ivSelectedPaymentMethod.loadImage(selectedCardOption?.creditCard?.logoUrl)
                // The wallet block stays visible, so its landing image gets the wallet option's
                // logo at size 120 even though another method is selected.
                binding.checkoutWinWalletPaymentOption.ivWinLanding.loadImage(
                    winWalletOption
                        ?.logo?.getResizableImageUrl(120)
                )

                // The use-wallet-balance row is re-evaluated after a non-wallet method is drawn,
                // since its visibility depends on the selected option, card and installment.
                updateWalletCheckbox()
            }

            // Delivery methods have no card number and no installments. The option name shows the
            // cash-on-delivery text for cash and the credit-card text for card on delivery, under
            // a payment-on-delivery header.
            PaymentMethod.CASH_ON_DELIVERY, PaymentMethod.CARD_ON_DELIVERY -> {
                binding.checkoutWinWalletPaymentOption.rbWinWallet.isChecked = false
                binding.rbOtherPaymentMethod.isChecked = true
                hideBalanceCard()
                binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setGone()
                binding.tvPaymentOptionsTitle.setGone()
                binding.addCreditCardLayout.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.tvCardNumber.setGone()
                binding.llOtherPaymentInstallmentPickerHolder.setGone()
                binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                binding.checkoutWinWalletPaymentOption.ivWinLanding.setVisible()
                binding.btnPaymentMethodChange.setVisible()
                binding.flSelectedOtherPaymentMethod.setVisible()
                binding.tvSelectedOtherPaymentOptionTitle.text =
                    getString2(R.string.payment_on_delivery)
                binding.tvPaymentOptionName.text = getString2(
                    if (selectedMethod == PaymentMethod.CASH_ON_DELIVERY)
                        R.string.cash_on_delivery
                    else
                        R.string.credit_card
                )

                binding.ivSelectedPaymentMethod.loadImage(
                    selectedOption?.logo?.getResizableImageUrl(120)
                )
                binding.checkoutWinWalletPaymentOption.ivWinLanding.loadImage(
                    winWalletOption
                        ?.logo?.getResizableImageUrl(120)
                )

                updateWalletCheckbox()
            }

            // The new-card method and the skip variant show the add-card form instead of the
            // selected-method row; the installment picker is shown and then decided by the plans
            // below.
            PaymentMethod.NEW_CARD, PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                binding.checkoutWinWalletPaymentOption.rbWinWallet.isChecked = false
                binding.rbOtherPaymentMethod.isChecked = true
                hideBalanceCard()
                binding.checkoutWinWalletPaymentOption.llWinWalletCreditCard.setGone()
                binding.checkoutWinWalletPaymentOption.tvWinWalletCreditCardInfo.setGone()
                binding.checkoutWinWalletPaymentOption.tvCanNotExistSavedCard.setGone()
                binding.tvPaymentOptionsTitle.setGone()
                binding.ivOtherPaymentMethodArrow.setGone()
                binding.flSelectedOtherPaymentMethod.setGone()
                binding.checkoutWinWalletPaymentOption.ivWinLanding.setVisible()
                binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                binding.checkoutWinWalletPaymentOption.llSavedCardInstallmentPickerHolder.setGone()
                binding.btnPaymentMethodChange.setVisible()
                binding.addCreditCardLayout.setVisible()
                // NEW_CARD resets the form's save-card and card-name views only on a local redraw;
                // a server-triggered redraw (true) leaves them as they were. The skip variant
                // below always hides save-card and both card-name views.
                if (selectedMethod == PaymentMethod.NEW_CARD && !isRequestedFromServerImmediately) {
                    binding.addCreditCardLayout.setSaveCardVisible(true)
                    binding.addCreditCardLayout.setCardNameVisible(false)
                    binding.addCreditCardLayout.setCardNameViewVisible(true)
                }
                if (selectedMethod == PaymentMethod.LINK_TO_MASTERPASS_SKIP) {
                    binding.addCreditCardLayout.setSaveCardVisible(false)
                    binding.addCreditCardLayout.setCardNameVisible(false)
                    binding.addCreditCardLayout.setCardNameViewVisible(false)
                }
                binding.rightBlueArrow.setGone()
                binding.tvSelectedOtherPaymentOptionTitle.text =
                    getString2(R.string.credit_card)
                binding.ivSelectedPaymentMethod.loadImage(
                    selectedOption?.logo?.getResizableImageUrl(120)
                )
                binding.checkoutWinWalletPaymentOption.ivWinLanding.loadImage(
                    winWalletOption
                        ?.logo?.getResizableImageUrl(120)
                )
                val installments = checkoutSummary?.paymentSummary?.installmentPlans
                // As in the saved-card branch, the plans decide the picker's visibility after it
                // was made visible above.
                if (installments.isNullOrEmpty()) {
                    binding.llOtherPaymentInstallmentPickerHolder.setGone()
                } else {
                    binding.llOtherPaymentInstallmentPickerHolder.setVisible()
                }

                if (selectedInstallment == null) installmentAdapter?.clearSelection()
                installmentAdapter?.submitList(checkoutSummary?.paymentSummary?.installmentPlans)

                updateWalletCheckbox()
            }

            else -> {
                // Any method not handled above hides both the wallet block and the other-methods
                // block.
                binding.checkoutWinWalletPaymentOption.root.setGone()
                binding.flOtherMethods.setGone()
            }
        }
    }

    /**
     * When skipValidation is true, the wallet branch changes nothing and the card branch sets the
     * primary colour without validating.
     */
    fun updateTitleColor(skipValidation: Boolean) {
        val selectedMethod = CheckoutPayment.getInstance().selectedMethod
        when (selectedMethod) {
            // New card: the title starts in the primary colour. With validation, a missing or
            // invalid newCardInfo makes the form run validateForm and turns the title to the error
            // colour.
            PaymentMethod.NEW_CARD, PaymentMethod.LINK_TO_MASTERPASS_SKIP -> {
                val newCardInfo = CheckoutPayment.getInstance().newCardInfo
                binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_colorPrimary))
                if (!skipValidation) {
                    if (newCardInfo != null) {
                        if (!newCardInfo.isValid) {
                            binding.addCreditCardLayout.validateForm()
                            binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_error))
                        }
                    } else {
                        binding.addCreditCardLayout.validateForm()
                        binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_error))
                    }
                }
            }

            // Wallet: with validation, a balance at or above the price keeps the title primary.
            // Below it, canPayWithWallet decides, and a null result counts as false. For example,
            // a balance of 20 against 50 with false gives the error colour.
            PaymentMethod.WALLET -> {
                val currentBalance =
                    CheckoutPayment.getInstance().walletBalance?.value ?: BigDecimal.valueOf(
                        DEFAULT_VALUE.toDouble()
                    )
                val checkoutSummary = CheckoutPayment.getInstance().checkoutSummary
                val requestedValue = checkoutSummary?.cart?.priceToPay?.value
                    ?: BigDecimal.valueOf(DEFAULT_VALUE.toDouble())
                if (!skipValidation) {
                    if (currentBalance.compareTo(requestedValue) == -1) {
                        if (CheckoutPayment.getInstance().canPayWithWallet() == true) {
                            binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_colorPrimary))
                        } else {
                            binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_error))
                        }
                    } else {
                        binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_colorPrimary))
                    }
                }
            }

            else -> {
                // Every other method ignores skipValidation. The title is primary when either an
                // option or a sub-option is chosen, and the error colour when neither is.
                val selectedOption = CheckoutPayment.getInstance().selectedOption
                val selectedCard = CheckoutPayment.getInstance().selectedSubOption
                if (selectedOption != null || selectedCard != null) {
                    binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_colorPrimary))
                } else {
                    binding.tvTitle.setTextColor(context.getColor(R.color.md_theme_error))
                }
            }
        }
    }

    /**
     * Decides whether the use-wallet-balance row appears and keeps CheckoutPayment's wallet flag
     * consistent with it. It runs at the end of each non-wallet branch of
     * updatePaymentOptionsView.
     */
    fun updateWalletCheckbox() {
        val selectedInstallment = CheckoutPayment.getInstance().selectedInstallment
        val selectedPayment = CheckoutPayment.getInstance().selectedOption
        val selectedCard = CheckoutPayment.getInstance().selectedSubOption
        val walletBalance = CheckoutPayment.getInstance().walletBalance
        val isUsableWithWallet: Boolean
        // When both a sub-option and an option exist and the option's method isn't CARD, the
        // sub-option's flag decides. With method CARD, the option's own flag decides. No option
        // means not usable. A null flag counts as false.
        isUsableWithWallet = if (selectedCard != null && selectedPayment != null && selectedPayment.method != PaymentMethod.CARD) {
            selectedCard.usableWithWallet == true
        } else if (selectedPayment == null) {
            false
        } else {
            selectedPayment.usableWithWallet == true
        }
        // A null balance never reaches compareTo, and null == 0 is false, so a null balance counts
        // as non-zero here.
        val isWalletBalanceZero = walletBalance?.value?.compareTo(BigDecimal.ZERO) == 0
        // Without a selected installment only the balance decides
        val isInstallmentUsable = if (!isWalletBalanceZero && selectedInstallment != null) {
            // Example: a balance of 40 with an installment whose usableWithWallet is false hides
            // the row. A balance of 0 hides it whatever the installment says.
            selectedInstallment.usableWithWallet == true
        } else {
            !isWalletBalanceZero
        }
        // The row is shown only when both the payment method and the installment allow the wallet.
        if (isUsableWithWallet && isInstallmentUsable) {
            binding.layoutUseWinWalletBalance.root.setVisible()
            val hasWalletSelected: Boolean
            // A null useWallet means no choice is stored yet, so the option's defaultWalletUsage
            // seeds it. Once a choice is stored, it wins over the default on later redraws.
            if (CheckoutPayment.getInstance().useWallet == null) {
                hasWalletSelected = selectedPayment?.defaultWalletUsage == true
                CheckoutPayment.getInstance().setWalletSelected(hasWalletSelected, false)
            } else {
                hasWalletSelected = CheckoutPayment.getInstance().useWallet == true
            }
            binding.layoutUseWinWalletBalance.cbUseWinWallet.setCheckState(hasWalletSelected)
            // Writes the state back even when it was only just read, so the checkbox and
            // CheckoutPayment agree after every call.
            CheckoutPayment.getInstance().setWalletSelected(hasWalletSelected, false)
        } else {
            binding.layoutUseWinWalletBalance.root.setGone()
            // Hiding the row also turns wallet use off, so wallet use is not left on behind a
            // hidden checkbox.
            CheckoutPayment.getInstance().setWalletSelected(false, false)
        }
        binding.layoutUseWinWalletBalance.tvWalletBalance.text = walletBalance?.text
    }

    /**
     * Shows the balance card, requests top-up options once per instance, and queues a new
     * animator. The request's response is handled in onApiResponseReceive, which fills the price
     * tiles.
     */
    fun loadBalanceCard() {
        binding.checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.setVisible()
        if (!topupsRequested) {
            topupsRequested = true
            val topupRequest = GetTopupsPaymentOptionsRequest()
            activity.sendRequest(topupRequest, false)
        }

        // Any previous animator is cancelled before being replaced, since this runs on every
        // wallet redraw.
        val run = Runnable {
            balanceCardAnimator?.cancelAnimations()
            balanceCardAnimator =
                binding.checkoutWinWalletPaymentOption.let { WinCardAnimator(it.cvCheckoutWinBalanceCard, it.clCheckoutWinBalanceTop, it.ivCheckoutWinLogo, it.viewCheckoutShimmer, resources) { isAttachedToWindow } }.apply { start() }
        }
        // Posting to the card delays creating the animator until after this call returns and the
        // setVisible above has been applied.
        binding.checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.post(run)
    }

    /**
     * Every non-wallet branch calls this. It hides the card and drops the animator, so the next
     * wallet redraw starts a fresh one through loadBalanceCard.
     */
    fun hideBalanceCard() {
        binding.checkoutWinWalletPaymentOption.cvCheckoutWinBalanceCard.setGone()
        balanceCardAnimator?.cancelAnimations()
        balanceCardAnimator = null
    }
}
