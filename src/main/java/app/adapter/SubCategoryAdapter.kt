/*
 * Binds FacetData entries as sub-category chips. Whether a chip is highlighted depends only on its
 * position matching selectedPosition, not on its data. A tap passes the chip's view, data, current
 * position and false to itemClickListener, and the caller decides what to select.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.CategoryListSubAdapterItemBinding
import com.almedex.ceptesok.model.entity.FacetData

/**
 * Category chips of a product list's the sub-category strip (its first entry is "all"); the chip at selectedPosition is shown selected.
 */
class SubCategoryAdapter(diff: DiffUtil.ItemCallback<FacetData>) :
    ListAdapter<FacetData, SubCategoryAdapter.CategoryViewHolder>(diff) {

    /**
     * The last argument is always false when sent from this adapter.
     */
    var itemClickListener: ((View?, FacetData?, Int, Boolean) -> Unit)? = null

    /**
     * -1 leaves every chip unselected. Each change rebinds only the previously and newly selected
     * rows when they lie within 0 until itemCount; for example, moving from 0 to 3 refreshes rows
     * 0 and 3.
     */
    var selectedPosition: Int = -1
        set(value) {
            val old = field
            field = value
            if (old in 0 until itemCount) notifyItemChanged(old)
            if (value in 0 until itemCount) notifyItemChanged(value)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(CategoryListSubAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            tvCategoryName.text = data.label
            // Both the layout and its label carry the selected flag, so each view can show its
            // selected state.
            clSubCategory.isSelected = position == selectedPosition
            tvCategoryName.isSelected = position == selectedPosition
            root.setOnClickAction {
                // The adapter position is read at tap time, so it stays accurate after the list
                // changes.
                itemClickListener?.invoke(root, data, holder.bindingAdapterPosition, false)
            }
        }
    }

    class CategoryViewHolder(val binding: CategoryListSubAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<FacetData>() {
        override fun areItemsTheSame(oldItem: FacetData, newItem: FacetData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: FacetData, newItem: FacetData) = oldItem == newItem
    }
}
