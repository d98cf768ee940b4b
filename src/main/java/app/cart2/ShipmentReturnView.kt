/*
 * Shows one stored Shipment in a layout and lets the user copy its cargo tracking number.
 * setReturn keeps the return, and updateViews rewrites every view from it. Each optional field
 * hides its own row when it has no value, so a partly filled return shows only the rows that have
 * data. The payment rows are rebuilt on each update. The copy button reads the same stored return
 * as the views.
 */
package app.cart2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.adapter.OrderProductAdapter
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutReturnListItemBinding
import com.almedex.ceptesok.model.entity.Shipment

/**
 * One return of an order: its number and state, the cargo return code, the returned products,
 * the refund payments and the total refund.
 */
class ShipmentReturnView(context: Context) : BaseLayout<LayoutReturnListItemBinding>(context), View.OnClickListener {
    /**
     * Null until setReturn is called; while it is null, updateViews draws nothing and the copy
     * button copies nothing.
     */
    private var shipment: Shipment? = null
    private var productAdapter: OrderProductAdapter? = null

    override fun onBindingCreated() {
        // One adapter lives for the whole view; each update only submits a new list to it.
        productAdapter = OrderProductAdapter()
    }

    override fun onSetupViews() {
        binding.tvCopyToClipboard.setOnClickListener(this)
    }

    override fun onLayoutReady() {
        updateViews()
    }

    /**
     * Stores the return; the views show it now when inflated, otherwise in onLayoutReady.
     */
    fun setReturn(shipment: Shipment) {
        this.shipment = shipment
        if (inflated) updateViews()
    }

    /**
     * Every call rewrites all views from the stored return, so it can run again after setReturn
     * replaces the return.
     */
    private fun updateViews() {
        val item = shipment ?: return
        binding.run {
            rvProducts.adapter = productAdapter
            productAdapter?.submitList(item.items)
            tvReturnNumber.text = item.text
            tvReturnState.text = item.stateText
            tvInfoTop.text = item.stateDescText
            // A null or blank text hides its row instead of leaving an empty line.
            if (item.stateDescText.isNullOrBlank()) tvInfoTop.setGone() else tvInfoTop.setVisible()
            tvInfoBottom.text = item.returnPeriodExpiredText
            if (item.returnPeriodExpiredText.isNullOrBlank()) tvInfoBottom.setGone() else tvInfoBottom.setVisible()

            tvCargoCompany.text = item.cargoCompanyName
            // The company and tracking-number rows depend on different fields, so either one can
            // show without the other.
            if (item.cargoCompanyName.isNullOrBlank()) llDeliveryDetails.setGone() else llDeliveryDetails.setVisible()
            tvReturnCode.text = item.cargoTrackingNo
            if (item.cargoTrackingNo.isNullOrBlank()) llReturnCode.setGone() else llReturnCode.setVisible()

            // Clearing first keeps rows from stacking: a second update with 2 payments leaves 2
            // rows, not 4.
            llReturnPayments.removeAllViews()
            item.refundPayments?.forEach { payment ->
                llReturnPayments.addView(ReturnPaymentItem(context).apply { this.payment = payment })
            }
            if (item.refundPayments.isNullOrEmpty()) llReturnPayments.setGone() else llReturnPayments.setVisible()

            tvTotalReturnPrice.text = item.totalRefundAmount?.priceText
            // Only a null amount hides the total row; a zero amount is still shown.
            if (item.totalRefundAmount == null) llTotalReturnPrice.setGone() else llTotalReturnPrice.setVisible()
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvCopyToClipboard) {
            // Without a tracking number the click does nothing and the clipboard is left as it
            // was.
            val code = shipment?.cargoTrackingNo ?: return
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("", code))
        }
    }
}
