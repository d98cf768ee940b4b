/*
 * Shows Banner images in a list that scrolls without end. The item count is inflated, and each
 * adapter position is folded back onto currentList by modulo before binding. Each row loads the
 * first image of its banner at a fit size of 540. A click hands the adapter, the banner and its
 * wrapped index to BannerClickCallback. Diffing matches banners by url and compares their contents
 * with equals.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.IndicatorView2
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.CategoryPageBannersAdapterItemBinding
import com.almedex.ceptesok.model.entity.Banner

class BannerAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var bannerClickAction: IndicatorView2? = null



    /**
     * The count is reported as Int.MAX_VALUE so the list scrolls without end, or 0 while currentList
     * is empty. Positions wrap onto currentList in onBindViewHolder.
     */
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        // This folds the huge position back into range: with 3 banners, position 7 maps to index
        // 1. currentList is never empty here because the count is 0 whenever it is.
        val item = position % currentList.size
        val banner = currentList[item] as Banner
        with(holder.binding) {
            loadImage(ivBannerItem, banner.images?.firstOrNull()?.getResizableImageUrlWithFit(540))
            // The click passes the wrapped index, not the raw position, so it reports the banner's
            // place in currentList.
            root.setOnClickAction { BannerClickCallback(this@BannerAdapter, banner, item).invoke() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryPageBannersAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(val binding: CategoryPageBannersAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BannerDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return (oldItem  as Banner).equals(newItem as Banner)
        }

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // A banner is identified by its url alone, so two banners that share a url are matched
            // as one item and only their contents are compared.
            return (oldItem  as Banner).url == (newItem as Banner).url
        }

    }

}
