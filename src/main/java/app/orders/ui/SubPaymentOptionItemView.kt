/*
 * Draws one sub payment option row with a title, a radio button and an optional divider, all bound
 * from option by bindItem once the layout is ready. A tap on the row runs a SwitchingFunction made
 * with this view, and a selectionEvent for a different option unchecks this row.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.account.SwitchingFunction
import app.actions.BasePage.Ids
import app.ui.base.BaseLayout
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.LayoutG2mSelectSubPaymentTypeListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption

class SubPaymentOptionItemView(context: Context?) : BaseLayout<LayoutG2mSelectSubPaymentTypeListItemBinding>(context!!) {

    var option: PaymentOption? = null
    var hideDivider = false

    companion object {

        @JvmField
        val selectionEvent = Ids.nextEventId()
    }

    override fun onLayoutReady() {
        bindItem()
    }

    override fun onSetupViews() {
        val onClick = SwitchingFunction(21, this)
        binding.llRoot.setOnClickAction { onClick() }
    }

    override fun onEventReceive(eventId: Int, vararg event: Any?) {
        super.onEventReceive(eventId, *event)
        // A selection whose id differs from this row's option clears both the radio button and the
        // option's flag. The row that matches the selection is left unchanged.
        if (eventId == selectionEvent) {
            val selectedOption = event[0] as PaymentOption
            if (selectedOption.id != option?.id) {
                binding.radioButton.isChecked = false
                option?.isSelected = false
            }
        }
    }

    fun bindItem() {
        binding.tvSubOption.text = option?.title
        binding.radioButton.isChecked = option?.isSelected == true
        binding.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
    }

}
