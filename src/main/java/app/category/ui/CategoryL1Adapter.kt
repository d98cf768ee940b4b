/*
 * Binds a list of CategoryTrees into top-level category rows. Each row gets a label, a selection
 * indicator shown only for the row at selectedPosition, and an image loaded through Glide that
 * falls back to a placeholder. ListAdapter diffs each submitted list with the callback passed in,
 * usually CategoryL1DiffCallback. Taps are routed through LabelClickListener, which is given the
 * adapter, the holder and the bound category.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.cart.LabelClickListener
import com.almedex.ceptesok.databinding.ItemCategoryListingL1Binding
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.bumptech.glide.Glide
import app.ui.util.setInvisible
import app.ui.util.setOnClickAction
import app.ui.util.setVisible

class CategoryL1Adapter(diffCallback: DiffUtil.ItemCallback<CategoryTrees>) : ListAdapter<CategoryTrees, RecyclerView.ViewHolder>(diffCallback) {
    var listener: ((CategoryTrees) -> Unit)? = null
    /**
     * Starts at 0, so the first row is marked before any tap. Changing this value does not rebind
     * anything by itself, so only rows bound again afterwards show the new indicator.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryListingL1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryL1ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only ever creates CategoryL1ViewHolder.
        holder as CategoryL1ViewHolder
        val category = getItem(position)

        holder.binding.apply {
            tvCategoryName.text = category.data?.label
            
            // Selection indicator
            if (position == selectedPosition) {
                vSelectionIndicator.setVisible()
            } else {
                // Recycled holders may still show the indicator from the row they last bound, so
                // both branches set it explicitly.
                vSelectionIndicator.setInvisible()
            }
            
            // Load category image
            val imageUrl = category.data?.imageUrl?.getResizableImageUrl(150)
            if (!imageUrl.isNullOrBlank()) {
                // CategoryL1ImageTarget swaps in the placeholder if this load fails.
                Glide.with(ivCategory)
                    .load(imageUrl)
                    .placeholder(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
                    .centerInside()
                    .listener(CategoryL1ImageTarget(this))
                    .into(ivCategory)
            } else {
                // Cancels any request still running for a recycled view, so a late result cannot
                // overwrite the placeholder set next.
                Glide.with(ivCategory).clear(ivCategory)
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
            }

            // Set again on every bind so the action captures this row's current category and
            // holder.
            root.setOnClickAction(LabelClickListener(this@CategoryL1Adapter, holder, category, 1))
        }
    }

    class CategoryL1ViewHolder(val binding: ItemCategoryListingL1Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are the same item when their data ids match. Two rows with null data also match,
     * because null == null. Contents are compared with equals.
     */
    class CategoryL1DiffCallback : DiffUtil.ItemCallback<CategoryTrees>() {
        override fun areContentsTheSame(oldItem: CategoryTrees, newItem: CategoryTrees): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CategoryTrees, newItem: CategoryTrees): Boolean {
            return oldItem.data?.id == newItem.data?.id
        }
    }
}
