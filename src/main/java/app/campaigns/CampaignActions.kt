/*
 * Runs one of three actions chosen by the action code: centering a category in CampaignsFragment,
 * smooth-scrolling G2mCampaignsFragment's tab list, or tracking a promotion view and opening a CMS
 * page link. The receiver is cast to the type that action needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.campaigns

import androidx.recyclerview.widget.LinearLayoutManager
import app.account.G2mCampaignsFragment
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.cart.DeeplinkHandler
import com.almedex.ceptesok.controller.fragment.CampaignsFragment
import com.almedex.ceptesok.model.entity.CmsMainPage

/** Shared action lambda; [action] selects the work done for [receiver] at [position]. */
class CampaignActions(
    @JvmField val position: Int,
    @JvmField val action: Int,
    @JvmField val receiver: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (action) {
            0 -> (receiver as CampaignsFragment).centerCategoryPosition(position)
            1 -> {
                val fragment = receiver as G2mCampaignsFragment
                // Scrolling is skipped while a CAMPAIGNS request is active. The target position is
                // set on the scroller before startSmoothScroll starts it.
                if (!fragment.isRequestActive(ApiEndpoint.CAMPAIGNS)) {
                    fragment.scroller.setTargetPosition(position)
                    val layoutManager = fragment.binding
                        .rvCampaignTabs.layoutManager as LinearLayoutManager
                    layoutManager.startSmoothScroll(fragment.scroller)
                }
                Unit
            }
            else -> {
                val page = receiver as CmsMainPage
                AnalyticsTracker.instance.trackPromotionView(page.convertToPromotion(), position)
                DeeplinkHandler.getInstance().handleLink(page.path)
                Unit
            }
        }
    }
}
