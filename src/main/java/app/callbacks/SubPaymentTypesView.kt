/*
 * Holds a payment type's sub-options and tracks which one is chosen. setSubOptions clears
 * isSelected on each incoming option and appends them. It then restores the checkout's
 * selectedCardOption by id and, if the view is already inflated, submits a copy to the adapter.
 * onLayoutReady attaches the adapter created in onBindingCreated and submits the list. A row's
 * selectEventId records that option and rebroadcasts subOptionsEventId.
 */
package app.callbacks

import android.content.Context
import app.actions.BasePage
import app.checkout.CheckoutPayment
import app.ui.base.BaseLayout
import app.ui.checkout.PaymentOptionSelectAdapter
import com.almedex.ceptesok.databinding.LayoutSelectPaymentTypeWithSubOptionsBinding
import com.almedex.ceptesok.model.entity.PaymentOption

class SubPaymentTypesView(context: Context) :
    BaseLayout<LayoutSelectPaymentTypeWithSubOptionsBinding>(context) {


    companion object {
        val subOptionsEventId = BasePage.Ids.nextEventId();

    }
    /**
     * Null until onBindingCreated, so the adapter?. calls do nothing before then.
     */
    private var adapter: PaymentOptionSelectAdapter? = null;
    private var subOptions: ArrayList<PaymentOption>? = null
    /**
     * Reads and writes subOptions directly; a set replaces the list reference rather than copying
     * it.
     */
    var paymentOptions: ArrayList<PaymentOption>? get() = subOptions; set(value) { subOptions = value }
    private var selectedOption: PaymentOption? = null
    var hasSelection = false

    val selectedSubPaymentOption: PaymentOption?
        get() = selectedOption


    override fun onBindingCreated() {
        adapter = PaymentOptionSelectAdapter(PaymentOptionSelectAdapter.PaymentOptionSelectDiffCallback())
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        if (event == SubPaymentTypeItemView.selectEventId) {

            // Any selectEventId sets the selection, whichever row sent it.
            selectedOption = (args[0] as PaymentOption);
            hasSelection = true;
            sendImmediate(subOptionsEventId);
        }
    }

    fun setSubOptions(options: ArrayList<PaymentOption>?) {
        options?.forEach {
            it.isSelected = false
        }
            options?.let {
                // Appends rather than replaces, so calling twice keeps both batches, duplicates
                // included.
                if (subOptions == null) subOptions = ArrayList()
                subOptions?.addAll(it)
            }

            // Restore the previously selected card option, if it is among the sub options
            var selection = CheckoutPayment.getInstance().selectedCardOption
            selection?.let {
                // Matches by id only; with no match, any earlier selectedOption and hasSelection
                // stay as they were.
                var sOpt = subOptions?.find { option ->
                    option.id == selection?.id
                }
                if (sOpt != null) {
                    selectedOption = sOpt;
                    sOpt.isSelected = true
                    hasSelection = true;
                }
            }

        // Before inflation only the data is stored, and onLayoutReady submits it later.
        if (this.inflated) {
            adapter?.submitList(subOptions?.let { ArrayList(it) })
        }
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter


        // Submits the subOptions list itself rather than a copy, and null if it was never set.
        adapter?.submitList(subOptions)
    }


}
