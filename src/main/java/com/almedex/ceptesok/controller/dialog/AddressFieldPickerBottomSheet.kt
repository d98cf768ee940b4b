/*
 * Bottom sheet that lists AddressFieldItem options, marks one of them as selected and passes the
 * tapped item to a caller-supplied action before closing. The chained setters only store values.
 * assignObjects copies the selected id and the click handler into a new adapter, and prepareUI
 * applies the title and submits the stored list, so the setters must run before those hooks. The
 * close icon dismisses the sheet without calling the action.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BottomSheetFragment

import android.view.View

import app.adapter.AddressFieldAdapter
import app.ui.util.setOnClick

import com.almedex.ceptesok.databinding.BottomSheetAddressFieldPickerBinding
import com.almedex.ceptesok.model.entity.AddressFieldItem

class AddressFieldPickerBottomSheet : BottomSheetFragment<BottomSheetAddressFieldPickerBinding>(),
    View.OnClickListener {

    private var mOnItemSelectAction: ((AddressFieldItem) -> Unit)? = null

    private var mSelectedOptionId: Int? = null

    private var mAdapter: AddressFieldAdapter? = null

    private var mAddressFieldItemList: List<AddressFieldItem> = ArrayList()

    private var mPageTitle: String = ""

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> {
                dismiss()
            }
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        // The selected id is read only once, here, so a later setSelectedOptionId call does not
        // reach this adapter.
        mAdapter = AddressFieldAdapter().apply {
            selectedId = mSelectedOptionId
            onItemClick = { item ->
                onItemSelected(item)
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.tvTitle.text = mPageTitle
        binding.rvItemPicker.adapter = mAdapter
        binding.rvItemPicker.itemAnimator = null

        // The list is submitted only during prepareUI, so a setItemList call made after that is
        // not shown.
        mAdapter?.submitList(this.mAddressFieldItemList)
    }

    override fun setListeners() {
        super.setListeners()

        binding.ivClose.setOnClick(this)
    }

    override fun getBottomSheetHeightRatio(): Float? {
        return 1f
    }

    /**
     * The action fires before dismiss, and if no action is set the sheet simply closes.
     */
    private fun onItemSelected(item: AddressFieldItem) {
        mOnItemSelectAction?.invoke(item)
        dismiss()
    }

    fun setOnItemSelectAction(action: ((AddressFieldItem) -> Unit)?): AddressFieldPickerBottomSheet {
        this.mOnItemSelectAction = action
        return this
    }

    fun setSelectedOptionId(optionId: Int?): AddressFieldPickerBottomSheet {
        this.mSelectedOptionId = optionId
        return this
    }

    fun setItemList(list: List<AddressFieldItem>): AddressFieldPickerBottomSheet {
        this.mAddressFieldItemList = list
        return this
    }

    fun setTitle(title: String): AddressFieldPickerBottomSheet {
        this.mPageTitle = title
        return this
    }

    companion object {
        /**
         * Lets Java callers route a selection through the private handler, which has the same
         * invoke-then-dismiss effect.
         */
        @JvmStatic fun handleItemSelected(sheet: AddressFieldPickerBottomSheet, item: AddressFieldItem) = sheet.onItemSelected(item)
    }
}
