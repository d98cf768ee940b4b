/*
 * Feeds a looping banner carousel. The reported count is far larger than the list, and each
 * adapter position is wrapped back onto a real banner index. pageCount and indicator are set from
 * outside: pageCount drives the page label and indicator receives banner taps.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.almedex.ceptesok.databinding.BannersAdapterItemBinding
import com.almedex.ceptesok.model.entity.Banner
import app.cart2.IndicatorView2
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.ui.util.setVisible

class BannersAdapter(callback: DiffUtil.ItemCallback<Banner>) :
    ListAdapter<Banner, RecyclerView.ViewHolder>(callback) {

    var pageCount: Int = 0

    // Reports an effectively endless count so the banners loop
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else Integer.MAX_VALUE

    class ViewHolder(val binding: BannersAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BannersAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    var indicator: IndicatorView2? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The count is 0 for an empty list, so this modulo never runs with a size of 0. With 3
        // banners, position 7 maps to index 1, the second banner.
        val realPosition = position % currentList.size
        val banner = currentList[realPosition]
        (holder as ViewHolder).binding.apply {
            ivBannerItem.loadImage(
                banner.images?.firstOrNull()?.getResizableImageUrlWithFit(540)
            )

            // The label uses pageCount, not the list size: index 1 with pageCount 3 shows 2/3.
            if (pageCount > 1) {
                tvPageIndicator.setVisible()
                tvPageIndicator.setText((realPosition + 1).toString() + "/" + pageCount)
            } else {
                tvPageIndicator.setGone()
            }

            root.setOnClickAction {
                // Reports the wrapped index, so every repeat of a banner in the loop reports the
                // same index.
                indicator?.onBannerClick(realPosition, banner)
            }

        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Banner>() {
        override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean = oldItem.url == newItem.url
    }
}
