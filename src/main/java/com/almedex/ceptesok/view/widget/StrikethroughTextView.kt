/*
 * Text view that always draws a gray 2px line across its full width at half its height, over the
 * text, to strike it out. There is no flag to turn the line off.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.almedex.ceptesok.R

class StrikethroughTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    /**
     * Created once and reused on every draw.
     */
    private val mStrikethroughTextPaint = Paint().apply {
        color = context.getColor(R.color.gray)
        strokeWidth = 2.0f
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw a horizontal line through the middle of the text
        canvas.drawLine(
            0f,
            height.toFloat() / 2,
            width.toFloat(),
            height.toFloat() / 2,
            mStrikethroughTextPaint
        )
    }
}
