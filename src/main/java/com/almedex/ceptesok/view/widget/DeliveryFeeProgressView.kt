package com.almedex.ceptesok.view.widget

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
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.DeliveryFeeDetails
import com.almedex.ceptesok.model.entity.DeliveryFeeTier
import com.almedex.ceptesok.model.enum_.AppType
import java.math.BigDecimal
import kotlin.math.ceil
import kotlin.math.roundToInt
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * A custom view that displays the delivery fee progress bar with tier indicators and markers.
 */
class DeliveryFeeProgressView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {
    // marker layout hosts the marker image
    private val markerLayout: FrameLayout
    private val progressFill: View
    private val progressTrack: View

    val density = resources.displayMetrics.density

    // Density-dependent: bar bounds (px)
    private val barBottom = BAR_BOTTOM_DP * density
    private val barTop = BAR_TOP_DP * density

    // Density-dependent: speech bubble
    private val bubbleWidth = BUBBLE_WIDTH_DP * density
    private val bubbleSize = BUBBLE_SIZE_DP * density

    // Density-dependent: text and layout
    private val iconSize = ICON_SIZE_DP * density
    private val smallTextSize = SMALL_TEXT_SIZE_DP * density // tier label
    private val largeTextSize = LARGE_TEXT_SIZE_DP * density // fee price
    private val mediumTextSize = MEDIUM_TEXT_SIZE_DP * density // free label
    private val captionTextSize = CAPTION_TEXT_SIZE_DP * density // bubble label
    private val pointerOffset = POINTER_OFFSET_DP * density // pointer height above bubble
    // The bubble extends 60% of its height below the bar
    private val extraHeight = bubbleSize * POINTER_TIP_RATIO

    // Colors and paints
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x30000000
        style = Paint.Style.FILL
    }
    private val tierLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        textSize = smallTextSize
        textAlign = Paint.Align.CENTER
    }
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        strokeWidth = 1.5f * density
        style = Paint.Style.STROKE
    }
    private val feePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0551A0.toInt()
        textSize = largeTextSize
        textAlign = Paint.Align.CENTER
    }
    private val strikePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFEC2027.toInt()
        strokeWidth = 2f * density
        style = Paint.Style.STROKE
    }
    private val freeLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF0551A0.toInt()
        textSize = mediumTextSize
        textAlign = Paint.Align.CENTER
    }
    private val amountPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF777777.toInt()
        textSize = captionTextSize
        textAlign = Paint.Align.CENTER
    }

    // Data
    private val rect = RectF()
    private var tiers: List<DeliveryFeeTier> = emptyList()
    private var currentTierIndex = DEFAULT_TIER_INDEX
    private var currentAmount = BigDecimal.ZERO
    private var deliveryFree = false

    // Marker position in px
    private var indicatorX = 0f

    // Target X for animation; set in updateIndicator
    private var targetX = 0f

    // Current progress width in px
    private var barWidth = 0f

    // Value animators
    @JvmField var positionAnimator: ValueAnimator? = null
    @JvmField var widthAnimator: ValueAnimator? = null

    // true once the free-delivery animation has started;
    // reset when deliveryFree becomes false so the animation runs again on the next transition.
    @JvmField var freeReachedNotified = false

    // Status callbacks
    @JvmField var onFreeDeliveryReached: (() -> Unit)? = null
    var onConfettiTriggered: (() -> Unit)? = null

    // Fonts (loaded once during init; fall back to system fonts)
    private val boldTypeface: Typeface
    private val regularTypeface: Typeface

    // Icon bitmap drawn inside the threshold bubbles
    private val icon: Bitmap? = try {
        // If the icon can't be loaded it is null, and bubbles draw only text.
        resources.getDrawable(R.drawable.ic_truck, null)?.let {
            it.toBitmap(iconSize.roundToInt(), iconSize.roundToInt())
        }
    } catch (e: Exception) {
        null
    }

    init {
        // Clipping is off so the marker, pulled up by a negative top margin, can draw above the
        // view's bounds.
        setClipChildren(false)
        setClipToPadding(false)
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)

        // View-level elevation
        val elevationPx = 25f * density
        // Z is elevation plus translationZ, so setting both gives an effective 50dp.
        translationZ = elevationPx
        elevation = elevationPx

        // Load custom fonts; fall back to system fonts if they are unavailable
        var bold: Typeface
        var regular: Typeface
        // If either font fails to load, both fall back to system fonts.
        try {
            bold = ResourcesCompat.getFont(context, R.font.lato_bold)!!
            regular = ResourcesCompat.getFont(context, R.font.lato_regular)!!
        } catch (e: Exception) {
            bold = Typeface.DEFAULT_BOLD
            regular = Typeface.DEFAULT
        }
        boldTypeface = bold
        regularTypeface = regular

        // Apply typefaces to paints
        tierLabelPaint.typeface = regular
        feePaint.typeface = bold
        freeLabelPaint.typeface = bold
        amountPaint.typeface = bold

        // Base progress track
        val barHeight = ceil(barTop).toInt()
        progressTrack = View(context).apply { setBackgroundColor(0xFFE3E3E3.toInt()) }
        addView(
            progressTrack,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                barHeight,
            ).apply { gravity = Gravity.TOP },
        )

        // Progress fill (width set in updateIndicator and animateProgress)
        progressFill = View(context).apply { setBackgroundColor(0xFF808080.toInt()) }
        addView(
            progressFill,
            LayoutParams(0, barHeight).apply { gravity = Gravity.TOP },
        )

        // Marker layout
        val markerWidth = (29f * density).roundToInt()
        val markerHeight = (36f * density).roundToInt()
        val markerMargin = (23f * density)
        markerLayout = FrameLayout(context).apply {
            clipChildren = false
            clipToPadding = false
            // Stays hidden until updateIndicator runs with a nonzero width.
            visibility = INVISIBLE
        }
        val iconView = ImageView(context).apply {
            setImageResource(
                if (App.getInstance().appType == AppType.DROPSHIPPING) {
                    R.drawable.ic_progress_marker_quick
                } else {
                    R.drawable.ic_progress_marker
                },
            )
            scaleType = ImageView.ScaleType.FIT_XY
        }
        markerLayout.addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The marker spans 23dp above the view's top to 13dp below it, overlapping the bar.
        addView(markerLayout, LayoutParams(markerWidth, markerHeight).apply { gravity = Gravity.TOP }.also { it.topMargin = (-markerMargin).roundToInt() })
    }

    /**
     * Binds delivery-fee widget data and refreshes tiers, marker and progress.
     *
     * @param details Delivery-fee details.
     * @param deliveryTotal Amount compared against the tier thresholds.
     */
    fun bindDetails(
        details: DeliveryFeeDetails?,
        deliveryTotal: Balance?,
    ) {
        // Only tiers are cleared. With no tiers, dispatchDraw draws just the child views.
        if (details == null) {
            tiers = emptyList()
            invalidate()
            return
        } else {
            tiers = details.deliveryFeeTiers ?: emptyList()
            currentTierIndex = details.currentTierIndex ?: DEFAULT_TIER_INDEX
            currentAmount = deliveryTotal?.value ?: BigDecimal.ZERO
            val wasFree = deliveryFree
            // A null flag counts as not free.
            deliveryFree = details.isDeliveryFree == true
            // wasFree acts as skipAnimation, so confetti and onFreeDeliveryReached fire only on a
            // not-free to free transition. Rebinding while already free snaps the marker.
            updateIndicator(wasFree)
            invalidate()
        }
    }

    /** Returns the horizontal center of the final (free) tier in px. */
    fun getFreeTierCenterX(): Float {
        // Example: width 900 with 3 tiers gives tierWidth 300 and center 750. With no tiers or
        // before layout it falls back to the middle of the view.
        if (tiers.isEmpty() || width == 0) return width / 2f
        val tierWidth = width / tiers.size.toFloat()
        return (tiers.size - 1) * tierWidth + tierWidth / 2f
    }

    /**
     * Drops a started free-delivery animation when the success row takes the bar's place. The
     * cancel runs the marker's end listener now rather than after the success row is shown, and
     * the next crossing into free delivery animates again.
     */
    fun clearConfettiState() {
        positionAnimator?.cancel()
        widthAnimator?.cancel()
        freeReachedNotified = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel() runs the marker's end listener, so onFreeDeliveryReached can fire during detach
        // if the free-delivery animation is still running.
        positionAnimator?.cancel()
    }

    /**
     * Measures progress view height to fit bars, badges, and pointer overflow.
     *
     * @param widthMeasureSpec Width constraints from the parent layout.
     * @param heightMeasureSpec Height constraints from the parent layout.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Height is bar plus the bubble's 60% overhang below it, 50dp + 12dp = 62dp. The result is
        // passed on as EXACTLY so children measure against a fixed height.
        val desired = ceil(TAIL_PADDING_DP + barBottom + extraHeight).toInt()
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        val height =
            when (mode) {
                MeasureSpec.EXACTLY -> size
                MeasureSpec.AT_MOST -> minOf(desired, size)
                else -> desired
            }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Re-synchronizes marker/fill layout after size changes.
     *
     * @param w New width.
     * @param h New height.
     * @param oldw Previous width.
     * @param oldh Previous height.
     */
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passing freeReachedNotified means a resize after the free animation has started snaps
        // into place. If deliveryFree was bound while width was 0, the animation and confetti run
        // here, on the first real size.
        if (tiers.isNotEmpty()) updateIndicator(freeReachedNotified)
    }

    /**
     * Draws tier segments, status bars, badges, and tier labels.
     *
     * @param canvas Canvas used for drawing progress segments.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (tiers.isEmpty()) {
            super.dispatchDraw(canvas)
            return
        }

        val n = tiers.size
        val tierWidth = width.toFloat() / n

        // Layer 1: Segments, both color and labels.
        for (i in 0 until n) {
            val left = i * tierWidth
            val right = (i + 1) * tierWidth
            // Colors: the last tier is green, the first tier is the start color (both tiers are
            // when n == 2), and the second-to-last is the end color. Middle tiers blend between
            // them.
            barPaint.color =
                if (n > 0) {
                    when {
                        i == n - 1 -> 0xFF38F341.toInt()
                        i == 0 || n == 2 -> {
                            0xFFFAFA9E.toInt()
                        }
                        i == n - 2 -> {
                            0xFFFBED69.toInt()
                        }
                        else -> {
                            val startColor = 0xFFFAFA9E.toInt()
                            val endColor = 0xFFFBED69.toInt()

                            val steps = n - 3
                            if (steps > 0) {
                                val sa = Color.alpha(startColor)
                                val sr = Color.red(startColor)
                                val sg = Color.green(startColor)
                                val sb = Color.blue(startColor)
                                val ea = Color.alpha(endColor)
                                val er = Color.red(endColor)
                                val eg = Color.green(endColor)
                                val eb = Color.blue(endColor)
                                // Example: with n = 5, steps = 2, so tier 1 gets t = 0 (start
                                // color) and tier 2 gets t = 0.5 (halfway). Tier 3 takes the end
                                // color above.
                                val t = (i - 1).toFloat() / steps
                                Color.argb(
                                    (sa + (ea - sa) * t).toInt(),
                                    (sr + (er - sr) * t).toInt(),
                                    (sg + (eg - sg) * t).toInt(),
                                    (sb + (eb - sb) * t).toInt(),
                                )
                            } else {
                                startColor
                            }
                        }
                    }

                } else {
                    0xFFFAFA9E.toInt()
                }

            rect.set(left, barTop, right, barBottom)
            canvas.drawRect(rect, barPaint)

            val centerX = left + tierWidth / 2f
            val tier = tiers.getOrNull(i) ?: continue

            // Mark this tier as passed when it's before the current tier, or when delivery is
            // already free and this is the last (free) tier.
            val isLastTier = i == n - 1
            // Tiers before the current one are struck through. When delivery is free, so is the
            // last tier.
            val passed = i < currentTierIndex || (deliveryFree && isLastTier)

            // Vertical block layout: [tier label] [row gap] [fee price]
            // Centered as a group within the bar height.
            val barHeight = barBottom - barTop
            val rowGap = 4f * density
            val blockHeight = smallTextSize + rowGap + largeTextSize
            // The label and price block is centered in the bar, then raised by 6 raw px. At
            // density 2: (92 - 58) / 2 - 6 + 8 = 19, so the label baseline is at 39 and the price
            // baseline at 77.
            val blockTop = (barHeight - blockHeight) / 2f - 6f + barTop
            val labelBaselineY = blockTop + smallTextSize
            val priceBaselineY = labelBaselineY + rowGap + largeTextSize

            // Line 1 — tier label, depending on the app type
            val note = if (App.getInstance().appType == AppType.DROPSHIPPING) {
                context.getString(R.string.qk_watt_wallet_app_value)
            } else {
                context.getString(R.string.odb_wallet_app_value)
            }
            canvas.drawText(note, centerX, labelBaselineY, tierLabelPaint)
            if (passed) {
                val halfW = tierLabelPaint.measureText(note) / 2f
                // Baseline minus a third of the text size puts the line roughly through the middle
                // of the glyphs.
                canvas.drawLine(centerX - halfW, labelBaselineY - smallTextSize / 3f, centerX + halfW, labelBaselineY - smallTextSize / 3f, guidePaint)
            }

            // Line 2 — fee price (or the free label for the last/free tier)
            val isFree = isLastTier || tier.deliveryFee?.value?.compareTo(BigDecimal.ZERO) == 0
            if (isFree) {
                val freeText = context.getString(R.string.odb_order_delivery_fee_free)
                canvas.drawText(freeText, centerX, priceBaselineY, freeLabelPaint)
                if (passed) {
                    val textWidth = freeLabelPaint.measureText(freeText)
                    // The strike line extends rowGap past each end of the text.
                    canvas.drawLine(centerX - textWidth / 2f - rowGap, priceBaselineY - mediumTextSize / 3f, centerX + textWidth / 2f + rowGap, priceBaselineY - mediumTextSize / 3f, strikePaint)
                }
            } else {
                val formatted = formatBalance(tier.deliveryFee)
                canvas.drawText(formatted, centerX, priceBaselineY, feePaint)
                if (passed) {
                    val textWidth = feePaint.measureText(formatted)
                    canvas.drawLine(centerX - textWidth / 2f - rowGap, priceBaselineY - largeTextSize / 3f, centerX + textWidth / 2f + rowGap, priceBaselineY - largeTextSize / 3f, strikePaint)
                }
            }
        }

        // Layer 2: Threshold speech bubbles + icon.
        super.dispatchDraw(canvas)

        // The children (track, fill, marker) are drawn between the two layers: over the segments
        // but under the bubbles. Bubbles sit on the inner boundaries i = 1..n-1 and show tier i's
        // minAmount, the amount needed to enter that tier.
        for (i in 1 until n) {
            val x = i * tierWidth
            val tier = tiers.getOrNull(i) ?: continue
            val label = formatBalance(tier.minAmount)

            // The bubble straddles barBottom, 40% above and 60% below. With a 20dp bubble that is
            // 42dp to 62dp, with the pointer tip at 36dp.
            val bubbleTop = barBottom - bubbleSize * 0.4f
            val bubbleBottom = barBottom + bubbleSize * 0.6f
            val bubbleCenterY = (bubbleTop + bubbleBottom) / 2f
            val bubbleLeft = x - bubbleWidth / 2f
            val bubbleRight = x + bubbleWidth / 2f
            val pointerBottom = bubbleTop - pointerOffset

            // The shadow is the same pointer and pill shapes offset 2dp right and down.
            val shadowOffset = 2f * density
            val pointerWidth = 10f * density

            // Layer 1: shadows
            val shadowPath =
                Path().apply {
                    moveTo(x + shadowOffset, pointerBottom + shadowOffset)
                    lineTo(x - pointerWidth / 2f + shadowOffset, bubbleTop + shadowOffset)
                    lineTo(x + pointerWidth / 2f + shadowOffset, bubbleTop + shadowOffset)
                    close()
                }
            canvas.drawPath(shadowPath, shadowPaint)
            rect.set(bubbleLeft + shadowOffset, bubbleTop + shadowOffset, bubbleRight + shadowOffset, bubbleBottom + shadowOffset)
            // A corner radius of half the bubble height gives fully rounded ends.
            canvas.drawRoundRect(rect, bubbleSize / 2f, bubbleSize / 2f, shadowPaint)

            // Layer 2: bubble shape
            rect.set(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom)
            canvas.drawRoundRect(rect, bubbleSize / 2f, bubbleSize / 2f, whitePaint)
            val pointerPath =
                Path().apply {
                    moveTo(x, pointerBottom)
                    lineTo(x - pointerWidth / 2f, bubbleTop)
                    lineTo(x + pointerWidth / 2f, bubbleTop)
                    close()
                }
            canvas.drawPath(pointerPath, whitePaint)

            // Layer 3: Textual information
            val textWidth = amountPaint.measureText(label)
            val gap = 4f * density
            val iconW = icon?.width?.toFloat() ?: 0f
            val totalContentWidth = iconW + gap + textWidth
            // The icon, gap and text are centered as one group on the boundary x. Without an icon
            // only the gap shifts the text.
            val startX = x - totalContentWidth / 2f

            // Draw the icon
            icon?.let { iconBitmap ->
                val iconTop = bubbleCenterY - iconBitmap.height / 2f
                canvas.drawBitmap(iconBitmap, startX, iconTop, null)
            }

            // Draw the text
            val textX = startX + iconW + gap
            // amountPaint is center-aligned, so x is the text's middle. Adding a third of the text
            // size to the center line roughly centers the glyphs vertically.
            canvas.drawText(label, textX + textWidth / 2f, bubbleCenterY + captionTextSize / 3f, amountPaint)
        }
    }

    /**
     * Recomputes progress target and free-tier marker position based on cart data.
     *
     * @param skipAnimation Whether to place the marker at the free tier without animating.
     */
    private fun updateIndicator(skipAnimation: Boolean) {
        // Until the view has a width, positions can't be computed. The marker stays hidden and
        // onSizeChanged retries.
        if (tiers.isEmpty() || width == 0) {
            targetX = 0f
            markerLayout.visibility = INVISIBLE
            return
        }
        val tierWidth = width / tiers.size.toFloat()
        // An index past the end is treated as the last tier.
        val clampedTierIndex = currentTierIndex.coerceAtMost(tiers.size - 1)
        if (deliveryFree) {
            targetX = (tiers.size - 1) * tierWidth + tierWidth / 2f
            // Snap path: no animation and no callbacks, with the fill at full width.
            if (skipAnimation || freeReachedNotified) {
                positionAnimator?.cancel()
                widthAnimator?.cancel()
                indicatorX = targetX
                barWidth = width.toFloat()
                markerLayout.visibility = VISIBLE
                val fillParams = progressFill.layoutParams
                fillParams.width = barWidth.roundToInt().coerceAtLeast(0)
                progressFill.layoutParams = fillParams
                // 14.5dp is half the 29dp marker width, so the marker's center lands on
                // indicatorX.
                markerLayout.translationX = indicatorX - 14.5f * density
                invalidate()
            } else {
                onConfettiTriggered?.invoke()
                animateMarker(targetX) { onFreeDeliveryReached?.invoke() }
                animateProgress(width.toFloat())
                // Set after starting, so later binds or resizes while still free take the snap
                // branch above instead of replaying.
                freeReachedNotified = true
            }
        } else {
            // Cleared whenever delivery is not free, so the next change to free animates and fires
            // callbacks again.
            freeReachedNotified = false
            val currentTier = tiers.getOrNull(clampedTierIndex)
            val nextTier = tiers.getOrNull(clampedTierIndex + 1)
            targetX =
                if (currentTier != null && nextTier != null) {
                    val currentTierMin = currentTier.minAmount?.value ?: BigDecimal.ZERO
                    val nextTierMin = nextTier.minAmount?.value ?: BigDecimal.ZERO
                    // Example: tier minimums 0 and 200, amount 150, tierWidth 300, index 0 gives
                    // ratio 0.75 and x 225. Amounts past the next threshold cap at the tier
                    // boundary. A span of zero or less puts x at the tier's left edge.
                    val cur = currentAmount.subtract(currentTierMin).toFloat()
                    val span = nextTierMin.subtract(currentTierMin).toFloat()
                    val ratio = if (span > 0f) (cur / span).coerceAtMost(1f) else 0f
                    clampedTierIndex * tierWidth + ratio * tierWidth
                } else {
                    // With no next tier, as in the last tier, the marker sits at the tier's
                    // center.
                    clampedTierIndex * tierWidth + tierWidth / 2f
                }
            animateMarker(targetX, null)
            // The fill ends exactly under the marker's center.
            animateProgress(targetX)
        }
    }

    /**
     * Animates marker translation to a horizontal target.
     *
     * @param targetX Target center X position.
     * @param onEnd Optional callback run when animation ends.
     */
    private fun animateMarker(
        targetX: Float,
        onEnd: (() -> Unit)?,
    ) {
        // Cancelling an animator also runs its onAnimationEnd, so a pending onFreeDeliveryReached
        // from an interrupted free-delivery animation still fires here.
        positionAnimator?.cancel()

        if (markerLayout.visibility != VISIBLE) {
            markerLayout.visibility = VISIBLE
        }

        // Starts from the current indicatorX, so a retargeted animation continues from wherever
        // the marker is.
        positionAnimator =
            ValueAnimator.ofFloat(indicatorX, targetX)
                .apply {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val x = it.animatedValue as Float
                        indicatorX = x
                        markerLayout.translationX = x - 14.5f * density
                    }
                    addListener(
                        object :
                            AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                onEnd?.invoke()
                            }
                        },
                    )
                    start()
                }
    }

    /**
     * Animates progress fill width to match marker target.
     *
     * @param targetWidth Target progress width in pixels.
     */
    private fun animateProgress(targetWidth: Float) {
        widthAnimator?.cancel()
        widthAnimator =
            ValueAnimator.ofFloat(barWidth, targetWidth)
                .apply {
                    duration = 500
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val w = it.animatedValue as Float
                        barWidth = w
                        // Each frame replaces the fill's layout params, which requests a relayout,
                        // and keeps it top-aligned at bar height.
                        progressFill.layoutParams = LayoutParams(w.roundToInt().coerceAtLeast(0), barTop.roundToInt()).apply { gravity = Gravity.TOP }
                        invalidate()
                    }
                    start()
                }
    }

    companion object {
        private const val DEFAULT_TIER_INDEX = 0

// ── Layout ──────────────────────────────────────
        private const val BAR_BOTTOM_DP = 50f
        private const val BAR_TOP_DP = 4f
        private const val BUBBLE_SIZE_DP = 20f
        private const val POINTER_OFFSET_DP = 6f
        private const val POINTER_TIP_RATIO = 0.6f
        private const val ICON_SIZE_DP = 12f
        private const val TAIL_PADDING_DP = 0f

        // ── Text sizes ──────────────────────────────────
        private const val SMALL_TEXT_SIZE_DP = 10f
        private const val MEDIUM_TEXT_SIZE_DP = 11f
        private const val LARGE_TEXT_SIZE_DP = 15f
        private const val CAPTION_TEXT_SIZE_DP = 9f

        // ── Speech bubble ───────────────────────────────
        private const val BUBBLE_WIDTH_DP = 65f

        /** Formats a balance using the backend display text or a plain integer symbol fallback. */
        private fun formatBalance(balance: Balance?): String {
            // A null balance shows nothing. A null value falls back to the backend text.
            if (balance == null) return ""
            val amountValue = balance.value ?: return balance.priceText
            val currencySymbol = balance.symbol.orEmpty()
            // Zero is normalized explicitly so that 0.00 counts as integral. Integral values show
            // as the integer plus symbol; 25.00 becomes "25" followed by the symbol. Values with a
            // fraction use priceText.
            val normalizedValue = if (amountValue.signum() == 0) BigDecimal.ZERO.setScale(0) else amountValue.stripTrailingZeros()
            return if (normalizedValue.scale() <= 0) {
                "${amountValue.toBigInteger()}$currencySymbol"
            } else {
                balance.priceText
            }
        }
    }
}
