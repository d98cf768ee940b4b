/*
 * Smooth-scrolls a list so the target view's midpoint lands on the container's midpoint, whatever
 * the requested snap side.
 */
package app.callback

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

open class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Example: box 0..1000 and view 100..300 give 500 - 200 = 300 pixels of travel; the snap
     * preference is ignored.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int = (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2

    override fun getVerticalSnapPreference(): Int = 0

    override fun getHorizontalSnapPreference(): Int = 0
}
