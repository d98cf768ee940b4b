/*
 * Shows a list of SkuOffer items in a RecyclerView row, one SalesProductViewHolder view per offer,
 * with DiffUtil comparing each submitted list. Binding sets the offer, the sightEnabled flag and
 * the position on the view, then posts bindContent to run later.
 */
package ui.sales2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.SeeAllButtonItem
import app.sales.list.SalesProductViewHolder
import com.almedex.ceptesok.model.response.SkuOffer

class SalesHorizontalProductListAdapter : ListAdapter<SkuOffer, RecyclerView.ViewHolder>(
    SkuOfferDiffCallback()
) {

    /**
     * Read only in onBindViewHolder, so a change reaches rows only as they are next bound. The
     * owning SalesPageAdapter sets it before each submitList.
     */
    var sightEnabled: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return ITEM_VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            ITEM_VIEW_TYPE_SEE_ALL -> {
                PlaceholderViewHolder(SeeAllButtonItem(parent.context))
            }

            ITEM_VIEW_TYPE_ITEM -> {
                SkuOfferViewHolder(SalesProductViewHolder(parent.context))
            }

            else -> {
                // Any viewType other than the two constants throws IllegalStateException.
                error("item type not found")
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        getItemViewType(position)

        // This cast throws ClassCastException for any other holder type. It holds because
        // getItemViewType returns ITEM_VIEW_TYPE_ITEM for every position.
        holder as SkuOfferViewHolder

        val offer = getItem(position)
        val enabled = sightEnabled
        val productView = holder.productView
        productView.skuOffer = offer
        productView.fromBasket = enabled
        productView.position = position

        // The remaining binding runs later from the view's message queue.
        productView.post { productView.bindContent() }

    }

    /**
     * Keeps a typed reference to the product view, so binding can set its fields without a further
     * cast.
     */
    class SkuOfferViewHolder(val productView: SalesProductViewHolder) : RecyclerView.ViewHolder(productView)

    class PlaceholderViewHolder(placeholderView: View) : RecyclerView.ViewHolder(placeholderView)

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem.id == newItem.id
        }

    }

    companion object {
        private const val ITEM_VIEW_TYPE_ITEM = 0
        private const val ITEM_VIEW_TYPE_SEE_ALL = 1
    }

}
