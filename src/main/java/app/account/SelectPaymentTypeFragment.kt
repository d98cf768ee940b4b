/*
 * Shows the checkout's non-wallet payment options and stores the user's choice through
 * CheckoutManager.setPaymentSelection, then closes itself. Events from the payment item views
 * record the chosen item and re-evaluate the Continue button, while the add-new-card and
 * Masterpass-skip events commit a selection straight away. The resultSent flag, set before each
 * committing close, decides whether onDestroyed reports cancelEvent. The adapter is created in
 * assignObjects, attached in prepareUI and filled in onLayoutReady.
 */
package app.account

import android.view.View
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.cart.CheckoutManager
import app.orders.ui.PayWithCardPaymentView
import app.orders.ui.PaymentTypeItem
import app.orders.ui.SubOptionsPaymentView
import app.permission.BaseManager
import app.ui.adapter.PaymentOptionAdapter2
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.FragmentG2mCheckoutSelectPaymentTypeBinding
import com.almedex.ceptesok.model.enum_.PaymentMethod
import g2m.view.layout.G2MLinkMasterpassLayout

class SelectPaymentTypeFragment : SimpleBaseFragment<FragmentG2mCheckoutSelectPaymentTypeBinding>(), View.OnClickListener {

    private var adapter: PaymentOptionAdapter2? = null
    /**
     * Becomes true only when a selection is handed to CheckoutManager, so onDestroyed can tell a
     * committed close from a cancel.
     */
    private var resultSent: Boolean = false
    /**
     * Null until a selectionEventId event arrives, which keeps Continue disabled.
     */
    private var paymentTypeItem: PaymentTypeItem? = null

    companion object {
        // sent when the page closes without a payment selection
        @JvmField
        val cancelEvent = BaseManager.allManagers.let { BasePage.nextEventId() }
    }


    override fun assignObjects() {
        super.assignObjects()

        adapter = PaymentOptionAdapter2(PaymentOptionAdapter2.PaymentOptionDiffCallback())
    }


    override fun onClick(v: View?) {
        if (v == binding.btnContinue) {
            paymentTypeItem?.also {
                // A card view, when present, decides readiness; otherwise the sub-options view's
                // hasSelection decides; with neither view the answer is false.
                if (it.cardOptionsView?.readyToContinue ?: it.subOptionsView?.hasSelection ?: false) {
                    val paymentOption = it.parentPaymentOption
                    val paymentSubOption = it.selectedSubPaymentOption

                    // A selected sub-option's method wins; otherwise the parent's method is used,
                    // with CARD turned into NEW_CARD (parent CARD and no sub-option gives
                    // NEW_CARD).
                    val method = if (paymentSubOption == null) paymentOption!!.method.let {
                        when (it){
                            PaymentMethod.CARD -> PaymentMethod.NEW_CARD
                            else -> it
                        }
                    } else paymentSubOption.method
                    CheckoutManager.getInstance().setPaymentSelection(paymentOption, paymentSubOption, method)
                    // Must be set before finishing, or onDestroyed would also send cancelEvent.
                    resultSent = true
                    finishCurrentFragment()
                }
            }
        }
    }


    override fun onDestroyed() {
        super.onDestroyed()

        if (!resultSent)
            sendEvent(cancelEvent)
    }


    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        when (eventId) {
            PaymentTypeItem.selectionEventId -> {
                paymentTypeItem = args[0] as PaymentTypeItem
                refreshContinueButton()
            }
            SubOptionsPaymentView.subOptionsEvent ->
                refreshContinueButton()
            PayWithCardPaymentView.selectionChangedEvent ->
                refreshContinueButton()
            PayWithCardPaymentView.addNewCardEvent -> {
                //send new card request to checkoutManager
                CheckoutManager.getInstance().setPaymentSelection(paymentTypeItem?.parentPaymentOption, null, PaymentMethod.NEW_CARD)
                resultSent = true
                finishCurrentFragment()
            }
            G2MLinkMasterpassLayout.MASTERPASS_SKIP_EVENT -> {
                // Ignored unless this fragment is the activity's current one.
                if (activity.currentFragment == this) {
                    //send skip MP link request to checkoutManager
                    CheckoutManager.getInstance().setPaymentSelection(paymentTypeItem?.parentPaymentOption, null, PaymentMethod.LINK_TO_MASTERPASS_SKIP)
                    resultSent = true
                    finishCurrentFragment()
                }
            }
            PayWithCardPaymentView.refreshEvent ->
                refreshContinueButton()
        }
    }


    override fun onLayoutReady() {
        super.onLayoutReady()

        //refresh adapter's data and mark the current payment option as selected
        val paymentOption = CheckoutManager.getInstance().paymentOption
        val paymentTypes = CheckoutManager.getInstance().getNonWalletOptions()

        // Marks the option whose id matches the stored selection; with no stored option or no id
        // match, nothing is marked.
        paymentOption?.also { current -> paymentTypes?.find { it?.id == current.id }?.also { it.isSelected = true } }

        adapter?.submitList(paymentTypes)
    }


    override fun prepareUI() {
        super.prepareUI()

        binding.run {
            toolbar.title = getString(R.string.select_payment_method)
            recyclerView.adapter = adapter
        }

        // Runs at setup so Continue starts disabled while no item is chosen.
        refreshContinueButton()
    }


    fun refreshContinueButton() {
        // Same readiness rule as onClick, reduced to a plain Boolean that is false when no item is
        // chosen.
        binding.btnContinue.isEnabled = paymentTypeItem?.run {
            cardOptionsView?.readyToContinue ?: subOptionsView?.hasSelection ?: false
        }?.takeIf { it }?.let { true } ?: false
    }


    override fun setListeners() {
        super.setListeners()

        binding.btnContinue.setOnClick(this)
    }
}
