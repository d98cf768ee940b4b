/*
 * Shows a bottom sheet listing recent orders in the contact-us flow and highlights the order
 * chosen earlier. Tapping an order passes it to the registered callback and closes the sheet,
 * while the close icon only closes it. The caller chains setData and setCallback, which only store
 * values. prepareUI then flags the order whose id matches and submits the list to the adapter
 * whose click hook is wired in assignObjects.
 */
package com.almedex.ceptesok.controller.dialog.contactus

import android.view.View
import app.actions.BottomSheetFragment as BaseBottomSheet
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.BottomSheetContactUsOrdersSelectionBinding
import com.almedex.ceptesok.model.entity.TicketLatestOrder
import adapter.TicketLatestOrderAdapter
import app.ui.util.setClickListener

class ContactUsOrdersSelectionBottomSheet : BaseBottomSheet<BottomSheetContactUsOrdersSelectionBinding>(), View.OnClickListener {

    private lateinit var mAdapter: TicketLatestOrderAdapter
    /**
     * Stays null until setCallback runs, and a tap then still dismisses the sheet without
     * reporting the choice.
     */
    private var mCallback: ((TicketLatestOrder) -> Unit)? = null
    private var mSelectedItem: TicketLatestOrder? = null
    private var mList: List<TicketLatestOrder>? = emptyList()

    //<editor-fold desc="Logic">
    private fun onItemClick(ticketLatestOrder: TicketLatestOrder) {
        // The tapped order is reported first and the sheet dismissed after, so one tap both
        // selects and closes.
        mCallback?.invoke(ticketLatestOrder)

        dismiss()
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    override fun assignObjects() {
        super.assignObjects()

        // prepareUI reads this lateinit adapter, so this assignment has to happen first or that
        // access throws.
        mAdapter = TicketLatestOrderAdapter(TicketLatestOrderAdapter.Config()).apply {
            onItemClick = {
                this@ContactUsOrdersSelectionBottomSheet.onItemClick(it)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.tvTitle.text = getString(R.string.contactUsOrdersTitle)

        binding.recyclerView.adapter = mAdapter

        // Mark the entry matching the previously selected order
        mList?.forEach { it.isSelected = it.id == mSelectedItem?.id }

        // The flags are written onto the item objects themselves, and each one is overwritten, so
        // a selection left from an earlier display is cleared.
        mAdapter.submitList(mList)
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    fun setCallback(callback: (TicketLatestOrder) -> Unit): ContactUsOrdersSelectionBottomSheet {
        mCallback = callback

        return this
    }

    /**
     * Only stores the values, which take effect the next time prepareUI runs, so call this before
     * the sheet is shown.
     */
    fun setData(list: List<TicketLatestOrder>?, item: TicketLatestOrder?): ContactUsOrdersSelectionBottomSheet {
        mSelectedItem = item
        mList = list

        return this
    }
    //</editor-fold>

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setClickListener(this)
    }
}
