/*
 * When an animation ends, hides the layout's confetti view and detaches this listener from it, so
 * later runs don't call it unless it is added again.
 */
package app.cart2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.almedex.ceptesok.view.layout.DeliveryFeeProgressLayout

class DeliveryFeeAnimationListener(private val progressLayout: DeliveryFeeProgressLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        progressLayout.binding.run {
            lottieConfetti.visibility = View.INVISIBLE
            lottieConfetti.removeAnimatorListener(this@DeliveryFeeAnimationListener)
        }
    }
}
