/*
 * Picks the payment method at checkout. The non-wallet options from CheckoutPayment are listed in
 * a PaymentOptionAdapter, with the currently selected one pre-marked. Events from the item views
 * record the chosen SelectPaymentTypeItem and re-check whether Continue can be enabled.
 * Continuing, adding a card or skipping the Masterpass link writes the choice through
 * CheckoutPayment.setPaymentOption, sets mIsSelectedNewPaymentMethod and closes the fragment. If
 * the fragment is destroyed without that flag, it sends EVENT_PAYMENT_OPTION_NOT_SELECTED instead.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import android.view.View
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import app.actions.SimpleBaseFragment
import app.callbacks.PayWithCardLayout
import app.callbacks.PayWithWalletView
import app.callbacks.SelectPaymentTypeItem
import app.callbacks.SubPaymentTypesView
import app.checkout.CheckoutPayment
import app.ui.checkout.PaymentOptionAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentCheckoutSelectPaymentTypeBinding
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout

class CheckoutSelectPaymentTypeFragment : SimpleBaseFragment<FragmentCheckoutSelectPaymentTypeBinding>(), View.OnClickListener {

    /**
     * Set just before each finishCurrentFragment that follows a choice; onDestroyed reads it to
     * decide whether to report that no option was picked.
     */
    private var mIsSelectedNewPaymentMethod: Boolean = false
    private var mAdapter: PaymentOptionAdapter? = null
    /**
     * The last item reported through SelectPaymentTypeItem.selectEventId. It stays null until the
     * first such event, which keeps Continue disabled.
     */
    private var mSelectedPaymentTypeListItemLayout: SelectPaymentTypeItem? = null

    /**
     * Only the first non-null view decides, in the order wallet, card, sub-options. A wallet item
     * is valid when its sufficientBalance is true, a card item when its accountUnlinked is true,
     * and a sub-options item when it hasSelection. No item, or an item with none of these views,
     * gives false.
     */
    private fun isValidToContinue(): Boolean {
        return if (mSelectedPaymentTypeListItemLayout != null) {
            if (mSelectedPaymentTypeListItemLayout?.walletView != null) {
                mSelectedPaymentTypeListItemLayout?.walletView!!.sufficientBalance
            } else if (mSelectedPaymentTypeListItemLayout?.cardView != null) {
                mSelectedPaymentTypeListItemLayout?.cardView!!.accountUnlinked
            } else if (mSelectedPaymentTypeListItemLayout?.subOptionsView != null) {
                mSelectedPaymentTypeListItemLayout?.subOptionsView!!.hasSelection
            } else
                false
        } else
            false
    }

    private fun onContinueButtonClick() {
        if (isValidToContinue()) {
            val parentOption = if (mSelectedPaymentTypeListItemLayout != null)
                mSelectedPaymentTypeListItemLayout?.getParentPaymentOption()
            else
                null
            val subOption = if (mSelectedPaymentTypeListItemLayout != null)
                mSelectedPaymentTypeListItemLayout?.getSelectedSubPaymentOption()
            else
                null
            // Example: a CARD parent with no sub option forwards NEW_CARD, a parent of any other
            // method forwards its own method, and a chosen sub option always forwards the sub
            // option's method.
            val forwardingMethod = if (subOption == null)
                if (parentOption!!.method == PaymentMethod.CARD)
                    PaymentMethod.NEW_CARD
                else
                    parentOption.method
            else
                subOption.method
            CheckoutPayment.getInstance().setPaymentOption(parentOption, subOption, forwardingMethod)
            mIsSelectedNewPaymentMethod = true
            finishCurrentFragment()
        }
    }

    private fun refreshContinueButton() {
        binding.btnContinue.isEnabled = isValidToContinue()
    }

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = PaymentOptionAdapter(PaymentOptionAdapter.PaymentOptionDiffCallback())
    }

    override fun onClick(v: View) {
        if (v === binding.btnContinue) {
            onContinueButtonClick()
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Tells listeners that the screen closed without a choice; every selecting path sets the
        // flag before it finishes the fragment.
        if (!mIsSelectedNewPaymentMethod) {
            sendEvent(EVENT_PAYMENT_OPTION_NOT_SELECTED)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == SelectPaymentTypeItem.selectEventId) {
            // The select event must carry the item view as its first argument.
            mSelectedPaymentTypeListItemLayout = args[0] as SelectPaymentTypeItem
            refreshContinueButton()
        } else if (eventId == PayWithWalletView.walletEventId) {
            refreshContinueButton()
        } else if (eventId == SubPaymentTypesView.subOptionsEventId) {
            refreshContinueButton()
        } else if (eventId == PayWithCardLayout.selectionChangedEventId) {
            refreshContinueButton()
        } else if (eventId == PayWithCardLayout.addCardEventId) {
            val parentOption = if (mSelectedPaymentTypeListItemLayout != null)
                mSelectedPaymentTypeListItemLayout?.getParentPaymentOption()
            else
                null
            CheckoutPayment.getInstance().setPaymentOption(parentOption, null, PaymentMethod.NEW_CARD)
            mIsSelectedNewPaymentMethod = true
            finishCurrentFragment()
        } else if (eventId == LinkMasterpassLayout.eventId) {
            // The Masterpass event is acted on only while this fragment is the activity's current
            // fragment; otherwise it is ignored.
            if (activity.currentFragment === this) {
                val parentOption = if (mSelectedPaymentTypeListItemLayout != null)
                    mSelectedPaymentTypeListItemLayout?.getParentPaymentOption()
                else
                    null
                CheckoutPayment.getInstance().setPaymentOption(parentOption, null, PaymentMethod.LINK_TO_MASTERPASS_SKIP)
                mIsSelectedNewPaymentMethod = true
                finishCurrentFragment()
            }
        } else if (eventId == PayWithCardLayout.cardsLoadedEventId) {
            refreshContinueButton()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val localSelectedOption = CheckoutPayment.getInstance().selectedOption
        val items = CheckoutPayment.getInstance().nonWalletOptions()
        // Matches the stored selection by id and marks only the first match before submitting the
        // list.
        if (localSelectedOption != null) {
            items
                    ?.firstOrNull { it?.id == localSelectedOption.id }
                    ?.also { it.isSelected = true }
        }
        mAdapter?.submitList(items)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.label_select_payment_method)

        binding.recyclerView.adapter = mAdapter
        // With no item recorded yet, this leaves Continue disabled until a select event arrives.
        refreshContinueButton()
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnContinue.setOnClick(this)
    }

    companion object {

        /**
         * Event id taken from Ids.nextEventId and sent only from onDestroyed.
         */
        val EVENT_PAYMENT_OPTION_NOT_SELECTED = Ids.nextEventId()

        fun show(activity: BaseActivity<*>): CheckoutSelectPaymentTypeFragment {
            val fragment = CheckoutSelectPaymentTypeFragment()
            activity.showNestedFragment(CheckoutSelectPaymentTypeFragment::class.java)
            return fragment
        }
    }
}
