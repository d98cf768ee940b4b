package app.dimens

import android.content.res.Resources

/** Spacing scale (px) of list rows and CMS pages. */
object Dimens {
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    val s: Int get() = dp(4)
    val m: Int get() = dp(8)
    val l: Int get() = dp(12)
    val xl: Int get() = dp(16)
    val xxl: Int get() = dp(24)
    val pageMargin: Int get() = dp(16)
    val imageMargin: Int get() = dp(8)
    val firstItemTopMargin: Int get() = dp(16)
    val itemTopMargin: Int get() = dp(8)
    val FIRST_TOP_MARGIN: Int get() = dp(16)
    val TOP_MARGIN: Int get() = dp(8)
    // The see-all tile fills the strip's height, like the product tiles beside it.
    val seeAllHeight: Int get() = android.view.ViewGroup.LayoutParams.MATCH_PARENT
}
