/*
 * Lets the user pick one card from a list of payment options. The list comes from the options
 * passed to setOverrideData or, if none were passed, from the shared checkout payment state.
 * setCreditCards runs when the layout is ready. It clears every selection flag, then marks the
 * preselected card: the override id, or the checkout wallet card if its method is a saved card.
 * Row taps arrive as events and move the selection. OK writes the pick back to checkout only
 * outside override mode, then broadcasts the card id and closes.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BasePage
import app.actions.BottomSheetFragment
import app.adapter.PaymentOptionAdapter
import app.checkout.CheckoutPayment
import app.permission.EventBus
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetChooseCreditCardBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod
import creditcard.CreditCardListItemView

class ChooseCreditCardBottomSheet : BottomSheetFragment<BottomSheetChooseCreditCardBinding>(), View.OnClickListener {

    companion object {
        val EVENT_CREDIT_CARD_SELECTED = BasePage.nextEventId()
    }

    /**
     * Both lateinit fields are created in assignObjects and must exist before onLayoutReady calls
     * setCreditCards.
     */
    private lateinit var mAdapter: PaymentOptionAdapter
    private lateinit var mPaymentOptions : ArrayList<PaymentOption>
    private var mSelectedCard : PaymentOption? = null

    /**
     * Being non-null switches both setCreditCards and the OK click into override mode.
     */
    private var mOverridePaymentOptions  : ArrayList<PaymentOption>? = null
    private var mOverrideSelectedCardId : String? = null

    //region Functional
    private fun setCreditCards() {
        // Cleared first so that a repeat call does not duplicate entries.
        mPaymentOptions.clear()

        if(mOverridePaymentOptions != null)
            mPaymentOptions.addAll(mOverridePaymentOptions!!)
        else
            CheckoutPayment.getInstance().paymentOptionList?.let { mPaymentOptions.addAll(it) }

        // addAll copies references, so clearing these flags also clears them on the objects in the
        // source list.
        mPaymentOptions.forEach {
            it?.isSelected = false
        }

        if(mOverridePaymentOptions != null) {
            mOverrideSelectedCardId?.let { selectedCardId ->
                mPaymentOptions.find { it?.id == selectedCardId }?.let {
                    mSelectedCard = it
                    it.isSelected = true
                }
            }
        }
        else {
            // Only a SAVED_CARD wallet option preselects a row, found by id; any other method
            // leaves nothing selected.
            CheckoutPayment.getInstance().walletCardOption?.let {
                if(it.method == PaymentMethod.SAVED_CARD) {
                    mPaymentOptions.find { option -> option?.id == it.id }?.let { option ->
                        mSelectedCard = option
                        option.isSelected = true
                    }
                }
            }
        }


        // A new list instance is handed to submitList on each call.
        mAdapter.submitList(mPaymentOptions?.toList())
    }
    //endregion

    //region Override
    override fun assignObjects() {
        super.assignObjects()

        mAdapter = PaymentOptionAdapter()
        mPaymentOptions = arrayListOf()
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.apply {
            itemAnimator = null
            adapter = mAdapter
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        setCreditCards()
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnOk.setOnClick(this)
    }
    //endregion

    //region Callback & Listener
    override fun onClick(view: View?) {
        when(view) {
            binding.btnOk -> {
                // Without a selected card or id, nothing is saved or sent, but the sheet still
                // closes.
                mSelectedCard?.id?.let {
                    if(mOverridePaymentOptions == null)
                        // Looked up again in the checkout list by id, so the wallet option becomes
                        // null if that id is no longer there.
                        CheckoutPayment.getInstance().walletCardOption = CheckoutPayment.getInstance().paymentOptionList?.find { option -> option?.id == it }
                    sendEvent(EVENT_CREDIT_CARD_SELECTED, EventBus.ReceiveType.IMMEDIATELY, it)
                }

                dismiss()
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        when(eventId) {
            CreditCardListItemView.rowTapEvent -> {
                // The tapped option is cast from the first event argument. Every row is then
                // re-flagged by id, and the adapter is fully refreshed because the flags were
                // changed in place.
                mSelectedCard = args[0] as PaymentOption
                mSelectedCard!!.isSelected = true

                mPaymentOptions.forEach { it?.isSelected = it?.id == mSelectedCard?.id }

                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Must be called before the layout is ready, or setCreditCards will read from the checkout
     * state instead.
     */
    fun setOverrideData(
        options : ArrayList<PaymentOption>,
        selectedCardId : String?
    ) {
        mOverridePaymentOptions = options
        mOverrideSelectedCardId = selectedCardId
    }
    //endregion
}
