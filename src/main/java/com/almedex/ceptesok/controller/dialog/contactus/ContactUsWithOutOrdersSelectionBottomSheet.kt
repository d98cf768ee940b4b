/*
 * Shows a titled bottom sheet of contact-us items and highlights the caller's current choice by
 * matching text. Tapping an item passes it to the stored callback and dismisses the sheet, while
 * the close icon only dismisses it. setData and setCallback just store state and return the sheet
 * for chaining. prepareUI applies the title, marks the match and submits the list to the adapter
 * created in assignObjects.
 */
package com.almedex.ceptesok.controller.dialog.contactus

import android.view.View
import app.actions.BottomSheetFragment as BaseBottomSheet
import com.almedex.ceptesok.databinding.BottomSheetContactUsWithOutOrdersSelectionBinding
import com.almedex.ceptesok.model.entity.ContactUsItem
import adapter.ContactUsItemAdapter
import app.ui.util.setClickListener

class ContactUsWithOutOrdersSelectionBottomSheet : BaseBottomSheet<BottomSheetContactUsWithOutOrdersSelectionBinding>(), View.OnClickListener {

    private lateinit var mAdapter: ContactUsItemAdapter
    private var mCallback: ((ContactUsItem) -> Unit)? = null
    private var mSelectedItem: ContactUsItem? = null
    /**
     * Read only by prepareUI, so if setData never runs the title stays null and the text view
     * shows nothing.
     */
    private var mTitle: String? = null
    private var mList: List<ContactUsItem>? = emptyList()

    //<editor-fold desc="Logic">
    private fun onItemClick(contactUsItem: ContactUsItem) {
        // The callback runs before dismiss, and with no callback set the tap just closes the
        // sheet.
        mCallback?.invoke(contactUsItem)

        dismiss()
    }
    //</editor-fold>

    //<editor-fold desc="Overrides">
    override fun assignObjects() {
        super.assignObjects()

        mAdapter = ContactUsItemAdapter(ContactUsItemAdapter.Config()).apply {
            onItemClick = {
                this@ContactUsWithOutOrdersSelectionBottomSheet.onItemClick(it)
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

        binding.tvTitle.text = mTitle

        binding.recyclerView.adapter = mAdapter

        // Mark the entry matching the previously selected item
        mList?.forEach { it.isSelected = false }
        // Clearing every flag and then marking only the first item with equal text leaves at most
        // one item selected, even when two items share the same text. With no selection the
        // comparison is against null, so only an item whose text is null could match.
        mList?.find { it.text == mSelectedItem?.text }?.isSelected = true

        mAdapter.submitList(mList)
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    fun setCallback(callback: (ContactUsItem) -> Unit): ContactUsWithOutOrdersSelectionBottomSheet {
        mCallback = callback

        return this
    }

    /**
     * title is non-null here though mTitle is nullable. All three values are read only in
     * prepareUI.
     */
    fun setData(title: String, list: List<ContactUsItem>?, item: ContactUsItem?): ContactUsWithOutOrdersSelectionBottomSheet {
        mTitle = title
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
