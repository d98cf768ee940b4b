/*
 * Lets the user pick one date range option from a list that the caller supplies through chained
 * setters. The setters must be called before the UI is prepared, because prepareUI reads the list
 * and the selected item. Tapping an option passes it to the callback and closes the sheet; the
 * close icon only closes it.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.adapter.DateRangeAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetDateRangeBinding
import com.almedex.ceptesok.model.entity.DateRangeOption

class DateRangeBottomSheet : BottomSheetFragment<BottomSheetDateRangeBinding>(), View.OnClickListener {

    private var mOptionList: List<DateRangeOption>? = null
    /**
     * Optional; without it, a tap only dismisses the sheet.
     */
    private var mCallback: ((DateRangeOption) -> Unit)? = null
    private var mAdapter: DateRangeAdapter? = null
    private var mSelectedItem: DateRangeOption? = null

    /**
     * Both the adapter's function reference and the companion's static entry end up here.
     */
    private fun onDateOptionSelected(option: DateRangeOption) {
        onDateOptionClick(option)
    }

    private fun onDateOptionClick(option: DateRangeOption) {
        mCallback?.invoke(option)
        // Dismisses after the callback, so the callback runs while the sheet is still attached.
        dismiss()
    }

    //----------------------------------------------------------------------------------------------
    // :: Builder Methods
    //----------------------------------------------------------------------------------------------

    fun setOptionList(optionList: List<DateRangeOption>?): DateRangeBottomSheet {
        mOptionList = optionList
        return this
    }

    fun setSelectedItem(selectedItem: DateRangeOption?): DateRangeBottomSheet {
        mSelectedItem = selectedItem
        return this
    }

    fun setCallback(callback: (DateRangeOption) -> Unit): DateRangeBottomSheet {
        mCallback = callback
        return this
    }

    //----------------------------------------------------------------------------------------------
    // :: BasePage Methods
    //----------------------------------------------------------------------------------------------

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = DateRangeAdapter(DateRangeAdapter.DateRangeDiffCallback())
        mAdapter?.onOptionSelected = ::onDateOptionSelected
    }

    override fun onClick(v: View) {
        when {
            v === binding.ivClose -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null

        // Marks the selection by matching names, not object identity, and writes the flag into the
        // caller's own option objects. When mSelectedItem is null, only options whose name is also
        // null end up marked.
        mOptionList?.forEach { option -> option.isSelected = option.name == mSelectedItem?.name }
        mAdapter?.submitList(mOptionList)
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    companion object {
        /**
         * A static entry point that forwards to the private handler of the given sheet.
         */
        @JvmStatic fun onDateOptionSelected(sheet: DateRangeBottomSheet, option: DateRangeOption) = sheet.onDateOptionSelected(option)
    }
}
