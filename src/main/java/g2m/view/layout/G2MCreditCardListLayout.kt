/*
 * Shows the saved payment cards in a RecyclerView and tracks which card is selected. Setting
 * cardList posts a submitList to the adapter created in onBindingCreated. The visibility setters
 * also post their changes, so they take effect after pending layout work. When a card item reports
 * a selection, every other card in the list is cleared, the adapter is redrawn and
 * selectionChangedEventCode is sent.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.orders.ui.CreditCardItemView
import app.ui.adapter.PaymentOptionAdapter
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutG2mCreditCardListBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import security.CryptoUtils

class G2MCreditCardListLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mCreditCardListBinding>(context, attrs),
    View.OnClickListener {

    var cardList: ArrayList<PaymentOption>? = null

        set(value) {
            field = value
            // The refresh is posted rather than run at once, so setting the list before the
            // adapter is attached still reaches the adapter.
            post { Companion.refreshCardList(this) }
        }

    var selectedPaymentOption: PaymentOption? = null

    @JvmField
    var adapter: PaymentOptionAdapter? = null

    override fun onBindingCreated() {
        adapter = PaymentOptionAdapter()
    }

    /**
     * Returns the same object as selectedPaymentOption.
     */
    val selectedSubPaymentOption: PaymentOption?
        get() = selectedPaymentOption

    override fun onLayoutReady() {
        // With no item animator, the full redraw after a selection change does not animate the
        // rows.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        CryptoUtils.showMasterpassInfo(binding.tvMasterpassSecurityInformation, activity)
    }

    override fun onSetupViews() {
        binding.btnAddNewCard.setOnClick(this)
    }

    fun setRadioButtonVisible(visible: Boolean) {
        // The adapter must already exist when the posted block runs; it is created in
        // onBindingCreated.
        post { adapter!!.radioButtonVisible = visible }
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        post { adapter!!.deleteButtonVisible = visible }
    }

    fun setLastItemDividerVisibility(visible: Boolean) {
        post { adapter!!.showDivider = visible }
    }


    fun setAddNewCardButtonVisibility(visible: Boolean) {
        post { binding.btnAddNewCard.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnAddNewCard -> {

            }
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        when (eventCode) {

            CreditCardItemView.optionSelectedEvent -> {
                selectedPaymentOption = args[0] as PaymentOption
                cardList?.let {
                    for (option in it) {
                        // Options are matched by id, so the selected card keeps its own flag and
                        // every other card is cleared.
                        if (option.id != selectedPaymentOption?.id) {
                            option.isSelected = false
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
                // Sent after the list has been redrawn, so listeners can read
                // selectedSubPaymentOption.
                sendEvent(selectionChangedEventCode)
            }

        }
    }

    companion object {

        @JvmField
        val selectionChangedEventCode: Int = BasePage.Ids.nextEventId()

        private fun refreshCardList(view: G2MCreditCardListLayout) {
            view.adapter?.submitList(view.cardList);
        }
    }


}
