/*
 * Renders a cart's price breakdown and the list of payments into the bound layout views. Callers
 * set the fields directly, or through setData and the two setters, and the bind methods read those
 * fields when they run. setData and setIsVisiblePriceToPay post their redraw to the view's queue.
 * onLayoutReady binds once on its own. onBindingCreated has to run before any bind, because it
 * attaches the adapter that receives the payment list. When no cart summary is set, the whole
 * layout is hidden.
 */
package com.almedex.ceptesok.view.layout

import app.adapter.PaymentAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutOrderSummaryBinding
import com.almedex.ceptesok.model.entity.CartSummary
import com.almedex.ceptesok.model.entity.Payment
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.JostFont
import java.math.BigDecimal
import app.ui.util.setFont
import app.ui.util.setGone
import app.ui.util.setVisible

class OrderSummaryLayout : BaseLayout<LayoutOrderSummaryBinding> {

    var cartSummary: CartSummary? = null

    var payments: List<Payment>? = null

    var checkoutSuccess: Boolean = false

    var paymentAdapter: PaymentAdapter? = null

    var priceToPayVisible: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only this row depends on priceToPayVisible, so setIsVisiblePriceToPay can redraw it alone
     * without rebinding the full summary.
     */
    fun updatePriceToPayView() {
        binding.apply {
            if (priceToPayVisible) {
                llPriceToPay.setVisible()

                tvPriceToPay.text = cartSummary?.priceToPay?.priceText
            } else {
                llPriceToPay.setGone()
            }
        }
    }

    fun bindSummary() {
        binding.apply {
            cartSummary?.let {
                // Showing the layout here undoes any earlier hide from a bind that ran while
                // cartSummary was null.
                this@OrderSummaryLayout.isVisible = true

                tvFullPrice.text = it.cartTotal?.priceText

                updatePriceToPayView()

                // A discount row appears when the amount object exists and its value is not
                // numerically zero. BigDecimal.compareTo ignores scale, so a value of 0.00 counts
                // as zero and hides the row. A null value makes the comparison null, which is not
                // 0, so the row still shows.
                if (it.discount != null && it.discount?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0) {
                    llDiscount.isVisible = true

                    tvDiscount.text = it.discount?.priceText
                } else {
                    llDiscount.isVisible = false
                }

                if (it.calculatedPromotion?.skuDiscount != null &&
                    it.calculatedPromotion?.skuDiscount?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0
                ) {
                    llSkuDiscount.isVisible = true

                    tvSkuDiscount.text = it.calculatedPromotion?.skuDiscount?.priceText
                } else {
                    llSkuDiscount.isVisible = false
                }

                if (it.calculatedPromotion?.cartDiscount != null &&
                    it.calculatedPromotion?.cartDiscount?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0
                ) {
                    llCartDiscount.isVisible = true

                    tvCartDiscount.text = it.calculatedPromotion?.cartDiscount?.priceText
                } else {
                    llCartDiscount.isVisible = false
                }

                // The coupon row takes its title from the cart's coupon code rather than from a
                // fixed string.
                llPromotionDiscount.apply {
                    if (it.calculatedPromotion?.couponDiscount != null &&
                        it.calculatedPromotion?.couponDiscount?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0
                    ) {
                        setVisible()

                        tvPromotionDiscountTitle.text = it.couponCode

                        tvPromotionDiscount.text = it.calculatedPromotion?.couponDiscount?.priceText
                    } else {
                        this.setGone()
                    }
                }

                if (App.getInstance().appType == AppType.DROPSHIPPING) {
                    tvDeliveryTitle.text = getString2(R.string.orders_your_products)
                } else {
                    tvDeliveryTitle.text = getString2(R.string.orderSummary_titleDelivery)
                }

                // A null or zero delivery price shows the free-delivery text in the orange color
                // and medium font. Only in that case can the delivery discount line appear. A
                // positive price always hides that line.
                if (it.deliveryPrice != null && it.deliveryPrice?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0) {
                    tvDeliveryPrice.text = it.deliveryPrice?.priceText
                    tvDeliveryPrice.setTextColor(getColor2(R.color.cl_roomore))
                    setFont(tvDeliveryPrice, JostFont.REGULAR)
                    tvDeliveryDiscount.setGone()
                } else {
                    tvDeliveryPrice.text = getString2(R.string.cart_free_delivery)
                    tvDeliveryPrice.setTextColor(getColor2(R.color.cl_fade_orange))
                    setFont(tvDeliveryPrice, JostFont.MEDIUM)

                    if (it.calculatedPromotion?.deliveryDiscount != null &&
                        it.calculatedPromotion?.deliveryDiscount?.value?.compareTo(BigDecimal.valueOf(0.0)) != 0
                    ) {
                        tvDeliveryDiscount.text = it.calculatedPromotion?.deliveryDiscount?.priceText

                        tvDeliveryDiscount.setVisible()
                    } else {
                        tvDeliveryDiscount.setGone()
                    }
                }

                // A bag quantity of 0 hides the bag row. A null quantity passes this check, and
                // the row is shown.
                if (it.bag != null && it.bag?.quantity != 0) {
                    llBagPrice.isVisible = true

                    tvBagCount.text = getFormattedString(R.string.bag_packages, it.bag?.quantity)

                    tvBagPrice.text = it.bag?.totalPrice?.priceText
                } else {
                    llBagPrice.isVisible = false
                }

                // checkoutSuccess is only read here. Changing it takes effect on the next
                // bindSummary, for example the one posted by setData.
                if (checkoutSuccess) {
                    tvPriceToPayTitle.text = getString2(R.string.cart_amountTobePaid)
                } else {
                    tvPriceToPayTitle.text = getString2(R.string.orderSummary_price_to_pay)
                }
            }
            if (cartSummary == null) {
                this@OrderSummaryLayout.isVisible = false
            }
        }

        // Without an adapter the payments section stays hidden
        payments?.let {
            // An empty list hides the divider and the list, the same as a null list.
            if (it.isNotEmpty()) {
                binding.vPayments.setVisible()

                binding.rvPayments.setVisible()

                // If onBindingCreated has not created the adapter yet, the list is shown but no
                // items are submitted.
                paymentAdapter?.submitList(it)
            } else {
                binding.vPayments.setGone()

                binding.rvPayments.setGone()
            }
        } ?: run {
            binding.vPayments.setGone()

            binding.rvPayments.setGone()
        }
    }

    override fun onBindingCreated() {
        paymentAdapter = PaymentAdapter()

        binding.rvPayments.adapter = paymentAdapter
    }

    override fun onLayoutReady() {
        bindSummary()
    }

    /**
     * Sets cart summary and payments
     */
    fun setData(cartSummary: CartSummary?, payments: List<Payment>?) {
        this.cartSummary = cartSummary

        this.payments = payments

        // The fields are assigned before the post, so the deferred bind reads the new values. The
        // post also delays the bind until the view's queue runs it.
        post { bindSummary() }
    }

    /**
     * Sets whether the checkout success fragment shows this layout, which decides the [String] of the price-to-pay title.
     */
    fun setIsCheckoutSuccessFragment(isCheckoutSuccessFragment: Boolean) {
        checkoutSuccess = isCheckoutSuccessFragment
    }

    fun setIsVisiblePriceToPay(isVisible: Boolean) {
        this.priceToPayVisible = isVisible

        // Only the price-to-pay row is redrawn. The rest of the summary keeps its last bound
        // state.
        post { updatePriceToPayView() }
    }
}
