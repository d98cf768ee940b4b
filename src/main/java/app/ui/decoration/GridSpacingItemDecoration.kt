/*
 * Computes item offsets for a grid of spanCount columns from each item's adapter position. Each
 * column's two side offsets add up to the same amount, so all columns keep an equal content width,
 * with or without outer edges.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing in a grid of [spanCount] columns: [spacingBetweenItemsInDp] between items and,
 * with [includeEdge], also at the outer edges.
 */
class GridSpacingItemDecoration(
    context: Context,
    private val spanCount: Int,
    spacingBetweenItemsInDp: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Truncated to whole pixels, so 10dp at density 2.75 gives 27.
     */
    private val spacing = (spacingBetweenItemsInDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With spacing 30 and 3 columns, the left/right offsets are 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With the same numbers and no edges, the left/right offsets are 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
