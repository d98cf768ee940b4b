package app.callback

import app.checkout.DeeplinkRouter
import app.checkout.PromotionManager
import app.repository.AnalyticsTracker
import app.ui.adapter.BannerAdapter
import com.almedex.ceptesok.model.entity.Banner
import com.almedex.ceptesok.model.entity.CmsMainPage
import com.almedex.ceptesok.model.entity.Promotion

/**
 * A click action captured at bind time: a banner of [BannerAdapter] (kind 2) goes to the adapter's
 * banner click handler; a CMS main-page row's "see all" is tracked as a promotion click and opens
 * the row's path.
 */
class DeferredAction private constructor(
    private val position: Int,
    private val kind: Int,
    private val target: Any?,
    private val item: Any?,
    private val impressionTitle: String?,
) : () -> Unit {

    constructor(position: Int, kind: Int, target: Any, item: Any) : this(position, kind, target, item, null)

    constructor(item: CmsMainPage, position: Int, impressionTitle: String?) : this(position, -1, null, item, impressionTitle)

    override fun invoke() {
        when (val clicked = item) {
            is Banner -> (target as BannerAdapter).bannerView?.invoke(clicked.url, clicked.convertToPromotion(), position)
            is CmsMainPage -> {
                val promotion = Promotion(clicked.path, clicked.label, impressionTitle)
                AnalyticsTracker.Holder.instance.trackPromotionView(promotion, position)
                PromotionManager.getInstance().setPromotion(promotion, position)
                DeeplinkRouter.getInstance().handleUri(clicked.path)
            }
        }
    }
}
