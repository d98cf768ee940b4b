/*
 * Shows a product's price pair. setBalances stores an original and a discounted Balance and posts
 * updatePriceViews to the view's message queue. That function applies the text sizes, then shows
 * only the discounted price, shows both prices with the original's background view, or hides the
 * price row.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setPriceText
import app.ui.util.setTextSizePx
import app.ui.util.setVisible
import app.util.Dimens
import com.almedex.ceptesok.databinding.LayoutPriceBinding
import com.almedex.ceptesok.model.entity.Balance

class PriceLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutPriceBinding>(context, attrs) {

    companion object {
        val defaultPriceTextSize = Dimens.priceTextSize
        val defaultFullPriceTextSize = Dimens.fullPriceTextSize
        fun updatePriceViews(layout: PriceLayout, priceTextSize: Float, fullPriceTextSize: Float) {
            layout.setPriceTextSize(priceTextSize)
            layout.setFullPriceTextSize(fullPriceTextSize)

            with(layout.binding) {
                // The discount branch runs only when both values are non-null and the discounted
                // one is strictly lower. For example, original 100 with discounted 80 shows both
                // prices, while 80 with 80 shows only the discounted one.
                if (layout.discountedBalance?.value == null || layout.originalBalance?.value == null || layout.discountedBalance!!.value!! >= layout.originalBalance!!.value!!) {
                    // No discount
                    if (layout.discountedBalance?.value != null) {
                        // Here the original price and its background are hidden. When the
                        // discounted value is null, the whole llPrices row is hidden even if an
                        // original price exists.
                        tvDiscountedPrice.setPriceText(layout.discountedBalance?.priceText)
                        tvOriginalPrice.setGone()
                        vOriginalPriceBg.setGone()
                        tvDiscountedPrice.setVisible()
                        llPrices.setVisible()
                    } else {
                        // No discounted price, hide the prices
                        llPrices.setGone()
                    }
                } else {
                    // Discount exists
                    layout.originalBalance?.let {
                        tvOriginalPrice.setPriceText(it.priceText)
                        vOriginalPriceBg.setVisible()
                        tvOriginalPrice.setVisible()
                    } ?: tvOriginalPrice.setGone()

                    layout.discountedBalance?.let {
                        tvDiscountedPrice.setPriceText(it.priceText)
                        tvDiscountedPrice.setVisible()
                    } ?: tvDiscountedPrice.setGone()

                    llPrices.setVisible()
                }
            }
        }
    }

    /**
     * These fields are read by updatePriceViews when the posted update runs, not when setBalances
     * is called.
     */
    var originalBalance: Balance? = null
    var discountedBalance: Balance? = null

    private fun setPriceTextSize(newSize: Float) {
        binding.tvDiscountedPrice.setTextSizePx(newSize)
    }

    private fun setFullPriceTextSize(newSize: Float) {
        binding.tvOriginalPrice.setTextSizePx(newSize)
    }

    fun setBalances(newOriginalBalance: Balance?, newDiscountedBalance: Balance?, priceTextSize: Float = defaultPriceTextSize, fullPriceTextSize: Float = defaultFullPriceTextSize) {
        originalBalance = newOriginalBalance
        discountedBalance = newDiscountedBalance
        // The fields are read only when the posted block runs. So if setBalances is called twice
        // before then, both updates render the latest pair of balances.
        post {
            updatePriceViews(this, priceTextSize, fullPriceTextSize)
        }
    }
}
