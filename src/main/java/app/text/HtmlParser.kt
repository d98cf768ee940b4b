package app.text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** HtmlCompat.fromHtml in legacy mode; null reads as empty text. */
object HtmlParser {
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
