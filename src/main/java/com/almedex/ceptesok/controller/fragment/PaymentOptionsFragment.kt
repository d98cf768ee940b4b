/*
 * Manages saved Masterpass cards by sliding between four panels: the card list, an empty view, a
 * link-Masterpass panel and an add-card form. showLayout moves one panel out and the next one in,
 * and mVisibleLayout remembers which panel is on screen. A callback is registered with the
 * MasterpassManager singleton in setListeners and removed in onDestroyed. Its events choose the
 * panel: received cards show the list, a missing account shows the empty view, and an unlinked
 * account shows the link panel. Saving a valid form calls linkToMerchant, and a row's delete tap
 * asks for confirmation before removeCard.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import android.view.View
import android.view.ViewGroup
import app.checkout.MasterpassManager
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.databinding.FragmentPaymentOptionsBinding
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout
import creditcard.CreditCardListItemView
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.ui.util.setOnClick

/**
 * Fragment for showing payment options
 */
class PaymentOptionsFragment
    : BaseCepteSokFragment<FragmentPaymentOptionsBinding>()
    , View.OnClickListener {

    // Set true in onCardsReceive and false in onAccountNotFound; onBackPressed uses it to decide
    // where the add form returns to.
    private var mIsAccountFound = false

    private var mMasterpassManager: MasterpassManager? = null

    // Null until the first showLayout call, so that first call only slides the new panel in.
    private var mVisibleLayout: ViewGroup? = null

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun assignObjects() {
        super.assignObjects()

        mMasterpassManager = MasterpassManager.getInstance()
    }

    private fun removeCard(card: CreditCard) {
        // A card without a name is skipped without any message, because removal is keyed by name
        // alone.
        val cardName = card.cardName ?: return
        // The texts come from this screen: the new dialog has no context yet.
        val dialog = AlertDialogFragment().apply {
            title = this@PaymentOptionsFragment.getString(R.string.saved_card_delete_alert_title)
            setMessage(this@PaymentOptionsFragment.getString(R.string.saved_card_delete_alert_message))
            setPositive(this@PaymentOptionsFragment.getString(R.string.delete)) {
                mMasterpassManager?.removeCard(cardName)
            }
            setNegative(this@PaymentOptionsFragment.getString(R.string.cancel))
            closeAction = null
            closeVisible = true
        }

        dialog.show(baseActivity)
    }

    /**
     * Validate form in [binding.addCreditCardLayout] and save card if there are no ui validation errors
     */
    private fun saveCard() {
        val formIsValid = binding.addCreditCardLayout.validateForm()

        if (formIsValid) {
            // Nothing is sent if validation fails or the form yields no card info.
            val newCard = binding.addCreditCardLayout.newCardInfo ?: return

            // All four fields must be present; if any is missing, no link request is made and no
            // message is shown.
            if (newCard.cardNumber != null && newCard.cvv != null && newCard.date != null && newCard.cardName != null) {
                mMasterpassManager?.linkToMerchant(newCard.cardNumber!!, newCard.cvv!!, newCard.date!!, newCard.cardName)
            }
        }
    }

    private fun refreshSaveCardButton() {
        val cardInfo = binding.addCreditCardLayout.newCardInfo
        // The button is enabled only when card info exists and reports valid. It is refreshed in
        // prepareUI and on every AddCreditCardLayout.eventId event.
        val isValid = cardInfo != null && cardInfo.isValid
        binding.btnSaveCard.isEnabled = isValid
    }

    /**
     * Show layout
     *
     * @param layout layout to be started
     * @param backDirection animation direction
     */
    fun showLayout(layout: ViewGroup, backDirection: Boolean, animation: Boolean = true) {
        // Callbacks pass animation = false, so their duration is 0 and the panel switch happens
        // instantly.
        val duration = if (animation) ANIM_DURATION else 0L
        mVisibleLayout?.let {
            // Moving forward, the outgoing panel slides to minus one screen width; moving back, it
            // slides to plus one. On a 1080 px wide screen going forward, it ends at -1080 while
            // the new panel starts at +1080.
            val scale = -1f * (if (backDirection) -1 else 1)
            val translationDistance: Float = baseActivity.resources.displayMetrics.widthPixels.toFloat() * scale
            // The panel is hidden only after the slide ends, so it stays visible while moving out.
            it.animate().setDuration(duration).translationX(translationDistance).withEndAction { it.visibility = View.GONE }.start()
        }

        val scale = 1f * (if (backDirection) -1 else 1)
        val translationDistance: Float = baseActivity.resources.displayMetrics.widthPixels.toFloat() * scale
        if (layout === binding.llAddCreditCard) {
            // The add form is cleared each time it is shown, so earlier input never reappears.
            binding.addCreditCardLayout.clearForm()
        }
        // A zero-length animation jumps the panel to its off-screen start; it is then made visible
        // and slid to 0.
        layout.animate().setDuration(0).translationX(translationDistance).withEndAction(null).start()
        layout.visibility = View.VISIBLE
        layout.animate().setDuration(duration).translationX(0f).withEndAction(null).start()
        mVisibleLayout = layout
    }

    override fun onBackPressed(): Boolean {
        // Back from the add form returns to the list if cards were found, otherwise to the empty
        // view, sliding backwards. Any other panel falls through to the default handling.
        if (mVisibleLayout === binding.llAddCreditCard) {
            if (mIsAccountFound) {
                showLayout(binding.llCreditCardList, true)
            } else {
                showLayout(binding.emptyViewLayout, true)
            }

            return true
        }

        return super.onBackPressed()
    }

    override fun onEventReceive(id: Int, vararg args: Any?) {
        super.onEventReceive(id, *args)

        if (id == CreditCardListItemView.deleteTapEvent) {
            // The row's remove button sends its PaymentOption; the card is in it.
            (args[0] as PaymentOption).creditCard?.let { removeCard(it) }
        } else if (id == AddCreditCardLayout.eventId) {
            refreshSaveCardButton()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnAddNewCard2 -> showLayout(binding.llAddCreditCard, false)
            binding.btnSavedCards -> showLayout(binding.llCreditCardList, true)
            binding.btnSaveCard -> saveCard()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.title = getString(R.string.saved_card_title)

        binding.creditCardListLayout.setAddNewCardButtonVisibility(false)
        binding.creditCardListLayout.setLastItemDividerVisibility(false)
        binding.creditCardListLayout.setRadioButtonVisible(false)
        binding.creditCardListLayout.setDeleteButtonVisible(true)

        binding.linkMasterpassLayout.setSkipButtonVisible(false)

        binding.addCreditCardLayout.setForceCardName(true)

        binding.emptyViewLayout.setTitle(getString(R.string.saved_card_empty_card_text))
        binding.emptyViewLayout.setImage(R.drawable.img_cancel)
        binding.emptyViewLayout.buttonText = getString(R.string.add_new_card)

        refreshSaveCardButton()
    }

    // Every manager event is turned into a panel switch or a dialog on this screen.
    private val mMasterpassManagerCallback = object : MasterpassManager.MasterpassCallback {

        /**
         * Fail to access or retrieve masterpass account
         */
        override fun onAccountAccessFail() {
            AlertDialogFragment().apply {
                setMessage(getString(R.string.masterpass_verify_fail))
                // Dismissing with OK closes the whole screen, since nothing can be shown without
                // account access.
                setPositive(getString(R.string.ok_uppercase)) { finish() }
            }.show(baseActivity)
        }

        /**
         * Masterpass account is not linked
         */
        override fun onAccountNotLinked() {
            showLayout(binding.linkMasterpassLayout, false, false)
        }

        /**
         * No such account linked to masterpass
         */
        override fun onAccountNotFound() {
            super.onAccountNotFound()

            mIsAccountFound = false

            // With no account, there is no saved list to return to, so its button is hidden.
            binding.btnSavedCards.visibility = View.GONE
            showLayout(binding.emptyViewLayout, false, false)
        }

        /**
         * Error message from masterpass that should be shown to the user
         */
        override fun onErrorMessageReceive(errorMessage: String) {
            CardSavedAlertDialog().apply {
                iconResId = R.drawable.img_popup_warning
                setTitle(this@PaymentOptionsFragment.getString(R.string.error), R.color.colorPrimary)
                message = errorMessage
                buttonText = this@PaymentOptionsFragment.getString(R.string.ok_uppercase)
                okAction = null
            }.show(baseActivity)
        }

        /**
         * Error message from any masterpass service.
         *
         * Should be shown to the user.
         */
        override fun onMpServiceErrorReceive(errorMessage: String) {
            CardSavedAlertDialog().apply {
                iconResId = R.drawable.img_popup_warning
                setTitle(this@PaymentOptionsFragment.getString(R.string.error), R.color.colorPrimary)
                message = errorMessage
                buttonText = this@PaymentOptionsFragment.getString(R.string.ok_uppercase)
                okAction = null
            }.show(baseActivity)
        }

        /**
         * Add card success
         */
        override fun onAddCardSuccess() {
            CardSavedAlertDialog().apply {
                iconResId = R.drawable.img_mp
                setTitle(this@PaymentOptionsFragment.getString(R.string.card_saved_title), null)
                message = this@PaymentOptionsFragment.getString(R.string.card_saved_message)
                buttonText = this@PaymentOptionsFragment.getString(R.string.ok_uppercase)
                okAction = null
            }.show(baseActivity)
        }

        override fun onOtpNeededForAddCard() {
            MasterpassOtpFragment.show(baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_ADD_CARD)
        }

        override fun onOtpNeededForVerify() {
            MasterpassOtpFragment.show(baseActivity, MasterpassOtpFragment.OPENING_PURPOSE_ADD_CARD)
        }

        override fun onCardsReceive(cards: ArrayList<CardModel>) {
            super.onCardsReceive(cards)

            mIsAccountFound = true

            binding.btnSavedCards.visibility = View.VISIBLE

            // The list panel is shown instantly, then filled below.
            showLayout(binding.llCreditCardList, false, false)
            val creditCards = CreditCard.parseListFromMasterpassCardModels(cards)
            val cardList = ArrayList<PaymentOption>()
            // Each card gets its position as an id string: the first card "0", the second "1", and
            // so on.
            creditCards.forEachIndexed { i, card -> cardList.add(card.convertToPaymentOption(i.toString())) }
            binding.creditCardListLayout.cardList = cardList
        }
    }

    override fun setListeners() {
        super.setListeners()

        // The callback is a single stored instance, so the same object is removed again in
        // onDestroyed.
        mMasterpassManager?.addCallback(mMasterpassManagerCallback)

        // The empty view's button opens the add form, sliding forward.
        binding.emptyViewLayout.setEmptyButtonListener({ showLayout(binding.llAddCreditCard, false) })
        setOnClick(binding.btnAddNewCard2, this)
        setOnClick(binding.btnSavedCards, this)
        setOnClick(binding.btnSaveCard, this)
    }

    override fun onDestroyed() {
        super.onDestroyed()

        mMasterpassManager?.removeCallback(mMasterpassManagerCallback)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        mMasterpassManager?.resendOtp()
    }

    companion object {
        @JvmStatic fun runAction(fragment: PaymentOptionsFragment) = fragment.showLayout(fragment.binding.llAddCreditCard, false)

        @JvmStatic fun finishOnAccountAccessFail(fragment: PaymentOptionsFragment) = fragment.finish()

        /**
         * Wraps removeCard so the call returns Unit typed as Any.
         */
        @JvmStatic fun confirmRemoveCard(fragment: PaymentOptionsFragment, card: CreditCard): Any { fragment.removeCard(card); return Unit }

        /**
         * Slide duration in milliseconds, used whenever animation is requested.
         */
        private const val ANIM_DURATION = 200L

        /**
         * Start/show fragment.
         *
         * @param activity The activity to show the fragment into.
         */
        fun show(activity: BaseActivity<*>): PaymentOptionsFragment {
            val fragment = PaymentOptionsFragment()

            activity.showNestedFragment(PaymentOptionsFragment::class.java)
            return fragment
        }
    }
}
