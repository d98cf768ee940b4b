/*
 * Logs a promotion-view analytics event the first time each banner index is selected while the
 * layout is visible to the user. The page position is reduced modulo the banner count, so a
 * looping pager maps back to real banners. `layout.pageIndices` holds the indices already reported
 * and keeps repeats from being logged again.
 */
package app.cart2

import androidx.viewpager2.widget.ViewPager2
import app.repository.AnalyticsTracker
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.view.layout.CategoryPageBannersLayout

class CategoryBannerPageListener(val layout: CategoryPageBannersLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (layout.isUserVisible) {
            val itemCount = layout.bannerLoader?.currentList?.size ?: 0
            // A null or empty list gives 0 here, which skips tracking and avoids a modulo by zero.
            if (itemCount > 0) {
                // For example, with 5 banners, position 12 gives index 2.
                val index = position % itemCount
                if (!layout.pageIndices.contains(index)) {
                    AnalyticsTracker.getInstance().trackPromotionView(
                        layout.bannerResponse?.content?.getOrNull(index)?.convertToPromotion(),
                        index,
                        promotionType = PromotionFieldType.CATEGORY_PAGE_BANNER.valueWithIndex(index)
                    )
                    layout.pageIndices.add(index)
                }
            }
        }
    }
}
