/*
 * Lists SkuOffer entries as RecommendedProductItem views built in code. Binding copies the offer,
 * its position and the two source labels onto the view. It then posts setItem, so the view renders
 * on a later turn of the UI thread. Offers with the same id are treated as the same row, and full
 * equality decides whether that row is rebound.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.RecommendedProductItem
import com.almedex.ceptesok.model.response.SkuOffer

class SkuOfferAdapter2(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Read on each bind as the view's sectionName, so a change reaches only rows bound afterwards.
     */
    var sourceTitle: String? = null
    /**
     * Read on each bind as the view's screenName.
     */
    var sourceTag: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuOfferViewHolder(RecommendedProductItem(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SkuOfferViewHolder
        val offer = getItem(position)
        viewHolder.offerView.apply {
            this.offer = offer
            screenName = sourceTag
            sectionName = sourceTitle
            this.position = position
            // setItem reads the fields set above when it runs, not when it is posted.
            post { setItem() }
        }
    }

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {
        override fun areContentsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class SkuOfferViewHolder(val offerView: RecommendedProductItem) : RecyclerView.ViewHolder(offerView)

}
