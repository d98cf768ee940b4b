/*
 * Binds pages for a looping banner carousel, folding each raw position back onto a real banner
 * with modulo so the list repeats as the user scrolls. Each page loads the banner's last image and
 * shows an "n/pageCount" indicator when pageCount is above one. Each page also gets a
 * DeferredAction built from the real index, the adapter and the banner as its click action.
 * Banners are diffed by url.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DeferredAction
import app.orders.ui.BannerClickHandler
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.BannersAdapterItemBinding
import com.almedex.ceptesok.model.entity.Banner
import g2m.model.entity.toG2MImage

/**
 * An endless carousel: while it holds banners, the adapter reports Int.MAX_VALUE positions and maps each back to a real
 * banner.
 */
class BannerAdapter(diffCallback: DiffUtil.ItemCallback<Banner>) :
    ListAdapter<Banner, RecyclerView.ViewHolder>(diffCallback) {

    class BannerViewHolder(val binding: BannersAdapterItemBinding ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Total shown in the indicator. It is set from outside, not derived from currentList, so it
     * has to be kept in step with the submitted list.
     */
    var pageCount: Int = 0
    var bannerView: BannerClickHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BannersAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }
    /**
     * An empty list reports zero, so onBindViewHolder never runs with a size of 0, which would
     * make the modulo divide by zero.
     */
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example with 3 banners, raw position 7 maps to index 1, and the indicator reads
        // "2/3" when pageCount is 3.
        val modPosition = position % currentList.size // Ensure that the position is within list bounds
        val banner = currentList[modPosition ]
        val viewHolder = holder as BannerViewHolder
        // Takes the last image and requests a URL with fit 540; with no images the chain yields
        // null for loadImage.
        viewHolder.binding.ivBannerItem.loadImage(banner.images?.lastOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(540))
        if (pageCount > 1) {
            viewHolder.binding.tvPageIndicator.setVisible()
            viewHolder.binding.tvPageIndicator.text = (modPosition + 1).toString() + "/" + pageCount
        } else {
            viewHolder.binding.tvPageIndicator.setGone()
        }

        // The action receives the folded index, not the raw position, so it always refers to an
        // index inside currentList.
        viewHolder.binding.root.setOnClickAction(DeferredAction(modPosition, 2, this, banner))
    }

    class BannerDiffCallback : DiffUtil.ItemCallback<Banner>() {
        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem == newItem
        }

        /**
         * url is the identity, so two banners sharing a url count as the same item.
         */
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem.url == newItem.url
        }
    }
}
