/*
 * Shows a promotion's offers as ProductListItemLarge views. getItemViewType returns the offer type
 * for every position, so every row is created and bound as an offer and the count matches
 * currentList. Binding sets the offer, the position and the promotion's name and id on the view,
 * then posts ProductListItemLarge.bindItem so that it runs after those fields are set.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.SeeAllButtonView
import product.listitem.ProductListItemLarge
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer

class PromotionAdapter(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read at bind time, so a change reaches only rows bound afterward.
     */
    var promotion: Promotion? = null

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return PROMOTION_VIEW_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // An unknown view type throws IllegalStateException through error.
        return when (viewType) {
            PROMOTION_VIEW_TYPE -> OfferViewHolder(ProductListItemLarge(parent.context))
            EMPTY_VIEW_TYPE -> EmptyViewHolder(SeeAllButtonView(parent.context))
            else -> error("item type not found")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (getItemViewType(position)) {
            PROMOTION_VIEW_TYPE -> {
                val offerHolder = holder as OfferViewHolder
                val item = getItem(position)
                offerHolder.offerView.run {
                    skuOffer = item
                    // this.position names the view's property; the bare position is the bind
                    // parameter.
                    this.position = position
                    listName = promotion?.name
                    listId = promotion?.id
                    // post queues bindItem on the view's message queue instead of running it
                    // inside onBindViewHolder.
                    post { ProductListItemLarge.bindItem(this) }
                }
            }
        }
    }

    inner class OfferViewHolder(val offerView: ProductListItemLarge) :
        RecyclerView.ViewHolder(offerView)

    inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class OfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        override fun areItemsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer,
        ): Boolean {
            // Offers match by id; content changes are found through SkuOffer equality.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer,
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val PROMOTION_VIEW_TYPE = 0
        private const val EMPTY_VIEW_TYPE = 1
    }
}
