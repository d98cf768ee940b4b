/*
 * A two-step progress header for an easy-refund flow that marks the current stage through badge
 * backgrounds and title colours. Setting `type` stores the stage and schedules `updateBadges` with
 * `post`. `onLayoutReady` also calls `updateBadges`, so the initial stage is painted even when
 * `type` is never assigned.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutEasyRefundTwinButtonBinding

class EasyRefundTwinButtonLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutEasyRefundTwinButtonBinding>(context, attrs) {

    public override fun onLayoutReady() {
        updateBadges()
    }

    var type: Stage = Stage.PRODUCT_SELECTION
        set(value) {
            field = value

            // Repainting is deferred to the view's message queue instead of running inside the
            // setter.
            post { updateBadges() }
        }

    fun updateBadges() {
        with(binding) {
            when (type) {
                // In the first stage the delivery badge is highlighted with a primary-colour
                // title, while payment stays muted in gray.
                Stage.PRODUCT_SELECTION -> {
                    flDeliveryStateBadge.background = context.getDrawable(R.drawable.badge_blue_300_with_corner_radius_32dp)
                    tvDeliveryStateTitle.setTextColor(context.getColor(R.color.color_primary))
                    flPaymentStateBadge.background = context.getDrawable(R.drawable.badge_blue_100_with_corner_radius_32dp)
                    tvPaymentStateTitle.setTextColor(context.getColor(R.color.gray_400))
                }
                // In the second stage delivery is shown in green on a darker badge, and payment
                // takes the highlighted style.
                Stage.PAYMENT_REFUND -> {
                    flDeliveryStateBadge.background = context.getDrawable(R.drawable.badge_blue_500_with_corner_radius_32dp)
                    tvDeliveryStateTitle.setTextColor(context.getColor(R.color.green_500))
                    flPaymentStateBadge.background = context.getDrawable(R.drawable.badge_blue_300_with_corner_radius_32dp)
                    tvPaymentStateTitle.setTextColor(context.getColor(R.color.color_primary))
                }
            }
        }
    }

    enum class Stage {
        PRODUCT_SELECTION,
        PAYMENT_REFUND
    }
}
