/*
 * Row margins for the my-orders list, converted from dp to pixels with the system display density
 * on every read.
 */
package app.ui.res

import android.content.res.Resources

/** Row margins (px) of the my-orders list. */
object Dimens {
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    val firstItemTopMargin: Int get() = dp(16)
    val firstItemTopMarginWithAddress: Int get() = dp(8)
    val itemMargin: Int get() = dp(8)
    val lastItemBottomMargin: Int get() = dp(24)
}
