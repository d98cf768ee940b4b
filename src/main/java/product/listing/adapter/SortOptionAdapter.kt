/*
 * Lists sort options, showing a checkmark and an orange title on each option whose isSelected flag
 * is set, and passes a tapped option to sortListener. Selection lives in each SortOptionTypes
 * item, so the caller shows a new choice by submitting items with updated flags. The diff callback
 * then decides which rows bind again.
 */
package product.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingCallback
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemProductListSortBinding
import com.almedex.ceptesok.model.entity.SortOptionTypes

class SortOptionAdapter(diff: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diff) {
    var sortListener: DispatchingCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductListSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SortViewHolder
        val sortType = getItem(position) as SortOptionTypes
        holder.binding.apply {
            val context = tvTitle.context
            // sortType.type.title is a string resource id and is resolved through the view's
            // context.
            tvTitle.setText(context.getString(sortType.type.title))
            // itemCount is the size of the current list, so only the last row hides its divider.
            if (itemCount - 1 == position) {
                vDivider.setGone()
            } else {
                vDivider.setVisible()
            }
            if (sortType.isSelected) {
                ivSelected.setVisible()
                tvTitle.setTextColor(context.getColor(R.color.ep_orange_dark))
            } else {
                ivSelected.setInvisible()
                tvTitle.setTextColor(context.getColor(R.color.bootstrap_gray_dark))
            }
            // This is replaced per bind so that the callback receives the item currently shown in
            // this holder.
            root.setOnClickAction {
                sortListener?.onCallback(sortType)
            }
        }
    }

    class SortViewHolder(val binding: ItemProductListSortBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by their type, and whole-item equality decides whether a matched row must
     * be bound again.
     */
    class SortDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as SortOptionTypes
            val newo = newItem as SortOptionTypes
            return oldo.type == newo.type
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldo = oldItem as SortOptionTypes
            val newo = newItem as SortOptionTypes
            return oldo == newo
        }

    }
}
