/*
 * Animates a card's logo and a shimmer strip. start sweeps the shimmer across the card and begins
 * a looping logo pulse: scale up, shake, scale down and pause. Both loops restart themselves from
 * end listeners while running is set and isEnabled returns true. stopAnimations ends the pulse and
 * resets the logo, but the current sweep finishes and its listener then sees running false and
 * stops; cancelAnimations stops both at once.
 */
package ui.landing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import courier.ViewPostRunnable

class WinCardAnimator(
    private val cardView: View,
    private val contentLayout: View,
    private val logo: ImageView,
    private val shimmer: View,
    resources: Resources,
    private val isEnabled: () -> Boolean
) {

    private var pulseSet: AnimatorSet? = null
    private var shimmerAnimator: ObjectAnimator? = null
    private var running = false

    fun start() {
        contentLayout.clipToOutline = true

        val cardWidth = cardView.width.toFloat()
        // The width is 0 before layout, and then no sweep is built and only the pulse may start.
        if (cardWidth > 0) {
            val shimmerDurationMs = 2_000L
            // The strip starts 150 px beyond its own width to the left of the card and ends 150 px
            // past the right edge; a 100 px strip on a 300 px card travels from -250 to 450.
            shimmer.translationX = -shimmer.width - 150f
            shimmer.alpha = 0.5f
            shimmerAnimator = ObjectAnimator.ofFloat(
                shimmer, "translationX",
                -shimmer.width - 150f,
                cardWidth + 150f
            ).apply {
                duration = shimmerDurationMs
                interpolator = AccelerateDecelerateInterpolator()
                // Each sweep that ends while the animator still runs and is enabled starts the next.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Restarting through start builds a fresh sweep, and because running is
                        // already true the pulse is not started a second time.
                        if (this@WinCardAnimator.running && isEnabled()) this@WinCardAnimator.start()
                    }
                })
                start()
            }
        }

        if (!running) {
            running = true
            runPulse(this)
        }
    }

    fun stopAnimations() {
        // A repeated call returns early, so the reset and the post happen once per run.
        if (!running) return
        running = false
        pulseSet?.removeAllListeners()
        pulseSet?.cancel()
        pulseSet = null
        logo.scaleX = 1f
        logo.scaleY = 1f
        logo.rotation = 0f
        contentLayout.post(ViewPostRunnable(14, this))
    }

    /**
     * Unlike stopAnimations this also cancels the shimmer; running is cleared first, so the
     * shimmer's end listener, which cancel still triggers, does not restart it.
     */
    fun cancelAnimations() {
        running = false
        pulseSet?.removeAllListeners()
        pulseSet?.cancel()
        pulseSet = null
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        logo.scaleX = 1f
        logo.scaleY = 1f
        logo.rotation = 0f
    }

    companion object {

        private fun runPulse(cardAnimator: WinCardAnimator) {
            // Ends the loop if the animator was stopped or disabled before this cycle began.
            if (!cardAnimator.running || !cardAnimator.isEnabled()) return

            val logo = cardAnimator.logo

            val scaleUpDurationMs = 400L
            val shakeDurationMs = 2000L
            val scaleDownDurationMs = 400L
            val pauseDurationMs = 800L

            // Scaling to 1.2x makes a 40 px logo draw at 48 px without changing its layout size.
            val scaleUpX = ObjectAnimator.ofFloat(logo, "scaleX", 1f, 1.2f)
            val scaleUpY = ObjectAnimator.ofFloat(logo, "scaleY", 1f, 1.2f)
            val scaleUp = AnimatorSet().apply {
                playTogether(scaleUpX, scaleUpY)
                duration = scaleUpDurationMs
            }

            val shakeDegrees = floatArrayOf(0f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f)
            val shake = ObjectAnimator.ofFloat(logo, "rotation", *shakeDegrees).apply {
                duration = shakeDurationMs
            }

            val scaleDownX = ObjectAnimator.ofFloat(logo, "scaleX", 1.2f, 1f)
            val scaleDownY = ObjectAnimator.ofFloat(logo, "scaleY", 1.2f, 1f)
            val scaleDown = AnimatorSet().apply {
                playTogether(scaleDownX, scaleDownY)
                duration = scaleDownDurationMs
            }

            // An idle 800 ms step, so one full cycle lasts 3600 ms.
            val pause = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = pauseDurationMs
            }

            val pulseSet = AnimatorSet().apply {
                playSequentially(scaleUp, shake, scaleDown, pause)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (cardAnimator.running && cardAnimator.isEnabled()) {
                            runPulse(cardAnimator)
                        }
                    }
                })
            }

            pulseSet.start()
            // Kept so stopAnimations and cancelAnimations can remove its listener before
            // cancelling.
            cardAnimator.pulseSet = pulseSet
        }
    }
}
