/*
 * Lists the products of one order. Each row shows an image, name, quantity, price, optional
 * shipment and variant text, and a campaign badge. onBindViewHolder reads everything it shows from
 * the OrderItem. The two public properties are read during bind or at tap time, so
 * firstItemDivider should be set before the list is submitted. Tapping the campaign icon passes
 * the item's promotions, or an empty list, to onPromotionsClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.OrderDetailProductListItemBinding
import com.almedex.ceptesok.model.entity.OrderItem
import com.almedex.ceptesok.model.entity.PromotionDetail
import com.almedex.ceptesok.view.layout.PriceLayout

class OrderProductAdapter : ListAdapter<OrderItem, RecyclerView.ViewHolder>(OrderItemDiffCallback()) {
    /**
     * While this is null, taps on the campaign icon do nothing.
     */
    var onPromotionsClick: ((List<PromotionDetail>) -> Unit)? = null
    /**
     * Only true hides the divider on the first row; both null and false keep it.
     */
    var firstItemDivider: Boolean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderProductViewHolder(
            OrderDetailProductListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val orderDetailProductViewHolder = holder as OrderProductViewHolder
        val orderItemDetail = getItem(position)
        orderDetailProductViewHolder.binding.apply {
            // A null productImage passes null to loadImage instead of a resized URL.
            ivProduct.loadImage(orderItemDetail.productImage?.getResizableImageUrl(130))
            tvProductName.text = orderItemDetail.productName

            // The let branch runs only for non-null text. Otherwise the elvis hides the view, so a
            // recycled row never shows stale text.
            orderItemDetail.productQuantityPriceInfo?.let {
                tvProductQuantityAndPriceInfo.setVisible()
                tvProductQuantityAndPriceInfo.text = it
            } ?: tvProductQuantityAndPriceInfo.setGone()

            // Each later non-null field overwrites the earlier one: quantity beats
            // returnRequestedQuantity, which beats requestedQuantity. With requested 3 and
            // quantity 2 the row shows 2, and with all three null it shows blank.
            tvProductCount.text = orderItemDetail.requestedQuantity ?: ""
            orderItemDetail.returnRequestedQuantity?.let { tvProductCount.text = it }
            orderItemDetail.quantity?.let { tvProductCount.text = it }
            priceLayout.setBalances(
                orderItemDetail.totalOriginalPrice,
                orderItemDetail.finalTotalPrice,
                PriceLayout.defaultPriceTextSize,
                PriceLayout.defaultFullPriceTextSize,
            )
            // Visibility is set on every bind, so a recycled row cannot keep the previous item's
            // shown or hidden state.
            val noDetailedDescription = orderItemDetail.shipmentDetailDescription.isNullOrBlank()
            tvDetailedDescription.isGone = noDetailedDescription
            tvDetailedDescription.text = orderItemDetail.shipmentDetailDescription

            val variantText = orderItemDetail.getVaryingAttributesAsStringForSelectedVariants()
            val noVariantDescription = variantText.isNullOrBlank()
            tvVariantDescription.isGone = noVariantDescription
            tvVariantDescription.text = variantText

            // The listener captures this row's item, so it is replaced on each bind to match the
            // item now shown.
            ivCampaignInfo.setOnClickAction { onPromotionsClick?.invoke(orderItemDetail.promotionDetails.orEmpty()) }

            if (position == 0 && firstItemDivider == true) {
                vDivider.setGone()
            } else {
                vDivider.setVisible()
            }

            // The badge shows only when there is at least one promotion; both null and an empty
            // list hide it.
            if (!orderItemDetail.promotionDetails.isNullOrEmpty()) {
                llCampaignInfo.setVisible()
            } else {
                llCampaignInfo.setGone()
            }
        }
    }

    class OrderProductViewHolder(val binding: OrderDetailProductListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class OrderItemDiffCallback : DiffUtil.ItemCallback<OrderItem>() {
        override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean {
            return oldItem.orderItemId == newItem.orderItemId
        }
    }
}
