/*
 * Draws a rounded track with a pink fill showing how far progress has advanced through total
 * steps. Setting either value triggers a redraw. Height defaults to 12dp, and width comes from the
 * parent's measurement. The fill reaches the middle of the current step, or the whole bar on the
 * last step.
 */
package com.almedex.ceptesok.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.almedex.ceptesok.R
import kotlin.math.min

class PromotionsChainProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.gray_04)
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.pink)
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var total = 1
        set(value) {
            field = value
            invalidate()
        }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredHeight = (12 * resources.displayMetrics.density).toInt() // 12dp
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // AT_MOST caps 12dp at the available size, EXACTLY uses the given height, and UNSPECIFIED
        // uses 12dp.
        val finalHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }

        setMeasuredDimension(measuredWidth, finalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A zero size or a non-positive total draws nothing, which also keeps the division below
        // away from zero.
        if (width <= 0 || height <= 0 || total <= 0) return

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        val progressWidth = when {
            progress < 0 -> 0f
            total == 1 -> width.toFloat()
            // Example: width 400, total 4, progress 1 gives (1 + 0.5) * 100 = 150, the middle of
            // the second segment. Progress 3 or more fills all 400.
            progress < total - 1 -> (progress + 0.5f) * (width.toFloat() / total)
            else -> width.toFloat()
        }

        if (progressWidth > 0f) {
            rect.set(0f, 0f, progressWidth, height.toFloat())
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, progressPaint)
        }
    }

    /**
     * Half the height makes both ends of the track and the fill fully round.
     */
    private val cornerRadius get() = height / 2f
}
