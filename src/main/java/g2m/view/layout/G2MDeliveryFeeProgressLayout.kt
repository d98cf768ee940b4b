/*
 * Shows how close the cart is to free delivery, using a progress view, a minimum-cart warning, a
 * success row and a confetti animation. The init block connects the progress view's callbacks to
 * this layout, so the confetti is revealed when the progress view triggers it. Reaching free
 * delivery stops the progress animations and switches to the success row. The companion functions
 * turn a Balance into display text, using whole numbers where possible.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutG2mDeliveryFeeProgressBinding
import com.almedex.ceptesok.model.entity.Balance
import java.math.BigDecimal

class G2MDeliveryFeeProgressLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: LayoutG2mDeliveryFeeProgressBinding =
        LayoutG2mDeliveryFeeProgressBinding.inflate(LayoutInflater.from(context), this, true)
    var freeDeliveryReached: Boolean? = null
    var confettiPending = false
    var minimumWarningShown = false
    /**
     * Delegates to freeDeliveryReached, so reading or writing either property uses the same value.
     */
    var lastDeliveryFree: Boolean? by this::freeDeliveryReached

    companion object {
        const val initialProgress = 0

        @JvmStatic
        fun formatPrice(balance: Balance?): String = formatBalance(balance).orEmpty()

        @JvmStatic
        fun formatBalance(balance: Balance?): String? {
            if (balance == null) return ""
            // With no numeric value, the server-formatted priceText is returned as is.
            val value = balance.value ?: return balance.priceText
            val symbol = if (balance.symbol != null) balance.symbol else ""
            val plain = if (value.signum() == 0) BigDecimal.ZERO else value.stripTrailingZeros()
            // Whole amounts are shown without decimals and fall back to priceText otherwise: 25.00
            // strips to 25 (scale 0) and gives "25" plus the symbol, while 25.50 strips to 25.5
            // (scale 1) and returns priceText. Zero is special-cased to BigDecimal.ZERO, so 0.00
            // gives "0" plus the symbol.
            return if (plain.scale() <= 0) value.toBigInteger().toString() + symbol else balance.priceText
        }
    }

    init {
        clipChildren = false
        clipToPadding = false
        // The progress view calls these when its animation reaches the confetti point and the
        // free-delivery point.
        binding.deliveryFeeProgressView.onConfettiTriggered = { binding.lottieConfetti.visibility = View.VISIBLE }
        binding.deliveryFeeProgressView.onFreeDeliveryReached = { showFreeDeliverySuccess() }
    }

    fun hideAllStates() {
        binding.llMinimumCartWarning.setGone()
        binding.flProgressBarContainer.setGone()
        binding.llFreeDeliverySuccess.setGone()
        binding.lottieConfetti.visibility = View.INVISIBLE
    }

    /**
     * Cancels both animators and clears the animating flag before hiding the bar, so a running
     * animation does not keep updating the hidden progress view.
     */
    fun showFreeDeliverySuccess() {
        // Stop the running progress animations
        val deliveryFeeProgressView = binding.deliveryFeeProgressView
        deliveryFeeProgressView.animating = false
        deliveryFeeProgressView.progressAnimator?.cancel()
        deliveryFeeProgressView.widthAnimator?.cancel()
        binding.flProgressBarContainer.setGone()
        binding.lottieConfetti.visibility = View.INVISIBLE
        binding.llFreeDeliverySuccess.setVisible()
    }


}
