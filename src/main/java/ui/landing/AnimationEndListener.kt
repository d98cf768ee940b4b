/*
 * Runs a callback when an animation ends, but only while the owner's entered flag is set; any kind
 * other than 0 also clears that flag first, so the callback fires once.
 */
package ui.landing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(
    private val owner: LandingCardAnimator,
    private val onEnd: () -> Unit,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> if (owner.entered) onEnd()
            else -> {
                if (owner.entered) {
                    owner.entered = false
                    onEnd()
                }
            }
        }
    }
}
