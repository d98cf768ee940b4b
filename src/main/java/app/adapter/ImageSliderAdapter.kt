/*
 * Shows a list of image URL strings with one image per row, passing each string to loadImage when
 * its row is bound; rows are diffed with the supplied callback, such as ImageDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import com.almedex.ceptesok.databinding.ImageSliderAdapterItemBinding

class ImageSliderAdapter(
    diffCallback: DiffUtil.ItemCallback<String>
) : ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val campaign = getItem(position)
        with((holder as ImageViewHolder).binding) {
            imageView.loadImage(campaign)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ImageSliderAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ImageViewHolder(binding)
    }

    /**
     * The string is both the identity and the content, so a changed URL at a position is treated
     * as a removal plus an insertion rather than an in-place update.
     */
    class ImageDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }

    class ImageViewHolder(val binding: ImageSliderAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
