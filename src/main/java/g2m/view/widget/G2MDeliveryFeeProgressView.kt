/*
 * Draws a delivery fee progress bar: one colored stripe per tier with its fee, a grey fill and a
 * truck that move to the cart amount, and white markers at tier boundaries showing each tier's
 * minimum amount. setDetails stores the tiers, tier index, amount and free flag, then calls
 * updateProgress. updateProgress turns them into an x position and either animates or snaps the
 * fill child's width and the truck's translation. dispatchDraw paints stripes and labels under the
 * child views and paints markers over them. Width must be known before positions can be computed,
 * so onSizeChanged reruns updateProgress after layout.
 */
package g2m.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.DeliveryFeeDetails
import com.almedex.ceptesok.model.entity.DeliveryFeeTier
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * G2MDeliveryFeeProgressView
 *
 * - One colored stripe per delivery fee tier with its fee labels
 * - Grey fill up to the current amount with a truck indicator at the fill edge, flipped to face right
 * - Threshold markers with the tier minimum amount drawn as paths
 */
class G2MDeliveryFeeProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // Dimensions
    internal val density: Float = resources.displayMetrics.density

    /**
     * Stripes span barTop to barBottom; barBottom plus extraHeight gives the height that
     * onMeasure asks for.
     */
    private val barBottom = 50f * density
    /**
     * Track and fill are ceil(barTop) pixels tall at the top of the view, so the stripes start
     * just below them.
     */
    private val barTop = 4f * density
    private val markerSize = 65f * density
    /**
     * Drives marker geometry: the marker box runs from 0.4 radius above barBottom to 0.6 radius
     * below it.
     */
    private val markerRadius = 20f * density
    private val iconSize = 12f * density
    private val labelTextSizeSmall = 10f * density
    private val labelTextSizeLarge = 15f * density
    private val labelTextSizeMedium = 11f * density // for the free delivery label
    private val amountTextSize = 9f * density

    // --------------------------------------------------------------------------------------------
    // Stripe background bars
    // --------------------------------------------------------------------------------------------
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val barRect = RectF()

    // --------------------------------------------------------------------------------------------
    // Tier threshold markers
    // --------------------------------------------------------------------------------------------
    private val markerOffset = 6f * density
    /**
     * 0.6 * 20dp = 12dp, the same offset as circleCenterY, so the marker box ends exactly at the
     * 62dp height that onMeasure requests.
     */
    private val extraHeight = markerRadius * 0.6f // marker extent below the bars
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x30000000.toInt() // translucent black
        style = Paint.Style.FILL
    }

    // --------------------------------------------------------------------------------------------
    // Texts
    // --------------------------------------------------------------------------------------------
    private val smallLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        textSize = labelTextSizeSmall
        textAlign = Paint.Align.CENTER
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        strokeWidth = 1.5f * density
        style = Paint.Style.STROKE
    }
    private val amountPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0551A0.toInt()
        textSize = labelTextSizeLarge
        textAlign = Paint.Align.CENTER
    }
    private val strikePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFEC2027.toInt()
        strokeWidth = 2f * density
        style = Paint.Style.STROKE
    }
    private val freeLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0551A0.toInt()
        textSize = labelTextSizeMedium
        textAlign = Paint.Align.CENTER
    }
    private val tierAmountPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        textSize = amountTextSize
        textAlign = Paint.Align.CENTER
    }

    /**
     * Both typefaces are assigned in init on either the success or the fallback path, so they are
     * set before any draw.
     */
    private lateinit var boldTypeface: Typeface
    private lateinit var regularTypeface: Typeface
    /**
     * Stays null if the drawable fails to load; markers then draw only the amount text, still
     * offset by the gap.
     */
    private var truckIcon: Bitmap? = null

    // --------------------------------------------------------------------------------------------
    // Children = track, fill and truck indicator
    // --------------------------------------------------------------------------------------------
    private val trackView = View(context).apply {
        setBackgroundColor(0xFFE3E3E3.toInt())
    }
    /**
     * Starts at width 0; animateBarTo and the snap path in updateProgress set its width through
     * layoutParams, so each change triggers a relayout.
     */
    private val fillView = View(context).apply {
        setBackgroundColor(0xFF808080.toInt())
    }
    /**
     * Centered on progressX through translationX; hidden until the first animation or snap makes
     * it visible.
     */
    private val truckLayout: FrameLayout = FrameLayout(context).apply {
        clipChildren = false
        clipToPadding = false
        visibility = View.INVISIBLE
        addView(
            ImageView(context).apply {
                setImageResource(2131231125)
                scaleType = ImageView.ScaleType.FIT_XY
            },
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Truck emoji on top
        addView(
            TextView(context).apply {
                text = "\uD83D\uDE9A" // Delivery truck emoji
                textSize = 15f
                gravity = Gravity.CENTER
                scaleX = -1f // Flip horizontally
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
                bottomMargin = (6f * density).roundToInt()
            }
        )
    }

    // --------------------------------------------------------------------------------------------
    // State
    // --------------------------------------------------------------------------------------------
    var tiers: List<DeliveryFeeTier> = emptyList()
    /**
     * Sets both the truck's segment in updateProgress and which stripes count as reached (struck
     * through) in dispatchDraw.
     */
    var currentTierIndex = 0
    var currentAmount: BigDecimal = BigDecimal.ZERO
    var isFreeDelivery = false
    /**
     * Runs when the free delivery truck animation ends; onConfettiTriggered runs earlier, before
     * the animations start.
     */
    var onFreeDeliveryReached: (() -> Unit)? = null
    var onConfettiTriggered: (() -> Unit)? = null
    /**
     * Current animated truck x in pixels; animations start from here, so an interrupted move
     * continues from where it stopped.
     */
    private var progressX = 0f
    /**
     * Final x the last updateProgress aimed for, before any animation reaches it.
     */
    private var targetProgressX = 0f
    /**
     * Current fill width in pixels, mirrored into fillView.layoutParams.width.
     */
    private var barWidth = 0f
    internal var progressAnimator: ValueAnimator? = null
    internal var widthAnimator: ValueAnimator? = null
    /** True while the truck or the fill is animating; setting false stops both. */
    internal var animating: Boolean
        get() = progressAnimator?.isRunning == true || widthAnimator?.isRunning == true
        set(value) { if (!value) { progressAnimator?.cancel(); widthAnimator?.cancel() } }
    /**
     * Set after the free delivery celebration and cleared in the non-free branch; onSizeChanged
     * passes it as skipAnimation so a resize after celebrating snaps instead of celebrating again.
     */
    internal var freeReached = false

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
        clipChildren = false
        clipToPadding = false
        setTranslationZ(25f * density)
        setElevation(25f * density)

        try {
            // A null font makes !! throw, which the catch turns into the platform default
            // typefaces.
            boldTypeface = ResourcesCompat.getFont(context, 2131296256)!!
            regularTypeface = ResourcesCompat.getFont(context, 2131296259)!!
        } catch (_: Exception) {
            boldTypeface = Typeface.DEFAULT_BOLD
            regularTypeface = Typeface.DEFAULT
        }
        smallLabelPaint.typeface = regularTypeface
        amountPaint.typeface = boldTypeface
        freeLabelPaint.typeface = boldTypeface
        tierAmountPaint.typeface = boldTypeface

        // Load the icon for markers
        try {
            // Bitmap is an iconSize square (12dp) so it fits beside the amount text inside a
            // marker.
            val d = resources.getDrawable(2131231123, null)
            if (d != null) truckIcon = d.toBitmap(iconSize.roundToInt(), iconSize.roundToInt())
        } catch (_: Exception) {}

        // Example: at density 2.625, barTop is 10.5px, so both bars are 11px tall.
        val barH = ceil(barTop).toInt()
        addView(trackView, LayoutParams(LayoutParams.MATCH_PARENT, barH).apply {
            gravity = Gravity.TOP
        })
        addView(fillView, LayoutParams(0, barH).apply {
            gravity = Gravity.TOP
        })
        // The 29x36dp truck box is moved 23dp above the view's top by a negative margin, and
        // clipChildren = false lets it draw outside the bounds.
        val w = 29f * density
        val h = 36f * density
        val sh = 23f * density
        addView(truckLayout, LayoutParams(w.roundToInt(), h.roundToInt()).apply {
            gravity = Gravity.TOP
            topMargin = (-sh).roundToInt()
        })
    }

    private fun animateProgressTo(target: Float, onEnd: (() -> Unit)?) {
        // Only one animator may write progressX at a time; cancelling the old one leaves progressX
        // where it stopped.
        progressAnimator?.cancel()
        if (truckLayout.visibility != View.VISIBLE) truckLayout.visibility = View.VISIBLE
        progressAnimator = ValueAnimator.ofFloat(progressX, target).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                progressX = anim.animatedValue as Float
                // 14.5dp is half the truck box width, so the box is centered on progressX.
                truckLayout.translationX = progressX - 14.5f * density
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                // ValueAnimator.cancel also notifies onAnimationEnd, so onEnd runs when a newer
                // call or a snap interrupts this animation too.
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    private fun animateBarTo(target: Float) {
        widthAnimator?.cancel()
        widthAnimator = ValueAnimator.ofFloat(barWidth, target).apply {
            duration = 500
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                barWidth = anim.animatedValue as Float
                val params = fillView.layoutParams
                // Keeps the width non-negative because a negative layout width would mean a
                // special size constant instead of pixels.
                params.width = barWidth.roundToInt().coerceAtLeast(0)
                fillView.layoutParams = params
                invalidate()
            }
            start()
        }
    }

    /**
     * In the free branch, skipAnimation == false means free delivery was not active before, which
     * is the moment to celebrate. Otherwise the bar snaps. The non-free branch always animates.
     */
    private fun updateProgress(skipAnimation: Boolean) {
        // Before layout the width is 0, so nothing is positioned; onSizeChanged calls this again
        // once the size is known.
        if (tiers.isEmpty() || width == 0) {
            targetProgressX = 0f
            truckLayout.visibility = View.INVISIBLE
            return
        }
        // Example: width 300px with 3 tiers gives 100px segments, centered at 50, 150 and 250.
        val segmentWidth = width.toFloat() / tiers.size

        if (isFreeDelivery) {
            // Free: show full bar, fill to end
            targetProgressX = segmentWidth / 2f + (tiers.size - 1) * segmentWidth
            // Celebrates only when free delivery was not active before and has not been celebrated
            // already. Confetti fires first, truck and fill animate, and onFreeDeliveryReached
            // runs when the truck animation ends.
            if (!skipAnimation && !freeReached) {
                onConfettiTriggered?.invoke()
                animateProgressTo(targetProgressX) { onFreeDeliveryReached?.invoke() }
                animateBarTo(width.toFloat())

                freeReached = true
            } else {
                // Cancels both running animators so their update listeners cannot overwrite the
                // snapped values below.
                animating = false
                progressX = targetProgressX
                // Sync bar and fill immediately on resume
                barWidth = width.toFloat()
                truckLayout.visibility = View.VISIBLE
                val params = fillView.layoutParams
                params.width = barWidth.roundToInt().coerceAtLeast(0)
                fillView.layoutParams = params
                truckLayout.translationX = progressX - 14.5f * density
                invalidate()
            }
        } else {
            // Not free: grey bar to current position
            // Calculate intra-tier progress for the indicator
            freeReached = false
            // Clamps an index past the end to the last tier, so getOrNull(tIdx) finds a tier
            // whenever the list is non-empty.
            val tIdx = currentTierIndex.coerceAtMost(tiers.size - 1)

            val tierA = tiers.getOrNull(tIdx)
            val tierB = tiers.getOrNull(tIdx + 1)

            // Fraction of the way from this tier's minimum to the next tier's minimum. Example:
            // minA 0, minB 100, amount 50 gives 0.5; amounts above minB are capped at 1.
            val progressRatio = if (tierA != null && tierB != null) {
                val minA = tierA.minAmount?.value ?: BigDecimal.ZERO
                val minB = tierB.minAmount?.value ?: BigDecimal.ZERO

                val numerator = currentAmount.subtract(minA).toFloat()
                val denominator = minB.subtract(minA).toFloat()

                // Equal or reversed minimums give 0, which keeps the truck at the segment's left
                // edge.
                if (denominator > 0) (numerator / denominator).coerceAtMost(1f) else 0f
            } else {
                0.5f // Center of the tier if there is no next tier
            }

            // Move cart towards the next tier by the calculated ratio
            targetProgressX = (progressRatio * segmentWidth) + (tIdx * segmentWidth)

            animateProgressTo(targetProgressX, null)
            animateBarTo(targetProgressX)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With no tiers there is nothing to place, so a resize does nothing.
        if (tiers.isNotEmpty()) updateProgress(freeReached)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 50dp of stripes plus 12dp of marker below gives 62dp. EXACTLY specs keep the parent's
        // size, AT_MOST specs cap it at that limit, and UNSPECIFIED specs use 62dp.
        val desiredHeight = ceil((0f + barBottom) + extraHeight).toInt()
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val finalH = when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> min(desiredHeight, size)
            else -> desiredHeight
        }
        // Passing an EXACTLY spec makes the children measure against the chosen height.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(finalH, MeasureSpec.EXACTLY)
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Without tiers only the child views draw: the track, the empty fill and the truck box if
        // it is visible.
        if (tiers.isEmpty()) {
            super.dispatchDraw(canvas)
            return
        }

        val totalTiers = tiers.size
        val segmentW = width.toFloat() / totalTiers

        // Draw stripe segments and labels
        for (i in 0 until totalTiers) {
            val left = i * segmentW
            val right = (i + 1) * segmentW

            // Stripe color based on rank
            val color = if (totalTiers <= 0) 0xFFFAFA9E.toInt() else when (i) {
                // The last tier always gets its own color; the first tier, and any tier when there
                // are two, gets the start color.
                totalTiers - 1 -> 0xFF38F341.toInt()
                0 -> 0xFFFAFA9E.toInt()
                else -> {
                    when {
                        i == 0 || totalTiers == 2 -> 0xFFFAFA9E.toInt()
                        i == totalTiers - 2 -> 0xFFFBED69.toInt()
                        else -> {
                            // Middle tiers blend from the first-tier color toward the
                            // second-to-last color with f = (i - 1) / (n - 3). Example: with 5
                            // tiers, tier 1 gets f 0, tier 2 gets f 0.5, and tier 3 is the
                            // second-to-last tier.
                            val blendSteps = (totalTiers - 3)
                            if (blendSteps > 0) {
                                val f = (i - 1).toFloat() / blendSteps
                                val sA = Color.alpha(0xFFFAFA9E.toInt())
                                val sR = Color.red(0xFFFAFA9E.toInt())
                                val sG = Color.green(0xFFFAFA9E.toInt())
                                val sB = Color.blue(0xFFFAFA9E.toInt())
                                val eA = Color.alpha(0xFFFBED69.toInt())
                                val eR = Color.red(0xFFFBED69.toInt())
                                val eG = Color.green(0xFFFBED69.toInt())
                                val eB = Color.blue(0xFFFBED69.toInt())
                                Color.argb(
                                    (sA + (eA - sA) * f).toInt(),
                                    (sR + (eR - sR) * f).toInt(),
                                    (sG + (eG - sG) * f).toInt(),
                                    (sB + (eB - sB) * f).toInt()
                                )
                            } else 0xFFFAFA9E.toInt()
                        }
                    }
                }
            }
            backgroundPaint.color = color

            val tierTop = barTop
            val tierBottom = barBottom

            barRect.set(left, tierTop, right, tierBottom)
            canvas.drawRect(barRect, backgroundPaint)

            val centerX = left + segmentW / 2f
            val tier = tiers.getOrNull(i) ?: continue
            val isLastTier = i == totalTiers - 1
            // Tiers below currentTierIndex are passed, and in free delivery the last tier counts
            // too; reached tiers get their labels struck through.
            val reachedByPrice = i < currentTierIndex
            val reached = reachedByPrice ||
                (isFreeDelivery && isLastTier)
            // A fee equal to zero at any scale (0, 0.00) shows the free string instead of an
            // amount.
            val isFreeTier = (tier.deliveryFee?.value?.let { it.compareTo(BigDecimal.ZERO) == 0 } == true)

            //  Stripe internal labels
            val rawTierHeight = tierBottom - tierTop
            //  text padding for stripe labels
            val textPadding = 4f * density
            // Label row, padding and amount row stacked: 10dp + 4dp + 15dp = 29dp inside a 46dp
            // stripe.
            val totalTextBlockHeight = labelTextSizeSmall + textPadding + labelTextSizeLarge

            //  Set the base so both rows are vertically centered in the stripe
            val baseY = ((rawTierHeight - totalTextBlockHeight) / 2f) - 6f + tierTop

            //  Row 1: label (struck through at touchingLineY)
            val tInitBaseline = baseY + labelTextSizeSmall
            val smallStr = context.getString(2131886597)
            canvas.drawText(smallStr, centerX, tInitBaseline, smallLabelPaint)

            if (reached) {
                val halfW = smallLabelPaint.measureText(smallStr) / 2f
                // Baseline minus a third of the text size puts the line across the middle of the
                // glyphs.
                val touchingLineY = tInitBaseline - (labelTextSizeSmall / 3f)
                canvas.drawLine(centerX - halfW, touchingLineY, centerX + halfW, touchingLineY, linePaint)
            }

            //  Row 2: Amount
            val mainBaseline = tInitBaseline + textPadding + labelTextSizeLarge

            // The free string's strike line reaches textPadding past each side of the text, using
            // the thicker strikePaint instead of linePaint.
            if (isFreeTier) {
                val freeStr = context.getString(2131886594)
                canvas.drawText(freeStr, centerX, mainBaseline, freeLabelPaint)
                if (reached) {
                    val w = freeLabelPaint.measureText(freeStr)
                    val y = mainBaseline - labelTextSizeMedium / 3f
                    canvas.drawLine(centerX - w / 2f - textPadding, y, centerX + w / 2f + textPadding, y, strikePaint)
                }
            } else {
                // The fee uses formatBalance, so whole amounts show as digits plus symbol and
                // other amounts show the balance's priceText.
                val fee = formatBalance(tier.deliveryFee)
                canvas.drawText(fee, centerX, mainBaseline, amountPaint)
                if (reached) {
                    val w = amountPaint.measureText(fee)
                    val y = mainBaseline - labelTextSizeLarge / 3f
                    canvas.drawLine(centerX - w / 2f - textPadding, y, centerX + w / 2f + textPadding, y, strikePaint)
                }
            }
        }

        // Stripes draw before the children and markers draw after them, so the track, fill and
        // truck cover the stripes and the markers cover everything.
        super.dispatchDraw(canvas)

        // Draw markers
        for (i in 1..(totalTiers - 1)) {
            // Markers sit on the boundaries between segments, and the marker at boundary i shows
            // tier i's minimum amount. A single tier gives an empty range and no markers.
            val markerCenterX = i * segmentW
            val t = tiers.getOrNull(i) ?: continue

            val lbl = formatBalance(t.minAmount)

            // With a 20dp radius and 50dp barBottom: box from 42dp to 62dp, text center at 52dp,
            // triangle apex at 36dp.
            val teardropBottom = barBottom - (markerRadius * 0.4f)
            val circleCenterY = barBottom + (markerRadius * 0.6f)
            val markerCenterY = (teardropBottom + circleCenterY) * 0.5f

            val cL = markerCenterX - markerSize * 0.5f
            val cR = markerCenterX + markerSize * 0.5f
            val tTop = teardropBottom - markerOffset  // upward offset

            val shadowOffsetX = 2f * density
            val shadowOffsetY = 2f * density

            val tearHalfW = 5f * density
            val tipX = markerCenterX      // Apex directly above center
            val tipY = tTop             // Apex at tTop (upward offset)
            val tLeftX = markerCenterX - tearHalfW
            val tRightX = markerCenterX + tearHalfW

            // The shadow triangle and box are drawn first, offset 2dp right and down, so the white
            // shapes cover all of them but the offset edge.
            canvas.drawPath(Path().apply {
                moveTo(tipX + shadowOffsetX, tipY + shadowOffsetY)
                lineTo(tLeftX + shadowOffsetX, teardropBottom + shadowOffsetY)
                lineTo(tRightX + shadowOffsetX, teardropBottom + shadowOffsetY)
                close()
            }, shadowPaint)

            barRect.set(cL + shadowOffsetX, teardropBottom + shadowOffsetY, cR + shadowOffsetX, circleCenterY + shadowOffsetY)
            canvas.drawRoundRect(barRect, markerRadius * 0.5f, markerRadius * 0.5f, shadowPaint)

            barRect.set(cL, teardropBottom, cR, circleCenterY)
            canvas.drawRoundRect(barRect, markerRadius * 0.5f, markerRadius * 0.5f, whitePaint)

            canvas.drawPath(Path().apply {
                moveTo(tipX, tipY)
                lineTo(tLeftX, teardropBottom)
                lineTo(tRightX, teardropBottom)
                close()
            }, whitePaint)

            // Center icon and text
            val lW = tierAmountPaint.measureText(lbl)
            val gap = 4f * density

            val tW = truckIcon?.width?.toFloat() ?: 0f
            val combinedW = tW + gap + lW
            // Icon, gap and text are measured as one row and centered on the boundary.
            val startX = markerCenterX - combinedW / 2f

            truckIcon?.let { bitmap ->
                canvas.drawBitmap(bitmap, startX, markerCenterY - bitmap.height / 2f, null)
            }
            // The text is centered in the space after the icon and gap, with the baseline a third
            // of the text size below the center so the glyphs sit near the middle.
            canvas.drawText(lbl, startX + tW + gap + lW / 2f, markerCenterY + amountTextSize / 3f, tierAmountPaint)
        }
    }

    /**
     * Sets delivery fee tier progression details and updates the progress UI.
     *
     * @param details Delivery fee tier details, or null to clear the tiers.
     * @param balance Current cart balance.
     */
    fun setDeliveryFee(details: DeliveryFeeDetails?, balance: Balance?) = setDetails(details, balance)

    /** Replays the progress animation so the tier amounts draw the eye. */
    fun highlightComparisons() = updateProgress(true)

    /**
     * A null details clears only the tiers; the amount, index and free flag stay as they were.
     */
    fun setDetails(details: DeliveryFeeDetails?, balance: Balance?) {
        if (details == null) {
            tiers = emptyList()
            invalidate()
            return
        }
        tiers = details.deliveryFeeTiers ?: emptyList()
        currentTierIndex = details.currentTierIndex?.toInt() ?: 0
        currentAmount = balance?.value ?: BigDecimal.ZERO
        // The flag from before this update becomes skipAnimation, so the free celebration plays
        // only on a change from non-free to free.
        val wasFree = isFreeDelivery
        isFreeDelivery = details.isDeliveryFree == true
        updateProgress(wasFree)
        invalidate()
    }

    /**
     * X coordinate of the center of the last tier, or the view center when there is nothing to lay out.
     */
    fun getFreeTierCenterX(): Float {
        // Same x as the free delivery truck target. Example: 300px with 3 tiers gives 50 + 2 * 100
        // = 250.
        if (tiers.isEmpty() || width == 0) return width / 2f
        val segmentW = width.toFloat() / tiers.size
        return segmentW / 2f + (tiers.size - 1) * segmentW
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the truck animation so its listeners stop updating the view after detach.
        progressAnimator?.cancel()
    }

    /**
     * formatBalance returns "" for null, priceText when there is no value, and integer digits plus
     * symbol for whole amounts. Example: 25.00 becomes "25₺" and 100 becomes "100₺" (its stripped
     * scale is -2), while 24.50 keeps priceText.
     */
    private companion object {
        @JvmStatic
        fun formatBalance(b: Balance?): String {
            if (b == null) return ""
            val value = b.value ?: return b.priceText
            val symbol = b.symbol ?: ""
            // Zero is replaced by a scale-0 zero so it counts as whole and prints as "0" plus the
            // symbol.
            val stripped = if (value.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else value.stripTrailingZeros()
            return when {
                stripped.scale() <= 0 -> value.toBigInteger().toString() + symbol
                else -> b.priceText
            }
        }
    }
}
