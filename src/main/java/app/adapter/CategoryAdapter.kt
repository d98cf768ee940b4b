/*
 * Lists Category entries as image tiles with an optional title. The first image is loaded at a
 * requested size through Glide, and the tile falls back to a placeholder when there is none. A tap
 * hands the category's url to imageOptions; with no handler set, taps do nothing. The caller
 * supplies the diff callback, and CategoryDiffCallback is one ready choice.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.bumptech.glide.Glide
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutStoryListItemBinding
import com.almedex.ceptesok.model.entity.Category

class CategoryAdapter(itemCallback: DiffUtil.ItemCallback<Category>) : ListAdapter<Category, RecyclerView.ViewHolder>(itemCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutStoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as Category
        val imageSize = 200
        val placeholder = R.drawable.place_holder

        with((holder as CategoryViewHolder).binding) {
            tvTitle.text = item.title
            // A null or blank title hides the text view instead of leaving an empty line in the
            // tile.
            tvTitle.isVisible = !item.title.isNullOrBlank()

            // Only the first image is used. A null images list, an empty list or a blank URL all
            // take the placeholder branch.
            val imageUrl = item.images?.firstOrNull()?.getResizableImageUrl(imageSize)
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(ivStory).load(imageUrl).placeholder(placeholder).listener(ImageViewLoadListener(ivStory))
                    .into(ivStory)
            } else {
                // Clearing cancels any load still pending on this recycled view, so an older
                // request cannot replace the placeholder later.
                Glide.with(ivStory).clear(ivStory)
                ivStory.scaleType = ImageView.ScaleType.FIT_CENTER
                ivStory.setImageResource(placeholder)
            }

            root.setOnClickAction { imageOptions?.invoke(item.url) }
        }
    }

    class CategoryViewHolder(val binding: LayoutStoryListItemBinding) : RecyclerView.ViewHolder(binding.root)

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            // Rows are matched by title, so two categories with the same title count as the same
            // item to the diff.
            return oldItem.title == newItem.title
        }
    }

    var imageOptions: ((String?) -> Unit)? = null
}
