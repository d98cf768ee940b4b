/*
 * Shows a list of sub payment options with one chosen entry. setSubOptions replaces the stored
 * list and preselects the option whose id matches the checkout's selected card. Selection events
 * from items then update selectedOption, set hasSelection and send subOptionsEvent.
 */
package app.orders.ui

import android.content.Context
import app.actions.BasePage.Ids
import app.cart.CheckoutManager
import app.ui.adapter.PaymentOptionSelectAdapter
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutG2mSelectPaymentTypeWithSubOptionsBinding
import com.almedex.ceptesok.model.entity.PaymentOption

class SubOptionsPaymentView(context: Context?) : BaseLayout<LayoutG2mSelectPaymentTypeWithSubOptionsBinding>(context!!) {

    companion object {
        @JvmField
        val subOptionsEvent = Ids.nextEventId()
    }

    private var adapter: PaymentOptionSelectAdapter? = null
    private var subOptions: ArrayList<PaymentOption>? = null
    /**
     * Setting items replaces the stored list directly, without the flag reset or reselection that
     * setSubOptions performs.
     */
    var items: ArrayList<PaymentOption>? get() = subOptions; set(value) { subOptions = value }
    private var selectedOption: PaymentOption? = null
    var hasSelection = false

    fun getSelectedSubPaymentOption(): PaymentOption? {
        return selectedOption
    }

    override fun onBindingCreated() {
        adapter = PaymentOptionSelectAdapter(PaymentOptionSelectAdapter.PaymentOptionSelectDiffCallback())
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        adapter?.submitList(subOptions)
    }

    fun setSubOptions(paymentOptions: ArrayList<PaymentOption>?) {
        // With null input the stored list is kept and only the selection lookup runs again.
        var storedSubs: ArrayList<PaymentOption>? = subOptions
        // Incoming options have their flags reset, so only the checkout's selected card can end up
        // checked. A copy of them takes the place of the stored list.
        if (paymentOptions != null) {
            for (i in paymentOptions.indices) {
                paymentOptions[i].isSelected = false
            }
            storedSubs = ArrayList(paymentOptions)
            subOptions = storedSubs
        }

        val checkoutManager = CheckoutManager.getInstance()
        val selectedCard = checkoutManager.selectedCardOption
        var selectedSubOption: PaymentOption? = null
        // The checkout's selected card is matched by id. When nothing matches, selectedOption and
        // hasSelection keep their earlier values.
        if (selectedCard != null) {
            selectedSubOption = storedSubs?.firstOrNull { option -> option.id == selectedCard.id }
            if (selectedSubOption != null) {
                selectedOption = selectedSubOption
                selectedOption!!.isSelected = true
                hasSelection = true
            }
        }

        // Before inflation, onLayoutReady submits the stored list instead.
        if (inflated) {
            adapter?.submitList(storedSubs)
        }
    }

    override fun onEventReceive(eventId: Int, vararg event: Any?) {
        super.onEventReceive(eventId, *event)
        // An item selection stores the chosen option and sends subOptionsEvent onward.
        if (eventId == SubPaymentOptionItemView.selectionEvent) {
            selectedOption = event[0] as PaymentOption
            hasSelection = true
            sendImmediate(subOptionsEvent)
        }
    }
}
