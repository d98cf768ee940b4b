/*
 * Shows each CmsMainPage as a card row, with one inflated binding per holder. onBindViewHolder
 * fills the card from the page at that position: a title, a see-all row, a background image and a
 * nested product list. Pages reach the adapter only through ListAdapter's submitList, and the diff
 * callback passed in decides which rows are rebound. The see-all row appears only when the page
 * has a non-blank path. Tapping it runs CampaignActions for that page and position.
 */
package app.ui.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.campaigns.CampaignActions
import app.dimens.Dimens
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mRecommendedProductListWithBgImageItemBinding
import com.almedex.ceptesok.model.entity.CmsMainPage
import g2m.model.entity.toG2MImage

class CmsPageAdapter(diffCallback: DiffUtil.ItemCallback<CmsMainPage>) :
    ListAdapter<CmsMainPage, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            LayoutG2mRecommendedProductListWithBgImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CmsPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cmsPage = getItem(position)
        // The cast holds because onCreateViewHolder only builds CmsPageViewHolder; any other
        // holder type would throw ClassCastException.
        val viewHolder = holder as CmsPageViewHolder
        with(viewHolder.binding) {
            tvTitle.text = cmsPage.label
            tvTitle.setTextColor(tvTitle.context.parseColorSafe(cmsPage.labelColor))
            // Falls back to the see_all string when the page has no button or the button has no
            // label.
            tvSeeAll.text = cmsPage.button?.label ?: tvSeeAll.context.getString(R.string.see_all)
            com.huawei.hms.maps.a_2.p(tvSeeAll, R.color.black)
            ivSeeAll.apply {
                setColorFilter(context.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
            }

            // Only the first image is used; a null or empty images list passes null to loadImage.
            ivBackground.loadImage(cmsPage.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(562))
            // Example: a path that is null, empty or only spaces hides the see-all row, and any
            // other text shows it.
            llSeeAll.visibility = if(cmsPage.path.isNullOrBlank().not()) View.VISIBLE else View.GONE

            lytRecommendedProducts.apply {
                val skuOffers = cmsPage.skuOffers
                promotion = cmsPage.convertToPromotion()
                index = position
                // skuOffers and position are captured now, so the posted call uses this bind's
                // values even though it runs on a later turn of the UI thread.
                post { bindSkuOffers(skuOffers, position) }
            }

            (rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = when {
                (position == 0) -> Dimens.firstItemTopMargin
                else -> Dimens.itemTopMargin
            }

            // A new listener is set on every bind so that it captures this page and position, not
            // those of an earlier item shown by the recycled holder.
            llSeeAll.setOnClickAction {
                CampaignActions(
                    position,
                    2,
                    cmsPage
                ).invoke()
            }


        }
    }

    class CmsPageViewHolder(val binding: LayoutG2mRecommendedProductListWithBgImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CmsPageDiffCallback : DiffUtil.ItemCallback<CmsMainPage>() {
        override fun areContentsTheSame(
            oldItem: CmsMainPage,
            newItem: CmsMainPage
        ): Boolean {
            // Whole-object equality decides whether a row counted as the same item must be
            // rebound.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: CmsMainPage,
            newItem: CmsMainPage
        ): Boolean {
            // Items count as the same only when fully equal, so any change to a page appears as a
            // removal plus an insertion rather than an update.
            return oldItem == newItem
        }

    }
}
