package app.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.recyclerview.widget.u_2
import app.callback.DispatchingCallback
import com.bumptech.glide.l_2
import com.almedex.ceptesok.databinding.ItemCategoryListingL2CardBinding
import filter.FilterFacetCallback
import util.setOnClickAction

class CategoryL2Adapter(diffCallback: p_2.e_2<CategoryListItem>) : u_2<CategoryListItem, RecyclerView.C_2>(diffCallback) {
    var listener: FilterFacetCallback? = null
    var selectionListener: DispatchingCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.C_2 {
        val binding = ItemCategoryListingL2CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryL2ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.C_2, position: Int) {
        holder as CategoryL2ViewHolder
        val item = c(position)

        val isAllProducts = item is CategoryListItem.AllProducts

        holder.binding.apply {
            // Each kind sets text colour, typeface and visibility itself, because a recycled row
            // may last have shown the other kind.
            if (isAllProducts) {
                tvCategoryName.text = root.context.getString(com.almedex.ceptesok.R.string.all_products)
                tvCategoryName.setTextColor(root.context.getColor(com.almedex.ceptesok.R.color.primary_400))
                tvCategoryName.typeface =
                    H.g_2.b(root.context, com.almedex.ceptesok.R.font.bold)
                tvCategoryName.visibility = View.VISIBLE
                com.bumptech.glide.b_2.f(ivCategory).i(l_2.b_2(ivCategory))
                ivCategory.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.all_category_icon)

                root.setOnClickAction {
                    // This cast holds because isAllProducts was checked above.
                    selectionListener?.invoke(FilterCallback.OnAllCategorySelected((item as CategoryListItem.AllProducts).parentCategory))
                }

                // Returning here skips the category binding below.
                return
            }

            // CategoryListItem has only these two subclasses. A new subclass throws here at bind
            // time until it gets its own branch.
            if (item !is CategoryListItem.Category) {
                throw NoWhenBranchMatchedException()
            }
            val categoryItem = item
            val category = categoryItem.category

            tvCategoryName.text = category.data?.label
            tvCategoryName.setTextColor(root.context.getColor(com.almedex.ceptesok.R.color.neutral_800))
            tvCategoryName.typeface =
                H.g_2.b(root.context, com.almedex.ceptesok.R.font.regular)

            // A null or blank label removes the name from the layout instead of leaving empty
            // space.
            tvCategoryName.visibility = if (category.data?.label.isNullOrBlank()) View.GONE else View.VISIBLE

            val imageUrl = category.data?.imageUrl?.getResizableImageUrlWithFit(117, fit = 80)
            if (!imageUrl.isNullOrBlank()) {
                com.bumptech.glide.b_2
                    .f(ivCategory)
                    .k(imageUrl)
                    .i(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
                    .z(CategoryL2ImageTarget(ivCategory))
                    .y(ivCategory)
            } else {
                com.bumptech.glide.b_2
                    .f(ivCategory).i(l_2.b_2(ivCategory))
                ivCategory.scaleType = ImageView.ScaleType.FIT_CENTER
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
            }

            root.setOnClickAction {
                selectionListener?.invoke(FilterCallback.OnCategorySelected(categoryItem))
            }
        }
    }

    class CategoryL2DiffCallback : p_2.e_2<CategoryListItem>() {
        /**
         * This relies on data-class equality, which compares the wrapped CategoryTrees.
         */
        override fun a(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean =
            oldItem == newItem

        /**
         * Ids are compared only within the same kind. An AllProducts entry and a Category never
         * count as the same item, even with equal ids. Null ids on both sides match.
         */
        override fun b(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean =
            when {
                oldItem is CategoryListItem.AllProducts && newItem is CategoryListItem.AllProducts ->
                    oldItem.parentCategory.data?.id == newItem.parentCategory.data?.id

                oldItem is CategoryListItem.Category && newItem is CategoryListItem.Category ->
                    oldItem.category.data?.id == newItem.category.data?.id

                else -> false
            }
    }

    class CategoryL2ViewHolder(
        val binding: ItemCategoryListingL2CardBinding
    ) : RecyclerView.C_2(binding.root)
}
