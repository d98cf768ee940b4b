/*
 * Shows an order's price summary (full price, amount to pay, item, coupon and cart discounts,
 * discounted total, VAT, delivery, bag count and a list of payments) and hides any row whose
 * amount is missing or zero. setData stores the summary and payments and posts render, and
 * onLayoutReady also calls render, so the view always reads the latest stored pair. render hides
 * the whole layout when there is no summary. The price-to-pay row is handled separately by
 * updatePriceToPay, which render and the isVisiblePriceToPay setter both call.
 */
package g2m.view.layout

import app.adapter.PaymentAdapter
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import app.cart.G2MSession
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mOrderSummaryBinding
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.JostFont
import java.math.BigDecimal
import app.ui.util.setFont
import app.ui.util.setGone
import app.ui.util.setVisible

class G2MOrderSummaryLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : BaseLayout<LayoutG2mOrderSummaryBinding>(context, attributeSet) {

    /**
     * Set only through setData and read by render and updatePriceToPay; while null, render hides
     * this view.
     */
    private var cartSummary: CartSummary? = null
    private var payments: List<Payment>? = null
    /**
     * Created in onBindingCreated; render reaches it with a safe call, so payments are not
     * submitted if it does not exist yet.
     */
    private var paymentsAdapter: PaymentAdapter? = null
    /**
     * Only picks the price-to-pay title; a change takes effect at the next render.
     */
    private var isCheckoutSuccessFragment = false

    /**
     * Controls only the price-to-pay row. The setter posts the update, so it runs later on the UI
     * thread rather than during the assignment.
     */
    var isVisiblePriceToPay = true
        set(value) {
            field = value

            post { updatePriceToPay() }
        }

    override fun onBindingCreated() {
        paymentsAdapter = PaymentAdapter()
        binding.rvPayments.adapter = paymentsAdapter
    }

    override fun onLayoutReady() {
        render()
    }

    /**
     * Stores the flag without redrawing; call before setData so the posted render picks the right
     * title.
     */
    fun setIsCheckoutSuccessFragment(isCheckoutSuccessFragment: Boolean) {
        this.isCheckoutSuccessFragment = isCheckoutSuccessFragment
    }

    /**
     * Shows the row even when the summary or its priceToPay is null, leaving the text null in that
     * case.
     */
    fun updatePriceToPay() {
        if (isVisiblePriceToPay) {
            val priceToPay = cartSummary?.priceToPay
            binding.llPriceToPay.setVisible()
            binding.tvPriceToPay.text = priceToPay?.priceText
        } else {
            binding.llPriceToPay.setGone()
        }
    }

    /**
     * Each amount row is shown when its value is non-zero. BigDecimal.compareTo ignores scale, so
     * 0.00 counts as zero and hides the row. A null value gives a null comparison, which is not 0,
     * so the row stays visible with its priceText.
     */
    private fun render() {
        cartSummary?.let { summary ->
            visibility = VISIBLE

            val cartTotal = summary.cartTotal
            binding.tvFullPrice.text = cartTotal?.priceText

            updatePriceToPay()

            // For example, a skuDiscount of 5.00 compares as 1 and is shown, while 0.0 compares as
            // 0 and is hidden.
            if (summary.calculatedPromotion?.skuDiscount != null
                && summary.calculatedPromotion.skuDiscount.value?.compareTo(
                    BigDecimal.valueOf(0.0)
                ) != 0
            ) {
                binding.llSkuDiscount.visibility =
                    VISIBLE
                binding.tvSkuDiscount.text =
                    summary.calculatedPromotion.skuDiscount.priceText
            } else {
                binding.llSkuDiscount.visibility = GONE
            }

            if (summary.calculatedPromotion?.couponDiscount != null
                && summary.calculatedPromotion.couponDiscount.value?.compareTo(
                    BigDecimal.valueOf(0.0)
                ) != 0
            ) {
                binding.llPromotionDiscount.setVisible()
                // The coupon code replaces the row's title, so the row names the coupon that
                // produced the discount.
                binding.tvPromotionDiscountTitle.text = summary.couponCode
                binding.tvPromotionDiscount.text =
                    summary.calculatedPromotion.couponDiscount.priceText
            } else {
                binding.llPromotionDiscount.setGone()
            }

            if (summary.calculatedPromotion?.cartDiscount != null
                && summary.calculatedPromotion.cartDiscount.value?.compareTo(
                    BigDecimal.valueOf(0.0)
                ) != 0
            ) {
                binding.llCartDiscount.visibility = VISIBLE
                binding.tvCartDiscount.text = summary.calculatedPromotion.cartDiscount.priceText
            } else {
                binding.llCartDiscount.visibility = GONE
            }

            //k genel discount bilgisi
            binding.llDiscount.visibility = GONE

            val cartTotalValue = cartTotal?.value
            val discountedTotalValue = summary.cartTotalDiscountedPrice?.value
            // Shown only when both totals exist and differ: a total of 120 discounted to 100 shows
            // the row, and 120 against 120 hides it.
            if (discountedTotalValue != null && cartTotalValue != null
                && discountedTotalValue.compareTo(cartTotalValue) != 0) {
                binding.llDiscountedTotal.visibility = VISIBLE
                binding.tvDiscountedTotal.text = summary.cartTotalDiscountedPrice.priceText
            } else {
                binding.llDiscountedTotal.visibility = GONE
            }

            if (summary.totalVat != null
                && summary.totalVat.value?.compareTo(BigDecimal.valueOf(0.0)) != 0
            ) {
                binding.llVat.visibility = VISIBLE
                binding.tvVat.text = summary.totalVat.priceText
            } else {
                binding.llVat.visibility = GONE
            }

            // A non-zero delivery price is shown in the regular style with no delivery discount.
            // Otherwise the free-cargo text is styled differently, and a non-zero delivery
            // discount is shown beside it.
            if (summary.deliveryPrice != null && summary.deliveryPrice.value?.compareTo(
                    BigDecimal.valueOf(0.0)
                ) != 0
            ) {
                binding.tvDeliveryPrice.text = summary.deliveryPrice.priceText
                binding.tvDeliveryPrice.setTextColor(getColor2(R.color.default_text_color))
                setFont(binding.tvDeliveryPrice, JostFont.REGULAR)

                binding.tvDeliveryDiscount.setGone()
            } else {
                binding.tvDeliveryPrice.text = getString2(R.string.free_cargo)
                binding.tvDeliveryPrice.setTextColor(getColor2(R.color.ced_60))
                setFont(binding.tvDeliveryPrice, JostFont.MEDIUM)

                if (summary.calculatedPromotion?.deliveryDiscount != null
                    && summary.calculatedPromotion.deliveryDiscount.value?.compareTo(
                        BigDecimal.valueOf(0.0)
                    ) != 0
                ) {
                    binding.tvDeliveryDiscount.text =
                        summary.calculatedPromotion.deliveryDiscount.priceText
                    binding.tvDeliveryDiscount.setVisible()
                } else {
                    binding.tvDeliveryDiscount.setGone()
                }
            }

            // Bag count and price appear only for an external buyer with a non-zero bag quantity;
            // every other case hides the row.
            if (G2MSession.getInstance().isExternalBuyer) {
                if (summary.bag != null && summary.bag.quantity != 0) {
                    binding.llPalletPrice.visibility = VISIBLE
                    binding.tvPalletCount.text =
                        getFormattedString(R.string.bag_count, summary.bag.quantity)
                    binding.tvPalletPrice.text = summary.bag.totalPrice?.priceText
                } else {
                    binding.llPalletPrice.visibility = GONE
                }
            } else {
                binding.llPalletPrice.visibility = GONE
            }

            binding.llBagPrice.visibility = GONE

            if (isCheckoutSuccessFragment) {
                binding.tvPriceToPayTitle.text = getString2(R.string.got_paid_successfully)
            } else {
                binding.tvPriceToPayTitle.text = getString2(R.string.total_payment)
            }
        } ?: run {
            visibility = GONE
        }

        // A null or empty payment list hides both the divider and the list; only a non-empty list
        // is handed to the adapter.
        payments?.let {
            if (it.isNotEmpty()) {
                binding.vPayments.setVisible()
                binding.rvPayments.setVisible()

                paymentsAdapter?.submitList(it)
            } else {
                binding.vPayments.setGone()
                binding.rvPayments.setGone()
            }
        } ?: run {
            binding.vPayments.setGone()
            binding.rvPayments.setGone()
        }
    }

    /**
     * Either argument may be null. The render is posted, so several calls in a row each queue a
     * render that reads whatever was stored last.
     */
    fun setData(
        summary: CartSummary?,
        payments: List<Payment>?
    ) {
        this.cartSummary = summary
        this.payments = payments

        post { render() }
    }

}
