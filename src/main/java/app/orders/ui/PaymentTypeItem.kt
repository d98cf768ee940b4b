/*
 * Shows one selectable payment option as a radio row and, while it is selected, hosts a nested
 * view for choosing a card or a sub-option. Items coordinate through a shared selection event: the
 * tapped item broadcasts itself, and each other item that receives it and is selected unchecks
 * itself and rebuilds its nested area. The caller supplies the option through setData, after which
 * binding and the nested-view rebuild run on the view's message queue. The chosen sub-option is
 * then read back through selectedSubPaymentOption.
 */
package app.orders.ui

import android.content.Context
import app.actions.BasePage
import app.permission.EventBus.ReceiveType
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutG2mSelectPaymentTypeListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod
import g2m.model.entity.toG2MImage

class PaymentTypeItem(context: Context) : BaseLayout<LayoutG2mSelectPaymentTypeListItemBinding>(context) {

    @JvmField var paymentOption: PaymentOption? = null
    internal var cardOptionsView: PayWithCardPaymentView? = null
    internal var subOptionsView: SubOptionsPaymentView? = null

    companion object {
        /**
         * One event id is shared by all instances, so every item compares incoming events against
         * the same value.
         */
        @JvmField
        val selectionEventId = BasePage.nextEventId()
    }

    override fun onSetupViews() {
        // Broadcasting before marking itself selected lets the other items collapse first, and
        // then the nested view is rebuilt for this item.
        binding.llMain.setOnClickAction {
            sendEvent(selectionEventId, ReceiveType.IMMEDIATELY, this)
            paymentOption?.isSelected = true
            binding.radioButton.isChecked = true
            updateSubOptions()
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        if (event == selectionEventId) {
            // Another item was selected; deselect this one
            val sender = args[0] as PaymentTypeItem
            // If the broadcast also reaches its sender, this check keeps the sender from undoing
            // its own selection.
            if (sender != this) {
                if (paymentOption?.isSelected == true) {
                    binding.radioButton.isChecked = false
                    paymentOption?.isSelected = false
                    updateSubOptions()
                }
            }
        }
    }

    override fun onStart() {
        // A pre-selected option rebroadcasts on start, so any other item still marked selected
        // gives up its selection.
        if (paymentOption?.isSelected == true) {
            triggerSelection()
        }
    }

    private fun triggerSelection() {
        sendEvent(selectionEventId, ReceiveType.IMMEDIATELY, this)
    }

    fun setData(paymentOption: PaymentOption) {
        this.paymentOption = paymentOption

        // Binding waits for the view's message queue, so it reads whichever option is set when the
        // runnable runs.
        post {
            bindData()
        }
    }

    private fun bindData() = with(binding) {
        tvPaymentType.text = paymentOption?.title
        ivPaymentType.loadImage(paymentOption?.logo?.toG2MImage()?.getResizableImageUrl(120))
        radioButton.isChecked = paymentOption?.isSelected == true
        updateSubOptions()
    }

    fun updateSubOptions() = with(binding) {
        // The container is emptied on every call before a fresh nested view is built, so at most
        // one nested view is shown; with a null option it stays empty but keeps its current
        // visibility.
        flSubOptionsContainer.removeAllViews()
        paymentOption?.let {
            if (it.isSelected) {
                flSubOptionsContainer.setVisible()
                // Card payments always get the card view, while other methods show a sub-option
                // list only when they have sub-options and otherwise hide the container.
                if (it.method == PaymentMethod.CARD) {
                    cardOptionsView = PayWithCardPaymentView(flSubOptionsContainer.context).apply {
                        setParentPaymentOption(it)
                    }

                    flSubOptionsContainer.addView(cardOptionsView)
                } else {
                    if (!it.subOptions.isNullOrEmpty()) {
                        subOptionsView = SubOptionsPaymentView(flSubOptionsContainer.context).apply {
                            items = arrayListOf()
                            setSubOptions(it.subOptions)
                        }

                        flSubOptionsContainer.addView(subOptionsView)
                    } else {
                        flSubOptionsContainer.setGone()
                    }
                }
            } else {
                flSubOptionsContainer.setGone()
            }
        }
    }

    val parentPaymentOption: PaymentOption? get() {
        return paymentOption
    }

    val selectedSubPaymentOption: PaymentOption? get() {
        return when {
            // The card view is checked before the sub-option view, and with neither built the
            // result is null.
            null != cardOptionsView -> cardOptionsView?.getSelectedSubPaymentOption()
            null != subOptionsView -> subOptionsView?.getSelectedSubPaymentOption()
            else -> null
        }
    }

}
