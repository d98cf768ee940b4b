/*
 * Lists SkuOffer items, each in a PromotionProductViewHolder built in code and used as the row
 * view. The caller supplies the diff callback, and SkuOfferDiffCallback matches offers by id and
 * compares them with equals. Each bind sets the offer and the position on the view, then posts a
 * ViewPostRunnable with 24 and the view, so that work runs later on the view's message queue.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.PromotionProductViewHolder
import com.almedex.ceptesok.model.response.SkuOffer
import courier.ViewPostRunnable

class SkuOfferAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /** The promotion the listed offers recommend (G2M cart); set before submitList. */
    var promotionType: String? = null
    var promotionTitle: String? = null

    inner class SkuOfferViewHolder(
        val productView: PromotionProductViewHolder
    ): RecyclerView.ViewHolder(productView)

    class SkuOfferDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldOffer = oldItem as SkuOffer
            val newOffer = newItem as SkuOffer
            return oldOffer.id == (newOffer.id)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as SkuOffer).equals(newItem as SkuOffer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SkuOfferViewHolder(PromotionProductViewHolder(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SkuOfferViewHolder
        val item = getItem(position) as SkuOffer
        with(viewHolder.productView) {
            skuOffer = item
            // Inside with, this.position is the view's property, while the bare position is the
            // bind parameter.
            this.position = position
            // A fresh runnable is queued on every bind, including each rebind of a recycled view.
            post(
                ViewPostRunnable(
                    24,
                    this
                )
            )
        }
    }
}
