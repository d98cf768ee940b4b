/*
 * Forwards visibility events from the analytics RecyclerView to the layout's tracker. Visible
 * ranges pass straight through, while each seen index is resolved to an offer and logged with the
 * layout's promotion name and id.
 */
package app.ui.product

import g2m.view.layout.horizontalproductlist.G2MHorizontalProductListLayout
import g2m.view.widget.G2MAnalyticsRecyclerView

class HorizontalProductListScrollListener(
    private val layout: G2MHorizontalProductListLayout,
) : G2MAnalyticsRecyclerView.ItemSeenListener {

    override fun onVisibleRangeChanged(visibleStartIndex: Int, visibleEndIndex: Int) {
        layout.tracker?.trackVisibleRange(
            visibleStartIndex,
            visibleEndIndex,
            null,
        )
    }

    override fun onItemSeen(index: Int) {
        // Only rows of view type 0 map to an offer in currentList. Other view types, an index past
        // the list, or a missing adapter return without tracking.
        val offer = (layout.adapter?.let {
            when (it.getItemViewType(index)) {
                0 -> it.currentList.getOrNull(index)
                else -> null
            }
        } ?: return)
        layout.tracker?.trackItemView(
            offer = offer,
            index = index,
            collection = layout.promotion?.name,
            collectionId = layout.promotion?.id,
            search = null,
        )
    }
}
