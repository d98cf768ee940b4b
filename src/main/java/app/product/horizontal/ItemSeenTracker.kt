/*
 * Forwards each item a recycler view reports as seen to the layout's event tracker, along with
 * that item's position and the layout's promotion name and id.
 */
package app.product.horizontal

import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView
import com.almedex.ceptesok.view.layout.horizontalproductlistlarge.HorizontalProductListLargeLayout

class ItemSeenTracker(
    val layout: HorizontalProductListLargeLayout
) : AnalyticsRecyclerView.ItemSeenListener {
    override fun onItemSeen(position: Int) {
        layout.adapter?.apply {
            getItemViewType(position)
            // getOrNull gives null for a position outside the current list, so such callbacks
            // record nothing.
            val item = currentList.getOrNull(position)

            if (item != null) {
                layout.eventTracker?.addItem(
                    item,
                    position,
                    layout.promotion?.name,
                    layout.promotion?.id,
                )
            }
        }
    }
}
