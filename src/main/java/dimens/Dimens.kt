package dimens

import android.content.res.Resources

/** Margins and text sizes (px) of address rows, variant chips, offer cards and list prices. */
object Dimens {
    private fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()
    private fun sp(value: Int): Float = value * Resources.getSystem().displayMetrics.scaledDensity

    val MARGIN_LARGE: Int get() = dp(16)
    val MARGIN_SMALL: Int get() = dp(8)
    val ITEM_HEIGHT: Int get() = dp(280)
    val marginTop: Int get() = dp(4)
    val marginBottom: Int get() = dp(4)
    val textSize: Float get() = sp(12)
    val discountedPriceSize: Float get() = sp(16)
    val regularPriceSize: Float get() = sp(16)
    val secondaryPriceSize: Float get() = sp(12)
}
