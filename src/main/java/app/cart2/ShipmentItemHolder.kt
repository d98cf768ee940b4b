/*
 * Shows one order shipment as a row: its name, up to three product thumbnails, a count of other
 * items, the carrier and date text, and the review status. The views are filled from the shipment
 * field in onLayoutReady, so shipment and orderId should be set before the layout is ready.
 * Tapping the row opens the rate-order screen only when the shipment is reviewable.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.databinding.LayoutShipmentsItemBinding
import com.almedex.ceptesok.model.entity.OrderShipment
import com.almedex.ceptesok.model.enum_.OrderSummaryState

class ShipmentItemHolder(context: Context) : BaseLayout<LayoutShipmentsItemBinding>(context), View.OnClickListener {
    var shipment: OrderShipment? = null
    var orderId: Long? = null

    override fun onSetupViews() {
        binding.rlMain.setOnClick(this)
    }

    override fun onLayoutReady() {
        binding.apply {
            tvOrderCount.text = shipment?.name
            // Each thumbnail slot is shown only when an image exists at that index, so a shipment
            // with two images hides the third container.
            cvFirstImageContainer.visibility = if(shipment?.productImages?.getOrNull(0) != null) View.VISIBLE else View.GONE
            ivFirst.loadImage(shipment?.productImages?.getOrNull(0)?.getResizableImageUrl(120))
            cvSecondImageContainer.visibility = if(shipment?.productImages?.getOrNull(1) != null) View.VISIBLE else View.GONE
            ivSecond.loadImage(shipment?.productImages?.getOrNull(1)?.getResizableImageUrl(120))
            cvThirdImageContainer.visibility = if(shipment?.productImages?.getOrNull(2) != null) View.VISIBLE else View.GONE
            ivThird.loadImage(shipment?.productImages?.getOrNull(2)?.getResizableImageUrl(120))
            cvOtherItemsCountContainer.visibility = if (!shipment?.displayOtherProductItemCountText.isNullOrBlank()) View.VISIBLE else View.GONE
            tvOtherItemsCount.text = shipment?.displayOtherProductItemCountText
            tvCargoCompany.text = shipment?.deliveryInfo
            // The date is formatted as day, month, year, hour and minute in GMT.
            tvDate.text = DateUtils.formatTimestamp(shipment?.dateInfo, DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT)
            tvOrderRateStatus.text = shipment?.description
            ivRightArrow.visibility = if (shipment?.reviewable == true) View.VISIBLE else View.GONE

            // The review state supplies a color resource id, and gray_8 is used when there is no
            // state.
            tvOrderRateStatus.setTextColor(context.getColor(shipment?.reviewState?.color ?: R.color.gray_8))

            // The check icon is set only for REVIEWED, and no branch here clears it for other
            // states.
            if (shipment?.reviewState == OrderSummaryState.REVIEWED) {
                tvOrderRateStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_gray, 0,0,0)
            }
        }
    }

    override fun onClick(v: View?) {
        binding.apply {
            when(v) {
                rlMain -> {
                    if (shipment?.reviewable == true)
                        RateOrderFragment.show(activity, orderId, shipment?.id)
                }
            }
        }
    }
}
