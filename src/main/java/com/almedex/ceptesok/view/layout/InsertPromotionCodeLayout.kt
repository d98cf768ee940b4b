/*
 * Collapsible promotion-code entry on the checkout screen. A tap on the header toggles the body. A
 * tap on the apply button stores the code in CheckoutPayment and requests a new checkout summary.
 * The summary reply then decides the outcome: a successful reply to a coupon request raises
 * ACTION_COUPON_APPLIED, and a failed one can clear the stored code. DigitalCodeLayout's toggle
 * event collapses the body from outside, and ACTION_TOGGLE_BODY is sent only when the body expands
 * here.
 */
package com.almedex.ceptesok.view.layout

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CheckoutPayment
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.showInputError
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutInsertPromotionCodeBinding
import com.almedex.ceptesok.model.request.GetCheckoutSummaryRequest
import com.almedex.ceptesok.model.response.GetCheckoutSummaryResponse

class InsertPromotionCodeLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutInsertPromotionCodeBinding>(context, attrs), View.OnClickListener {
    /**
     * Each id is drawn from BasePage.nextEventId once, when the companion object is initialised.
     */
    companion object {
        @JvmField
        val ACTION_TOGGLE_BODY: Int = BasePage.nextEventId()
        @JvmField
        val ACTION_COUPON_APPLIED: Int = BasePage.nextEventId()
        @JvmField
        val ACTION_COUPON_REMOVED: Int = BasePage.nextEventId()
    }

    /**
     * Starts false, matching the body that onLayoutReady hides, and it decides which end icon is
     * shown.
     */
    private var expanded = false

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        if (endpoint != ApiEndpoint.GET_CHECKOUT_SUMMARY) {
            return
        }

        // Cast without a check; the endpoint test above limits it to checkout-summary replies.
        val response: GetCheckoutSummaryResponse = baseResponse as GetCheckoutSummaryResponse
        if (success) {
            val apiRequest = response.request as GetCheckoutSummaryRequest
            // Only summaries requested for a coupon raise the event, so summaries requested for
            // other reasons do not report a coupon as applied.
            if (apiRequest.isSendingForCouponCode == true) {
                // Only summaries requested for a coupon code raise ACTION_COUPON_APPLIED. Other
                // successful summaries pass silently.
                sendImmediate(ACTION_COUPON_APPLIED)
            }
        } else {
            // On failure the stored code is cleared when the request was for a coupon, or when the
            // server code is COUPON_CODE_VALIDATION_ERROR whatever the flag says, so a rejected
            // coupon does not remain in CheckoutPayment.
            if ((response.request as GetCheckoutSummaryRequest).isSendingForCouponCode == true) {
                CheckoutPayment.getInstance().couponCode = null
            }

            if (response.code == "COUPON_CODE_VALIDATION_ERROR") {
                CheckoutPayment.getInstance().couponCode = null
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.clPromotionCodeHeader -> {
                expanded = !expanded
                if (expanded) {
                    sendImmediate(ACTION_TOGGLE_BODY)
                    binding.llPromotionCodeBody.setVisible()
                    updateEndIcon()
                } else {
                    binding.llPromotionCodeBody.setGone()
                    updateEndIcon()
                }
            }
            binding.btnApplyPromotionCode -> {
                val couponCode = binding.etPromotionCode.text.toString()
                // An empty or whitespace-only entry shows an input error and sends no request.
                if (couponCode.isBlank()) {
                    binding.tilPromotionCode.showInputError(
                        getString2(R.string.label_promotion_code_error)
                    )
                } else {
                    CheckoutPayment.getInstance().couponCode = couponCode
                    // The result comes back through onApiResponseReceive for GET_CHECKOUT_SUMMARY.
                    CheckoutPayment.getInstance().requestCheckoutSummary(27)
                }
            }
        }
    }

    override fun onEventReceive(id: Int, vararg args: Any?) {
        super.onEventReceive(id, *args)
        // Collapses this body without sending ACTION_TOGGLE_BODY, and resets expanded so that the
        // next header tap expands it again.
        if (id == DigitalCodeLayout.toggleEventId) {
            expanded = false
            binding.llPromotionCodeBody.setGone()
            updateEndIcon()
        }
    }

    override fun onLayoutReady() {
        binding.apply {
            llPromotionCodeBody.setGone()
            updateEndIcon()
            val transition = LayoutTransition()
            // The transition animates the body appearing and disappearing inside llMain, and
            // turning off parent-hierarchy animation keeps that animation from spreading to the
            // enclosing containers.
            transition.setAnimateParentHierarchy(false)
            llMain.layoutTransition = transition
        }
    }

    override fun onSetupViews() {
        binding.apply {
            clPromotionCodeHeader.setOnClick(this@InsertPromotionCodeLayout)
            btnApplyPromotionCode.setOnClick(this@InsertPromotionCodeLayout)
        }
    }

    private fun updateEndIcon() {
        // A plus icon marks a collapsed body and a minus icon an expanded one, so this must run
        // after every change to expanded.
        val icon = if (expanded) R.drawable.ic_minus_circle else R.drawable.ic_plus_circle
        binding.ivPromotionCodeEndIcon.setImageDrawable(context.getDrawable(icon))
    }

}
