/*
 * Runs the WiN balance top-up screen: once the layout is ready it asks for the wallet balance and
 * the top-up payment options, fills up to four price slots, and lets the user pay with a new card
 * or a saved Masterpass card. Price, card-form and card-list events and edits to the other-amount
 * field all lead to refreshLoadBalanceButton, which enables the load button only when a price and
 * a usable payment source are ready. Pressing the button sends CREATE_TOPUPS_ORDER; the stored
 * response is passed to MasterpassManager, and its callback then sends COMPLETE_TOPUPS_PAYMENT
 * with the returned tokens. mVisibleLayout records which payment panel is showing and decides both
 * the request contents and the Masterpass call, while the load button's clickable flag is cleared
 * on send and set again by several failure callbacks and by the OTP and 3D close events. The
 * balance card runs an entrance, shimmer and looping idle animation, which onDestroyed stops.
 */
package com.almedex.ceptesok.controller.fragment

import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.api2.ApiEndpoint
import app.actions.BaseActivity
import app.checkout.MasterpassManager
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import app.api2.BaseResponse
import app.ui.util.TwoDecimalInputFilter
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setPriceTextCompact
import app.ui.util.setVisible
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.TopupSuccessDialog
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutMasterpass3dFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.databinding.FragmentWinLoadBalanceBinding
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.entity.WinStaticPrice
import com.almedex.ceptesok.model.request.CompleteTopupsPaymentRequest
import com.almedex.ceptesok.model.request.CreateTopupsOrderRequest
import com.almedex.ceptesok.model.request.GetMyWalletRequest
import com.almedex.ceptesok.model.request.GetTopupsPaymentOptionsRequest
import com.almedex.ceptesok.model.response.CompleteTopupsPaymentResponse
import com.almedex.ceptesok.model.response.CreateTopupsOrderResponse
import com.almedex.ceptesok.model.response.GetMyWalletResponse
import com.almedex.ceptesok.model.response.GetTopupsPaymentOptionsResponse
import com.almedex.ceptesok.view.layout.WinBalanceStaticPriceLayout
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout
import java.math.BigDecimal

/**
 * WiN flow - Load balance screen - First we fetch the top-up payment options and prices.
 * Then we render them on the screen, after user selects one of the prices we make a call to CREATE_TOPUPS_ORDER to
 * create an order
 * */
class WinLoadBalanceFragment : BaseCepteSokFragment<FragmentWinLoadBalanceBinding>(),
    View.OnClickListener {

    /**
     * Price picked through the WinBalanceStaticPriceLayout selection event; it stays null until
     * the user or the preselected slot picks one, and while null the load button stays disabled.
     */
    private var mSelectedWinStaticPrice: WinStaticPrice? = null
    /**
     * Panel last shown by showLayout, compared by identity with llAddCreditCard and
     * llCreditCardList to choose the button rule, the order request and the Masterpass call; while
     * it is null or the link panel, none of these branches match.
     */
    private var mVisibleLayout: ViewGroup? = null
    /**
     * Shared singleton taken in assignObjects; this fragment's callback is added in setListeners
     * and removed in onDestroyed.
     */
    private var mMasterpassManager: MasterpassManager? = null
    /**
     * Entries bound to the price slots by position (0 first, 1 second, 2 third, 3 other); server
     * options are appended first, then the optional other-amount entry, and entries past the
     * fourth get no slot.
     */
    private var mWinStaticPrices: java.util.ArrayList<WinStaticPrice>? = null
    /**
     * Set true when Masterpass returns saved cards and false when no account exists; onBackPressed
     * uses it to decide whether back returns from the new-card form to the card list.
     */
    var mIsAccountFound: Boolean = false

    /** Price slot preselected from the arguments (0–3), -1 if none. Applied after the price layouts are filled. */
    private var preselectPriceSlotFromArgs: Int = -1

    // This response holds the data for how we created an ordered
    var mCreateTopupsOrderResponse: CreateTopupsOrderResponse? = null

    /**
     * The idle cycle that is currently running, replaced on every repeat so stopIdleAnimation can
     * always reach the live one.
     */
    private var idleAnimator: AnimatorSet? = null

    override fun assignObjects() {
        super.assignObjects()

        mMasterpassManager = MasterpassManager.getInstance()
        mWinStaticPrices = arrayListOf()
        // Missing arguments or a missing key both give -1, which means no preselection.
        preselectPriceSlotFromArgs = arguments?.getInt(ARG_PRESELECT_CHECKOUT_PRICE_SLOT, -1) ?: -1
    }

    override fun prepareUI() {
        super.prepareUI()

        val binding = binding
        binding.toolbar.title = getString(R.string.win_store_top_up_title)
        // The list acts as a radio group for choosing one saved card; the add-new-card entry is
        // hidden because btnAddNewCard does that job.
        binding.creditCardListLayout.setAddNewCardButtonVisibility(false)
        binding.creditCardListLayout.setLastItemDividerVisibility(false)
        binding.creditCardListLayout.setRadioButtonVisible(true)
        // Limits the custom amount to two decimal places; loadBalance parses this text when the
        // other-amount price is selected.
        binding.etOtherPrice.filters = arrayOf(TwoDecimalInputFilter())
        // The custom amount field and the promo banner stay hidden until a price selection event
        // shows them.
        binding.flOtherPrice.setGone()
        binding.llPromo.setGone()

        // Start invisible for entrance animation
        binding.cvWinBalanceCard.alpha = 0f

        // No price is selected yet, so this paints the button disabled and gray.
        refreshLoadBalanceButton()
    }

    override fun setListeners() {
        super.setListeners()

        // Card lists, account state and payment results from MasterpassManager reach this fragment
        // only through this callback.
        mMasterpassManager?.addCallback(mMasterpassManagerCallback)

        val binding = binding
        binding.btnAddNewCard.setOnClick(this)
        binding.btnSavedCards.setOnClick(this)
        binding.btnLoadBalance.setOnClick(this)
        binding.etOtherPrice.addTextChangedListener(mTextWatcher)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        mMasterpassManager?.resendOtp()
        // The two responses are handled independently in onApiResponseReceive, so their arrival
        // order does not matter.
        sendRequest(GetMyWalletRequest(), true)
        sendRequest(GetTopupsPaymentOptionsRequest(), true)

        // Trigger entrance animation after layout is measured
        binding.cvWinBalanceCard.post { playCardEntranceAnimation() }
    }

    /**
     * Plays a smooth bouncing entrance animation: slide down from above + fade in, then settle to resting position.
     */
    private fun playCardEntranceAnimation() {
        val binding = binding
        // The card height is valid here because this runs from a post after layout; a 300 px card
        // starts at -300, exactly one card height above its resting place.
        val startY = -binding.cvWinBalanceCard.height.toFloat()
        binding.cvWinBalanceCard.translationY = startY
        binding.cvWinBalanceCard.alpha = 0f

        val slideDown = ObjectAnimator.ofFloat(binding.cvWinBalanceCard, "translationY", startY, 0f)
        val fadeIn = ObjectAnimator.ofFloat(binding.cvWinBalanceCard, "alpha", 0f, 1f)
        val animatorSet = AnimatorSet().apply {
            playTogether(slideDown, fadeIn)
            duration = 800
            // The overshoot lets the card pass its resting position slightly and then settle back,
            // which gives the bounce.
            interpolator = OvershootInterpolator(0.8f)
        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Continue with the shimmer and idle animations only while the fragment is still shown
                if (isAdded && !isDetached && view != null) {
                    playShimmerAnimation()
                    startIdleAnimation()
                }
            }
        })
        animatorSet.start()
    }

    /**
     * Plays a shimmer sweep across the card after the entrance animation.
     */
    private fun playShimmerAnimation() {
        val binding = binding
        val cardWidth = binding.cvWinBalanceCard.width.toFloat()
        // The sweep starts 150 px beyond the shimmer's own width to the left and ends 150 px past
        // the card's right edge; with a 1000 px card and a 200 px shimmer it moves from -350 to
        // 1150 over 2 s.
        binding.viewShimmer.translationX = -binding.viewShimmer.width.toFloat() - 150f
        binding.viewShimmer.alpha = 0.5f

        val shimmerAnimator = ObjectAnimator.ofFloat(
            binding.viewShimmer,
            "translationX",
            -binding.viewShimmer.width.toFloat() - 150f,
            cardWidth + 150f
        ).apply {
            duration = 2000
            interpolator = AccelerateDecelerateInterpolator()
        }

        shimmerAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hides the shimmer after the sweep; the next sweep sets alpha back to 0.5 before
                // it starts.
                binding.viewShimmer.alpha = 0f
            }
        })
        shimmerAnimator.start()
    }

    // --- Animation Helpers ---

    /**
     * Idle animation cycle: pulse in → rotation wobble → pulse out → pause → repeat.
     */
    private fun startIdleAnimation() {
        /**
         * Sequential Pulse + rotate (heartbeat), pause. Repeats on completion.
         * Uses [ObjectAnimator.ofFloat] for scale and rotation on [binding.ivWinLogo].
         */
        fun playIdleCycle(fragment: WinLoadBalanceFragment) {
            // The cycle reschedules itself, so it checks that the fragment is still attached
            // before touching the binding on each pass.
            if (!fragment.isAdded || fragment.isDetached) return

            val pulseIn = ObjectAnimator.ofFloat(fragment.binding.ivWinLogo, "scaleX", 1f, 1.25f)
            val pulseInY = ObjectAnimator.ofFloat(fragment.binding.ivWinLogo, "scaleY", 1f, 1.25f)
            val pulseInSet = AnimatorSet().apply {
                playTogether(pulseIn, pulseInY)
                duration = 400
            }

            // Wiggle simultaneously with the lingering expanded state
            val rotateWiggle = ObjectAnimator.ofFloat(
                fragment.binding.ivWinLogo,
                "rotation",
                0f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f
            ).apply {
                duration = 2000
            }

            val pulseOut = ObjectAnimator.ofFloat(fragment.binding.ivWinLogo, "scaleX", 1.25f, 1f)
            val pulseOutY = ObjectAnimator.ofFloat(fragment.binding.ivWinLogo, "scaleY", 1.25f, 1f)
            val pulseOutSet = AnimatorSet().apply {
                playTogether(pulseOut, pulseOutY)
                duration = 400
            }

            // This animator has no target and only adds an 800 ms gap, so one full cycle lasts 400
            // + 2000 + 400 + 800 = 3600 ms.
            val pause = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
            }

            val combined = AnimatorSet().apply {
                playSequentially(pulseInSet, rotateWiggle, pulseOutSet, pause)
            }
            combined.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restart the cycle if fragment is still alive
                    if (!fragment.isAdded || fragment.isDetached) return
                    // The next cycle is started from the end listener rather than a loop, so each
                    // pass builds fresh animators and stopIdleAnimation can break the chain by
                    // removing listeners.
                    playIdleCycle(fragment)
                }
            })
            combined.start()
            // Stored after start so stopIdleAnimation always sees the cycle that is currently
            // running.
            fragment.idleAnimator = combined
        }

        playIdleCycle(this)
    }

    companion object {
        @JvmStatic fun closeOnApiFailure(fragment: WinLoadBalanceFragment) = fragment.finish()

        @JvmStatic fun closeOnApiSuccess(fragment: WinLoadBalanceFragment): Any = fragment.finish()

        @JvmStatic fun masterpassCallback(fragment: WinLoadBalanceFragment): MasterpassManager.MasterpassCallback = fragment.mMasterpassManagerCallback

        /**
         * Hides the given group; a null layout is ignored.
         */
        @JvmStatic fun hideLayoutGroup(layout: ViewGroup?) { layout?.visibility = View.GONE }

        /**
         * Slide duration showLayout uses when animated is true.
         */
        private const val ANIM_DURATION = 500L

        /** Nested fragment; optional 0–3 = preselected price slot. */
        fun show(activity: BaseActivity<*>, checkoutPriceSlot: Int = -1) {
            // Arguments are attached only for a real slot; without them assignObjects falls back
            // to -1, and values outside 0–3 are dropped by applyPreselectedCheckoutPriceSlot.
            val args = if (checkoutPriceSlot != -1) {
                Bundle().apply { putInt(ARG_PRESELECT_CHECKOUT_PRICE_SLOT, checkoutPriceSlot) }
            } else {
                null
            }
            activity.showNestedFragment(
                WinLoadBalanceFragment::class.java,
                args,
            )
        }

        private const val ARG_PRESELECT_CHECKOUT_PRICE_SLOT = "arg_preselect_checkout_price_slot"
    }

    private fun stopIdleAnimation() {
        // Listeners are removed before cancel because cancel also delivers onAnimationEnd, which
        // would otherwise start a new cycle.
        idleAnimator?.removeAllListeners()
        idleAnimator?.cancel()
        idleAnimator = null
        // Cancelling leaves the logo at whatever scale and rotation it had mid-cycle, so the rest
        // values are set back here.
        binding.ivWinLogo.scaleX = 1f
        binding.ivWinLogo.scaleY = 1f
        binding.ivWinLogo.rotation = 0f
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun isAddressRequired(): Boolean {
        return true
    }

    /**
     * Rules: no price selected means disabled; an other-amount price with a blank field means
     * disabled; otherwise the new-card panel needs newCardInfo to be valid and the saved-card
     * panel needs a selected option. For example, a fixed price with a selected saved card gives
     * enabled and blue, and any other panel leaves the button gray.
     */
    private fun refreshLoadBalanceButton() {
        val binding = binding
        var isEnabled = false

        val selectedWinStaticPrice = mSelectedWinStaticPrice
        if (selectedWinStaticPrice != null) {
            if (selectedWinStaticPrice.isOtherType && binding.etOtherPrice.text.toString().isBlank()) {
                isEnabled = false
            } else if (mVisibleLayout == binding.llAddCreditCard) {
                isEnabled = binding.addCreditCardLayout.newCardInfo?.isValid == true
            } else if (mVisibleLayout == binding.llCreditCardList) {
                isEnabled = binding.creditCardListLayout.selectedSubPaymentOption != null
            }
        }

        binding.btnLoadBalance.isEnabled = isEnabled
        if (isEnabled) {
            binding.btnLoadBalance.setButtonBackgroundColor(R.color.color_winnerblue)
        } else {
            binding.btnLoadBalance.setButtonBackgroundColor(R.color.gray)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == WinBalanceStaticPriceLayout.selectionEventId) {
            // Assumes the selection event carries the chosen WinStaticPrice as its first argument.
            mSelectedWinStaticPrice = args[0] as WinStaticPrice
            // The custom amount input appears only for the other-amount entry, whose amount comes
            // from the field and not from its zero placeholder.
            binding.flOtherPrice.visibility =
                if (mSelectedWinStaticPrice?.isOtherType == true) View.VISIBLE else View.GONE
            mSelectedWinStaticPrice?.let {
                // Shows the promo banner only when the selected price has non-blank benefit text,
                // and hides it again when the user switches to a price without one.
                if (!it.benefitBottomText.isNullOrBlank()) {
                    binding.llPromo.setVisible()
                    binding.tvPromo.text = it.benefitBottomText
                } else {
                    binding.llPromo.setGone()
                }
            }
            refreshLoadBalanceButton()
            return
        }

        if (eventId == AddCreditCardLayout.eventId) {
            refreshLoadBalanceButton()
            return
        }

        if (eventId == CreditCardListLayout.eventId) {
            refreshLoadBalanceButton()
            return
        }

        if (eventId == LinkMasterpassLayout.eventId) {
            // After the link event the new-card form is shown without the save option and without
            // a way back to saved cards.
            binding.addCreditCardLayout.setSaveCardVisible(false)
            binding.btnSavedCards.setGone()
            showLayout(binding.llAddCreditCard, false, false)
            return
        }

        // 3d closed or otp closed served as same
        if (eventId == MasterpassOtpFragment.EVENT_MASTERPASS_OTP_FRAGMENT_CLOSED || eventId == CheckoutMasterpass3dFragment.EVENT_MASTERPASS_3D_FRAGMENT_CLOSED) {
            // Closing the OTP or 3D screen, whether or not payment finished, lets the user press
            // the load button again.
            binding.btnLoadBalance.isClickable = true
        }
        return
    }

    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Each edit to the custom amount runs the button rules again, mainly the blank-field
        // check.
        override fun afterTextChanged(s: Editable?) {
            refreshLoadBalanceButton()
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)

        // Failed wallet and payment-options responses are left to the base class; only successful
        // ones update this screen.
        if (endpoint == ApiEndpoint.GET_MY_WALLET && isSuccess) {
            handleGetMyWalletResponse(baseResponse as GetMyWalletResponse)
            return
        }

        if (endpoint == ApiEndpoint.GET_TOPUPS_PAYMENT_OPTIONS && isSuccess) {
            handleGetTopupsPaymentOptionsResponse(baseResponse as GetTopupsPaymentOptionsResponse)
            return
        }

        if (endpoint == ApiEndpoint.CREATE_TOPUPS_ORDER) {
            if (isSuccess) {
                val createTopupsOrderResponse = baseResponse as CreateTopupsOrderResponse
                handleCreateTopupsOrderResponse(createTopupsOrderResponse)
            } else {
                // The order request was sent with setShowAutoServerErrorMessageAllowed(false), so
                // this dialog shows the server message; okAction is null, so closing it keeps the
                // user here to retry.
                binding.btnLoadBalance.isClickable = true
                val errorDialog = CardSavedAlertDialog()
                errorDialog.iconResId = R.drawable.ic_badge_error
                errorDialog.setTitle(getString(R.string.error_master_pass_title), R.color.ceptesok_red_error)
                errorDialog.message = baseResponse.message
                errorDialog.buttonText = getString(R.string.all_close)
                errorDialog.okAction = null
                errorDialog.show(baseActivity)
            }
            return
        }

        if (endpoint == ApiEndpoint.COMPLETE_TOPUPS_PAYMENT) {
            if (isSuccess) {
                // Refresh the balance with a request
                val balanceRequest = GetMyWalletRequest()
                // The wallet refresh is flagged for the load-balance case and sent with false as
                // the second sendRequest argument; its response still goes through
                // handleGetMyWalletResponse.
                balanceRequest.isSendingForLoadBalance = true
                sendRequest(balanceRequest, false)

                // Confirming the success dialog closes the top-up screen.
                val showSuccessMessageAction = { finish() }
                TopupSuccessDialog()
                        .setCashbackAmount((baseResponse as CompleteTopupsPaymentResponse).cashbackAmount)
                    .setPositiveButton(showSuccessMessageAction).show(baseActivity)
            } else {
                val errorDialog = CardSavedAlertDialog()
                errorDialog.iconResId = R.drawable.ic_badge_error
                errorDialog.setTitle(getString(R.string.error_master_pass_title), R.color.ceptesok_red_error)
                errorDialog.message = baseResponse.message
                errorDialog.buttonText = getString(R.string.all_close)
                // On a failed payment completion, closing the dialog also closes the screen,
                // unlike an order-creation failure.
                errorDialog.okAction = { finish() }
                errorDialog.show(baseActivity)
            }
            return
        }
    }

    private fun handleGetMyWalletResponse(response: GetMyWalletResponse) {
        // Shows the server's balance text as given; a null balance passes null on to
        // setPriceTextCompact.
        binding.tvWallet.setPriceTextCompact(response.balance?.text)
    }

    private fun handleGetTopupsPaymentOptionsResponse(response: GetTopupsPaymentOptionsResponse) {
        response.paymentOptions?.let {
            // Options are appended to the list filled in assignObjects, so the slot index follows
            // server order.
            mWinStaticPrices?.addAll(it)
        }

        if (response.otherOption?.show == true) {
            // The other-amount entry carries a zero amount with empty strings and isOtherType
            // true; loadBalance reads the real amount from etOtherPrice instead.
            val zeroAmount = BigDecimal.valueOf(0.0)
            val balance = Balance(zeroAmount, "", "", "")
            mWinStaticPrices?.add(WinStaticPrice(balance, "", response.otherOption!!.benefitBottomText, true, response.otherOption!!.text ?: ""))
        } else {
            // Without the other option the fourth slot is hidden, though the loop below still
            // binds a fourth server option to it.
            binding.otherPrice.setGone()
        }

        val binding = binding
        val winStaticPrices = mWinStaticPrices
        if (winStaticPrices != null) {
            var index = 0

            for (winStaticPrice in winStaticPrices) {
                // Example: three server options plus the other option fill first, second, third
                // and other in that order.
                when (index) {
                    0 -> binding.firstPrice.setData(winStaticPrice)
                    1 -> binding.secondPrice.setData(winStaticPrice)
                    2 -> binding.thirdPrice.setData(winStaticPrice)
                    3 -> binding.otherPrice.setData(winStaticPrice)
                }

                ++index
            }
        }

        val slot = preselectPriceSlotFromArgs
        // The preselection is cleared before it is used, so it applies to the first
        // payment-options response only.
        preselectPriceSlotFromArgs = -1
        if (slot != -1) {
            applyPreselectedCheckoutPriceSlot(slot)
        }
    }

    private fun applyPreselectedCheckoutPriceSlot(slot: Int) {
        val layout = when (slot) {
            0 -> binding.firstPrice
            1 -> binding.secondPrice
            2 -> binding.thirdPrice
            3 -> binding.otherPrice
            else -> null
        } ?: return
        // Posted so the click runs after setData has taken effect; it fires only if the fragment
        // is attached, the slot is visible and it holds data, and performClick stands in for the
        // user's tap on that slot.
        layout.post {
            // Select the price only if the layout is still shown and already holds its data
            if (isAdded && !isDetached && layout.visibility == View.VISIBLE && layout.isDataSet) {
                layout.binding.clLoadBalance.performClick()
            }
        }
    }

    private fun handleCreateTopupsOrderResponse(response: CreateTopupsOrderResponse) {
        // Save it
        mCreateTopupsOrderResponse = response

        if (mVisibleLayout == binding.llAddCreditCard) {
            val newCardInfo = binding.addCreditCardLayout.newCardInfo
            // The new-card path needs number, CVV and expiry; the save checkbox chooses between
            // registerAndPurchase, which also saves the card, and directPayment, and both get the
            // same order details.
            if (newCardInfo?.cardNumber != null && newCardInfo.cvv != null && newCardInfo.date != null) {
                if (newCardInfo.isSaveChecked == true && mMasterpassManager != null) {
                    mMasterpassManager?.registerAndPurchase(
                        response.masterpassDetail?.orderId.toString(),
                        newCardInfo.cardNumber!!,
                        newCardInfo.cvv!!,
                        newCardInfo.date!!,
                        newCardInfo.cardName,
                        response.amountWithNoDecimal ?: "",
                        false,
                        response.masterpassDetail?.productId ?: "",
                        response.masterpassDetail?.productName ?: "",
                        1,
                        response.masterpassDetail?.returnUrl ?: "",
                        response.masterpassAuthenticationMethod,
                        response.masterpassDetail?.defaultAuthenticationMethod
                    )
                    return
                } else if (newCardInfo.isSaveChecked != true && mMasterpassManager != null) {
                    mMasterpassManager?.directPayment(
                        response.masterpassDetail?.orderId.toString(),
                        newCardInfo.cardNumber!!,
                        newCardInfo.cvv!!,
                        newCardInfo.date!!,
                        newCardInfo.cardName,
                        response.amountWithNoDecimal ?: "",
                        false,
                        response.masterpassDetail?.productId ?: "",
                        response.masterpassDetail?.productName ?: "",
                        1,
                        response.masterpassDetail?.returnUrl ?: "",
                        response.masterpassAuthenticationMethod,
                        response.masterpassDetail?.defaultAuthenticationMethod
                    )
                    return
                }
            }
        } else if (mVisibleLayout == binding.llCreditCardList) { // User selected a saved card. Complete the order with it
            val selectedCreditCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
            if (selectedCreditCard != null && mMasterpassManager != null) {
                // A saved card is identified to Masterpass by its cardName, with an empty string
                // when that is null.
                mMasterpassManager?.payment(
                    selectedCreditCard.cardName ?: "",
                    response.masterpassDetail?.orderId.toString(),
                    response.amountWithNoDecimal ?: "",
                    false,
                    response.masterpassDetail?.productId ?: "",
                    response.masterpassDetail?.productName ?: "",
                    1,
                    response.masterpassDetail?.returnUrl ?: "",
                    response.masterpassAuthenticationMethod,
                    response.masterpassDetail?.defaultAuthenticationMethod
                )
            }
        }
    }

    private var mMasterpassManagerCallback =
        object : MasterpassManager.MasterpassCallback {
            override fun onPaymentSuccess(
                apiToken: String,
                masterpassToken: String,
                paymentType: String,
                is_3dEnabled: Boolean?
            ) {
                // Create the request
                binding.btnLoadBalance.isClickable = true
                // Finishes the top-up on the backend with the Masterpass tokens; the response is
                // handled in the COMPLETE_TOPUPS_PAYMENT branch.
                val request = CompleteTopupsPaymentRequest()
                request.setShowAutoServerErrorMessageAllowed(false)
                request.topupId = mCreateTopupsOrderResponse?.id.toString()
                request.backendAccessToken = apiToken
                request.masterpassToken = masterpassToken
                // The account key is the user's full phone number from InitConfigManager.
                request.accountKey = InitConfigManager.getInstance().getFullPhoneNumber(true)
                request.paymentChoice = paymentType
                // "_3D" is sent only when Masterpass reports 3D as enabled; false or null sends no
                // method.
                request.masterpassAuthenticationMethod = if (is_3dEnabled == true) "_3D" else null

                // Send it
                sendRequest(request, true)
            }

            override fun onErrorMessageReceive(errorMessage: String) {
                // Errors from Masterpass show a dialog that only closes itself and make the load
                // button clickable again so the user can retry.
                val errorDialog = CardSavedAlertDialog()
                errorDialog.iconResId = R.drawable.ic_badge_error
                errorDialog.setTitle(getString(R.string.errors_oops), R.color.ceptesok_red_error)
                errorDialog.message = errorMessage
                errorDialog.buttonText = getString(R.string.all_close)
                errorDialog.okAction = null
                errorDialog.show(baseActivity)
                binding.btnLoadBalance.isClickable = true
            }

            override fun onMpServiceErrorReceive(errorMessage: String) {
                val errorDialog = CardSavedAlertDialog()
                errorDialog.iconResId = R.drawable.ic_badge_error
                errorDialog.setTitle(getString(R.string.errors_oops), R.color.ceptesok_red_error)
                errorDialog.message = errorMessage
                errorDialog.buttonText = getString(R.string.all_close)
                errorDialog.okAction = null
                errorDialog.show(baseActivity)
                binding.btnLoadBalance.isClickable = true
            }

            override fun onPaymentFail() {
                binding.btnLoadBalance.isClickable = true
            }

            override fun on3dNeededForPayment(url3d: String, url3dSuccess: String, url3dFail: String) {
                // Opens the 3D page; when it closes, EVENT_MASTERPASS_3D_FRAGMENT_CLOSED makes the
                // load button clickable again through onEventReceive.
                CheckoutMasterpass3dFragment.Companion.show(baseActivity, url3d, url3dSuccess, url3dFail, CheckoutMasterpass3dFragment.OPENING_PURPOSE_3D_ADD_BALANCE)
            }

            override fun on3dFail() {
                val errorDialog = CardSavedAlertDialog()
                errorDialog.iconResId = R.drawable.ic_badge_error
                errorDialog.setTitle(getString(R.string.masterpass_credit_card_3d_fail_title), R.color.ceptesok_red_error)
                errorDialog.message = getString(R.string.masterpass_credit_card_3d_fail_error)
                errorDialog.buttonText = getString(R.string.all_close)
                errorDialog.okAction = null
                errorDialog.show(baseActivity)
            }

            override fun onAccountNotFound() {
                super.onAccountNotFound()
                // With no Masterpass account only the new-card form is offered, and back is no
                // longer redirected to a card list.
                mIsAccountFound = false
                binding.flAddNewCardTitle.visibility = View.GONE
                showLayout(binding.llAddCreditCard, false, false)
            }

            override fun onAccountNotLinked() {
                // While the link panel is visible, refreshLoadBalanceButton matches no panel, so
                // the load button stays disabled.
                showLayout(binding.linkMasterpassLayout, false, false)
            }

            override fun onOtpNeededForVerify() {
                // Both OTP cases open the same OTP screen for the add-balance purpose; closing it
                // sends EVENT_MASTERPASS_OTP_FRAGMENT_CLOSED.
                MasterpassOtpFragment.show(baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_ADD_BALANCE)
            }

            override fun onOtpNeededForPayment() {
                MasterpassOtpFragment.show(baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_ADD_BALANCE)
            }

            override fun onAccountAccessFail() {
                val alertDialog = AlertDialogFragment()
                alertDialog.setMessage(getString(R.string.errors_generic))
                // A failed account access leaves only the option to close the screen.
                alertDialog.setPositiveButton(getString(R.string.all_close), { finish() })
                alertDialog.show(baseActivity)
            }

            override fun onCardsReceive(cards: java.util.ArrayList<CardModel>) {
                super.onCardsReceive(cards)
                mIsAccountFound = true
                binding.btnSavedCards.visibility = View.VISIBLE
                showLayout(binding.llCreditCardList, false, false)

                // Each card gets a payment option keyed by its list position as a string, so three
                // cards get "0", "1" and "2".
                val creditCards = CreditCard.parseListFromMasterpassCardModels(cards)
                val newSubPaymentOptions = java.util.ArrayList<PaymentOption>()
                var index = 0
                val cardIterator = creditCards.iterator()

                while (cardIterator.hasNext()) {
                    val creditCard = cardIterator.next()

                    newSubPaymentOptions.add(creditCard.convertToPaymentOption(index.toString()))
                    ++index
                }

                binding.creditCardListLayout.cardList = newSubPaymentOptions
            }
        }

    override fun onDestroyed() {
        super.onDestroyed()
        // The manager is a singleton, so the callback is removed here so that it no longer calls
        // into this destroyed fragment.
        mMasterpassManager?.removeCallback(mMasterpassManagerCallback)
        stopIdleAnimation()
    }

    override fun onClick(view: View) {
        if (view === binding.btnLoadBalance) {
            loadBalance()
        } else if (view === binding.btnAddNewCard) {
            // A new card slides in from the right, and an existing saved-card list slides out to
            // the left.
            showLayout(binding.llAddCreditCard, false, true)
        } else if (view === binding.btnSavedCards) {
            // Going back to saved cards reverses the direction: the list comes in from the left.
            showLayout(binding.llCreditCardList, true, true)
            return
        }
    }

    private fun loadBalance() {
        val binding = binding
        // Blocks repeated taps while the order is in flight; the failure branches and callbacks
        // above make the button clickable again.
        binding.btnLoadBalance.isClickable = false
        val request = CreateTopupsOrderRequest()
        request.setShowAutoServerErrorMessageAllowed(false)

        val invoiceAddress = PreferencesStore.getInstance(baseActivity).invoiceAddress
        // Uses the invoice address id and falls back to the delivery address id when there is no
        // invoice address or its id is null.
        var id: String? = null
        if (invoiceAddress != null) {
            id = invoiceAddress.id
        }
        if (id == null) {
            val deliveryAddress = PreferencesStore.getInstance(baseActivity).deliveryAddress
            id = deliveryAddress?.id
        }
        request.invoiceAddressId = id

        var selectedPriceValue: BigDecimal
        if (mSelectedWinStaticPrice != null && mSelectedWinStaticPrice!!.isOtherType) {
            var otherPriceStr = binding.etOtherPrice.text.toString()
            // Dots are removed before parsing, so "1.250" becomes 1250; the button rules keep this
            // path from running with a blank field.
            if (otherPriceStr.contains(".", false)) {
                otherPriceStr = otherPriceStr.replace(".", "")
            }
            selectedPriceValue =
                BigDecimal.valueOf(otherPriceStr.toDouble())
        } else {
            selectedPriceValue =
                mSelectedWinStaticPrice?.amount?.value ?: BigDecimal.valueOf(0.0)
        }

        // The new-card order is sent only when validateForm passes; the save checkbox does not
        // change this request and only decides the Masterpass call made after the order is
        // created.
        if (mVisibleLayout == binding.llAddCreditCard && binding.addCreditCardLayout.validateForm()) {
            if (binding.addCreditCardLayout.newCardInfo?.isSaveChecked == true) {
                request.setPaymentChoice("CARD", selectedPriceValue, null, binding.addCreditCardLayout.newCardInfo?.cardNumber)
            } else {
                request.setPaymentChoice("CARD", selectedPriceValue, null, binding.addCreditCardLayout.newCardInfo?.cardNumber)
            }
            // Send the request
            sendRequest(request, true)
        } else if (mVisibleLayout == binding.llCreditCardList) {
            // User is choosing a saved card
            val selectedCard = binding.creditCardListLayout.selectedSubPaymentOption?.creditCard
            if (selectedCard != null) {
                // Without a selected card the request is still sent, but with no payment choice
                // set.
                request.setPaymentChoice("SAVED_CARD", selectedPriceValue, null, selectedCard.cardNumber)
            }

            sendRequest(request, true)
        }
    }

    override fun onBackPressed(): Boolean {
        // From the new-card form, back returns to the saved-card list when the account has cards;
        // otherwise the base class handles it.
        if (mVisibleLayout == binding.llAddCreditCard && mIsAccountFound) {
            showLayout(binding.llCreditCardList, true)
            return true
        } else {
            return super.onBackPressed()
        }
    }

    /**
     * Slides the current panel out and the new one in over the full screen width. With a 1080 px
     * screen and toLeft false, the old panel goes to -1080 and the new one comes from +1080 to 0;
     * toLeft true mirrors both, and animated false makes the moves instant.
     */
    fun showLayout(layout: ViewGroup, toLeft: Boolean, animated: Boolean = true) {
        val duration = if (animated) ANIM_DURATION else 0L
        mVisibleLayout?.let { previousLayout ->
            val outTo = -baseActivity.resources.displayMetrics.widthPixels.toFloat() * if (toLeft) -1 else 1
            mVisibleLayout?.animate()
                ?.setDuration(duration)
                ?.translationX(outTo)
                ?.withEndAction { previousLayout.visibility = View.GONE }
                ?.start()
        }

        var inFrom = baseActivity.resources.displayMetrics.widthPixels.toFloat()
        inFrom *= if (toLeft) -1 else 1

        if (layout === binding.llAddCreditCard) {
            // The form is cleared each time it is shown, so card details typed earlier never carry
            // over.
            binding.addCreditCardLayout.clearForm()
        }
        // A zero-length animation first moves the panel off-screen and clears any earlier end
        // action before it is made visible and slid into place.
        layout.animate()
            .setDuration(0)
            .translationX(inFrom)
            .withEndAction(null)
            .start()
        layout.visibility = View.VISIBLE
        layout.animate()
            .setDuration(duration)
            .translationX(0.0f)
            .withEndAction(null)
            .start()

        mVisibleLayout = layout
        // The button rules depend on which panel is visible, so they are checked again after every
        // switch.
        refreshLoadBalanceButton()
    }
}
