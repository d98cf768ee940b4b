/*
 * Shows the promotion area of checkout, which is either an underlined "add" link or the applied
 * gift card or coupon with an underlined "remove" link. The state is held in the CheckoutPayment
 * singleton. onClick clears the gift card or the coupon and sends an event, and onEventReceive
 * redraws the area each time EVENT_CHECKOUT_SUMMARY_UPDATED arrives. In both methods the gift card
 * is checked before the coupon.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.checkout.CheckoutPayment
import com.almedex.ceptesok.controller.dialog.InsertPromotionCodeBottomSheet
import com.almedex.ceptesok.databinding.LayoutPromotionCodeBinding
import com.almedex.ceptesok.model.entity.DigitalCardDetail
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class PromotionCodeLayout : BaseLayout<LayoutPromotionCodeBinding>, View.OnClickListener {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onSetupViews() {
        setOnClick(binding.tvAddGiftCardPromotion, this)
        setOnClick(binding.tvRemovePromo, this)
    }

    override fun onClick(view: View) {
        if (view == binding.tvAddGiftCardPromotion) {
            // Entering a code happens in the bottom sheet, and this layout only redraws once the
            // checkout summary update event arrives.
            InsertPromotionCodeBottomSheet().show(activity)
        } else if (view == binding.tvRemovePromo) {
            // At most one promotion is cleared per click, the gift card first. If neither is set,
            // the click does nothing.
            if (CheckoutPayment.getInstance().giftCardDetail != null) {
                CheckoutPayment.getInstance().giftCardDetail = null
                sendImmediate(this, DigitalCodeLayout.resetEventId)
            } else if (CheckoutPayment.getInstance().couponCode != null) {
                CheckoutPayment.getInstance().couponCode = null
                sendImmediate(this, InsertPromotionCodeLayout.ACTION_COUPON_REMOVED)
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg argv: Any?) {
        super.onEventReceive(eventId, *argv)
        if (eventId == CheckoutPayment.EVENT_CHECKOUT_SUMMARY_UPDATED) {
            val checkoutSummary = CheckoutPayment.getInstance().checkoutSummary
            // The gift card is read from the checkout summary, while the coupon is read from
            // CheckoutPayment's own couponCode field, so the two can be out of step.
            val giftCardDetail: DigitalCardDetail? = checkoutSummary?.paymentSummary?.giftCardDetail
            val couponCode: String? = CheckoutPayment.getInstance().couponCode
            if (giftCardDetail != null) {
                binding.tvAddGiftCardPromotion.setGone()
                binding.llPromoTitle.setVisible()
                binding.flPromoContainer.setVisible()
                // With no amount, an empty string is both formatted in and highlighted.
                val giftPrice = giftCardDetail.amount?.priceText ?: ""
                binding.tvAppliedPromoGiftText.setHighlightedText(getFormattedString(2131887263, giftPrice), giftPrice, 2131099816, 2131099816)
                binding.tvRemovePromo.setText(underlineText(context.getString(2131887265)))
            } else if (couponCode != null) {
                binding.tvAddGiftCardPromotion.setGone()
                binding.llPromoTitle.setVisible()
                binding.flPromoContainer.setVisible()
                val price = checkoutSummary?.cart?.calculatedPromotion?.couponDiscount?.priceText ?: ""
                binding.tvAppliedPromoGiftText.setHighlightedText(getFormattedString(2131887264, price), price, 2131099816, 2131099816)
                binding.tvRemovePromo.setText(underlineText(context.getString(2131887265)))
            } else {
                binding.llPromoTitle.setGone()
                binding.flPromoContainer.setGone()
                binding.tvAddGiftCardPromotion.setVisible()
                binding.tvAddGiftCardPromotion.setText(underlineText(context.getString(2131887262)))
            }
        }
    }

    companion object {
        @JvmStatic
        fun underlineText(text: String): SpannableString {
            val spannableString = SpannableString(text)
            spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
            return spannableString
        }
    }
}
