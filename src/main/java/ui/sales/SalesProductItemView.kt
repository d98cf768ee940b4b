/*
 * Renders one product offer in a horizontal sales list, showing its name, first image, prices,
 * order button, first badge promotion and stock state. Setting skuOffer queues updateViews through
 * refreshViews, and onLayoutReady also calls updateViews. Tapping the main container sends an
 * item-select analytics event, tagged "basket" or "main_page" by fromBasket, and then hands the
 * product's path to the deeplink handler. The promotionId and promotionName fields override the
 * promotion object's values, both in that event and in the order button's pending parameters.
 */
package ui.sales

import android.content.Context
import android.view.View
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.Dimens
import com.almedex.ceptesok.databinding.LayoutG2mSalesHorizontalProductListItemBinding
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer
import g2m.model.entity.toG2MImage

class SalesProductItemView(context: Context) : BaseLayout<LayoutG2mSalesHorizontalProductListItemBinding>(context), View.OnClickListener {

    var skuOffer: SkuOffer? = null
        set(skuOffer) {
            field = skuOffer
            // Only the field is set here. The view update is queued with post, so it runs later on
            // the view's message queue rather than inside the setter.
            post { refreshViews(this) }
        }
    var fromBasket: Boolean = false

    var position: Int? = null
    var promotion: Promotion? = null
    var promotionId: String? = null
    var promotionName: String? = null

    companion object {
        @JvmStatic
        fun refreshViews(view: SalesProductItemView) {
            view.updateViews()
        }
    }

    override fun onClick(view: View) {
        if (view == binding.clMain) {
            // Explicit promotionId and promotionName take priority, and the promotion object's id
            // and name are used only when they are null; updateViews passes the same fallback to
            // the order button.
            val promotionId = promotionId ?: promotion?.id
            val promotionName = promotionName ?: promotion?.name

            AnalyticsTracker.getInstance()
                .trackItemSelect(skuOffer, position, promotionName, promotionId, if (fromBasket) "basket" else "main_page")

            DeeplinkHandler.getInstance().handleLink(skuOffer?.product?.path)
        }
    }

    override fun onLayoutReady() {
        updateViews()
    }

    override fun onSetupViews() {
        setOnClick(binding.clMain, this)
    }

    private fun updateViews() {
        with(binding) {
            // With no skuOffer, nothing is touched, so the views keep whatever they showed before.
            skuOffer?.let { skuOffer ->
                tvName.text = skuOffer.product?.name
                ivProduct.loadImage(skuOffer.product?.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(360))
                lytPrice.setBalances(
                    originalBalance = skuOffer.prices?.original,
                    discountedBalance = skuOffer.prices?.discounted,
                    priceSize = Dimens.priceTextSize,
                    fullPriceSize = Dimens.fullPriceTextSize,
                    null,
                )
                lytExpandableOrderButton.setSkuOffer(skuOffer, fromBasket)
                lytExpandableOrderButton.setPendingParams(promotionId ?: promotion?.id, promotionName ?: promotion?.name, position)

                // Only the first badge promotion is shown; a null or empty list hides the badge
                // container.
                val badgePromotion = skuOffer.badgePromotions?.firstOrNull()
                if (badgePromotion == null) {
                    flPromo.setInvisible()
                } else {
                    tvPromo.text = badgePromotion.text
                    tvPromo.setTextColor(context.parseColorSafe(badgePromotion.textHexadecimalColorCode))
                    flPromo.setBackgroundColor(context.parseColorSafe(badgePromotion.backgroundHexadecimalColorCode))
                    flPromo.setVisible()
                }

                // A null hasStock counts as out of stock, so the prices and order button are
                // hidden and the image and name are dimmed to 0.4 alpha.
                if (skuOffer.hasStock != true) {
                    with(binding) {
                        btnNoStockProduct.visibility = View.VISIBLE
                        lytPrice.visibility = View.GONE
                        lytExpandableOrderButton.visibility = View.GONE
                        ivProduct.alpha = 0.4f
                        tvName.alpha = 0.4f
                    }
                } else {
                    with(binding) {
                        btnNoStockProduct.visibility = View.GONE
                        lytPrice.visibility = View.VISIBLE
                        lytExpandableOrderButton.visibility = View.VISIBLE
                        ivProduct.alpha = 1F
                        tvName.alpha = 1F
                    }
                }
            }
        }
    }
}
