/*
 * Binds each CmsMainPage in the list into one inflated row showing a title, a "see all" link, a
 * background image and a nested recommended-products layout. The caller supplies the diff
 * callback, and the nested CmsMainPageDiffCallback compares whole items with equals for both
 * identity and contents. onBindViewHolder casts every entry to CmsMainPage, so the list must hold
 * only those. The row's position drives the impression title, the source id and the top margin.
 * The same item, position and title feed both the posted products runnable and the see-all click
 * action.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DeferredAction
import app.callback2.DispatchRunnable
import app.dimens.Dimens
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutRecommendedProductListWithBgImageItemBinding
import com.almedex.ceptesok.model.entity.CmsMainPage
import com.almedex.ceptesok.model.enum_.PromotionFieldType

class CmsMainPageAdapter(diffCallback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    class CmsMainPageViewHolder(val binding: LayoutRecommendedProductListWithBgImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CmsMainPageDiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Identity here is full equality, so any changed field makes DiffUtil treat the row as
         * removed and re-inserted rather than changed in place.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldCmsMainPage = oldItem as CmsMainPage
            val newCmsMainPage = newItem as CmsMainPage
            return oldCmsMainPage.equals(newCmsMainPage)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as CmsMainPage).equals(newItem as CmsMainPage)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CmsMainPageViewHolder(
            LayoutRecommendedProductListWithBgImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CmsMainPageViewHolder
        val item = getItem(position) as CmsMainPage
        // The title comes from the position, not the item, so the same item gets a different title
        // at position 3 than at position 0.
        val impressionTitle = PromotionFieldType.MAIN_PAGE_THEME_BANNERS.valueWithIndex(position)
        with(viewHolder.binding) {
            tvTitle.text = item.label
            tvTitle.setTextColor(parseColorSafe(tvTitle.context, item.labelColor))

            // Falls back to the localized "see all" string when the item has no button or the
            // button has no label.
            tvSeeAll.text = item.button?.label ?: tvSeeAll.context.getString(R.string.general_label_see_all)
            tvSeeAll.setTextColor(parseColorSafe(tvSeeAll.context, item.button?.labelColor))

            // Only the first image is used; a null or empty image list passes null to loadImage.
            loadImage(ivBackground, item.images?.firstOrNull()?.getResizableImageUrlWithFit(562))

            // The see-all row is hidden when path is null, empty or whitespace only.
            llSeeAll.isVisible = !item.path.isNullOrBlank()
            lytRecommendedProducts.sourceId = position
            lytRecommendedProducts.promotion = item.convertToPromotion()
            lytRecommendedProducts.title = impressionTitle
            // Posting defers this until the view's message queue runs, after the current bind; the
            // runnable receives the view, the offers, the position and 6.
            lytRecommendedProducts.post(DispatchRunnable(lytRecommendedProducts, item.skuOffers, position, 6))

            // Both branches set the margin because holders are recycled: a holder last bound at
            // position 0 would otherwise keep FIRST_TOP_MARGIN at a later position.
            if (position == 0) {
                (rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.FIRST_TOP_MARGIN
            } else {
                (rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.TOP_MARGIN
            }

            llSeeAll.setOnClickAction(DeferredAction(item, position, impressionTitle))
        }
    }
}
