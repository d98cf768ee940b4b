package app.ui.util

import android.text.InputFilter
import android.text.Spanned

class TwoDecimalInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val currentText = dest.toString()

        // Virgül yoksa komple es geç
        val separatorIndex = currentText.indexOfFirst { it == ',' || it == '.' }
        // Until the text holds a ',' or '.', every edit passes unchanged.
        if (separatorIndex < 0) return null // Serbest giriş

        // Eğer zaten virgül varsa ve tekrar eklenmeye çalışılıyorsa engelle
        if (source == "." || source == ",") return ""

        // The count includes the separator: "12,34" gives 5 - 2 = 3, so edits after the separator
        // are rejected once two decimals exist.
        val decimalLength = currentText.length - separatorIndex
        // Bu metnin virgülden sonra 2 karakterden fazla olmasına izin verme
        return if (dend > separatorIndex && decimalLength > 2) "" else null
    }
}
