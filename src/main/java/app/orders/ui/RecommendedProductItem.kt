/*
 * Displays one recommended product offer with its image, name, prices and an order button, and
 * opens the product's link when the row is tapped. Callers fill screenName, sectionName, position
 * and offer, then call setItem, which binds on the view's message queue. The same three context
 * values travel with the order button and with the selection tracked on tap.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutG2mPromotionRecommendationProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import g2m.model.entity.toG2MImage

class RecommendedProductItem(context: Context) : BaseLayout<LayoutG2mPromotionRecommendationProductListItemBinding>(context), View.OnClickListener {
    var screenName: String? = null
    var sectionName: String? = null
    var position: Int? = null
    var offer: SkuOffer? = null

    override fun onSetupViews() {
        binding.clMain.setOnClick(this)
    }

    /**
     * Nothing is bound when offer is still null at the moment the posted block runs.
     */
    fun setItem() {
        post {
            offer?.let { sku ->
                binding.ivProduct.loadImage(sku.product?.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(180))
                binding.tvName.text = sku.product?.name
                binding.lytPrice.setBalances(sku.prices?.original, sku.prices?.discounted)
                binding.lytExpandableOrderButton.setSkuOffer(sku, false)
                // The screen, section and position are handed to the order button as its pending
                // values.
                binding.lytExpandableOrderButton.pendingId = screenName
                binding.lytExpandableOrderButton.pendingText = sectionName
                binding.lytExpandableOrderButton.pendingCount = position

                // A null hasStock is treated like false, so the item shows as out of stock unless
                // stock is confirmed.
                if (sku.hasStock == true) {
                    binding.btnNoStockProduct.visibility = GONE
                    binding.lytPrice.visibility = VISIBLE
                    binding.lytExpandableOrderButton.visibility = VISIBLE
                    binding.ivProduct.alpha = 1f
                    binding.tvName.alpha = 1f
                } else {
                    // Out of stock: hide price and order button, dim the product
                    binding.btnNoStockProduct.visibility = VISIBLE
                    binding.lytPrice.visibility = GONE
                    binding.lytExpandableOrderButton.visibility = GONE
                    binding.ivProduct.alpha = .4f
                    binding.tvName.alpha = .4f
                }
            }
        }
    }

    override fun onClick(view: View?) {

        if (view == binding.clMain) {
            // The selection is tracked before navigating, and a null offer ignores the tap.
            offer?.let { sku ->
                AnalyticsTracker.getInstance().trackItemSelect(sku, position, sectionName, screenName, null)
                DeeplinkHandler.getInstance().handleLink(sku.product?.path)
            }
        }
    }
}
