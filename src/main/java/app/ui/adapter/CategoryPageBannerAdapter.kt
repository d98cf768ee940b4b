/*
 * Binds pages for a looping category-page banner carousel. While the list is non-empty it reports
 * Int.MAX_VALUE positions and maps each back to a banner with modulo. Each page loads the banner's
 * last image at fit 540. On tap it builds and invokes a ListItemAction from the real index, the
 * adapter and the banner. There is no page indicator, and banners are diffed by url.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ListItemAction
import app.orders.ui.CategoryBannerClickHandler
import app.ui.util.loadImage
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.databinding.CategoryPageBannersAdapterItemBinding
import com.almedex.ceptesok.model.entity.Banner
import g2m.model.entity.toG2MImage

class CategoryPageBannerAdapter(diffCallback: DiffUtil.ItemCallback<Banner>) :
    ListAdapter<Banner, RecyclerView.ViewHolder>(diffCallback) {

    var bannerView: CategoryBannerClickHandler? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CategoryPageBannersAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryPageBannerViewHolder(binding)
    }

    /**
     * Zero for an empty list keeps the modulo in onBindViewHolder from dividing by zero.
     */
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example with 4 banners, raw position 10 gives index 2.
        val modPosition = position % currentList.size // Get real banner position

        val banner = currentList[modPosition]
        val viewHolder = holder as CategoryPageBannerViewHolder
        viewHolder.binding.ivBannerItem.loadImage(banner.images?.lastOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(540))

        // Built on each tap from the folded index, so the action sees a position inside
        // currentList.
        viewHolder.binding.root.setOnClickAction { ListItemAction(modPosition, 3, this, banner).invoke() }
    }

    class CategoryPageBannerDiffCallback : DiffUtil.ItemCallback<Banner>() {
        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
            // Banners sharing a url are treated as the same item.
            return oldItem.url == newItem.url
        }
    }

    class CategoryPageBannerViewHolder(val binding: CategoryPageBannersAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)
}
