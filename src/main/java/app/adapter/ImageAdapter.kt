/*
 * Loads each product Image into a pager page and reports the tapped page's index to onImageClick.
 * DiffUtil matches images by path and rebinds a page when its image is no longer equal.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.LayoutImageViewItemBinding
import com.almedex.ceptesok.model.entity.Image

/**
 * The product photo pager. A tap reports the page index, which opens the zoomable slider.
 */
class ImageAdapter : ListAdapter<Image, ImageAdapter.ImageViewHolder>(ImageDiffCallback()) {

    /**
     * Exposed as a plain field to Java callers; while it is null, taps are ignored.
     */
    @JvmField
    var onImageClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(LayoutImageViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The image URL is requested through getResizableImageUrl with the argument 800 for every
        // page.
        holder.binding.ivImageItem.loadImage(getItem(position).getResizableImageUrl(800))
        // The position is read when the tap happens, not when the row was bound, so the index
        // stays current after inserts or removals. It can be RecyclerView.NO_POSITION if the row
        // has already left the adapter.
        holder.binding.ivImageItem.setOnClickAction { onImageClick?.invoke(holder.bindingAdapterPosition) }
    }

    class ImageViewHolder(val binding: LayoutImageViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image) = oldItem.path == newItem.path
        override fun areContentsTheSame(oldItem: Image, newItem: Image) = oldItem == newItem
    }
}
