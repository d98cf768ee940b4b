/*
 * Shows payment options in a RecyclerView through a PaymentOptionAdapter and tracks which one is
 * selected. The selection lives both in each PaymentOption's isSelected flag and in
 * selectedSubPaymentOption, and after changing either the code calls notifyDataSetChanged so rows
 * rebind. A row-tap event from CreditCardListItemView updates the selection and sends this class's
 * eventId, as ensureSelection also does. Several setters post their work to the UI queue instead
 * of touching the adapter directly.
 */
package com.almedex.ceptesok.view.layout.creditcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.adapter.PaymentOptionAdapter
import app.campaigns.ViewUpdateRunnable
import creditcard.CreditCardListItemView
import app.ui.action.ViewUpdateTask
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutCreditCardListBinding
import com.almedex.ceptesok.model.entity.PaymentOption

class CreditCardListLayout(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutCreditCardListBinding>(context, attrs), View.OnClickListener {

    @JvmField
    var adapter: PaymentOptionAdapter? = null
    /**
     * Only assigning a new list resubmits it; changing the current list in place does not call
     * this setter.
     */
    var cardList: ArrayList<PaymentOption>? = null
        set(value) {
            field = value
            // The rows show this list; a copy goes to the adapter, which ignores the list it holds.
            adapter?.submitList(value?.let { ArrayList<Any>(it) })
        }
    var selectedSubPaymentOption: PaymentOption? = null

    override fun onBindingCreated() {
        adapter = PaymentOptionAdapter()
    }

    override fun onLayoutReady() {
        with(binding) {
            // With no item animator, full rebinds from notifyDataSetChanged redraw rows without
            // change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
        // This resubmits whatever cardList holds now, so a list assigned before this point is
        // still shown.
        adapter?.submitList(cardList?.let { ArrayList<Any>(it) })
    }

    override fun onSetupViews() {
        binding.btnAddNewCard.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnAddNewCard) {
            // The add-new-card button triggers no action in this layout
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        if (event == CreditCardListItemView.rowTapEvent) {
            // The first argument must be a PaymentOption, or the cast throws.
            val item = args[0] as PaymentOption
            this.selectedSubPaymentOption = item

            // Only the other items are cleared; the tapped item's own flag is left as it is.
            cardList?.forEach { listItem ->
                if (listItem.id != this.selectedSubPaymentOption?.id) {
                    listItem.isSelected = false
                }
            }
            adapter?.notifyDataSetChanged()

            val eventArgs = arrayOf<Any?>()
            // The event carries no arguments, so receivers have to read selectedSubPaymentOption.
            sendImmediate(eventId, *eventArgs)
        }
    }

    /**
     * Matching by ID keeps the selection across a new list holding equal IDs and swaps in the
     * list's own instance. For example, with list [A, B]: if B's ID is selected, B stays selected;
     * if the ID is missing, A is chosen. A null list does nothing, and an empty list clears the
     * selection without sending an event.
     */
    fun ensureSelection() {
        cardList?.let { list ->
            if (list.isNotEmpty()) {
                val selectedId = selectedSubPaymentOption?.id
                val isExistingSelection = selectedId != null && list.any { it.id == selectedId }

                list.forEach { item -> item.isSelected = false }

                if (selectedSubPaymentOption == null || !isExistingSelection) {
                    list[0].apply {
                        isSelected = true
                        selectedSubPaymentOption = this
                    }
                } else {
                    list.first { it.id == selectedId }.apply {
                        isSelected = true
                        selectedSubPaymentOption = this
                    }
                }
                adapter?.notifyDataSetChanged()
                val args = arrayOf<Any?>()
                sendImmediate(eventId, *args)
            } else {
                selectedSubPaymentOption = null
                adapter?.notifyDataSetChanged()
            }
        }
    }

    fun setRadioButtonVisible(isVisible: Boolean) {
        post {
            adapter?.radioVisible = isVisible
            adapter?.notifyDataSetChanged()
        }
    }

    fun setSelectedPaymentOptionById(id: String) {
        // An unknown ID returns with the selection unchanged.
        cardList?.let { list ->
            val selectedItem = list.firstOrNull { it.id == id } ?: return

            // Deselect previously selected items
            list.forEach { it.isSelected = false }

            // Select the new item
            selectedItem.isSelected = true
            selectedSubPaymentOption = selectedItem

            // Notify adapter
            post { adapter?.notifyDataSetChanged() }
        }
    }

    fun setAddNewCardButtonVisibility(isVisible: Boolean) {
        post(ViewUpdateRunnable(this, isVisible, 7))
    }

    fun setLastItemDividerVisibility(isVisible: Boolean) {
        // The adapter hides the last row's divider on every bind; a rebind applies it.
        post { adapter?.notifyDataSetChanged() }
    }

    fun setDeleteButtonVisible(isVisible: Boolean) {
        post(ViewUpdateTask(this, isVisible, 9))
    }

    companion object {
        @JvmStatic
        fun updateCardList(view: CreditCardListLayout) {
            // This submits a snapshot of cardList, so changes made in place reach the adapter as a
            // new list.
            view.adapter?.submitList(view.cardList?.toList())
        }

        @JvmStatic
        fun refreshAdapter(view: CreditCardListLayout) {
            view.adapter?.notifyDataSetChanged()
        }

        @JvmField
        val eventId: Int = BasePage.nextEventId()
    }
}
