/*
 * A bottom sheet that lets the user pick how much of a shipment item to return, then hands the
 * choice to a callback the caller supplies. The chained setters only store values. After that,
 * assignObjects turns the shipment item into quantity rows and builds the adapter, and prepareUI
 * attaches the adapter and submits the rows. A row tap reaches onItemClicked through the companion
 * dispatcher, which calls back and dismisses, while the close icon dismisses without calling back.
 */
package com.almedex.ceptesok.controller.dialog.easyrefund

import app.actions.BottomSheetFragment
import app.refund.EasyRefundQuantityAdapter
import app.callback.ClickActionHandler
import app.ui.util.setOnClick
import android.view.View
import com.almedex.ceptesok.databinding.BottomSheetEasyRefundQuantityPickerBinding
import com.almedex.ceptesok.model.entity.EasyRefundQuantityItem
import com.almedex.ceptesok.model.entity.ShipmentItem
import com.almedex.ceptesok.model.enum_.QuantityType

class EasyRefundQuantityPickerBottomSheet : BottomSheetFragment<BottomSheetEasyRefundQuantityPickerBinding>(),
    View.OnClickListener {

    override fun onClick(view: View) = when (view) {
        binding.ivClose -> dismiss()
        else -> {}
    }


    private var mAdapter: EasyRefundQuantityAdapter? = null

    private var mShipmentItem: ShipmentItem? = null

    private var mQuantityList: ArrayList<EasyRefundQuantityItem> = arrayListOf()

    private var mOnItemSelectAction: ((EasyRefundQuantityItem) -> Unit)? = null

    /**
     * Runs the callback, if there is one, before dismissing, so the sheet still closes when no
     * callback was set.
     */
    private fun onItemClicked(item: EasyRefundQuantityItem) {
        mOnItemSelectAction?.invoke(item)
        dismiss()
    }

    private var mSelectedQuantity: Double? = null

    override fun assignObjects() {
        super.assignObjects()

        // setShipmentItem must be called before the sheet builds its objects, or the non-null
        // assertions throw. Stock counted in EACH gives one row per whole unit: 3.7 returnable
        // becomes rows 1, 2 and 3, and anything below 1 gives no rows. Any other unit gives a
        // single row holding the full amount, such as 2.5.
        if (mShipmentItem?.stockUnit == QuantityType.EACH) {
            // Countable items: offer every whole quantity from 1 up to the returnable amount
            for (i in 1..mShipmentItem?.availableReturnQuantity!!.toInt()) {
                mQuantityList.add(EasyRefundQuantityItem(i.toDouble(), mShipmentItem?.stockUnit!!))
            }
        } else {
            mQuantityList.add(
                EasyRefundQuantityItem(
                    mShipmentItem?.availableReturnQuantity!!, mShipmentItem?.stockUnit!!
                )
            )
        }

        mAdapter = EasyRefundQuantityAdapter(EasyRefundQuantityAdapter.EasyRefundQuantityDiffCallback()).apply {
            // The quantity chosen earlier lets the adapter mark that row as selected.
            selectedQuantity = mSelectedQuantity
            listener = ClickActionHandler(3, this@EasyRefundQuantityPickerBottomSheet)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.apply {
            adapter = mAdapter
            itemAnimator = null
        }
        mAdapter?.submitList(mQuantityList)
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClick(this)
    }

    fun setShipmentItem(shipmentItem: ShipmentItem): EasyRefundQuantityPickerBottomSheet {
        mShipmentItem = shipmentItem
        return this
    }

    fun setOnItemSelectAction(action: ((EasyRefundQuantityItem) -> Unit)?): EasyRefundQuantityPickerBottomSheet {
        mOnItemSelectAction = action
        return this
    }

    fun setSelectedQuantity(quantity: Double?): EasyRefundQuantityPickerBottomSheet {
        mSelectedQuantity = quantity
        return this
    }

    companion object {
        /** Row taps arrive here through ClickActionHandler branch 3. */
        fun dispatchItemClick(sheet: EasyRefundQuantityPickerBottomSheet, item: EasyRefundQuantityItem) = sheet.onItemClicked(item)
    }
}
