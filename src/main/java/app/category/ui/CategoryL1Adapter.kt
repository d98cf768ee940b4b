package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.u_2
import app.callback.ClickActionHandler
import app.cart.LabelClickListener
import com.almedex.ceptesok.databinding.ItemCategoryListingL1Binding
import com.almedex.ceptesok.model.entity.CategoryTrees
import q2.l_2
import util.setInvisible
import util.setOnClickAction
import util.setVisible

class CategoryL1Adapter(diffCallback: p_2.e_2<CategoryTrees>) : u_2<CategoryTrees, RecyclerView.C_2>(diffCallback) {
    var listener: ClickActionHandler? = null
    /**
     * This is a plain property, so changing it does not redraw rows. Rows show the new selection
     * only when they are bound again. The default 0 marks the first row.
     */
    var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.C_2 {
        val binding = ItemCategoryListingL1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryL1ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.C_2, position: Int) {
        holder as CategoryL1ViewHolder
        val category = c(position)

        holder.binding.apply {
            tvCategoryName.text = category.data?.label
            
            // Selection indicator
            if (position == selectedPosition) {
                vSelectionIndicator.setVisible()
            } else {
                vSelectionIndicator.setInvisible()
            }
            
            // Load category image
            val imageUrl = category.data?.imageUrl?.getResizableImageUrl(150)
            if (!imageUrl.isNullOrBlank()) {
                com.bumptech.glide.b_2
                    .f(ivCategory)
                    .k(imageUrl)
                    .i(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
                    .r(l_2.b, q2.k_2())
                    .z(CategoryL1ImageTarget(this))
                    .y(ivCategory)
            } else {
                // A recycled row may still show an earlier row's image, so the placeholder is set
                // directly.
                com.bumptech.glide.b_2
                    .f(ivCategory)
                    .i(com.bumptech.glide.l_2.b_2(ivCategory))
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
            }

            // The listener is rebuilt on every bind, so it holds this row's holder and category.
            root.setOnClickAction(LabelClickListener(this@CategoryL1Adapter, holder, category, 1))
        }
    }

    class CategoryL1ViewHolder(val binding: ItemCategoryListingL1Binding) : RecyclerView.C_2(binding.root)

    class CategoryL1DiffCallback : p_2.e_2<CategoryTrees>() {
        override fun a(oldItem: CategoryTrees, newItem: CategoryTrees): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows count as the same item when their data ids match. When both data values or both ids
         * are null, they also match.
         */
        override fun b(oldItem: CategoryTrees, newItem: CategoryTrees): Boolean {
            return oldItem.data?.id == newItem.data?.id
        }
    }
}
