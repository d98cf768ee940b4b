/*
 * Lists SKU offers as ProductListItemView rows that show their order button. Two adapter-wide
 * texts are passed into every row on bind, so changing them shows only after rows rebind. Offers
 * are diffed by id and compared with ==.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.model.response.SkuOffer
import productlist2.ProductListItemView

class SkuOfferListAdapter constructor(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Declared inner, so each holder keeps a reference to its adapter.
     */
    inner class SkuOfferListViewHolder(val view: ProductListItemView) : RecyclerView.ViewHolder(view)

    var primaryText: String? = null
    var secondaryText: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuOfferListViewHolder( ProductListItemView(parent.context).apply {
            // Set once when the view is created, so every row, recycled or new, keeps the order
            // button on.
            showOrderButton = true
        } )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SkuOfferListViewHolder
        val offer = currentList[position]
        // Argument order matters: secondaryText is passed before primaryText, and the third
        // argument is always false.
        viewHolder.view.setSkuOffer(offer, position, false, secondaryText, primaryText)
    }

    class SkuOfferListDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {
        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            // Identity is the offer id alone, so quantity changes arrive as content changes of the
            // same row.
            return oldItem.id == newItem.id
        }
    }
}
