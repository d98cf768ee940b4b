/*
 * Logs a promotion-view analytics event when a banner page is selected, at most once per banner
 * index for each BannersLayout. The pager position is mapped back to a real banner index, and
 * pendingPositions on the shared layout records which indices were already reported.
 */
package app.cart2

import androidx.viewpager2.widget.ViewPager2
import app.repository.AnalyticsTracker
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.view.layout.BannersLayout

class BannerPageChangeListener(val banners: BannersLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Banner views are tracked only while the banners are visible.
        if (banners.bannersVisible) {
            val actualCount = banners.bannerAdapter?.currentList?.size ?: 1
            // Positions past the end of the list wrap around, so with 4 banners page 9 maps to
            // index 1. With no adapter or list, the count falls back to 1 and every page maps to
            // 0.
            val actualPosition = position % actualCount

            // Each banner position is tracked only once
            if (!banners.pendingPositions.contains(actualPosition)) {
                val banner = banners.response?.content?.getOrNull(actualPosition)
                val promotion = banner?.convertToPromotion()
                AnalyticsTracker.instance.trackPromotionView(promotion,
                    index = actualPosition,
                    promotionType = PromotionFieldType.MAIN_PAGE_BANNER.valueWithIndex(actualPosition)
                )

                banners.pendingPositions.add(actualPosition)
            }
        }
    }
}
