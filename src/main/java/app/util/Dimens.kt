package app.util

import android.content.res.Resources

/** Price text sizes (px) of price layouts, and the display form of a phone number. */
object Dimens {
    private fun sp(value: Int): Float = value * Resources.getSystem().displayMetrics.scaledDensity

    val priceTextSize: Float get() = sp(16)
    val fullPriceTextSize: Float get() = sp(12)
    val singlePriceTextSize: Float get() = sp(16)
    val discountedPriceSize: Float get() = sp(16)
    val regularPriceSize: Float get() = sp(16)
    val originalPriceSize: Float get() = sp(12)
    val discountedPrice: Float get() = discountedPriceSize
    val originalPrice: Float get() = originalPriceSize
    val DEFAULT_PRICE_TEXT_SIZE: Float get() = priceTextSize
    val DEFAULT_FULL_PRICE_TEXT_SIZE: Float get() = fullPriceTextSize
    val PRICE_TEXT_SIZE: Float get() = priceTextSize
    val FULL_PRICE_TEXT_SIZE: Float get() = fullPriceTextSize
    // Space between stacked images of a landing page (16dp)
    val defaultMargin: Int get() = (16 * Resources.getSystem().displayMetrics.density).toInt()
    // Fixed pixel sizes of the extra product detail prices (main and struck-through)
    const val SIZE_108P: Float = 108f
    const val SIZE_50P: Float = 50f

    /** "5321234567" -> "0532 123 45 67" (PhoneNumberEditText's format); anything that is not 10 digits is shown as given. */
    fun formatPhoneNumber(phoneNumber: String?): String {
        val digits = phoneNumber.orEmpty().filter { it.isDigit() }.takeLast(10)
        if (digits.length != 10) return phoneNumber.orEmpty()
        return "0${digits.substring(0, 3)} ${digits.substring(3, 6)} ${digits.substring(6, 8)} ${digits.substring(8)}"
    }
}
