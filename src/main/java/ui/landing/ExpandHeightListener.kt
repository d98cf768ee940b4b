/*
 * Copies each Int frame of a ValueAnimator into the owner's winLogo layout height and requests a
 * layout, so the logo resizes frame by frame; LandingCardAnimator attaches it in mode 1 to the
 * shrink step.
 */
package ui.landing

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

class ExpandHeightListener(
    private val owner: LandingCardAnimator,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Either mode applies the same height update.
        when (mode) {
            0 -> {
                val v = animation.animatedValue as Int
                owner.winLogo.updateLayoutParams<ViewGroup.LayoutParams> { height = v }
                owner.winLogo.requestLayout()
            }
            else -> {
                val v = animation.animatedValue as Int
                owner.winLogo.updateLayoutParams<ViewGroup.LayoutParams> { height = v }
                owner.winLogo.requestLayout()
            }
        }
    }
}
