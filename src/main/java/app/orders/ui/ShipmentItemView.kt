/*
 * Shows one shipment of an order: its product list, the spacing of the delivery number,
 * delivery-approval and easy-refund buttons, and a control that copies the cargo tracking number.
 * setShipment stores the shipment and posts applyShipment, which sets margins and button
 * visibility. onStart fills the product adapter from the same shipment. Approving delivery goes
 * through a confirmation dialog, and a later successful ORDER_DELIVERED response sends the order
 * detail refresh event.
 */
package app.orders.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.account.OrderDetailFragment2
import app.account.SwitchingFunction
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.callback.ClickActionHandler
import app.ui.adapter.OrderDetailProductListAdapter
import app.ui.base.BaseLayout
import app.ui.util.Dimens
import app.ui.util.setGone
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundFragment
import com.almedex.ceptesok.databinding.LayoutShipmentListItemBinding
import com.almedex.ceptesok.model.entity.Shipment
import com.almedex.ceptesok.model.enum_.AppType

/**
 * A null context throws here because of the non-null assertion.
 */
class ShipmentItemView(context: Context?) : BaseLayout<LayoutShipmentListItemBinding>(context!!),
    View.OnClickListener {
    private var adapter: OrderDetailProductListAdapter? = null
    var shipment: Shipment? = null
    var isFirstItem = false

    override fun onBindingCreated() {
        val adapter = OrderDetailProductListAdapter()
        adapter.showFirstDivider = App.getInstance().appType == AppType.MARKET
        // Promotion taps in the product list are passed to a ClickActionHandler built with this
        // view.
        adapter.onPromotionsSelected = { ClickActionHandler(22, this).invoke(it) }
        this.adapter = adapter
    }

    override fun onLayoutReady() {
        binding.rvProducts.setAdapter(adapter)
    }

    override fun onSetupViews() {
        binding.btnOrderReceived.setOnClick(this)
        binding.btnEasyRefund.setOnClick(this)
        binding.tvCopyToClipboard.setOnClick(this)
    }

    /**
     * applyShipment is posted to the view's message queue, so margins and button visibility change
     * on a later UI pass, not during this call.
     */
    fun setShipment(shipment: Shipment?, firstItem: Boolean) {
        this.shipment = shipment
        isFirstItem = firstItem
        post { applyShipment() }
    }

    fun applyShipment() {
        // The first item gets Dimens.deliveryNumberTopMarginFirst above the delivery number and
        // every other item gets Dimens.deliveryNumberTopMargin. The existing layout params object
        // is edited in place.
        if (isFirstItem) {
            val layoutParams: ViewGroup.MarginLayoutParams =
                binding.tvDeliveryNumber.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = Dimens.deliveryNumberTopMarginFirst
        } else {
            val layoutParams: ViewGroup.MarginLayoutParams =
                binding.tvDeliveryNumber.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = Dimens.deliveryNumberTopMargin
        }
        // For the MARKET, G2M and DROPSHIPPING app types, the delivery number and details are
        // hidden and the main container gets llMainTopMargin. Other app types keep both.
        when (App.getInstance().appType) {
            AppType.MARKET, AppType.G2M, AppType.DROPSHIPPING -> {
                val layoutParams: ViewGroup.MarginLayoutParams =
                    binding.llMain.getLayoutParams() as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = Dimens.llMainTopMargin
                binding.tvDeliveryNumber.setGone()
                binding.llDeliveryDetails.setGone()
            }

            else -> {}
        }
        // A null shipment, or a flag that is false or missing, hides the matching button.
        binding.btnOrderReceived.visibility = if (shipment?.showApprovalButton == true) View.VISIBLE else View.GONE
        binding.btnEasyRefund.visibility = if (shipment?.showReturnButton == true) View.VISIBLE else View.GONE
    }

    /**
     * Product rows come from the shipment stored by setShipment. A null shipment submits null to
     * the adapter.
     */
    override fun onStart() {
        adapter?.submitList(shipment?.items)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, data: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, data, success)
        // Only a successful ORDER_DELIVERED response asks the order detail screen to refresh.
        if (endpoint === ApiEndpoint.ORDER_DELIVERED && success) {
            sendImmediate(OrderDetailFragment2.REFRESH_EVENT_CODE)
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.btnOrderReceived) {
            // Delivery approval asks for confirmation first, and only the yes button runs the
            // SwitchingFunction made with this view.
            AlertDialogHorizontalButton()
                .setTitle(getString(R.string.title_ok_to_delivery))
                .setMessage(getString(R.string.message_ok_to_delivery))
                .setPositiveButton(
                    getString(R.string.yes),
                    callback = { SwitchingFunction(22, this)() }
                ).setNegativeButton(getString(R.string.cancel))
                .show(activity)
            return
        } else if (v === binding.btnEasyRefund) {
            EasyRefundFragment.show(activity, shipment?.id)
        } else if (v === binding.tvCopyToClipboard) {
            // Nothing is copied and no toast appears when the shipment or its tracking number is
            // null.
            shipment?.cargoTrackingNo?.let {
                val context = context
                val msg = getString(R.string.cargo_number_copied)

                val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val myClip = ClipData.newPlainText("", it)
                myClipboard.setPrimaryClip(myClip)

                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
