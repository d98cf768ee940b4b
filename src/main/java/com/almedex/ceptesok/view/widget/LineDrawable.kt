/*
 * Strokes one straight diagonal line from the top-left to the bottom-right corner of its bounds.
 * It uses an anti-aliased paint built from the given color and width, and alpha and color filter
 * go straight to that paint.
 */
package com.almedex.ceptesok.view.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class LineDrawable(color: Int, strokeWidth: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        this.strokeWidth = strokeWidth
        this.style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        // With bounds of zero height the line is horizontal, e.g. bounds (0,10,100,10) draws from
        // (0,10) to (100,10).
        val bounds = bounds
        canvas.drawLine(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as TRANSLUCENT because only the line's pixels are painted and anti-aliased edges
     * are partly transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
