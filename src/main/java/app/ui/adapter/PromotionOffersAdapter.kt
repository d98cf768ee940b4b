/*
 * Shows a promotion's products as HorizontalProductItemView rows with an optional trailing see-all
 * footer. The footer exists only when footerText is non-blank. getItemCount then adds one, and
 * getItemViewType marks the index equal to currentList.size as the footer, so getItem is only
 * asked for real offers. Product rows get their offer, index and the promotion's name and id
 * before updateItem is posted; the footer gets footerText, promotion and showFooter.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dimens.Dimens
import app.orders.ui.SeeAllButtonView
import app.ui.product.HorizontalProductItemView
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer

class PromotionOffersAdapter(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * A non-blank value adds the footer row and becomes its analyticsSource.
     */
    var footerText: String? = null
    var promotion: Promotion? = null
    /**
     * Passed to the footer as skipTracking; it does not decide whether the footer is shown.
     */
    var showFooter: Boolean = false

    // A non-blank footer text adds a trailing "see all" item
    override fun getItemCount(): Int =
        if (footerText?.isNotBlank() == true) currentList.size + 1 else currentList.size

    override fun getItemViewType(position: Int): Int {
        // With 5 offers and a non-blank footerText the count is 6 and position 5 is the footer;
        // with blank text the positions stop at 4, so this test never matches.
        return if (position == currentList.size && footerText?.isNotBlank() == true) {
            FOOTER_VIEW_TYPE
        } else {
            PRODUCT_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            PRODUCT_VIEW_TYPE -> {
                ProductViewHolder(HorizontalProductItemView(parent.context))
            }

            FOOTER_VIEW_TYPE -> {
                PromotionFooterViewHolder(SeeAllButtonView(parent.context))
            }

            else -> {
                error("item type not found")
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            PRODUCT_VIEW_TYPE -> {
                val offerHolder = holder as ProductViewHolder
                // Product rows have positions below currentList.size, so getItem stays in range.
                val product = getItem(position)
                offerHolder.productView.run {
                    offer = product
                    index = position
                    listSource = promotion?.name
                    listSection = promotion?.id
                    post(::updateItem)
                }
            }

            FOOTER_VIEW_TYPE -> {
                val footerViewHolder = holder as PromotionFooterViewHolder
                footerViewHolder.promotionView.run {
                    this.analyticsSource = this@PromotionOffersAdapter.footerText
                    this.promotion = this@PromotionOffersAdapter.promotion
                    // The footer has no item index, so its position is null.
                    this.position = null
                    this.skipTracking = this@PromotionOffersAdapter.showFooter
                    // The posted layout request runs after setMHeight below, since post only
                    // queues it.
                    post(::requestLayout)
                    setMHeight(Dimens.seeAllHeight)
                }
            }
        }
    }

    inner class ProductViewHolder(val productView: HorizontalProductItemView) :
        RecyclerView.ViewHolder(productView)

    inner class PromotionFooterViewHolder(val promotionView: SeeAllButtonView) :
        RecyclerView.ViewHolder(promotionView)

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean =
            oldItem == newItem
    }

    companion object {
        private const val PRODUCT_VIEW_TYPE: Int = 0
        private const val FOOTER_VIEW_TYPE: Int = 1
    }
}
