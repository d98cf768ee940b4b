/*
 * Makes the text view's height equal to its measured width, whatever height the layout asks for,
 * so it is always square.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SquareTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width comes from super's measurement and is used for both sides.
        val size = measuredWidth
        setMeasuredDimension(size, size)
    }
}
