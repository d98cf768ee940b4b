/*
 * Binds SkuOffer items into CartListItemView rows that are built in code. Each bind stores the
 * offer on the view and posts a ViewRunnable with code 9 to the view. The posted work therefore
 * runs later on the view's thread, not inside onBindViewHolder. Diffing compares contents with
 * equals.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.CartListItemView
import app.orders.ui.ViewRunnable
import com.almedex.ceptesok.model.response.SkuOffer

class SkuOfferAdapter2(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(
    diffCallback
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SkuOfferViewHolder
        val offer = getItem(position)  as SkuOffer
        holder.offerView.offer = offer
        itemCount
        holder.offerView.post(ViewRunnable(9, holder.offerView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val offerView = CartListItemView(parent.context)
        return SkuOfferViewHolder(offerView)
    }
    
    class SkuOfferViewHolder(val offerView: CartListItemView) : RecyclerView.ViewHolder(offerView)
    
    class SkuOfferDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
             return (oldItem as SkuOffer).equals(newItem as SkuOffer)
        }

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            val oldOffer = oldItem  as SkuOffer
            val newOffer = newItem  as SkuOffer
            // Quantity is part of the identity, so a change in quantity is diffed as a removal
            // plus an insertion, not as a content change of the same row.
            return oldOffer.skuOfferId == newOffer.skuOfferId && oldOffer.quantity == newOffer.quantity
        }

    }
}
