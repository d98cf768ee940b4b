/*
 * Shows one order shipment as a list row; shipment and orderId must be set before onLayoutReady,
 * which reads them to fill the name, up to three product thumbnails, an other-items badge,
 * delivery text, date and a coloured review status. Tapping the row opens the order-rating screen,
 * but only for a reviewable shipment.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutShipmentsItemBinding
import com.almedex.ceptesok.model.entity.OrderShipment
import com.almedex.ceptesok.model.enum_.OrderSummaryState
import g2m.model.entity.toG2MImage
import review.RateOrderFragment2

class ShipmentItemHolder(context: Context) : BaseLayout<LayoutShipmentsItemBinding>(context), View.OnClickListener {

    /**
     * Null values leave texts null and hide every image slot, the badge and the arrow.
     */
    var shipment: OrderShipment? = null
    var orderId: Long? = null

    override fun onClick(v: View?) {
        // Clicks from any view other than rlMain are ignored; a null shipment counts as not
        // reviewable.
        if (v == binding.rlMain) {
            if (shipment?.reviewable == true) {
                // Both IDs are passed as they are, even when null.
                RateOrderFragment2.RateOrderLauncher.launch(activity, orderId, shipment?.id)
            }
        }
    }

    override fun onSetupViews() {
        binding.rlMain.setOnClick(this)
    }

    override fun onLayoutReady() {
        binding.tvOrderCount.text = shipment?.name
        // Each slot is visible only if an image exists at that index; with two images, the third
        // container is GONE and ivThird is given a null URL.
        binding.cvFirstImageContainer.visibility =
            if (shipment?.productImages?.getOrNull(0)!=null) View.VISIBLE else View.GONE
        // Each thumbnail asks for a resizable URL at size 120.
        binding.ivFirst.loadImage(shipment?.productImages?.getOrNull(0)?.toG2MImage()?.getResizableImageUrl(120))
        binding.cvSecondImageContainer.visibility =
            if (shipment?.productImages?.getOrNull(1)!=null) View.VISIBLE else View.GONE
        binding.ivSecond.loadImage(shipment?.productImages?.getOrNull(1)?.toG2MImage()?.getResizableImageUrl(120))
        binding.cvThirdImageContainer.visibility =
            if (shipment?.productImages?.getOrNull(2)!=null) View.VISIBLE else View.GONE
        binding.ivThird.loadImage(shipment?.productImages?.getOrNull(2)?.toG2MImage()?.getResizableImageUrl(120))

        // A null or blank text hides the other-items badge.
        binding.cvOtherItemsCountContainer.visibility =
            if (!shipment?.displayOtherProductItemCountText.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvOtherItemsCount.text  = shipment?.displayOtherProductItemCountText
        binding.tvCargoCompany.text = shipment?.deliveryInfo
        // The date is formatted as DD_MM_YYYY_HH_MM in the GMT zone.
        binding.tvDate.text = DateUtils.formatTimestamp(shipment?.dateInfo,
            DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT)


        binding.tvOrderRateStatus.text = shipment?.description
        // The arrow shows exactly when a tap would open rating.
        binding.ivRightArrow.visibility = if (shipment?.reviewable == true) View.VISIBLE else View.GONE
        // Falls back to colorAccent when there is no shipment or review state.
        binding.tvOrderRateStatus.setTextColor(context.getColor(shipment?.reviewState?.color ?: R.color.colorAccent))

        // Only REVIEWED shipments get a star drawn at the start of the status text.
        if(shipment?.reviewState==OrderSummaryState.REVIEWED){
            binding.tvOrderRateStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
        }
    }
}
