/*
 * Shows one order as a list row and handles its taps. The caller sets order, isFirst, isLast and
 * showAddress, then calls setData. setData binds the texts and the edge margins on a later pass of
 * the UI thread. Taps on the action button branch on the order's button type. A tap anywhere else
 * on the row opens the order detail screen.
 */
package app.cart2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.checkout.CartDetailsManager
import app.dimens.Dimens
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.setOnClick
import app.util.IntentUtils
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.controller.fragment.rateorder.ShipmentListFragment
import com.almedex.ceptesok.databinding.LayoutMyOrdersItemBinding
import com.almedex.ceptesok.model.entity.MyOrder
import com.almedex.ceptesok.model.enum_.OrderButtonType

class MyOrderItem(context: Context) : BaseLayout<LayoutMyOrdersItemBinding>(context), View.OnClickListener {
    var order: MyOrder? = null
    var isFirst = false
    var isLast = false
    var showAddress = false

    override fun onSetupViews() {
        binding.btnOrder.setOnClick(this)

        binding.rlMain.setOnClick(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.btnOrder) {
            when (order?.button?.type) {
                OrderButtonType.ADDITIONAL_ORDER -> {
                    // If the order or its id is null, the tap returns here, so no cart is loaded
                    // and no screen opens.
                    val orderId = order?.orderId?.toLong() ?: return
                    // Cart details for this order are requested before MainActivity starts.
                    CartDetailsManager.getInstance().loadCartDetails(orderId)
                    MainActivity.start(activity)
                }
                OrderButtonType.MAP -> IntentUtils.openNavigation(activity, order?.deliveryAddress?.latitude, order?.deliveryAddress?.longitude)
                OrderButtonType.DETAIL -> OrderDetailFragment.show(activity, order?.orderId)
                // A single shipment is rated directly, several ones are listed first
                OrderButtonType.RATE -> when (val shipmentCount = order?.orderShipmentCount?.toInt()) {
                    // A null count does nothing. Zero or a negative count falls through to the
                    // else branch and also does nothing. For example, 3 shipments open the
                    // shipment list, while 0 opens no screen.
                    null -> Unit
                    1 -> RateOrderFragment.show(activity, order?.orderId)
                    else -> if (shipmentCount > 1) ShipmentListFragment.show(activity, order?.orderId)
                }
                else -> Unit
            }
        } else if (view == binding.rlMain) {
            OrderDetailFragment.show(activity, order?.orderId)
        }
    }


    fun setData() {
        // post queues the binding on the UI thread. The runnable reads the fields when it runs, so
        // changes made after setData but before it runs still show. A null order leaves every view
        // as it was.
        post(Runnable {
            order?.let {
                binding.tvOrderNumber.text = getFormattedString(2131887045, it.orderId.toString())
                binding.tvOrderStatus.text = it.orderSummaryStateText
                // A null state or a state without a colour falls back to one fixed colour
                // resource.
                binding.tvOrderStatus.setTextColor(context.getColor(it.orderSummaryState?.color ?: 2131099833))
                binding.tvPrice.text = it.finalTotalPrice?.priceText
                binding.tvTotalPrice.text = getFormattedString(2131887046, it.itemSummary)
                binding.btnOrder.text = it.button?.text
                binding.llAddress.isVisible = showAddress
                binding.tvAddressName.text = it.deliveryAddress?.name
                binding.tvFullAddress.text = it.deliveryAddress?.fullAddress
                binding.tvDeliveryDate.text = DateUtils.formatDate(it.createdAt, DateUtils.DatePattern.DD_MMMM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT_PLUS_3)
                // Only the first row's top gap depends on showAddress: pageMargin with the address
                // block, m without it. All other rows get l. Margins are written straight into the
                // existing layout params.
                if (isFirst)
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = if (showAddress) Dimens.pageMargin else Dimens.m
                else
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.l

                // Only the last row gets the larger xxl bottom gap, so the list ends with extra
                // space below.
                if (isLast)
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.xxl
                else
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.l
            }
        })
    }
}
