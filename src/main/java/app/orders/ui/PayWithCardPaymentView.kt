/*
 * Lists the shopper's saved Masterpass cards as selectable payment options and reports the
 * selection to the checkout page around it. The view gets MasterpassManager callbacks only while
 * it is attached. onStart and a successful merchant link both call resendOtp, and the answer comes
 * back as onCardsReceive, onAccountNotFound or onAccountNotLinked. Cards become PaymentOption rows
 * in paymentOptions, and one row is preselected. Row clicks, selection changes and the add-card
 * button are sent out as events, and readyToContinue tells callers whether checkout can go on.
 */
package app.orders.ui

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.actions.BasePage.Ids
import app.cart.CheckoutManager
import app.checkout.MasterpassManager
import app.ui.adapter.PaymentOptionAdapter
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.mirovia.turkiye.models.account.CardModel
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mSelectPaymentTypePayWithCardBinding
import com.almedex.ceptesok.model.entity.CreditCard
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod
import security.CryptoUtils

class PayWithCardPaymentView(context: Context) : BaseLayout<LayoutG2mSelectPaymentTypePayWithCardBinding>(context),
    View.OnClickListener, MasterpassManager.MasterpassCallback {

    /**
     * Each event id is taken once from Ids.nextEventId and sent with sendImmediate.
     * addNewCardEvent is sent by the add-card button, selectionChangedEvent when the chosen card
     * changes, and refreshEvent after each Masterpass account result.
     */
    companion object {
        @JvmField
        val addNewCardEvent = Ids.nextEventId()

        @JvmField
        val selectionChangedEvent = Ids.nextEventId()

        @JvmField
        val refreshEvent = Ids.nextEventId()
    }

    private lateinit var adapter: PaymentOptionAdapter
    private lateinit var paymentOptions: ArrayList<PaymentOption>
    private var selectedSubOption: PaymentOption? = null
    /**
     * Becomes true once a card is selected. It is also set when the Masterpass account is missing
     * or unlinked, so checkout does not wait for cards that will not come.
     */
    var readyToContinue = false

    fun getSelectedSubPaymentOption(): PaymentOption? {
        return selectedSubOption
    }

    private var parentOption: PaymentOption? = null

    fun setParentPaymentOption(paymentOption: PaymentOption) {
        parentOption = paymentOption
    }

    /**
     * Callbacks are registered only while the view is in a window, and the matching removal on
     * detach stops any further Masterpass results from reaching it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MasterpassManager.getInstance().addCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MasterpassManager.getInstance().removeCallback(this)
    }

    override fun onBindingCreated() {
        adapter = PaymentOptionAdapter()
        paymentOptions = ArrayList()
    }

    override fun onStart() {
        MasterpassManager.getInstance().resendOtp()
    }

    /**
     * Rebuilds the rows from cards, passing each card's list index as a string to
     * convertToPaymentOption, so three cards get "0", "1" and "2". A saved card already chosen in
     * CheckoutManager is reselected by id. Otherwise the first card is picked and
     * selectionChangedEvent is sent. An empty card list selects nothing.
     */
    private fun setCreditCards(creditCards: ArrayList<CreditCard>) {
        paymentOptions.clear()
        // The parent option receives this list object before it is refilled.
        parentOption?.subOptions = paymentOptions
        for (i in creditCards.indices) {
            val creditCard = creditCards[i]
            val po = creditCard.convertToPaymentOption(i.toString())
            paymentOptions.add(po)
        }

        val checkoutManager = CheckoutManager.getInstance()
        val selectedCard = checkoutManager.selectedCardOption
        if (selectedCard != null && selectedCard.method == PaymentMethod.SAVED_CARD) {
            val matchingOption = paymentOptions.firstOrNull { option -> option.id == selectedCard.id }
            if (matchingOption != null) {
                selectedSubOption = matchingOption
                matchingOption.isSelected = true
                readyToContinue = true
            }
        }

        if (selectedSubOption == null && paymentOptions.isNotEmpty()) {
            selectedSubOption = paymentOptions[0]
            selectedSubOption!!.isSelected = true
            readyToContinue = true
            sendImmediate(selectionChangedEvent)
        }

        // Before inflation the adapter is not yet attached to the RecyclerView, so onLayoutReady
        // submits this same list later.
        if (inflated) {
            adapter.submitList(paymentOptions)
        }
    }

    override fun onLayoutReady() {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        CryptoUtils.showMasterpassInfo(binding.tvMasterpassSecurityInformation, activity)
        adapter.submitList(paymentOptions)
        binding.btnAddNewCard.text = SpannableString(getString(R.string.add_a_new_card_button)).apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }

    override fun onSetupViews() {
        binding.btnAddNewCard.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v === binding.btnAddNewCard) {
            sendImmediate(addNewCardEvent)
        }
    }

    /**
     * readyToContinue is cleared first. setCreditCards sets it back to true whenever a card ends up
     * selected.
     */
    override fun onCardsReceive(cards: ArrayList<CardModel>) {
        readyToContinue = false
        binding.vDivider.setVisible()
        binding.llCreditCardContent.setVisible()
        binding.linkMasterpassLayout.setGone()
        setCreditCards(CreditCard.parseListFromMasterpassCardModels(cards))
        sendImmediate(refreshEvent)
    }

    override fun onAccountNotFound() {
        readyToContinue = true
        sendImmediate(refreshEvent)
    }

    override fun onAccountNotLinked() {
        readyToContinue = true
        binding.vDivider.setVisible()
        binding.linkMasterpassLayout.setVisible()
        binding.llCreditCardContent.setGone()
        sendImmediate(refreshEvent)
    }

    override fun onOtpForLinkToMerchantSuccess() {
        MasterpassManager.getInstance().resendOtp()
    }

    override fun onEventReceive(eventId: Int, vararg event: Any?) {
        super.onEventReceive(eventId, *event)
        if (eventId == CreditCardItemView.onClickEvent) {
            selectedSubOption = event[0] as PaymentOption
            readyToContinue = true
            paymentOptions.forEach { option ->
                if (option.id != selectedSubOption?.id) {
                    option.isSelected = false
                }
            }
            // Selection flags are changed in place on the same list objects, so every row is
            // redrawn rather than relying on a list diff.
            adapter.notifyDataSetChanged()
            sendImmediate(selectionChangedEvent)
        }
    }

}
