package app.ui.style

import android.content.res.Resources

/** Price text sizes (px) of the sales product cards. */
object Dimens {
    private fun sp(value: Int): Float = value * Resources.getSystem().displayMetrics.scaledDensity

    val discountedPriceSize: Float get() = sp(16)
    val originalPriceSize: Float get() = sp(12)
}
