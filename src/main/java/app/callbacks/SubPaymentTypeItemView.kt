/*
 * One selectable row for a payment sub-option. A tap on the row runs ActionInvoker(1, this). When
 * a selectEventId event arrives, any row whose option id differs from the event's option unchecks
 * its radio and clears isSelected.
 */
package app.callbacks

import android.content.Context
import android.view.View
import app.actions.BasePage
import app.ui.base.BaseLayout
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.LayoutSelectSubPaymentTypeListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption

class SubPaymentTypeItemView(context: Context) :
    BaseLayout<LayoutSelectSubPaymentTypeListItemBinding>(context) {

    companion object {
        val selectEventId = BasePage.Ids.nextEventId();
    }

    var option: PaymentOption? = null
    var hideDivider = false

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        if (event == selectEventId) {

            // Another option was chosen: deselect this one
            val othrOpt = args[0] as PaymentOption
           if(othrOpt.id != option?.id){
               binding.radioButton.isChecked = false;
           option?.isSelected = false;
           }
        }
    }
    override fun onLayoutReady()  {
        updateView()
    }

    override fun onSetupViews() {
        binding.llRoot.setOnClickAction { ActionInvoker(1, this).invoke() }
    }

    fun updateView() {
        binding.tvSubOption.text = option?.title
        // Only an explicit true checks the radio; a null option leaves it unchecked.
        binding.radioButton.isChecked = option?.isSelected == true;
        binding.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE

    }
}
