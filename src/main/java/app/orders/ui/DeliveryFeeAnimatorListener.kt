/*
 * Hides the confetti animation view of a delivery-fee progress layout when its animation ends,
 * then removes itself, so it acts once per attach.
 */
package app.orders.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import g2m.view.layout.G2MDeliveryFeeProgressLayout

class DeliveryFeeAnimatorListener(val layout: G2MDeliveryFeeProgressLayout) : AnimatorListenerAdapter() {

   override fun onAnimationEnd(animation: Animator) {
      with(layout.binding) {
         lottieConfetti.visibility = View.INVISIBLE
         lottieConfetti.removeAnimatorListener(this@DeliveryFeeAnimatorListener)
      }
   }
}
