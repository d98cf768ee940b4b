/*
 * Lists categories as tiles with a title and a Glide-loaded image. Blank titles are removed from
 * layout. With an image URL, the tile loads it behind a placeholder, and a CategoryImageListener
 * handles failures. Without one, the tile cancels any pending Glide request and shows the
 * placeholder directly. Taps build an ActionLambda from the adapter and the category and invoke
 * it; categories are diffed by title.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionLambda
import app.callback.DispatchingCallback
import app.ui.util.setOnClickAction
import com.bumptech.glide.Glide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoryListItemBinding
import com.almedex.ceptesok.model.entity.Category
import g2m.model.entity.toG2MImage

class CategoryAdapter(diffCallback : DiffUtil.ItemCallback<Category>) :
    ListAdapter<Category,
            RecyclerView.ViewHolder>(diffCallback) {

    class CategoryViewHolder(val binding: LayoutCategoryListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

        var itemClickHandler: DispatchingCallback? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutCategoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CategoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = currentList[position]
            val viewHolder = holder as CategoryViewHolder
            viewHolder.binding.tvName.text = category.title
            // GONE rather than an empty label, so a blank or null title takes no space in the
            // tile.
            viewHolder.binding.tvName.visibility = if (category.title.isNullOrBlank()) View.GONE else View.VISIBLE
            val ivCategory = viewHolder.binding.ivCategory
            // Last image of the category resized with fit 117; null when there are no images.
            val imageUrl = category.images?.lastOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(117)
            if (!imageUrl.isNullOrBlank()) {
                // The listener works on this same view, so a failed load ends with no_photo at
                // FIT_CENTER.
                Glide.with(ivCategory).load(imageUrl).placeholder(R.drawable.no_photo)
                    .listener(CategoryImageListener(ivCategory)).into(ivCategory)
            } else {
                // No image available: show the placeholder
                Glide.with(ivCategory).clear(ivCategory)
                // Clearing first cancels a load still pending from this recycled view's previous
                // category, which could otherwise land on top of the placeholder.
                ivCategory.scaleType = ImageView.ScaleType.FIT_CENTER
                ivCategory.setImageResource(R.drawable.no_photo)
            }

            // A fresh ActionLambda is created and run on every tap, carrying the adapter and the
            // category bound at that time.
            viewHolder.binding.root.setOnClickAction { ActionLambda(this, 17, category).invoke() }
        }

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }
        /**
         * Title is the identity, so a renamed category is diffed as a removal plus an insertion.
         * Two categories with the same title are treated as one item.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.title == newItem.title
        }
    }
}
