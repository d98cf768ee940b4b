package courier

import app.cart2.MyOrderItem
import app.cart2.NotificationItem
import app.cart2.PromotionProductViewHolder
import ui.landing.LandingCardAnimator
import ui.landing.WinCardAnimator

/**
 * A Runnable posted to a view, built from an action id and its target, that binds or animates the
 * target once the view's queue runs it.
 */
class ViewPostRunnable(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            14 -> (target as WinCardAnimator).cancelAnimations()
            // after showInstantly: start the logo's height pulse from its current 40dp
            15 -> (target as LandingCardAnimator).expand()
            22 -> (target as MyOrderItem).setData()
            23 -> (target as NotificationItem).setData()
            24 -> (target as PromotionProductViewHolder).bindItem()
            else -> throw IllegalArgumentException("unknown action $id")
        }
    }
}
