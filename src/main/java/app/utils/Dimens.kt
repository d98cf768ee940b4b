package app.utils

import android.content.res.Resources

/** Price text sizes (px) of the cart rows. */
object Dimens {
    private fun sp(value: Int): Float = value * Resources.getSystem().displayMetrics.scaledDensity

    val primaryPriceSize: Float get() = sp(16)
    val secondaryPriceSize: Float get() = sp(12)
}
