package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: [horizontalSpacing] on both sides of every item, [verticalSpacing] above
 * the first item and below each item.
 */
class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = if (position == 0) verticalSpacing else 0
        outRect.bottom = verticalSpacing
    }
}
