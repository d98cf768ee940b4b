/*
 * Shows a list of category rows: one "all products" row and one row per category, filled in by
 * item kind. onCreateViewHolder inflates a row binding, and onBindViewHolder sets its label, text
 * colour, icon and click action. Category icons load through Glide, and ImageLoadListener swaps in
 * the placeholder if a load fails. Both click listeners are lateinit and are read only inside the
 * click lambdas, so they must be set before a row's click action runs. DiffCallback decides
 * identity by equality and content by the wrapped data id.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.ui.listeners.DispatchFunction
import com.almedex.ceptesok.model.entity.CategoryTrees
import app.ui.util.setOnClickAction
import com.bumptech.glide.Glide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemSubCategoryListingBinding

class CategoryAdapter(callback: DiffUtil.ItemCallback<CategoryListItem>) :
    ListAdapter<CategoryListItem, CategoryAdapter.ItemViewHolder>(callback) {
    lateinit var allProductsClickListener: (CategoryTrees) -> Unit
    lateinit var categoryClickListener : (CategoryTrees) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemSubCategoryListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The Glide clear before setImageResource cancels any request still pending from an
        // earlier Category bind of this recycled holder, which could otherwise replace the icon
        // when it finishes.
        val isAllProductItem = item is CategoryListItem.AllProducts
        with(holder.binding) {
            if (isAllProductItem) {
                tvCategoryName.text = root.context.getString(R.string.all_product)
                tvCategoryName.setTextColor(root.context.getColor(R.color.colorPrimary))
                Glide.with(ivCategoryIcon).clear(ivCategoryIcon)
                ivCategoryIcon.setImageResource(R.drawable.ic_all_categories)
            } else if (item is CategoryListItem.Category) {
                tvCategoryName.text = item.category.data?.label
                tvCategoryName.setTextColor(root.context.getColor(R.color.colorDarkGray))
                // Null when data or imageUrl is null, which takes the placeholder branch below.
                val imageUrl = item.category.data?.imageUrl?.getResizableImageUrl(150)
                if (imageUrl.isNullOrBlank()) {
                    Glide.with(ivCategoryIcon).clear(ivCategoryIcon)
                    ivCategoryIcon.setImageResource(R.drawable.placeholder_category_image)
                } else {
                    // Inside with(holder.binding), this is the row binding, so the listener writes
                    // into this same row's icon.
                    Glide.with(ivCategoryIcon).load(imageUrl)
                        .placeholder(R.drawable.placeholder_category_image)
                        .listener(ImageLoadListener(this))
                        .into(ivCategoryIcon)
                }
            }

            // The divider is shown on every row, whatever its kind.
            vDivider.isVisible = true

        }
        // The click action is reassigned on every bind so that a recycled holder passes the
        // current item to the listener, not one bound earlier.
        if (item is CategoryListItem.AllProducts) {
            holder.binding.root.setOnClickAction { allProductsClickListener.invoke(item.parentCategory) }
        } else if (item is CategoryListItem.Category) {
            holder.binding.root.setOnClickAction { categoryClickListener.invoke(item.category) }
        }
    }


    /**
     * areContentsTheSame compares only data ids within the same item kind; an AllProducts paired
     * with a Category always yields false.
     */
    class DiffCallback<T : CategoryListItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {

            return if (oldItem is CategoryListItem.AllProducts && newItem is CategoryListItem.AllProducts) {
                oldItem.parentCategory.data?.id == newItem.parentCategory.data?.id
            } else if (oldItem is CategoryListItem.Category && newItem is CategoryListItem.Category) {
                oldItem.category.data?.id == newItem.category.data?.id
            } else {
                false
            }
        }

    }

    class ItemViewHolder(val binding: ItemSubCategoryListingBinding) :
        RecyclerView.ViewHolder(binding.root)

}
