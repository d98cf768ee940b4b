/*
 * Binds Category items into rows that show a title and a Glide-loaded image. The image is the
 * first of the category's images, resized to fit 117 at quality 80. A placeholder shows while it
 * loads, and CategoryImageListener handles success and failure. A click on a row hands the adapter
 * and the category to ClickActionLambda. Diffing matches categories by title and compares contents
 * with equals.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickActionLambda
import app.callback.ClickActionHandler
import app.ui.util.setOnClickAction
import com.bumptech.glide.Glide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoryListItemBinding
import com.almedex.ceptesok.model.entity.Category

class CategoryAdapter2(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    var clickAction: ClickActionHandler? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val category = getItem(position) as Category
        with(holder.binding) {
            tvName.text = category.title
            // A null or blank title collapses the label with GONE so that it takes no space in the
            // row.
            tvName.visibility = if (category.title.isNullOrBlank().not()) View.VISIBLE else View.GONE
            val image = category.images?.firstOrNull()?.getResizableImageUrlWithFit(117, quality = 80)

            // On this path the listener sets the view to VISIBLE on success and swaps in the
            // placeholder on failure.
            if (image.isNullOrBlank().not()) {
                Glide.with(ivCategory)
                    .load(image)
                    .placeholder(R.drawable.placeholder_category)
                    .listener(CategoryImageListener(ivCategory))
                    .into(ivCategory)
            } else {
                // Clearing first cancels any request started while this recycled holder showed
                // another category, so a late result cannot replace the placeholder.
                Glide.with(ivCategory).clear(ivCategory)
                ivCategory.scaleType = ImageView.ScaleType.FIT_CENTER
                ivCategory.setImageResource(R.drawable.placeholder_category)
            }
            root.setOnClickAction { ClickActionLambda(this@CategoryAdapter2, 8, category).invoke() }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutCategoryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(
            binding
        )
    }

    class CategoryViewHolder(val binding: LayoutCategoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return (oldItem as Category).equals(newItem as Category)
        }

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Items are matched by title only, so two categories with the same title count as one
            // item for diffing.
            return (oldItem  as Category).title == (newItem as Category).title
        }

    }
}
