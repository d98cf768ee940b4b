/*
 * Shows a list of images, each loaded from a resized URL, and reports taps to imageClickListener
 * by the row's adapter position. onCreateViewHolder inflates one layout per row, onBindViewHolder
 * casts each item to Image and loads it, and ImageDiffCallback lets ListAdapter match old and new
 * items by path.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.almedex.ceptesok.databinding.LayoutImageViewItemBinding
import com.almedex.ceptesok.model.entity.Image

import g2m.model.entity.toG2MImage

import app.callback.DispatchingCallback
import app.ui.util.loadImage
import app.ui.util.onClickAction

class ImageListAdapter(diffCallback: DiffUtil.ItemCallback<Any>)
    : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read when a tap happens, not at bind time, so replacing it also affects rows already shown;
     * while null, taps are dropped.
     */
    var imageClickListener: DispatchingCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutImageViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        val image = getItem(position) as Image
        val binding = imageViewHolder.binding

        binding.run {
            ivImageItem.loadImage(image.toG2MImage().getResizableImageUrl())
            ivImageItem.onClickAction {
                run {
                    // The position is read at tap time so it follows moves made since binding;
                    // RecyclerView gives NO_POSITION (-1) once the row is no longer in the
                    // adapter.
                    val clickPosition = imageViewHolder.adapterPosition
                    imageClickListener?.onImageCLick(clickPosition)
                }
            }
        }

    }

    class ImageViewHolder(val binding: LayoutImageViewItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both checks cast to Image, so any other item type in the list throws ClassCastException
     * during diffing.
     */
    class ImageDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ) = (oldItem as Image) == (newItem as Image)

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldE = oldItem as Image
            val newE = newItem as Image
            return oldE.path == newE.path
        }
    }

}
