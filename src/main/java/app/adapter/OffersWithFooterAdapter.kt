/*
 * Shows a row of product offers with an optional footer item after them. When footerText is
 * non-blank, getItemCount adds one slot, getItemViewType marks that last slot as type 1, and
 * onBindViewHolder fills a SeeAllButtonItem with the footer text, promotion and highlighted flag.
 * Every other slot is type 0 and binds a ProductItemViewHolder with its offer. footerText,
 * promotion and highlighted are read at bind time, so changing them has no effect until the rows
 * are bound again.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.SeeAllButtonItem
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer
import dimens.Dimens
import horizontalproduct.ProductItemViewHolder

class OffersWithFooterAdapter(
    diffCallback: DiffUtil.ItemCallback<SkuOffer>
) : ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    var footerText: String? = null
    var promotion: Promotion? = null
    var highlighted: Boolean = false

    override fun getItemCount(): Int {
        // For example, 5 offers with footer text give 6 rows, the last one being the footer; null
        // or blank text gives just 5.
        return if (footerText.isNullOrBlank()) super.getItemCount() else super.getItemCount().plus(1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount.minus(1) && !footerText.isNullOrBlank()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                // Only offer rows reach getItem, so the position here stays below the size of the
                // submitted list even when the footer is counted.
                val offer = getItem(position)
                val promotionName = promotion?.name
                val offerHolder = (holder as OfferViewHolder).offerView
                offerHolder.skuOffer = offer
                offerHolder.position = position
                offerHolder.source = promotionName
                // The item setup is posted to the view's message queue, so it runs after this bind
                // returns and sees the fields set above.
                offerHolder.post { ProductItemViewHolder.setItem(offerHolder) }
            }

            1 -> {
                val promotionHolder = (holder as PromotionViewHolder).promotionView
                promotionHolder.actionUrl = footerText
                promotionHolder.promotion = promotion
                promotionHolder.position = null
                promotionHolder.trackingDisabled = highlighted
                promotionHolder.post { promotionHolder.applyHeight() }
                promotionHolder.setMHeight(Dimens.ITEM_HEIGHT)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val offerView = ProductItemViewHolder(parent.context)
                OfferViewHolder(offerView)
            }

            1 -> {
                val promotionView = SeeAllButtonItem(parent.context)
                PromotionViewHolder(promotionView)
            }

            else -> throw IllegalStateException("item type not found")
        }
    }

    class OffersDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }
    }

    inner class OfferViewHolder(val offerView: ProductItemViewHolder) :
        RecyclerView.ViewHolder(offerView)

    inner class PromotionViewHolder(val promotionView: SeeAllButtonItem) :
        RecyclerView.ViewHolder(promotionView)

}
