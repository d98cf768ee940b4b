package app.cart2

import app.checkout.DeeplinkRouter
import app.checkout.PromotionManager
import app.repository.AnalyticsTracker
import com.almedex.ceptesok.model.entity.Banner
import com.almedex.ceptesok.model.entity.Promotion

/**
 * Banner click action of the market banner layouts (the market twin of BannerClickHandler):
 * tracks the promotion, stores it and opens the banner's link. [layout] is the banner layout that
 * built it, [position] its default banner position.
 */
class IndicatorView2(val layout: Any, val position: Int) : (String?, Promotion?, Int) -> Unit {

    override fun invoke(link: String?, promotion: Promotion?, index: Int) {
        AnalyticsTracker.Holder.instance.trackPromotionView(promotion, index)
        PromotionManager.getInstance().setPromotion(promotion, index)
        DeeplinkRouter.getInstance().handleUri(link)
    }

    fun onBannerClick(index: Int, banner: Banner) = invoke(banner.url, banner.convertToPromotion(), index)
}
