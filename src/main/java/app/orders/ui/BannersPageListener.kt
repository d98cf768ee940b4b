package app.orders.ui

import androidx.viewpager2.widget.ViewPager2
import app.repository.AnalyticsTracker
import g2m.view.layout.G2MBannersLayout

class BannersPageListener(val bannersLayout: G2MBannersLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Views are tracked only while the banners are visible. The position is reduced modulo the
        // banner count: position 7 with 3 banners is index 1. An index already in pageIndexes is
        // not reported again.
        if (bannersLayout.bannersVisible) {
            val bannerSize = bannersLayout.bannerAdapter?.currentList?.size ?: 1
            val index = position % bannerSize
            if (!bannersLayout.pageIndexes.contains(index)) {
                AnalyticsTracker.getInstance().trackPromotionView(
                    promotion = bannersLayout.bannersResponse?.content?.getOrNull(index)
                        ?.convertToPromotion(),
                    index = index
                )
                bannersLayout.pageIndexes.add(index)
            }
        }
    }
}
