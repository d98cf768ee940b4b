/*
 * Row margins in pixels, recomputed from dp with the system density on each read. The result is
 * truncated, so 8dp at density 1.33 gives 10 rather than 10.64.
 */
package app.ui.util

import android.content.res.Resources

/** Item margins (px) of the order/address/shipment/search-result rows. */
object Dimens {
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    val itemMargin: Int get() = dp(8)
    val edgeItemMargin: Int get() = dp(16)
    val itemBottomMargin: Int get() = dp(8)
    val lastItemBottomMargin: Int get() = dp(24)
    val deliveryNumberTopMarginFirst: Int get() = dp(16)
    val deliveryNumberTopMargin: Int get() = dp(8)
    val llMainTopMargin: Int get() = dp(8)
}
