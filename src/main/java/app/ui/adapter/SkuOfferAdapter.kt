/*
 * Shows SKU offers as CartItemView rows, handing each offer and the current item count to
 * confOfferView. Rows match only when both skuOfferId and quantity agree.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.ui.CartItemView
import com.almedex.ceptesok.model.response.SkuOffer

class SkuOfferAdapter constructor(diffCallback: DiffUtil.ItemCallback<SkuOffer>) :
    ListAdapter<SkuOffer, RecyclerView.ViewHolder>(diffCallback) {

    class SkuOfferViewHolder(val offerView: CartItemView) : RecyclerView.ViewHolder(offerView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuOfferViewHolder(CartItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SkuOfferViewHolder
        val skuOffer = currentList[position]
        // itemCount here is the size of currentList at bind time.
        viewHolder.offerView.confOfferView(skuOffer,itemCount)
    }

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<SkuOffer>() {
        override fun areContentsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: SkuOffer, newItem: SkuOffer): Boolean {
            // Because quantity is part of identity, an offer whose quantity changes is not matched
            // to its old row. DiffUtil then treats it as a removal plus an insertion instead of
            // comparing contents.
            return oldItem.skuOfferId == newItem.skuOfferId  && (oldItem.quantity == newItem.quantity)
        }
    }
}
