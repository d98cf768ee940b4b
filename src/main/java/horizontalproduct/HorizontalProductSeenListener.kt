package horizontalproduct

import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView

/**
 * Listener for newly seen horizontal list shelf items
 */
class HorizontalProductSeenListener(val layout: HorizontalProductListLayout) : AnalyticsRecyclerView.ItemSeenListener {

    override fun onItemSeen(position: Int) {
        var offer: SkuOffer? = null
        // Get the horizontal list shelf product at position.
        val adapter = layout.adapter
        // Only rows of view type 0 map to list items; getOrNull returns null for positions outside
        // currentList.
        if (adapter != null && adapter.getItemViewType(position) == 0) {
            offer = adapter.currentList.getOrNull(position)
        }
        // Track the product impression.
        if (offer != null) {
            // Promotion name and id may be null; with no eventTracker the impression is dropped.
            layout.eventTracker?.addItem(offer, position, layout.promotion?.name, layout.promotion?.id)
        }
    }
}
