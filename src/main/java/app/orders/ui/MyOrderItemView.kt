/*
 * Lays out one row of the order list. The caller sets order, hasAddress, isFirstItem and
 * isLastItem, then calls bindData, which copies the order's fields into the views and sets the
 * row's margins. If order is null, bindData changes nothing. onSetupViews sends clicks on the
 * action button and on the card to onClick. onClick opens rating, the shipment list, order detail
 * or map navigation, chosen by the button type.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.account.OrderDetailFragment2
import app.ui.base.BaseLayout
import app.ui.res.Dimens
import app.ui.util.DateUtils
import app.ui.util.setOnClick
import app.util.IntentUtils
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutMyOrdersItemBinding
import com.almedex.ceptesok.model.entity.MyOrder
import com.almedex.ceptesok.model.enum_.OrderButtonType
import review.RateOrderFragment2
import review.ShipmentListFragment2

/**
 * Order list item that shows a single order's summary, delivery address and action button.
 */
internal class MyOrderItemView(context: Context) : BaseLayout<LayoutMyOrdersItemBinding>(context),
    View.OnClickListener {
    /**
     * These three flags are read only by bindData, so they must be set before it runs.
     */
    internal var isFirstItem = false
    internal var isLastItem = false
    internal var hasAddress = false
    /**
     * Read by both bindData and onClick; while null, the launchers receive a null order id.
     */
    internal var order: MyOrder? = null

    companion object {
        @JvmStatic
        fun bindData(
            view: MyOrderItemView
        ) {

            with(view.binding) {
                val order = view.order

                order?.apply {
                    tvOrderNumber.text = view.getFormattedString(R.string.label_order_number, orderId.toString())
                    tvOrderStatus.text = orderSummaryStateText
                    tvOrderStatus.setTextColor(
                        view.context.getColor(
                            orderSummaryState?.color ?: R.color.colorRed
                        )
                    )

                    tvPrice.text = initialTotalPrice?.priceText

                    tvTotalPrice.text = view.getFormattedString(R.string.label_total_product, itemSummary)
                    btnOrder.text = button?.text
                    // Hidden only for ADDITIONAL_ORDER; a null button still leaves it visible,
                    // with null text.
                    btnOrder.isVisible = button?.type != OrderButtonType.ADDITIONAL_ORDER
                    // Visibility follows hasAddress, not whether deliveryAddress is null.
                    llAddress.isVisible = view.hasAddress

                    tvAddressName.text = deliveryAddress?.name

                    tvFullAddress.text = deliveryAddress?.fullAddress
                    tvDeliveryDate.text = DateUtils.formatTimestamp(
                        createdAt,
                        DateUtils.DatePattern.DD_MMMM_YYYY_HH_MM,
                        DateUtils.TimeZoneType.GMT_PLUS_3
                    )

                    // Both branches write the margin, so a reused row never keeps a value from an
                    // earlier position.
                    if (view.isFirstItem) {
                        val params = rlMain.layoutParams as ViewGroup.MarginLayoutParams
                        // A list with one item is both first and last, so it gets the first-item
                        // top margin and the last-item bottom margin.
                        params.topMargin =
                            if (view.hasAddress) Dimens.firstItemTopMarginWithAddress else Dimens.firstItemTopMargin
                    } else {

                        val params = rlMain.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = Dimens.itemMargin
                    }

                    if (view.isLastItem) {
                        val params = rlMain.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = Dimens.lastItemBottomMargin
                    } else {

                        val params = rlMain.layoutParams as ViewGroup.MarginLayoutParams
                        params.bottomMargin = Dimens.itemMargin
                    }
                }
            }
        }
    }


    override fun onSetupViews() {
        binding.btnOrder.setOnClick(this)
        binding.rlMain.setOnClick(this)
    }

    override fun onClick(v: View) {
        if (v == binding.btnOrder) {

            // Any other button type, or a null one, does nothing.
            when (order?.button?.type) {
                OrderButtonType.RATE -> {
                    // A shipment count of 1 opens rating for the whole order; above 1 opens the
                    // shipment list; 0, a negative count or null opens nothing.
                    order?.orderShipmentCount?.toInt()?.apply {
                        when {
                            this == 1 -> RateOrderFragment2.RateOrderLauncher.launch(
                                activity,
                                order?.orderId,
                                null)

                            this > 1 -> ShipmentListFragment2.ShipmentListLauncher.launch(
                                activity,
                                order?.orderId)
                        }
                    }

                }

                OrderButtonType.DETAIL ->
                    OrderDetailFragment2.OrderDetailLauncher.launch(activity, order?.orderId)

                // The coordinates are passed even when null.
                OrderButtonType.MAP -> order?.apply {
                    IntentUtils.openNavigation(
                        activity, deliveryAddress?.latitude, deliveryAddress?.longitude
                    )
                }

                else -> {}

            }


        } else if (v == binding.rlMain) {
            // A tap anywhere else on the card opens order detail, whatever the button type.
            OrderDetailFragment2.OrderDetailLauncher.launch(activity, order?.orderId)
        }

    }

}
