/*
 * Shows promotion details, each in a PromotionDetailHolder view built directly from the parent's
 * context. Binding only assigns the item to the view's promotionDetail property.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.model.entity.PromotionDetail
import app.cart2.PromotionDetailHolder

/**
 * The caller supplies the diff callback; the nested DiffCallback is one that can be passed in.
 */
class PromotionDetailAdapter(callback: DiffUtil.ItemCallback<PromotionDetail>) : ListAdapter<PromotionDetail, RecyclerView.ViewHolder>(callback) {
    class ViewHolder (val binding: PromotionDetailHolder) : RecyclerView.ViewHolder(binding)

    class DiffCallback : DiffUtil.ItemCallback<PromotionDetail>() {
        override fun areContentsTheSame(oldItem: PromotionDetail, newItem: PromotionDetail): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PromotionDetail, newItem: PromotionDetail): Boolean {
            // An item is identified by its type and order together, so two details of the same
            // type at different orders are separate items.
            return oldItem.type == newItem.type && oldItem.order == newItem.order
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            PromotionDetailHolder(parent.context)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            promotionDetail = getItem(position)
        }
    }
}
