/*
 * Drives the product selection page. Once the layout is ready, it asks the store's request sender
 * for the refundable items, and it fills the shipment list when the store's items-loaded event
 * arrives. Each demand-changed event revalidates the store's demands to enable or disable the
 * continue button. A click then sends an event that EasyRefundFragment handles by moving to the
 * payment page.
 */
package com.almedex.ceptesok.controller.fragment.easyrefund

import android.view.View
import app.actions.BasePage
import app.actions.SimpleBaseFragment
import app.checkout.EasyRefundStore
import app.refund.ShipmentAdapter
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.FragmentEasyRefundProductSelectionBinding
import com.almedex.ceptesok.model.request.GetOrderReturnDemandsRequest

class EasyRefundProductSelectionFragment : SimpleBaseFragment<FragmentEasyRefundProductSelectionBinding>(), View.OnClickListener {
    private var mAdapter: ShipmentAdapter? = null

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = ShipmentAdapter(ShipmentAdapter.ShipmentDiffCallback())
    }

    override fun onClick(view: View?) {
        if (view == binding.btnContinue) {
            sendEvent(EVENT_EASY_REFUND_PRODUCT_SELECTION_CONTINUE_BUTTON_CLICK)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == EasyRefundStore.itemsLoadedEvent) {
            mAdapter?.submitList(EasyRefundStore.instance.refundableItems?.shipmentItems)
        }
        else if (eventId == EasyRefundStore.demandChangedEvent) {
            val map = EasyRefundStore.instance.demands
            val layout = binding

            var validCount = 0
            for (demandItem in map.values) {
                // A demand counts only when it has a non-blank skuOfferId, a non-null quantity and
                // a non-blank reasonId.
                if (!demandItem.skuOfferId.isNullOrBlank() && demandItem.quantity != null && !demandItem.reasonId.isNullOrBlank()) {
                    validCount++
                }
            }

            // Every demand must be valid and at least one must exist. For example, 3 demands with
            // 2 valid disables the button, and an empty map also disables it.
            layout.btnContinue.isEnabled = validCount == map.keys.size && map.keys.isNotEmpty()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val store = EasyRefundStore.instance
        val request = GetOrderReturnDemandsRequest()
        // With no request sender in the store, nothing is sent and the list stays empty.
        store.requestSender?.sendRequest(request, true)
    }

    override fun prepareUI() {
        val layout = binding
        super.prepareUI()
        // Starts disabled until a demand-changed event validates the demands.
        layout.btnContinue.isEnabled = false
        layout.rvShipments.adapter = mAdapter
    }

    override fun setListeners() {
        super.setListeners()
        binding.btnContinue.setOnClick(this)
    }

    companion object {
        val EVENT_EASY_REFUND_PRODUCT_SELECTION_CONTINUE_BUTTON_CLICK = BasePage.Ids.nextEventId()
    }
}
