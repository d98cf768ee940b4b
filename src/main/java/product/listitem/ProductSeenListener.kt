/*
 * Reports analytics for a large horizontal product list as its items scroll into view. Each seen
 * position is looked up in the layout's adapter and passed to the tracker together with the
 * layout's promotion name and id. Visible range changes go straight to the tracker. Nothing is
 * reported when the adapter, the item or the tracker is missing.
 */
package product.listitem

import g2m.view.layout.horizontalproductlistlarge.G2MHorizontalProductListLargeLayout
import g2m.view.widget.G2MAnalyticsRecyclerView

class ProductSeenListener(
    private val layout: G2MHorizontalProductListLargeLayout
) : G2MAnalyticsRecyclerView.ItemSeenListener {

    override fun onItemSeen(position: Int) {
        val adapter = layout.adapter
        val item = if (adapter != null) {
            adapter.getItemViewType(position)
            // getOrNull returns null for a position outside the current list, and that null skips
            // tracking.
            adapter.currentList.getOrNull(position)
        } else {
            null
        }

        if (item != null) {
            val tracker = layout.tracker
            if (tracker != null) {
                tracker.trackItemView(
                    item,
                    position,
                    layout.promotion?.name,
                    layout.promotion?.id,
                    null
                )
            }
        }
    }

    override fun onVisibleRangeChanged(first: Int, last: Int) {
        val tracker = layout.tracker
        if (tracker != null) {
            tracker.trackVisibleRange(
                first,
                last,
                null
            )
        }
    }
}
