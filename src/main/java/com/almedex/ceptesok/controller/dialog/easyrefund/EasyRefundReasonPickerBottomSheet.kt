/*
 * A bottom sheet that lists return reasons and passes the one the user picks to a callback the
 * caller supplies. The chained setters only store the list, the callback and the preselected id,
 * so they must be called before the sheet builds its objects. Then assignObjects creates the
 * adapter with the preselected id, and prepareUI attaches the adapter and submits the list. A row
 * tap reaches onItemSelected through the companion dispatcher.
 */
package com.almedex.ceptesok.controller.dialog.easyrefund

import app.actions.BottomSheetFragment
import app.refund.ReasonAdapter
import app.ui.listeners.DispatchFunction
import app.ui.util.setOnClick
import android.view.View
import com.almedex.ceptesok.databinding.BottomSheetEasyRefundReasonPickerBinding
import com.almedex.ceptesok.model.entity.Reason

class EasyRefundReasonPickerBottomSheet : BottomSheetFragment<BottomSheetEasyRefundReasonPickerBinding>(),
    View.OnClickListener {

    override fun onClick(view: View) = when (view) {
        binding.ivClose -> dismiss()
        else -> {}
    }

    private var mAdapter: ReasonAdapter? = null

    private var mReasons: List<Reason>? = null

    private var mOnItemSelectAction: ((Reason) -> Unit)? = null

    /**
     * Runs the callback, if there is one, and then dismisses, so the sheet closes even when no
     * callback was set.
     */
    private fun onItemSelected(reason: Reason) {
        mOnItemSelectAction?.invoke(reason)
        dismiss()
    }

    private var mSelectedReasonId: String? = null

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = ReasonAdapter(ReasonAdapter.ReasonDiffCallback()).apply {
            // The stored id lets the adapter mark the reason chosen earlier.
            selectedReasonId = mSelectedReasonId
            listener = DispatchFunction(5, this@EasyRefundReasonPickerBottomSheet)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.rvItemPicker.apply {
            adapter = mAdapter
            itemAnimator = null
        }
        // The list is passed on exactly as stored, so a list that is null or was never set reaches
        // the adapter as null.
        mAdapter?.submitList(mReasons)
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    fun setItemList(reasons: List<Reason>?): EasyRefundReasonPickerBottomSheet {
        mReasons = reasons
        return this
    }

    fun setOnItemSelectAction(action: ((Reason) -> Unit)?): EasyRefundReasonPickerBottomSheet {
        mOnItemSelectAction = action
        return this
    }

    fun setSelectedReasonId(reasonId: String?): EasyRefundReasonPickerBottomSheet {
        mSelectedReasonId = reasonId
        return this
    }

    companion object {
        /** Row taps arrive here through DispatchFunction kind 5. */
        fun dispatchItemSelect(sheet: EasyRefundReasonPickerBottomSheet, reason: Reason) = sheet.onItemSelected(reason)
    }
}
