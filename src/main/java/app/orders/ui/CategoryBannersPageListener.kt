/*
 * Reports a promotion view to AnalyticsTracker when a category banner page becomes selected. The
 * pager position is mapped onto the banner list, and each reported index is recorded in the
 * layout's trackedPages set so that later selections of it are skipped.
 */
package app.orders.ui

import androidx.viewpager2.widget.ViewPager2
import app.repository.AnalyticsTracker
import g2m.view.layout.G2MCategoryPageBannersLayout

class CategoryBannersPageListener(val bannersLayout: G2MCategoryPageBannersLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        if (bannersLayout.bannersVisible) {
            val bannerSize = bannersLayout.adapter?.currentList?.size ?: 0
            // With no adapter or an empty list, the size is 0 and nothing is tracked. This also
            // keeps the modulo from dividing by zero.
            if (bannerSize > 0) {
                // Position 7 with 3 banners maps to index 1. Each index is reported once, as long
                // as it stays in trackedPages.
                val index = position % bannerSize
                if (!bannersLayout.trackedPages.contains(index)) {
                    // If content has no entry at the index, a null promotion is reported along
                    // with the index.
                    AnalyticsTracker.getInstance().trackPromotionView(
                        promotion = bannersLayout.bannersResponse?.content?.getOrNull(index)
                            ?.convertToPromotion(),
                        index = index
                    )
                    bannersLayout.trackedPages.add(index)
                }
            }
        }
    }
}
