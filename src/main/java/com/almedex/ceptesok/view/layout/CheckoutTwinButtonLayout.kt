/*
 * Draws the two-step checkout progress header, highlighting either the delivery badge or the
 * payment badge. type holds the current step. setType stores it and redraws right away only once
 * the layout is inflated; otherwise onLayoutReady applies the stored step after inflation.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCheckoutTwinButtonBinding

class CheckoutTwinButtonLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutCheckoutTwinButtonBinding>(context, attrs) {

    enum class TwinButtonStep { DELIVERY, PAYMENT }

    @JvmField
    var type =  TwinButtonStep.DELIVERY

    fun setType(type: TwinButtonStep) {
        this.type = type
        // Skipped before inflation; onLayoutReady picks up the stored type then.
        if (inflated) {
            updateBadges()
        }
    }

    override fun onLayoutReady() {
        updateBadges()
    }
    /**
     * Each branch sets the backgrounds and title colours of both badges, so switching steps
     * replaces the previous look completely. In the payment step, the finished delivery badge uses
     * a separate inactive-background drawable and a grey title.
     */
    fun updateBadges() {
        when (type) {

            TwinButtonStep.DELIVERY -> {
                binding.flDeliveryStateBadge.setBackground(context.getDrawable(R.drawable.bg_badge_active))
                binding.tvDeliveryStateTitle.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.flPaymentStateBadge.setBackground(context.getDrawable(R.drawable.bg_badge_inactive))
                binding.tvPaymentStateTitle.setTextColor(context.getColor(R.color.textSecondary))
            }

            TwinButtonStep.PAYMENT -> {
                binding.flDeliveryStateBadge.setBackground(context.getDrawable(R.drawable.bg_badge_inactive_background))
                binding.tvDeliveryStateTitle.setTextColor(context.getColor(R.color.graySecondary))
                binding.flPaymentStateBadge.setBackground(context.getDrawable(R.drawable.bg_badge_active))
                binding.tvPaymentStateTitle.setTextColor(context.getColor(R.color.color_FFFFFF))
            }

        }
    }
}
