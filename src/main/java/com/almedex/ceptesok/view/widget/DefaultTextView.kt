/*
 * Renders text with one styled substring, or renders HTML. setTextWithHighlight and highlightPart
 * find the first occurrence of a substring, in new text or in the view's current text. They set
 * the base colour on the whole view, then layer a font span, an optional underline, an optional
 * click span and a colour span over that range. The other methods and the companion helper forward
 * to these two. setHtmlText adds extra paragraph breaks before converting HTML, and
 * CustomTypefaceSpan swaps the font inside a span, faking any bold or italic that the previous
 * font had and the new one lacks.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat


class DefaultTextView constructor(context: Context, attrs: AttributeSet)  : androidx.appcompat.widget.AppCompatTextView(context, attrs){

    // Sets fullText and styles the first occurrence of highlightedPart
    fun setTextWithHighlight(
        fullText: String,
        highlightedPart: String,
        textColorRes: Int,
        highlightColorRes: Int,
        isUnderlined: Boolean? = null,
        useBoldFont: Boolean? = null,
        onClick: (() -> Unit)? = null
    ) {
        // The base colour goes on the whole view first, so it also applies when the substring is
        // missing and plain text is set.
        setTextColor(context.getColor(textColorRes))
        // Only the first match counts: for "Hello world" and "world", startIndex is 6 and every
        // span covers 6 until 11.
        val startIndex = fullText.indexOf(highlightedPart)
        // Font resource ids
        val fontRes = if (useBoldFont == true) 2131296260 else 2131296256
        if (startIndex != -1) {
            val spannable = SpannableString(fullText)
            // When getFont yields null, the font span is skipped and the view keeps its own font
            // for the match.
            val typeface = ResourcesCompat.getFont(context, fontRes)
            if (typeface != null) {
                // EXCLUSIVE_INCLUSIVE lets text later inserted right after the match take the same
                // font, unlike the other spans here.
                spannable.setSpan(CustomTypefaceSpan(typeface), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            if (isUnderlined == true) {
                spannable.setSpan(UnderlineSpan(), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (onClick != null) {
                spannable.setSpan(ActionClickableSpan(onClick), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Clickable spans only receive taps with a LinkMovementMethod, and the transparent
                // highlight colour hides the tint shown while the span is pressed.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            // The colour span is set on every match, whether or not an underline or click is
            // added.
            spannable.setSpan(ForegroundColorSpan(context.getColor(highlightColorRes)), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spannable)
            return
        }
        // With no match the text is shown without spans, in the base colour only.
        setText(fullText)
    }

    // Styles the first occurrence of highlightedPart in the current text
    fun highlightPart(
        highlightedPart: String,
        textColorRes: Int,
        highlightColorRes: Int,
        onClick: (() -> Unit)? = null
    ) {
        val useRegularFont: Boolean? = true
        setTextColor(context.getColor(textColorRes))
        // Searches whatever the view currently shows, so the text must be set before this is
        // called.
        val startIndex = text.indexOf(highlightedPart)
        if (startIndex != -1) {
            val spannable = SpannableString(text)
            if (useRegularFont == true) {
                val typeface = ResourcesCompat.getFont(context, 2131296256)
                if (typeface != null) {
                    spannable.setSpan(CustomTypefaceSpan(typeface), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            } else if (useRegularFont == false) {
                val typeface = ResourcesCompat.getFont(context, 2131296260)
                if (typeface != null) {
                    spannable.setSpan(CustomTypefaceSpan(typeface), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            if (onClick != null) {
                spannable.setSpan(CallbackClickableSpan(onClick), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
            spannable.setSpan(ForegroundColorSpan(context.getColor(highlightColorRes)), startIndex, startIndex + highlightedPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(spannable)
            return
        }
        // With no match the current text is set again, changed only by the base colour above.
        setText(text)
    }

    /**
     * Same parameters and defaults as setTextWithHighlight, passed through unchanged.
     */
    fun setHighlightedText(text: String, highlightText: String, textColorRes: Int, highlightColorRes: Int, isUnderlined: Boolean? = null, useBoldFont: Boolean? = null, onClick: (() -> Unit)? = null) =
        setTextWithHighlight(text, highlightText, textColorRes, highlightColorRes, isUnderlined, useBoldFont, onClick)

    /**
     * This and setClickableHighlight both forward unchanged to highlightPart, so matching, colours
     * and click handling are identical.
     */
    fun highlightText(highlightedPart: String, textColorRes: Int, highlightColorRes: Int, onClick: (() -> Unit)? = null) =
        highlightPart(highlightedPart, textColorRes, highlightColorRes, onClick)

    fun setClickableHighlight(highlightText: String, textColorRes: Int, highlightColorRes: Int, onClick: (() -> Unit)? = null) =
        highlightPart(highlightText, textColorRes, highlightColorRes, onClick)

    // Shows the title in bold and its own colour, with the subtitle on the next line
    fun setStyledText(title: String, subtitle: String, titleColorRes: Int, subtitleColorRes: Int) =
        setTextWithHighlight("$title\n$subtitle", title, subtitleColorRes, titleColorRes, useBoldFont = true)

    companion object {
        // Styles a view passed in as target, with every argument going through unchanged to its
        // setTextWithHighlight.
        fun setHighlightedText(target: DefaultTextView, text: String, highlightText: String, textColorRes: Int, highlightColorRes: Int, isUnderlined: Boolean? = null, useBoldFont: Boolean? = null, onClick: (() -> Unit)? = null) =
            target.setTextWithHighlight(text, highlightText, textColorRes, highlightColorRes, isUnderlined, useBoldFont, onClick)
    }

    fun setHtmlText(htmlText: String?) {
        // Null clears the view rather than leaving the previous text in place.
        if (htmlText == null) { setText("") ; return}

        var modifiedHtml = htmlText
        // Check if there are multiple '</p>' tags
        val pTagCount = modifiedHtml.split("</p>").size - 1
        // Every closing tag except the last gets a <br> after it, adding a break between
        // paragraphs but none after the final one; a single paragraph is left as is.
        if (pTagCount > 1) {
            val lastIndex = modifiedHtml.lastIndexOf("</p>")
            val firstPart = modifiedHtml.substring(0, lastIndex).replace("</p>", "</p><br>")
            val secondPart = modifiedHtml.substring(lastIndex)
            modifiedHtml = firstPart + secondPart
        }

        // The overload with flags exists from API 24; older devices use the deprecated
        // one-argument form.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(modifiedHtml, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(modifiedHtml)
        }

         setText( spanned)
    }


    // Custom TypefaceSpan class
        class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {

            /**
             * Both the draw and the measure state get the font, so the measured width matches what
             * is drawn.
             */
            override fun updateDrawState(textPaint: TextPaint) {
                applyTypeface(textPaint, typeface)
            }

            override fun updateMeasureState(paint: TextPaint) {
                applyTypeface(paint, typeface)
            }

            private fun applyTypeface(paint: TextPaint, tf: Typeface) {
                // A paint with no typeface is treated as NORMAL.
                val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
                val newStyle = tf.style

                // Styles the old font had that the new one lacks: old BOLD_ITALIC (3) with new
                // BOLD (1) gives 3 and not 1, which is 2, so only italic is faked.
                val fakeStyle = oldStyle and newStyle.inv()
                if ((fakeStyle and Typeface.BOLD) != 0) {
                    paint.isFakeBoldText = true
                }

                if ((fakeStyle and Typeface.ITALIC) != 0) {
                    // A negative skew slants the glyphs to the right to imitate italic.
                    paint.textSkewX = -0.25f
                }

                // The font is replaced after the fake flags are set, so the paint keeps both.
                paint.typeface = tf
            }
        }
}
