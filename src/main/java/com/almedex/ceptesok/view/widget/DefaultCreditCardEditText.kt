/*
 * A numeric text field that classifies the typed number by the first CardType whose pattern
 * matches. It limits the input length to that type's maximum and shows gaps after set digits
 * through spans, so the text itself holds digits only. Every edit is mirrored into an MPText
 * instance through reflection. When a card-number field loses focus, the result of validation is
 * reported through ErrorCallback.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.mirovia.turkiye.view.MPText
import com.mirovia.turkiye.view.MPTextType
import com.almedex.ceptesok.R
import com.mirovia.turkiye.view.CardNumberTextListener

class DefaultCreditCardEditText(context: Context, attributeSet: AttributeSet?) :
        AppCompatAutoCompleteTextView(context, attributeSet), TextWatcher {

    private val mpText: MPText
    private var mpTextType: MPTextType? = null

    var callback: ErrorCallback? = null
    var cardType: CardType? = null
        private set

    /**
     * The span widens its text by one space's width and draws the covered characters followed by a
     * space. A span over the fourth digit "4" draws "4 ".
     */
    inner class SpaceSpan(mSize: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val spaceWidth = paint.measureText(" ", 0, 1)
            return (paint.measureText(text, start, end) + spaceWidth).toInt()
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.drawText("${text?.subSequence(start, end)} ", x, y.toFloat(), paint)
        }
    }

    init {

        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(
                    attributeSet, R.styleable.DefaultCreditCardEditText, 0, 0
            )

            // Attribute 0 selects the MPText type. An unknown value keeps mpTextType null.
            setMpCardType(typedArray)

            typedArray.recycle()

        }

        mpText = MPText(context)
        mpText.setType(mpTextType)
        // mpText is created before the text watcher is added, because afterTextChanged writes into
        // it.
        setTextForMpEditText(newText = "")
        mpText.setCardTypeCallback(object : CardNumberTextListener { override fun getFirst6Chars(chars: String?) {}; override fun getFirst8Chars(chars: String?) {}; override fun cancelInstallment() {} })

        this.inputType = InputType.TYPE_CLASS_NUMBER
        this.addTextChangedListener(this)
        // Running the update on empty text sets the first length filter before any typing.
        updateCardType()
    }

    private fun setMpCardType(typedArray: TypedArray) {
        mpTextType = when (typedArray.getInt(0, 0)) {
            0 -> MPTextType.NONE
            1 -> MPTextType.CARDNUMBER
            2 -> MPTextType.CVV
            3 -> MPTextType.OTP
            4 -> MPTextType.MPIN
            5 -> MPTextType.RTA
            6 -> MPTextType.CVC
            else -> mpTextType
        }
    }

    // Calls TextView's hidden setText(CharSequence, BufferType, boolean, int) on the MPText field
    private fun setTextForMpEditText(newText: String) {
        // The method is looked up by its exact parameter types, and Int::class.java is the
        // primitive int. A mismatch throws NoSuchMethodException.
        TextView::class.java.getDeclaredMethod("setText", CharSequence::class.java, TextView.BufferType::class.java, Boolean::class.javaPrimitiveType, Int::class.java).run {
            isAccessible = true
            invoke(mpText, newText, TextView.BufferType.EDITABLE, true, 0)
        }
    }

    /**
     * Returns false when no card type has been set.
     */
    fun isValid() = cardType?.validate(this@DefaultCreditCardEditText.text.toString()) ?: false

    final override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    final override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val tempString = s.toString()

        // Old spans are removed first so each edit does not stack extra gaps.
        val spaces = s.getSpans(0, s.length, SpaceSpan::class.java)

        for (space in spaces) {
            s.removeSpan(space)
        }

        // The card type is updated before the spans are placed so the new type's space indices are
        // used.
        updateCardType()

        val spaceIndices = cardType?.spaceIndices
        if (spaceIndices != null) {
            var spaceIndex: Int
            for (i in spaceIndices.indices) {
                spaceIndex = spaceIndices[i]
                // spaceIndex counts positions from 1, and the span covers the character before it.
                // With indices 4 and 8 and six digits, only index 3 gets a gap, since 8 is past
                // the end.
                if (spaceIndex <= s.length) {
                    s.setSpan(SpaceSpan(0), spaceIndex - 1, spaceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        setTextForMpEditText(tempString)
    }

    private fun updateCardType() {
        val text = text.toString()
        var newCardType = CardType.EMPTY
        // Types are tried in declaration order and the first match wins. EMPTY is kept when none
        // match.
        for (cardType in CardType.values()) {
            if (cardType.pattern.matcher(text).matches()) {
                newCardType = cardType
                break
            }
        }
        if (this.cardType != newCardType) {
            this.cardType = newCardType
            // Assigning filters replaces every filter, including any set elsewhere. This happens
            // only when the type changes.
            filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(this.cardType?.maxCardLength ?: 0)
            )
            invalidate()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Only CARDNUMBER fields are checked on blur. A null message tells the callback to clear
        // any error.
        if (mpTextType == MPTextType.CARDNUMBER && !focused) {
            if (!isValid()) {
                callback?.onError(context.getString(R.string.invalid_credit_card))
            } else {
                callback?.onError(null)
            }
        }
    }

    interface ErrorCallback {
        fun onError(message: String?)
    }
}
