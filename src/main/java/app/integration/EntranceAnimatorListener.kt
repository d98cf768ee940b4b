package app.integration

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ui.landing.LandingCardAnimator

/** Calls [onEnd] when the landing card's entrance animation set ends. */
class EntranceAnimatorListener(private val owner: LandingCardAnimator, private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
