/*
 * Drives a landing-screen wallet card: it slides and fades the card in, then fades its content in,
 * then loops a logo pulse that grows the logo's height, shakes it, shrinks it and pauses. Each
 * stage starts the next from an end listener, and the entered and running flags gate those
 * hand-offs. So cancelAnimations must clear the flags before cancelling for the chain to stop.
 * showInstantly sets the final look without animating, and the pulse repeats only while running
 * stays set and isEnabled returns true.
 */
package ui.landing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import courier.ViewPostRunnable

class LandingCardAnimator(
    private val card: CardView,
    val container: ConstraintLayout,
    internal val winLogo: ImageView,
    private val qrCode: ImageView,
    private val showQrLabel: TextView,
    private val walletIcon: ImageView,
    private val walletLabel: TextView,
    private val walletBalance: TextView,
    private val separator: View,
    private val shimmer: View,
    resources: Resources,
    private val isEnabled: () -> Boolean,
    private val slideDirection: SlideDirection
) {

    enum class SlideDirection { BOTTOM_TO_TOP, TOP_TO_BOTTOM }

    @JvmField val density = resources.displayMetrics.density

    private var sequenceSet: AnimatorSet? = null
    /**
     * True while the pulse loop is active; expand checks it so a second call cannot start a
     * parallel loop.
     */
    private var running = false
    val isRunning: Boolean get() = running
    /**
     * Set by playEntrance and cleared by cancelAnimations; AnimationEndListener chains the next
     * stage only while it is true.
     */
    internal var entered = false

    private var entranceSet: AnimatorSet? = null
    private var exitAnimator: ObjectAnimator? = null
    @JvmField var fadeSet: Animator? = null
    private var exitSet: AnimatorSet? = null
    private var rotator: ObjectAnimator? = null

    fun playEntrance() {
        cancelAnimations()
        entered = true
        running = false

        // BOTTOM_TO_TOP starts one card height below rest, so a 200 px card moves from 200 to 0,
        // and TOP_TO_BOTTOM moves from -200 to 0. A card not yet laid out has height 0 and only
        // fades in.
        val startY = when (slideDirection) {
            SlideDirection.BOTTOM_TO_TOP -> card.height.toFloat()
            SlideDirection.TOP_TO_BOTTOM -> -card.height.toFloat()
        }

        card.translationY = startY
        card.alpha = 0f
        winLogo.alpha = 0f
        walletIcon.alpha = 0f
        walletLabel.alpha = 0f
        walletBalance.alpha = 0f
        separator.alpha = 0f
        showQrLabel.alpha = 0f
        qrCode.alpha = 0f

        // After the entrance the content fades in over 200 ms, then the logo pulse starts.
        val onEntranceEnd: () -> Unit = {
            fadeSet = AnimatorSet().apply {
                playTogether(listOf(winLogo, walletIcon, walletLabel, walletBalance, separator, showQrLabel, qrCode)
                    .map { ObjectAnimator.ofFloat(it, "alpha", 0f, 1f) })
                duration = 200
                addListener(AnimationEndListener(this@LandingCardAnimator, { expand() }, 0))
                start()
            }
        }

        val entrance = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(card, "translationY", startY, 0f),
                ObjectAnimator.ofFloat(card, "alpha", 0f, 1f)
            )
            duration = 800
            // Tension 0.8 carries the card slightly past 0 before it settles.
            interpolator = OvershootInterpolator(0.8f)
            addListener(AnimationEndListener(this@LandingCardAnimator, onEntranceEnd, 0))
            start()
        }
        entranceSet = entrance
    }

    fun showInstantly() {
        // This is 40 dp in pixels, the same start height expand uses, so a later pulse starts
        // without a jump; at density 2.5 it is 100 px.
        val logoSize = (40 * density).toInt()
        winLogo.updateLayoutParams<ViewGroup.LayoutParams> { height = logoSize }
        winLogo.requestLayout()
        winLogo.alpha = 1f
        container.post(ViewPostRunnable(15, this))
        walletIcon.alpha = 1f
        walletLabel.alpha = 1f
        walletBalance.alpha = 1f
        separator.alpha = 1f
        showQrLabel.alpha = 1f
        qrCode.alpha = 1f
        card.alpha = 1f
        card.translationY = 0f
    }

    /**
     * The flags are cleared before cancelling because cancel still delivers onAnimationEnd; with
     * entered and running already false, no end listener starts a further stage.
     */
    fun cancelAnimations() {
        entered = false
        running = false
        sequenceSet?.removeAllListeners()
        sequenceSet?.cancel()
        sequenceSet = null
        entranceSet?.cancel(); exitAnimator?.cancel()
        fadeSet?.cancel(); exitSet?.cancel()
        rotator?.cancel()
        entranceSet = null; exitSet = null
        exitAnimator = null; fadeSet = null
        rotator = null
    }

    fun expand() {
        if (running) return
        running = true
        // At density 2.5 the logo height goes from 100 px to 125 px and back.
        val startHeight = (40 * density).toInt()
        val endHeight = (50 * density).toInt()
        animateHeightSequence(this, startHeight, endHeight)
    }

    companion object {

        private fun animateHeightSequence(
            cardAnimator: LandingCardAnimator,
            startHeight: Int,
            endHeight: Int
        ) {
            // Returns when cancelAnimations ran between cycles.
            if (!cardAnimator.running) return

            val expandDurationMs = 400L
            val shakeDurationMs = 2000L
            val shrinkDurationMs = 400L
            val pauseDurationMs = 800L

            val expand = ValueAnimator.ofInt(startHeight, endHeight).apply {
                duration = expandDurationMs
                addUpdateListener(ShrinkHeightListener(cardAnimator, 0))
            }

            // Ten keyframes over 2000 ms give segments of about 222 ms, rocking the logo by ±3
            // degrees and ending level.
            val shakeDegrees = floatArrayOf(0f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 3f, 0f)
            val shake = ObjectAnimator.ofFloat(cardAnimator.winLogo, "rotation", *shakeDegrees).apply {
                duration = shakeDurationMs
            }

            val shrink = ValueAnimator.ofInt(endHeight, startHeight).apply {
                duration = shrinkDurationMs
                addUpdateListener(ExpandHeightListener(cardAnimator, 1))
            }

            // Moves nothing visible and only holds time, so one cycle lasts 400 + 2000 + 400 + 800
            // = 3600 ms.
            val pause = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = pauseDurationMs
            }

            val sequenceSet = AnimatorSet().apply {
                playSequentially(expand, shake, shrink, pause)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (cardAnimator.running && cardAnimator.isEnabled()) {
                            animateHeightSequence(cardAnimator, startHeight, endHeight)
                        }
                    }
                })
            }

            sequenceSet.start()
            // Stored so cancelAnimations can strip its listener and cancel it.
            cardAnimator.sequenceSet = sequenceSet
        }
    }
}
