/*
 * Shows the saved cards of a payment account inside the card payment option and reports their
 * loading and selection through events. While the layout is attached to a window, an account
 * callback is registered with the shared manager. Each response swaps the view between a link
 * prompt and the card list, rebuilds the option list and restores a stored saved-card choice. It
 * then sends cardsLoadedEventId. Row taps arrive as events that move the selection and send
 * selectionChangedEventId, and the add-card button sends addCardEventId.
 */
package app.callbacks

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.actions.BasePage
import app.adapter.PaymentOptionAdapter
import app.checkout.CheckoutPayment
import app.checkout.MasterpassManager
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutSelectPaymentTypePayWithCardBinding
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod
import creditcard.CreditCardListItemView

/**
 * Acts as its own View.OnClickListener, so the add-card button can be wired to this instance
 * directly.
 */
class PayWithCardLayout(context: Context) : BaseLayout<LayoutSelectPaymentTypePayWithCardBinding>(context), View.OnClickListener {

    companion object {

        /**
         * The three ids come from BasePage.nextEventId when the companion initializes, not from
         * fixed constants.
         */
        val addCardEventId: Int = BasePage.nextEventId()

        val selectionChangedEventId: Int = BasePage.nextEventId()

        val cardsLoadedEventId: Int = BasePage.nextEventId()

    }

    /**
     * The same list object lives for the whole layout; applyCreditCards clears and refills it
     * instead of replacing it.
     */
    private lateinit var mPaymentOptions: ArrayList<PaymentOption>
    private lateinit var mAdapter: PaymentOptionAdapter
    private var selectedOption: PaymentOption? = null
    private var parentOption: PaymentOption? = null
    /**
     * Becomes false only when cards arrive. It becomes true on account-not-found, on
     * account-not-linked, on a restored saved-card selection and on a row tap.
     */
    var accountUnlinked: Boolean = false

    private val accountListener: MasterpassManager.MasterpassCallback = object : MasterpassManager.MasterpassCallback {

        override fun onAccountNotFound() {
            accountUnlinked = true

            // cardsLoadedEventId goes out after every response, including those without cards, so
            // listeners learn that loading ended either way.
            sendImmediate(this@PayWithCardLayout, cardsLoadedEventId)
        }

        override fun onAccountNotLinked() {
            accountUnlinked = true

            // Shows the link prompt and hides the card list, while onCardsReceive does the
            // opposite, so the two states swap as responses come in.
            binding.vDivider.setVisible()
            binding.linkMasterpassLayout.setVisible()
            binding.llCreditCardContent.setGone()

            sendImmediate(this@PayWithCardLayout, cardsLoadedEventId)
        }

        override fun onCardsReceive(cards: ArrayList<CardModel>) {
            accountUnlinked = false

            binding.vDivider.setVisible()
            binding.llCreditCardContent.setVisible()
            binding.linkMasterpassLayout.setGone()

            // The list is rebuilt before cardsLoadedEventId is sent, so listeners already see the
            // new options.
            applyCreditCards(CreditCard.parseListFromMasterpassCardModels(cards))

            sendImmediate(this@PayWithCardLayout, cardsLoadedEventId)
        }

    }

    private fun applyCreditCards(list: ArrayList<CreditCard>) {
        // Clearing first makes every response replace the earlier options entirely; an empty card
        // list leaves no options at all.
        mPaymentOptions.clear()

        if (parentOption != null) {
            parentOption?.subOptions = mPaymentOptions
        }

        for (i in 0 until list.size) {
            // Each card is converted with its position as a string, "0" for the first card and "1"
            // for the second.
            mPaymentOptions.add(list[i].convertToPaymentOption(i.toString()))
        }

        val selectedCard = CheckoutPayment.getInstance().selectedCardOption

        // A stored choice is restored only for the saved-card method; if no rebuilt option has its
        // id, selectedOption keeps its earlier value.
        if (selectedCard != null && selectedCard.method == PaymentMethod.SAVED_CARD) {
            val selectOption = mPaymentOptions.firstOrNull { it.id == selectedCard.id }

            if (selectOption != null) {
                selectedOption = selectOption
                selectedOption!!.isSelected = true
                accountUnlinked = true
            }
        }

        // 布局就绪后才刷新列表
        if (!inflated) {
            return
        }

        // Before layout, onLayoutReady submits this list instead. A copy is submitted, as the
        // adapter ignores the instance it already holds.
        mAdapter.submitList(ArrayList(mPaymentOptions) as List<Any>)
    }

    /**
     * Fills the two lateinit fields that applyCreditCards and onLayoutReady read; reading either
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun onBindingCreated() {
        mAdapter = PaymentOptionAdapter()
        mPaymentOptions = ArrayList()
    }

    override fun onLayoutReady() {
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.setAdapter(mAdapter)
        mAdapter.submitList(mPaymentOptions as List<Any>)

        val linkText = getString2(R.string.checkout_link_another_card)
        val content = SpannableString(linkText)

        // The underline covers the whole text, from index 0 to its length, with no span flags.
        content.setSpan(UnderlineSpan(), 0, linkText.length, 0)

        binding.btnAddNewCard.text = content
    }

    override fun onSetupViews() {
        binding.btnAddNewCard.setOnClick(this)
    }

    fun getSelectedSubPaymentOption(): PaymentOption? {
        return selectedOption
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered only while attached and removed again on detach, so a detached layout gets no
        // account responses.
        MasterpassManager.getInstance().addCallback(accountListener)
    }

    override fun onClick(view: View?) {
        if (view == binding.btnAddNewCard) {
            sendImmediate(this, addCardEventId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        MasterpassManager.getInstance().removeCallback(accountListener)
    }

    override fun onEventReceive(eventId: Int, vararg arguments: Any?) {
        super.onEventReceive(eventId, *arguments)

        // A card row selection arrives under the CreditCardListItemView.rowTapEvent id.
        // Argument 0 must be a PaymentOption.
        if (eventId == CreditCardListItemView.rowTapEvent) {
            // Argument 0 is cast unchecked, so a missing or non-PaymentOption argument throws
            // here.
            selectedOption = arguments[0] as PaymentOption
            accountUnlinked = true

            // Every other option is unselected, while the tapped option's own flag stays as its
            // sender left it.
            mPaymentOptions.forEach {
                if (it.id != selectedOption?.id) {
                    it.isSelected = false
                }
            }

            // Flags were changed in place on the listed objects, so the whole adapter redraws
            // before selectionChangedEventId is sent.
            mAdapter.notifyDataSetChanged()

            sendImmediate(this, selectionChangedEventId)
        }
    }

    override fun onStart() {
        MasterpassManager.getInstance().resendOtp()
    }

    /**
     * SelectPaymentTypeItem calls this right after creating the layout and before adding it to its
     * container, so the parent is set before any response can arrive.
     */
    fun setParentPaymentOption(paymentOption: PaymentOption) {
        parentOption = paymentOption
    }

}
