/*
 * Checkout row that shows either an "add gift card / promotion" link or an applied gift card
 * block. A tap on the add link opens InsertPromotionCodeBottomSheet. On each summaryUpdatedEvent,
 * the row reads the gift card detail from CheckoutManager's checkout summary. If a gift card is
 * present, it shows the title and the highlighted amount text and hides the link; if not, it shows
 * the link instead. Link texts are underlined through underlineText.
 */
package app.orders.ui

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.actions.BasePage
import app.cart.CheckoutManager
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.InsertPromotionCodeBottomSheet
import com.almedex.ceptesok.databinding.LayoutPromotionCodeBinding

@SuppressLint("ViewConstructor")
class PromotionCodeView : BaseLayout<LayoutPromotionCodeBinding>, View.OnClickListener {

    /**
     * The application instance from App.getInstance() is the context.
     */
    protected constructor() : super(com.almedex.ceptesok.App.getInstance())

    companion object {
        // Each id is drawn from nextEventId once, when the companion is initialized, and stays
        // fixed afterwards.
        val addPromoEvent: Int = BasePage.Ids.nextEventId()
        val removePromoEvent: Int = BasePage.Ids.nextEventId()

        private fun underlineText(s: String): SpannableString {
            val spannableString = SpannableString(s)
            // The span covers the whole string, from index 0 to s.length.
            spannableString.setSpan(UnderlineSpan(), 0, s.length, 0)
            return spannableString
        }
    }

    override fun onSetupViews() {
        binding.tvAddGiftCardPromotion.setOnClick(this)
        binding.tvRemovePromo.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvAddGiftCardPromotion -> {
                InsertPromotionCodeBottomSheet().show(activity)
            }
            binding.tvRemovePromo -> {
                CheckoutManager.getInstance()
                CheckoutManager.getInstance()
            }
        }
    }

    override fun onEventReceive(eventCode: Int, vararg data: Any?) {
        // The base class handles the event first; this view then updates its own rows.
        super.onEventReceive(eventCode, *data)
        when (eventCode) {
            CheckoutManager.summaryUpdatedEvent -> {
                // Null at any level of this chain takes the else branch, which shows the add link.
                val selectedGiftCard =
                    CheckoutManager.getInstance().checkoutSummary?.paymentSummary?.giftCardDetail
                CheckoutManager.getInstance()
                if (selectedGiftCard != null) {
                    binding.tvAddGiftCardPromotion.setGone()
                    binding.llPromoTitle.setVisible()
                    binding.flPromoContainer.setVisible()
                    // With no amount, the empty string is used both inside the formatted text and
                    // as the highlight.
                    val giftPrice = selectedGiftCard.amount?.priceText ?: ""
                    binding.tvAppliedPromoGiftText.setHighlightedText(
                        text = getFormattedString(
                            R.string.label_gift_card_promo_details, giftPrice
                        ),
                        highlightText = giftPrice,
                        highlightColorRes = R.color.colorPrimary,
                        textColorRes = R.color.colorPrimary
                    )
                    val removePromoText = context.getString(R.string.label_remove_promo)
                    // The remove link is underlined again on every summary update.
                    binding.tvRemovePromo.text = underlineText(removePromoText)
                } else {
                    // This branch hides the applied block and shows the add link again with
                    // underlined text.
                    binding.llPromoTitle.setGone()
                    binding.flPromoContainer.setGone()
                    binding.tvAddGiftCardPromotion.setVisible()
                    val promoText = context.getString(R.string.label_add_gift_card_promotion)
                    binding.tvAddGiftCardPromotion.text = underlineText(promoText)
                }
            }

        }
    }

}
