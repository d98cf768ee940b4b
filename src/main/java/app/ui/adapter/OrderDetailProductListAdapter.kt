/*
 * Lists the products of one order, filling each row with image, name, quantity, prices, shipment
 * and variant text, campaign info and a delivery date line. The adapter-wide settings
 * showFirstDivider and orderSummaryState are read on every bind, so rows already bound keep their
 * old values until they are rebound. ProductDiffCallback matches items by orderItemId and compares
 * them by equality. Each item must be an OrderItem or the casts throw.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.G2mOrderDetailProductListItemBinding
import com.almedex.ceptesok.model.entity.OrderItem
import com.almedex.ceptesok.model.entity.PromotionDetail
import com.almedex.ceptesok.model.enum_.OrderSummaryState
import com.almedex.ceptesok.view.layout.PriceLayout

import g2m.model.entity.toG2MImage

import app.ui.util.DateUtils
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.onClickAction
import app.ui.util.visible

class OrderDetailProductListAdapter
    : ListAdapter<Any, RecyclerView.ViewHolder>(ProductDiffCallback()) {

    var showFirstDivider: Boolean? = null
    var orderSummaryState: OrderSummaryState? = null
    // Receives the tapped row's promotionDetails, or an empty list when they are null.
    var onPromotionsSelected: ((promotions: List<PromotionDetail>) -> Unit)? = null

    class ProductDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ) = (oldItem as OrderItem) == (newItem as OrderItem)

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldE = oldItem as OrderItem
            val newE = newItem as OrderItem
            return oldE.orderItemId == newE.orderItemId
        }
    }

    class ProductViewHolder(val binding: G2mOrderDetailProductListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = G2mOrderDetailProductListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ProductViewHolder).run {
            val product = getItem(position) as OrderItem
            // True only for a non-null, non-empty list; it decides whether the campaign block is
            // shown.
            val hasCampaign = !product.promotionDetails.isNullOrEmpty()

            binding.run {
                // Requests a resized URL at size 130; a missing image passes null to loadImage.
                ivProduct.loadImage(product.productImage?.toG2MImage()?.getResizableImageUrl(130))
                tvProductName.text = product.productName
                if (product.productQuantityPriceInfo != null) {
                    tvProductQuantityAndPriceInfo.visible()
                    tvProductQuantityAndPriceInfo.text = product.productQuantityPriceInfo
                } else
                    tvProductQuantityAndPriceInfo.gone()
                // Later non-null fields overwrite earlier ones, so quantity wins over
                // returnRequestedQuantity, which in turn wins over requestedQuantity.
                if (product.requestedQuantity != null)
                    tvProductCount.text = product.requestedQuantity
                if (product.returnRequestedQuantity != null)
                    tvProductCount.text = product.returnRequestedQuantity
                if (product.quantity != null)
                    tvProductCount.text = product.quantity
                priceLayout.setBalances(
                    product.totalOriginalPrice,
                    product.finalTotalPrice,
                    PriceLayout.defaultPriceTextSize,
                    PriceLayout.defaultFullPriceTextSize
                )
                // Visibility is set both ways on every bind because recycled rows keep the state
                // of the product they showed before.
                tvDetailedDescription.isVisible = !product.shipmentDetailDescription.isNullOrBlank()
                tvDetailedDescription.text = product.shipmentDetailDescription
                val variegatedName = product.getVaryingAttributesAsStringForSelectedVariants()
                tvVariantDescription.isVisible = !variegatedName.isNullOrBlank()
                tvVariantDescription.text = variegatedName
                ivCampaignInfo.onClickAction {
                    onPromotionsSelected?.invoke(product.promotionDetails ?: listOf())
                }
                // Only row 0 can hide its divider, and only when showFirstDivider is exactly true;
                // null or false keeps it visible.
                if (position == 0 && showFirstDivider == true) {
                    vDivider.gone()
                } else {
                    vDivider.visible()
                }

                if (hasCampaign)
                    llCampaignInfo.visible()
                else
                    llCampaignInfo.gone()

                // Formatting happens before the state check; a blank result hides the date line in
                // the two branches that would otherwise show it.
                val deliveryDate = DateUtils.formatDayMonthWeekday(product.estimatedDeliveryDate)
                // A null orderSummaryState falls through to the else branch, which labels the date
                // as an estimate.
                when(orderSummaryState) {
                    OrderSummaryState.CANCELLED, OrderSummaryState.UNDELIVERED,
                    OrderSummaryState.REJECTED->
                        llEstimatedDelivery.gone()


                    // Finished orders label the date as delivered: the delivered string, a colon,
                    // then the formatted date.
                    OrderSummaryState.COMPLETED, OrderSummaryState.DELIVERED -> {
                        if (deliveryDate.isNotBlank()) {
                            llEstimatedDelivery.visible()
                            tvEstimatedDeliveryDate.text = "${root.context
                                .getString(R.string.delivered)}: $deliveryDate"
                        }
                        else
                            llEstimatedDelivery.gone()
                    }

                    else -> {
                        if (deliveryDate.isNotBlank()) {
                            llEstimatedDelivery.visible()
                            tvEstimatedDeliveryDate.text = "${root.context
                                .getString(R.string.g2m_order_delivery_date_estimate)}: $deliveryDate"
                        }
                        else
                            llEstimatedDelivery.gone()
                    }
                }
            }
        }
    }
}
