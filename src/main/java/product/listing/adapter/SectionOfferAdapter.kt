/*
 * Backs the horizontal list of SKU offers inside the extra-products section and creates one
 * ProductListItemView per row. Offers are diffed by id. Each bind copies the offer, its position,
 * sectionId and sectionTitle into the view and then posts bindData, so the view draws only after
 * every field is set.
 */
package product.listing.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProductListItemView
import com.almedex.ceptesok.model.response.SkuOffer

class SectionOfferAdapter(
    diffCallback: DiffUtil.ItemCallback<SkuOffer>
) : ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    inner class OfferViewHolder(
        val offerView: ProductListItemView
    ) : RecyclerView.ViewHolder(offerView)

    class OfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {
        override fun areContentsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer
        ): Boolean = oldItem == newItem

        /**
         * Rows match by offer id, so an updated offer with the same id is rebound in place rather
         * than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: SkuOffer,
            newItem: SkuOffer
        ): Boolean = oldItem.id == newItem.id
    }

    var sectionId: String? = null
    var sectionTitle: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ProductListItemView(parent.context).apply {
            showOrderButton = true
        }
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offer = getItem(position)
        val id = sectionId
        val name = sectionTitle
        with(holder as OfferViewHolder) {
            offerView.apply {
                skuOffer = offer
                listPosition = position
                // The order button is always hidden in this list, overriding the true value set
                // when the view was created.
                showOrderButton = false
                source = name
                screen = id
                // bindData runs later on the view's message queue, after the properties above are
                // set.
                post {
                    bindData()
                }
            }
        }
    }
}
