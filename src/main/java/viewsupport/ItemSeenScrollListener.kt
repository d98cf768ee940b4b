package viewsupport

import androidx.recyclerview.widget.RecyclerView
import g2m.view.widget.G2MAnalyticsRecyclerView

/** Re-checks which items of a G2MAnalyticsRecyclerView are in view on every scroll step. */
class ItemSeenScrollListener(private val recyclerView: G2MAnalyticsRecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        this.recyclerView.checkVisibleItems()
    }
}
