/*
 * Drives one of several animation targets from a single ValueAnimator, choosing the branch by the
 * integer type fixed at construction. Types 0 and 2 move a delivery-fee progress bar and its
 * indicator for two different view classes, type 1 updates an androidx.media3.ui.b_2 view, and any
 * other type fades an AlphaAnimationTarget. Each branch casts target unchecked, so type and target
 * must match, and the animated value must be a Float, or a ClassCastException follows.
 */
package com.almedex.ceptesok.view.widget

import android.animation.ValueAnimator
import effects.AlphaAnimationTarget
import g2m.view.widget.G2MDeliveryFeeProgressView
import util.MathUtils

class MultiTargetAnimatorUpdateListener(
    private val type: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val view = target as DeliveryFeeProgressView
                view.progressPosition = animation.animatedValue as Float
                val progressBar = view.progressBar
                val layoutParams = progressBar.layoutParams
                // The converted width is clamped to at least 0, so a negative progress width never
                // reaches the layout params.
                layoutParams.width = MathUtils.roundToInt(view.progressWidth).coerceAtLeast(0)
                // Reassigning layoutParams, rather than only changing width, makes the bar request
                // a new layout.
                progressBar.layoutParams = layoutParams
                // Centres the indicator 14.5 dp left of the progress point, e.g. position 200 with
                // density 2 gives translationX 171.
                view.indicatorView.translationX = view.progressPosition - view.density * 14.5f
                view.invalidate()
            }

            1 -> {
                (target as androidx.media3.ui.b_2).M = animation.animatedValue as Float
                val region = target.a
                target.invalidate(region)
            }

            2 -> {
                val view = target as G2MDeliveryFeeProgressView
                view.progressPosition = animation.animatedValue as Float
                val progressBar = view.progressBar
                val layoutParams = progressBar.layoutParams
                layoutParams.width = MathUtils.roundToInt(view.progressWidth).coerceAtLeast(0)
                progressBar.layoutParams = layoutParams
                view.indicatorView.translationX = view.progressPosition - view.density * 14.5f
                view.invalidate()
            }

            else -> {
                (target as AlphaAnimationTarget).run {
                    val value = animation.animatedValue as Float
                    // Scales the 0..1 fraction to an integer alpha, e.g. 0.5 becomes 127 after
                    // truncation.
                    view.alpha = (value * 255f).toInt()
                    alpha = value
                }
            }
        }
    }
}
