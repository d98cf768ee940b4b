/*
 * Caps a decimal field at seven characters before a comma or dot and three after it, judging each
 * edit by the text before the change. Returning null keeps the typed input; an empty string drops
 * it.
 */
package app.ui.util

import android.text.InputFilter
import android.text.Spanned

class ThreeDecimalInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val currentText = dest.toString()
        val separatorIndex = currentText.indexOfFirst { it == ',' || it == '.' }

        if (separatorIndex == -1) {
            if (currentText.length >= 7 && (source == "." || source == ",")) {
                return null
            }

            if (currentText.length >= 7) {
                return ""
            }

        } else {

            if (source == "." || source == ",") return ""

            // The count includes the separator: "12,345" gives 6 - 2 = 4, so a fourth decimal is
            // refused.
            val decimalLength = currentText.length - separatorIndex
            return if (dend > separatorIndex && decimalLength > 3) "" else null
        }
        return null
    }
}
