/*
 * Shows one of three delivery-fee states under the cart: a minimum-cart warning, a progress bar
 * toward free delivery, or a free-delivery success row. It hides all of them for pickup or a
 * missing response. updateDeliveryFee picks the state from each response and keeps two flags
 * across calls. They record whether the previous update was free and whether the warning was up,
 * so the next free update either rebinds the bar or jumps straight to success. Callbacks set on
 * the inner progress view drive the confetti and the hand-off from bar to success row.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutDeliveryFeeProgressBinding
import com.almedex.ceptesok.model.entity.Balance
import com.almedex.ceptesok.model.entity.DeliveryFeeDetails
import com.almedex.ceptesok.model.enum_.AppType
import java.math.BigDecimal
import app.manager.InitConfigManager
import app.orders.ui.UiActionRunnable
import app.ui.util.animateSlideFadeIn
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisible

class DeliveryFeeProgressLayout(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    val binding: LayoutDeliveryFeeProgressBinding =
        LayoutDeliveryFeeProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Free flag of the last update that passed the pickup/null check; null until then, which sends
     * a first free update straight to the success row.
     */
    private var lastFreeDeliveryState: Boolean? = null
    /**
     * Set while the minimum-cart warning is up; a following free update then skips the bar and
     * clears it, as does a non-free update with tiers.
     */
    private var minimumCartWarningShown = false

    init {
        // Lets children such as the confetti draw beyond this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false

        binding.deliveryFeeProgressView.onConfettiTriggered = {
            if (binding.lottieConfetti.visibility != VISIBLE) {
                binding.lottieConfetti.apply {
                    visibility = VISIBLE
                    playAnimation()
                }
            }
        }

        // This shows the confetti and raises it above the other views but does not start playback.
        // Playback starts only in onConfettiTriggered. Once the confetti has played, the success
        // row takes the bar's place.
        binding.deliveryFeeProgressView.onFreeDeliveryReached = {
            binding.flProgressBarContainer.setInvisible()
            binding.lottieConfetti.apply {
                // The guard avoids calling bringToFront again while the confetti is already
                // showing.
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                    bringToFront()
                }
            }
            postDelayed({ UiActionRunnable(9, this).invoke() }, 800L)
        }
    }

    /**
     * A null receiver gives an empty string, and a null value or a fractional amount falls back to
     * priceText. Whole amounts become digits plus symbol. Example: 150.00 strips to 1.5E+2 with
     * scale -1, so "150" plus the symbol is returned. 12.50 strips to 12.5 with scale 1, so
     * priceText is used. Zero is forced to BigDecimal.ZERO first because older Java versions left
     * 0.00 with its scale after stripTrailingZeros.
     */
    private fun Balance?.formatBalance(): String {
        if (this == null) return ""
        val balanceValue = value ?: return priceText
        val symbolStr = symbol ?: ""
        return balanceValue
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .let { if (it.scale() > 0) priceText else it.toBigInteger().toString() + symbolStr }
    }

    /**
     * Rows are set gone but the confetti only INVISIBLE. Used for pickup, null responses, empty
     * tier lists and non-delivery searches.
     */
    fun hideProgressViews() {
        binding.llMinimumCartWarning.setGone()
        binding.flProgressBarContainer.setGone()
        binding.llFreeDeliverySuccess.setGone()
        binding.lottieConfetti.visibility = INVISIBLE
    }

    /**
     * Final free state without animation: refreshes the text, clears the progress view's confetti
     * state and swaps the bar for the success row.
     */
    fun resetToSuccess() {
        updateFreeDeliveryText()
        binding.deliveryFeeProgressView.clearConfettiState()
        binding.flProgressBarContainer.setGone()
        binding.lottieConfetti.visibility = INVISIBLE
        binding.llFreeDeliverySuccess.setVisible()
    }


    /**
     * Order matters. A positive amount to reach the minimum cart shows the warning even when
     * delivery is free, and only then is free delivery checked. The minimumCartAmount parameter
     * goes only to bindDetails; the warning text uses the response's own value.
     */
    fun updateDeliveryFee(
        response: DeliveryFeeDetails?,
        minimumCartAmount: Balance?,
        isDeliverySearch: Boolean,
        isPickupSearch: Boolean,
    ) {
        if (isPickupSearch || response == null) {
            hideProgressViews()
            return
        }

        // A missing amount counts as zero. The > comparison uses compareTo, so 0.00 also means no
        // warning.
        val amountNeeded = response.amountToReachMinimumCart?.value ?: BigDecimal.ZERO
        val isFreeCargo = response.isDeliveryFree == true

        when {
            amountNeeded > BigDecimal.ZERO -> {
                binding.flProgressBarContainer.setGone()
                binding.llFreeDeliverySuccess.setGone()
                binding.lottieConfetti.visibility = INVISIBLE

                minimumCartWarningShown = true
                val minimumCartText = response.minimumCartAmount.formatBalance()
                val needForText = response.amountToReachMinimumCart.formatBalance()
                val warningText = context.getString(R.string.payment_list_min_cart_desc, minimumCartText, needForText)
                binding.tvMinimumCartWarning.apply {
                    setHighlightedText(
                        text = warningText,
                        highlightText = minimumCartText,
                        highlightColorRes = R.color.smooth_green_medium,
                        textColorRes = R.color.smooth_green_medium,
                    )
                    setClickableHighlight(
                        highlightText = needForText,
                        textColorRes = R.color.smooth_green_medium,
                        highlightColorRes = R.color.smooth_green_medium
                    )
                }

                // Animates only on first appearance; a warning already on screen just gets new
                // text.
                binding.llMinimumCartWarning.apply {
                    if (visibility != VISIBLE) {
                        setVisible()
                        animateSlideFadeIn()
                    }
                }
            }

            isDeliverySearch && isFreeCargo -> {
                binding.llMinimumCartWarning.setGone()

                // Trace: an update with tiers that is not free stores false, so a later free
                // update lands here and rebinds the bar with the free response instead of jumping
                // to success. A first-ever free update, or one right after the warning, takes the
                // else path.
                if (lastFreeDeliveryState != null && !minimumCartWarningShown) {
                    // Previous update was below the free delivery threshold: keep the progress bar.
                    if (lastFreeDeliveryState == false) {
                        binding.deliveryFeeProgressView.bindDetails(response, minimumCartAmount)

                        if (binding.flProgressBarContainer.visibility != VISIBLE) {
                            binding.flProgressBarContainer.setVisible()
                        }
                    } else {
                        resetToSuccess()
                    }
                } else {
                    minimumCartWarningShown = false
                    resetToSuccess()
                }
            }

            isDeliverySearch -> {
                // Without tiers there is nothing to draw progress against.
                if (response.deliveryFeeTiers.isNullOrEmpty()) {
                    hideProgressViews()
                } else {
                    binding.llMinimumCartWarning.setGone()
                    binding.llFreeDeliverySuccess.setGone()
                    binding.lottieConfetti.visibility = INVISIBLE

                    minimumCartWarningShown = false
                    binding.deliveryFeeProgressView.bindDetails(response, minimumCartAmount)

                    if (binding.flProgressBarContainer.visibility != VISIBLE) {
                        binding.flProgressBarContainer.setVisible()
                        binding.flProgressBarContainer.animateSlideFadeIn()
                    }
                }
            }

            else -> {
                hideProgressViews()
            }
        }
        // Also runs for the hiding else branch, so a non-delivery search in between still counts
        // as the previous state; the early return skips it.
        lastFreeDeliveryState = isFreeCargo
    }

    /**
     * Dropshipping builds use the cargo threshold text and logo, others the delivery text and
     * icon. The InitConfigManager message wins when non-null, otherwise the string resource.
     */
    fun updateFreeDeliveryText() {
        val (text, icon) = if (App.getInstance().appType == AppType.DROPSHIPPING) {
            val defaultText = context.getString(R.string.freeCargoThreshold)
            val dynamicText = InitConfigManager.getInstance().messageResources?.freeCargoThreshold ?: defaultText
            dynamicText to R.drawable.logo_cargo
        } else {
            val defaultText = context.getString(R.string.freeDeliveryThreshold)
            val dynamicText = InitConfigManager.getInstance().messageResources?.freeDeliveryThreshold ?: defaultText
            dynamicText to R.drawable.deliver_fill
        }
        binding.tvFreeDeliverySuccess.text = text
        binding.ivFreeDeliverySuccess.setImageResource(icon)
    }
}
