/*
 * Keeps a user's saved payment cards in step with a shared MasterpassManager by switching between
 * four panels: the empty state, the saved card list, the add-card form and the link prompt. The
 * fragment registers accountListener in setListeners and calls resendOtp once the layout is ready.
 * The manager's callbacks then pick the panel, fill the card list or show dialogs. Button clicks
 * and card events drive the user's moves between panels through showLayout, which remembers the
 * panel it showed last in currentLayout. New cards go from the validated form to linkToMerchant,
 * and deletions go through a confirmation dialog to removeCard.
 */
package app.account

import android.view.View
import android.view.ViewGroup
import app.checkout.MasterpassManager
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import app.addressdetail.RemoveCardDialog
import app.orders.ui.CreditCardItemView
import app.ui.util.setInputState
import app.ui.util.setOnClick
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mPaymentOptionsBinding
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.NewCardInfo
import com.almedex.ceptesok.model.entity.PaymentOption
import g2m.view.layout.G2MAddCreditCardLayout

class G2mPaymentOptionsFragment : BaseCepteSokFragment<FragmentG2mPaymentOptionsBinding>(), View.OnClickListener {
    /**
     * Set from getInstance in assignObjects; every use goes through a safe call, so manager
     * actions are skipped while it is null.
     */
    @JvmField var masterPassManager: MasterpassManager? = null
    /**
     * Null until the first showLayout call; onBackPressed compares it with the add-card form to
     * decide whether back is handled here.
     */
    private var currentLayout: ViewGroup? = null
    /**
     * Updated by the latest account result and used to choose where back from the add-card form
     * returns.
     */
    private var hasSavedCards = false
    /**
     * Kept in one field so the same instance passed to addCallback can later be passed to
     * removeCallback.
     */
    private val accountListener = object : MasterpassManager.MasterpassCallback {
        override fun onAccountNotFound() {
            super.onAccountNotFound()
            hasSavedCards = false
            binding.btnSavedCards.visibility = View.GONE
            // Duration 0 makes the switch immediate, because this follows a manager result rather
            // than a user tap.
            showLayout(binding.emptyViewLayout, horizontally = false, animate = false)
        }

        override fun onCardsReceive(cards: ArrayList<CardModel>) {
            super.onCardsReceive(cards)
            hasSavedCards = true
            binding.btnSavedCards.visibility = View.VISIBLE
            showLayout(binding.llCreditCardList, horizontally = false, animate = false)

            // Each card's option id is its index in the parsed list as a string, so the third card
            // gets "2".
            val creditCards = CreditCard.parseListFromMasterpassCardModels(cards)
            val paymentOptions: ArrayList<PaymentOption> = ArrayList()
            for (i in creditCards.indices) {
                paymentOptions.add(creditCards[i].convertToPaymentOption(i.toString()))
            }
            binding.creditCardListLayout.cardList = paymentOptions
        }

        // This handler and onMpServiceErrorReceive show the same failure dialog and differ only in
        // which callback supplies the message.
        override fun onErrorMessageReceive(errorMessage: String) {
            val dialog = CardSavedAlertDialog()
            dialog.iconResId = R.drawable.bg_alert_dialog_icon_failure
            dialog.setTitle(getString(R.string.payment_failed), R.color.red)
            dialog.message = errorMessage
            dialog.buttonText = getString(R.string.ok)
            dialog.okAction = null
            dialog.show(getCurrentActivity()!!)
        }

        override fun onMpServiceErrorReceive(errorMessage: String) {
            val dialog = CardSavedAlertDialog()
            dialog.iconResId = R.drawable.bg_alert_dialog_icon_failure
            dialog.setTitle(getString(R.string.payment_failed), R.color.red)
            dialog.message = errorMessage
            dialog.buttonText = getString(R.string.ok)
            dialog.okAction = null
            dialog.show(getCurrentActivity()!!)
        }

        override fun onAccountNotLinked() {
            showLayout(binding.linkMasterpassLayout, horizontally = false, animate = false)
        }

        override fun onAccountAccessFail() {
            val dialog = AlertDialogFragment()
            dialog.setMessage(getString(R.string.try_again))
            // Tapping OK retries by issuing resendOtp again.
            dialog.setPositive(getString(R.string.ok)) { masterPassManager?.resendOtp() }
            dialog.show(getCurrentActivity()!!)
        }

        override fun onOtpForLinkToMerchantSuccess() {
            // Repeats the resendOtp call first made in onLayoutReady.
            masterPassManager?.resendOtp()
        }

        override fun onOtpNeededForVerify() {
            // Both OTP callbacks open the same screen in payment mode.
            G2MOtpFragment.Launcher.launch(getCurrentActivity()!!, G2MOtpFragment.MODE_PAYMENT)
        }

        override fun onOtpNeededForAddCard() {
            G2MOtpFragment.Launcher.launch(getCurrentActivity()!!, G2MOtpFragment.MODE_PAYMENT)
        }

        override fun onAddCardSuccess() {
            val dialog = CardSavedAlertDialog()
            dialog.iconResId = R.drawable.bg_alert_dialog_icon_success
            dialog.setTitle(getString(R.string.card_saved_successfully), null)
            dialog.message = getString(R.string.your_card_saved_successfully)
            dialog.buttonText = getString(R.string.ok)
            dialog.okAction = null

            // The OK button has no action, so resendOtp runs only when the dialog is dismissed.
            dialog.dismissAction = { masterPassManager?.resendOtp() }
            dialog.show(getCurrentActivity()!!)
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        masterPassManager = MasterpassManager.getInstance()
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only while the add-card form is showing. The form then slides out
        // sideways to the list if cards were received, or to the empty state otherwise, and true
        // stops further handling.
        return if (currentLayout == binding.llAddCreditCard) {
            if (hasSavedCards) {
                showLayout(binding.llCreditCardList, horizontally = true, animate = true)
            } else {
                showLayout(binding.emptyViewLayout, horizontally = true, animate = true)
            }
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        if (view == binding.btnAddNewCard2) {
            showLayout(binding.llAddCreditCard, horizontally = false, animate = true)
        } else if (view == binding.btnSavedCards) {
            showLayout(binding.llCreditCardList, horizontally = true, animate = true)
        } else if (view == binding.btnSaveCard) {
            // linkToMerchant runs only when validation passes and card number, CVV, date and name
            // are all non-null; otherwise the tap has no effect.
            if (binding.addCreditCardLayout.validateInputs()) {
                val cardInfo: NewCardInfo? = binding.addCreditCardLayout.newCardInfo
                if (cardInfo != null && cardInfo.cardNumber != null
                        && cardInfo.cvv != null && cardInfo.date != null
                        && cardInfo.cardName != null) {
                    masterPassManager?.linkToMerchant(cardInfo.cardNumber!!, cardInfo.cvv!!,
                            cardInfo.date!!, cardInfo.cardName)
                }
            }
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Pairs with addCallback in setListeners so the manager stops calling into this fragment
        // and its binding.
        masterPassManager?.removeCallback(accountListener)
    }

    override fun onEventReceive(eventId: Int, vararg extras: Any?) {
        super.onEventReceive(eventId, *extras)
        // Item views send the card as the first extra; a null or blank name shows no dialog,
        // because removal is requested by name.
        if (eventId == CreditCardItemView.deleteClickEvent) {
            val creditCard = extras[0] as CreditCard
            val cardName = creditCard.cardName
            if (cardName != null && !cardName.isBlank()) {
                val dialog = RemoveCardDialog()
                dialog.title = getString(R.string.remove_this_card)
                dialog.message = getString(R.string.is_card_remove, cardName)
                dialog.positiveText = getString(R.string.remove_card)
                dialog.onPositive = {
                    masterPassManager?.removeCard(cardName)
                }
                dialog.negativeText = getString(R.string.cancel)
                dialog.closeVisible = true
                dialog.show(getCurrentActivity()!!)
            }
        } else if (eventId == G2MAddCreditCardLayout.CARD_INFO_EVENT) {
            // The form raises this event when its data changes, so the save button's enabled state
            // follows the typed input.
            refreshSaveCardButton()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The panel the user first sees depends on which callback the manager invokes after this
        // call.
        masterPassManager?.resendOtp()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.setTitle(getString(R.string.payment_methods))
        binding.creditCardListLayout.setAddNewCardButtonVisibility(false)
        binding.creditCardListLayout.setLastItemDividerVisibility(false)
        binding.creditCardListLayout.setRadioButtonVisible(false)
        binding.creditCardListLayout.setDeleteButtonVisible(true)
        binding.linkMasterpassLayout.setSkipButtonVisible(false)
        // Makes the form require a card name, which the save path needs before calling
        // linkToMerchant.
        binding.addCreditCardLayout.forceCardName = true
        binding.emptyViewLayout.setTitle(getString(R.string.you_have_no_saved_card))
        binding.emptyViewLayout.setImage(R.drawable.img_emptystate_cardarea)
        binding.emptyViewLayout.setButtonText(getString(R.string.add_new_card))
        refreshSaveCardButton()
    }

    fun refreshSaveCardButton() {
        val info = binding.addCreditCardLayout.newCardInfo
        // Enabled only when the form returns non-null info whose isValid is true; prepareUI calls
        // this to set the starting state.
        binding.btnSaveCard.setEnabled(info != null && info.isValid)
    }

    override fun setListeners() {
        super.setListeners()
        masterPassManager?.addCallback(accountListener)
        // The empty state's button opens the add-card form, the same target as btnAddNewCard2.
        binding.emptyViewLayout.setEmptyButtonListener { showLayout(binding.llAddCreditCard, horizontally = false, animate = true) }
        binding.btnAddNewCard2.setOnClick(this)
        binding.btnSavedCards.setOnClick(this)
        binding.btnSaveCard.setOnClick(this)
    }

    /**
     * Slides the previous panel out and the new panel in over 200 ms, or instantly when animate is
     * false. With a 1080 px wide screen and horizontally false, the old panel moves to -1080 and
     * the new one starts at +1080 and moves to 0. With horizontally true the directions flip: the
     * old panel goes to +1080 and the new one comes from -1080.
     */
    fun showLayout(newLayout: ViewGroup, horizontally: Boolean, animate: Boolean) {
        val duration = (if (animate) 200 else 0).toLong()
        val curLayout = currentLayout
        // The first call has no panel to remove, so only the new panel is placed.
        if (curLayout != null) {
            var width = -getCurrentActivity()!!.getResources().getDisplayMetrics().widthPixels.toFloat()
            if (horizontally) {
                width *= -1f
            }
            // Slide the current layout off screen and hide it once the animation ends
            currentLayout?.animate()
                    ?.setDuration(duration)
                    ?.translationX(width)
                    ?.withEndAction { curLayout.visibility = View.GONE }
                    ?.start()
        }
        // The start position has the opposite sign to the exit position, so both panels move in
        // the same direction.
        var width = getCurrentActivity()!!.getResources().getDisplayMetrics().widthPixels.toFloat()
        if (horizontally) {
            width *= -1f
        }
        // The form's fields and input states are reset each time it is shown, so text from an
        // earlier visit does not remain.
        if (newLayout == binding.llAddCreditCard) {
            val layout = binding.addCreditCardLayout.binding
            layout.etCardNumber.setText("")
            layout.etCardName.setText("")
            layout.etCvv.setText("")
            layout.etDate.setText("")
            layout.tilCardNumber.setInputState(false, false)
            layout.tilDate.setInputState(false, false)
            layout.tilCvv.setInputState(false, false)
            if (binding.addCreditCardLayout.cardNameViewVisible) {
                layout.tilCardName.setInputState(false, false)
            }
        }
        // Place the new layout off screen, then slide it into view
        newLayout.animate()
                ?.setDuration(0)
                ?.translationX(width)
                ?.withEndAction(null)
                ?.start()
        // Made visible after being moved off screen, which also undoes the GONE set when it last
        // slid out.
        newLayout.setVisibility(View.VISIBLE)
        newLayout.animate()
                ?.setDuration(duration)
                ?.translationX(0f)
                ?.withEndAction(null)
                ?.start()
        // Recorded so the next call slides this panel out and so onBackPressed can tell which
        // panel is active.
        currentLayout = newLayout
    }
}
