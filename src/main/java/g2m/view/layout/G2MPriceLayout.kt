/*
 * Shows a product's price in one of three modes: a single price, an original price with its
 * background plus a discounted price, or the discounted price alone, and hides the whole price row
 * when none applies. setBalances stores up to three balances and the two text sizes, then posts
 * updatePrices, which runs later on the UI thread and reads the stored fields at that moment. If
 * setBalances is called twice before a posted update runs, both updates see the latest balances.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutG2mPriceBinding
import com.almedex.ceptesok.model.entity.Balance
import app.util.Dimens
import app.ui.util.gone
import app.ui.util.setTextSizePx
import app.ui.util.visible

class G2MPriceLayout : BaseLayout<LayoutG2mPriceBinding> {

    companion object {

        private val defaultPriceTextSize = Dimens.PRICE_TEXT_SIZE
        private val defaultFullPriceTextSize = Dimens.FULL_PRICE_TEXT_SIZE

        /**
         * Text sizes are applied before the mode is chosen, so they change even when the row ends
         * up hidden. singleBalance wins over the other two whenever it is non-null; otherwise both
         * prices show only when both values exist and the discounted one is strictly lower. For
         * example, 8 against 10 shows both, while 10 against 10 shows only the discounted price.
         */
        private fun updatePrices(layout: G2MPriceLayout, priceSize: Float, fullPriceSize: Float) {
            layout.setPriceTextSize(priceSize)
            layout.setFullPriceTextSize(fullPriceSize)

            with(layout.binding) {
                if (layout.singleBalance != null) {
                    tvOriginalPrice.gone()
                    vOriginalPriceBg.gone()
                    tvDiscountedPrice.text = layout.singleBalance?.priceText
                    tvDiscountedPrice.visible()
                    llPrices.visible()
                } else {
                    // Both values are non-null and the discounted one is strictly lower, so the
                    // inner null checks always pass and both labels become visible.
                    if (layout.discountedBalance?.value != null && layout.originalBalance?.value != null && layout.discountedBalance!!.value!! < layout.originalBalance!!.value!!) { //discounted
                        if (layout.originalBalance != null) {
                            tvOriginalPrice.text = layout.originalBalance?.priceText
                            vOriginalPriceBg.visible()
                            tvOriginalPrice.visible()
                        } else {
                            tvOriginalPrice.gone()
                        }
                        if (layout.discountedBalance != null) {
                            tvDiscountedPrice.text = layout.discountedBalance?.priceText
                            tvDiscountedPrice.visible()
                        } else {
                            tvDiscountedPrice.gone()
                        }
                        llPrices.visible()
                    } else if (layout.discountedBalance?.value != null) {
                        tvDiscountedPrice.text = layout.discountedBalance?.priceText
                        tvOriginalPrice.gone()
                        vOriginalPriceBg.gone()
                        tvDiscountedPrice.visible()
                        llPrices.visible()
                    } else {
                        // With no discounted value the whole row is hidden, and both labels keep
                        // whatever text they last held.
                        llPrices.gone()
                    }
                }
            }
        }
    }

    /**
     * These three fields are written only by setBalances and read only by the posted updatePrices.
     */
    private var originalBalance: Balance? = null
    private var discountedBalance: Balance? = null
    private var singleBalance: Balance? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun setFullPriceTextSize(size: Float) {
        binding.tvOriginalPrice.setTextSizePx(size)
    }

    private fun setPriceTextSize(size: Float) {
        binding.tvDiscountedPrice.setTextSizePx(size)
    }

    /**
     * Sizes are passed by name because the main overload takes priceSize before fullPriceSize.
     * singleBalance is left at null, so this path never uses single-price mode.
     */
    fun setBalances(originalBalance: Balance?, discountedBalance: Balance?, fullPriceSize: Float, priceSize: Float, onBalanceClicked: (() -> Unit)?) =
        setBalances(originalBalance, discountedBalance, priceSize = priceSize, fullPriceSize = fullPriceSize)

    fun setBalances(
            originalBalance: Balance?,
            discountedBalance: Balance?,
            priceSize: Float = defaultPriceTextSize,
            fullPriceSize: Float = defaultFullPriceTextSize,
            singleBalance: Balance? = null
    ) {
        this.originalBalance = originalBalance
        this.discountedBalance = discountedBalance
        this.singleBalance = singleBalance

        // Deferring through post lets the binding's views be measured and attached before their
        // visibility and text sizes change.
        post { updatePrices(this, priceSize, fullPriceSize) }
    }
}
