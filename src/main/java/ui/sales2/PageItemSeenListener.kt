/*
 * When a product in a horizontal row is reported seen, passes its SkuOffer, its position and the
 * page's label and path to the SalesPageAdapter's clickListener, if one is set.
 */
package ui.sales2

import com.almedex.ceptesok.model.entity.CmsMainPage
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView

class PageItemSeenListener(
    private val adapter: SalesHorizontalProductListAdapter,
    private val salesAdapter: SalesPageAdapter,
    private val page: CmsMainPage
) : AnalyticsRecyclerView.ItemSeenListener {

    override fun onItemSeen(position: Int) {
        adapter.getItemViewType(position)

        // A position outside the current list gives null, so nothing is reported.
        val item = adapter.currentList.getOrNull(position)

        item?.also {
            // Invoke clickListener
            salesAdapter.clickListener?.invoke(it, position, page.label, page.path)
        }

    }

}
