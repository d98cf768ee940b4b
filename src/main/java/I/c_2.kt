package I

import androidx.core.graphics.ColorUtils

/** Colour helpers: a per-thread scratch array (a), alpha replacement (d) and compositing (b). */
object c_2 {
    @JvmField
    val a = ThreadLocal<DoubleArray>()

    @JvmStatic
    fun d(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
