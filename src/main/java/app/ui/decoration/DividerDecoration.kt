package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a linear list: [gapRes] between two items, [edgeGapRes] before the first
 * and after the last one, along the list's orientation.
 */
class DividerDecoration(context: Context, @DimenRes gapRes: Int, @DimenRes edgeGapRes: Int) :
    RecyclerView.ItemDecoration() {

    private val gap = size(context, gapRes)
    private val edgeGap = size(context, edgeGapRes)

    /** Callers give a dimension or a sized shape drawable; a drawable counts by its width. */
    private fun size(context: Context, res: Int): Int =
        if (context.resources.getResourceTypeName(res) == "drawable") context.getDrawable(res)?.intrinsicWidth ?: 0
        else context.resources.getDimensionPixelSize(res)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val start = if (position == 0) edgeGap else gap
        val end = if (position == last) edgeGap else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(start, 0, end, 0) else outRect.set(0, start, 0, end)
    }
}
