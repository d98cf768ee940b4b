package app.orders.ui

import app.cart2.WalletTransactionItem
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout
import g2m.view.widget.G2MAnalyticsRecyclerView

/**
 * A Runnable posted by lists and layouts, built from an action id and its target, that (re)applies
 * the target's state once the post runs.
 */
class PollRunnable(private val id: Int, private val target: Any) : Runnable {
    override fun run() {
        when (id) {
            // seen-items polling: check now, then schedule the next check
            9 -> (target as G2MAnalyticsRecyclerView).run {
                checkVisibleItems()
                scheduleCheck()
            }
            16 -> (target as WalletTransactionItem).setData()
            20 -> (target as ShipmentItemView).run { setShipment(shipment, isFirstItem) }
            21 -> CreditCardListLayout.updateCardList(target as CreditCardListLayout)
            else -> throw IllegalArgumentException("unknown action $id")
        }
    }
}
