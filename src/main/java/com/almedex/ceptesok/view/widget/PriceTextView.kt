/*
 * Text view that can draw a red diagonal line over its text to mark a discounted price. The flag
 * is read from the discounted XML attribute at inflation. setDiscounted can change it later and
 * triggers a redraw.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.almedex.ceptesok.R

class PriceTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    private val mDiscountLinePaint = Paint().apply {
        color = context.getColor(R.color.red)
        strokeWidth = 3.0f
        isAntiAlias = true
    }

    private var discounted = false
    /**
     * 4dp converted to pixels, truncated to a whole pixel, then used as a float; verticalInset
     * does the same with 6dp.
     */
    private val horizontalInset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
            .toInt()
            .toFloat()
    private val verticalInset =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
            .toInt()
            .toFloat()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView)
        discounted = a.getBoolean(R.styleable.PriceTextView_discounted, false)
        // The TypedArray is recycled right after its single read, as the framework requires.
        a.recycle()
    }

    fun setDiscounted(value: Boolean) {
        discounted = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The line runs from bottom-left to top-right, inset from each edge. It is drawn after
        // super so it sits on top of the text.
        if (discounted) {
            // Draw a diagonal line across the text
            canvas.drawLine(
                horizontalInset,
                height.toFloat() - verticalInset,
                width.toFloat() - horizontalInset,
                verticalInset,
                mDiscountLinePaint
            )
        }
    }
}
