package creditcard

import android.content.Context
import app.actions.BasePage.Ids
import app.orders.ui.UiActionRunnable
import app.permission.EventBus
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.LayoutCreditCardListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption

/**
 * Layout for a credit card list item showing the card details, and a delete button
 */
class CreditCardListItemView(context: Context) :
    BaseLayout<LayoutCreditCardListItemBinding>(context) {
    companion object {
        /** Sent with the row's PaymentOption when the row is tapped. */
        @JvmField val rowTapEvent: Int = Ids.nextEventId()
        /** Sent with the row's PaymentOption when the delete button is tapped. */
        val deleteTapEvent: Int = Ids.nextEventId()
        /** Sent with the row's card when the row is picked. */
        val selectionEvent: Int = Ids.nextEventId()
    }

    @JvmField var paymentOption: PaymentOption? = null
    var dividerInvisible = false
    var isLastItem = false

    /**
     * Posted to the view's queue, so the change applies later, not at once, and the last call
     * wins.
     */
    fun setDeleteButtonVisible(visible: Boolean) {
        post {
            binding.ibRemove.visibility = if (visible) VISIBLE else GONE
        }
    }

    fun setRadioButtonVisible(visible: Boolean) {
        post {
            binding.radioButton.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * Fields are read only here, so set paymentOption and the flags before layout.
     */
    override fun onLayoutReady() {
        bindViews()
    }

    override fun onSetupViews() {
        // Modes outside 0-11 run the dispatcher's payment-type select: the row ticks itself, then tells the list.
        binding.llRoot.setOnClickAction(UiActionRunnable(12, this))
        binding.ibRemove.setOnClickAction {
            paymentOption?.let {
                sendEvent(
                    deleteTapEvent,
                    EventBus.ReceiveType.IMMEDIATELY,
                    it
                )
            }
        }
    }

    fun bindViews() {
        with(binding) {
            tvTitle.text = paymentOption?.title
            tvCard.text = paymentOption?.creditCard?.cardNumber
            loadImage(ivCard, paymentOption?.creditCard?.logoUrl)
            // A null option or null isSelected leaves the radio unchecked.
            radioButton.isChecked = paymentOption?.isSelected == true
            // The last item's divider is never changed here.
            if (!isLastItem) divider.visibility = if (dividerInvisible) INVISIBLE else VISIBLE
        }
    }
}
