/*
 * Binds SKU offers into LargeProductViewHolder rows, giving each row its offer, its position and
 * the current promotion's name as its source. The rest of each row's setup is posted to run later
 * through ViewRunnable. onCreateViewHolder can also build a FooterViewHolder holding a
 * SeeAllButtonItem for view type 1, and OfferDiffCallback matches offers by id and then by
 * equality.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.SeeAllButtonItem
import app.orders.ui.ViewRunnable
import app.product.horizontal.LargeProductViewHolder
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer

class PromotionOffersAdapter(
    diffCallback: DiffUtil.ItemCallback<SkuOffer>
) : ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read at bind time for each row's source name; while it is null the source is null, and a
     * change only reaches rows bound afterwards.
     */
    var promotion: Promotion? = null

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the offer layout; the footer type is never returned.
        return if (position == itemCount.minus(1)) 0 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val offer = getItem(position)
                val promotionName = promotion?.name
                val offerHolder = (holder as OfferViewHolder).offerView
                offerHolder.offer = offer
                offerHolder.position = position
                offerHolder.sourceName = promotionName
                // Posting defers this work until after the bind returns, so it runs with the
                // offer, position and source name already set above.
                offerHolder.post(ViewRunnable(13, offerHolder))
            }

            1 -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val offerView = LargeProductViewHolder(parent.context)
                OfferViewHolder(offerView)
            }

            1 -> {
                val promotionView = SeeAllButtonItem(parent.context)
                FooterViewHolder(promotionView)
            }

            else -> throw IllegalStateException("item type not found")
        }
    }

    class OfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {

        /**
         * An offer keeps its row when the id matches even if other fields change, and that row is
         * rebound when the equality check in areContentsTheSame fails.
         */
        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }
    }

    inner class OfferViewHolder(val offerView: LargeProductViewHolder) :
        RecyclerView.ViewHolder(offerView)

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
