/*
 * Binds CategoryListItem values into second-level category cards. An AllProducts card shows a
 * fixed localized label in bold primary colour with a fixed icon, and reports its parent category
 * to listener. A Category card shows the category's label and its Glide-loaded image, and reports
 * that category to selectionListener. Holders are recycled between both kinds, so each branch sets
 * text colour, typeface, label visibility and image state itself rather than relying on layout
 * defaults. CategoryL2DiffCallback never treats an AllProducts item and a Category item as the
 * same.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.res.ResourcesCompat
import com.almedex.ceptesok.model.entity.CategoryTrees
import com.bumptech.glide.Glide
import com.almedex.ceptesok.databinding.ItemCategoryListingL2CardBinding
import app.ui.util.setOnClickAction

class CategoryL2Adapter(diffCallback: DiffUtil.ItemCallback<CategoryListItem>) : ListAdapter<CategoryListItem, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Invoked with the parent category when the AllProducts card is tapped.
     */
    var listener: ((CategoryTrees) -> Unit)? = null
    /**
     * Invoked with the tapped category for Category cards.
     */
    var selectionListener: ((CategoryTrees) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCategoryListingL2CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryL2ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds because onCreateViewHolder only creates CategoryL2ViewHolder.
        holder as CategoryL2ViewHolder
        val item = getItem(position)

        val isAllProducts = item is CategoryListItem.AllProducts

        holder.binding.apply {
            if (isAllProducts) {
                tvCategoryName.text = root.context.getString(com.almedex.ceptesok.R.string.all_products)
                tvCategoryName.setTextColor(root.context.getColor(com.almedex.ceptesok.R.color.primary_400))
                tvCategoryName.typeface =
                    ResourcesCompat.getFont(root.context, com.almedex.ceptesok.R.font.bold)
                // Reset because a Category bind may have left the label GONE on this recycled
                // holder.
                tvCategoryName.visibility = View.VISIBLE
                // Cancels any image request from an earlier Category bind, so it cannot replace
                // the icon set below.
                Glide.with(ivCategory).clear(ivCategory)
                ivCategory.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.all_category_icon)

                root.setOnClickAction {
                    // The cast holds because isAllProducts was true.
                    listener?.invoke((item as CategoryListItem.AllProducts).parentCategory)
                }

                // Returns from onBindViewHolder itself, since apply is inline, so the Category
                // setup below is skipped.
                return
            }

            // After this check item is smart-cast to Category. With the two subclasses shown, the
            // throw is not reached.
            if (item !is CategoryListItem.Category) {
                throw NoWhenBranchMatchedException()
            }
            val category = item.category

            tvCategoryName.text = category.data?.label
            tvCategoryName.setTextColor(root.context.getColor(com.almedex.ceptesok.R.color.neutral_800))
            tvCategoryName.typeface =
                ResourcesCompat.getFont(root.context, com.almedex.ceptesok.R.font.regular)

            // For example, a null or "" label gives GONE, and "Fruit" gives VISIBLE.
            tvCategoryName.visibility = if (category.data?.label.isNullOrBlank()) View.GONE else View.VISIBLE

            val imageUrl = category.data?.imageUrl?.getResizableImageUrlWithFit(117, quality = 80)
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(ivCategory)
                    .load(imageUrl)
                    .placeholder(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
                    .listener(CategoryL2ImageTarget(ivCategory))
                    .into(ivCategory)
            } else {
                Glide.with(ivCategory).clear(ivCategory)
                // Set explicitly because an AllProducts bind leaves this holder on CENTER_INSIDE.
                ivCategory.scaleType = ImageView.ScaleType.FIT_CENTER
                ivCategory.setImageResource(com.almedex.ceptesok.R.drawable.ic_placeholder_product_not_found)
            }

            // Uses selectionListener, not listener, so callers can tell a category choice apart
            // from the all-products entry.
            root.setOnClickAction {
                selectionListener?.invoke(category)
            }
        }
    }

    class CategoryL2DiffCallback : DiffUtil.ItemCallback<CategoryListItem>() {
        override fun areContentsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean =
            oldItem == newItem

        /**
         * Items match only when both are the same kind and their ids are equal. Changing an item's
         * kind is therefore treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: CategoryListItem, newItem: CategoryListItem): Boolean =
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
    ) : RecyclerView.ViewHolder(binding.root)
}
