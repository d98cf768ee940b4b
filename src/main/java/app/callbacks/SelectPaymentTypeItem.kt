/*
 * Shows one payment method as a radio row and builds the matching sub view below it while the row
 * is selected. Rows act as one radio group through the shared selectEventId. A clicked row marks
 * itself selected and broadcasts, and every other selected row that receives the broadcast
 * unchecks itself and rebuilds its sub view. The sub view depends on the option's method: a wallet
 * view, a card layout, or a list of sub options. Callers read the chosen sub option back through
 * it.
 */
package app.callbacks

import android.content.Context
import app.actions.BasePage
import app.permission.EventBus
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutSelectPaymentTypeListItemBinding
import com.almedex.ceptesok.model.entity.PaymentOption
import com.almedex.ceptesok.model.enum_.PaymentMethod

class SelectPaymentTypeItem(context: Context) : BaseLayout<LayoutSelectPaymentTypeListItemBinding>(context) {

    companion object {
        /**
         * One id for all rows; each event carries the sending row as argument 0.
         */
        val selectEventId: Int = BasePage.nextEventId()
    }

    /**
     * Stays null until setData runs; the click handler asserts that it is set.
     */
    private var paymentOption: PaymentOption? = null
    var walletView: PayWithWalletView? = null
    var cardView: PayWithCardLayout? = null
    var subOptionsView: SubPaymentTypesView? = null

    /**
     * A row already selected when started announces itself, so any other selected row switches
     * off.
     */
    override fun onStart() {
        val option = paymentOption
        if (option != null && option.isSelected) {
            sendEvent(selectEventId, EventBus.ReceiveType.IMMEDIATELY, this)
        }
    }

    override fun onEventReceive(eventId: Int, vararg arguments: Any?) {
        super.onEventReceive(eventId, *arguments)
        if (eventId == selectEventId) {
            val sender = arguments[0] as SelectPaymentTypeItem

            // A row ignores its own broadcasts, and a row that is not selected has nothing to
            // undo.
            if (sender != this && paymentOption != null && paymentOption!!.isSelected) {
                binding.radioButton.isChecked = false
                paymentOption?.isSelected = false
                updateSubOptions()
            }
        }
    }

    fun getParentPaymentOption(): PaymentOption? {
        return paymentOption
    }

    fun getSelectedSubPaymentOption(): PaymentOption? {
        // Checked in a fixed order, so a wallet view makes the result null even when a card or
        // list view was also created.
        if (this.walletView != null) {
            return null
        }

        if (this.cardView != null) {
            return cardView!!.getSelectedSubPaymentOption()
        }

        if (this.subOptionsView != null) {
            return subOptionsView!!.selectedSubPaymentOption
        }

        return null
    }

    override fun onSetupViews() {
        binding.llMain.setOnClickAction {
            // A click on a selected row does nothing. Radio, flag and sub views change before the
            // event, so other rows switch off after this one is set.
            if (this.paymentOption?.isSelected != true) {
                this.binding.radioButton.isChecked = true
                this.paymentOption!!.isSelected = true
                this.updateSubOptions()
                this.sendEvent(selectEventId, EventBus.ReceiveType.IMMEDIATELY, this@SelectPaymentTypeItem)
            }
        }
    }

    /**
     * 应用新的 PaymentOption，并在下一次刷新时更新视图。
     */
    fun setData(paymentOption: PaymentOption) {
        this.paymentOption = paymentOption

        // The posted block reads this.paymentOption when it runs, so two quick setData calls both
        // show the second option.
        post {
            binding.tvPaymentType.text = this.paymentOption?.title
            binding.ivPaymentType.loadImage(this.paymentOption?.logo?.getResizableImageUrl(120))
            binding.radioButton.isChecked = this.paymentOption?.isSelected == true

            this.updateSubOptions()
        }
    }

    fun updateSubOptions() {
        // Clearing first stops repeated calls from stacking sub views; with no option the
        // container is left empty but keeps its visibility.
        binding.flSubOptionsContainer.removeAllViews()

        if (paymentOption == null) {
            return
        }

        if (paymentOption?.isSelected == true) {
            binding.flSubOptionsContainer.setVisible()

            // Wallet and card options always get their own view; other methods show a list only
            // when they have sub options, otherwise the container is hidden.
            if (paymentOption!!.method == PaymentMethod.WALLET) {
                walletView = PayWithWalletView(binding.flSubOptionsContainer.context)
                binding.flSubOptionsContainer.addView(walletView)
            } else if (paymentOption!!.method == PaymentMethod.CARD) {
                cardView = PayWithCardLayout(binding.flSubOptionsContainer.context)
                // The parent is passed in before the card layout is added, so it is set before
                // that layout attaches.
                cardView!!.setParentPaymentOption(paymentOption!!)
                binding.flSubOptionsContainer.addView(cardView)
            } else {
                if (paymentOption?.subOptions?.isNotEmpty() == true) {
                    subOptionsView = SubPaymentTypesView(binding.flSubOptionsContainer.context)
                    subOptionsView?.paymentOptions = ArrayList()
                    subOptionsView?.setSubOptions(paymentOption!!.subOptions)
                    binding.flSubOptionsContainer.addView(subOptionsView)
                } else {
                    binding.flSubOptionsContainer.setGone()
                }
            }
        } else {
            binding.flSubOptionsContainer.setGone()
        }
    }

}
