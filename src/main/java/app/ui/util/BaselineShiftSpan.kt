/*
 * Raises spanned text by a third of the paint's negative ascent, moving its baseline up.
 */
package app.ui.util

import android.text.TextPaint
import android.text.style.CharacterStyle

class BaselineShiftSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.baselineShift += (tp.ascent() / 3).toInt() // yukarı kaydır
    }
}
