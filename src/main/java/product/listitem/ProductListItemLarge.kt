/*
 * Shows one SKU offer as a large horizontal product card. The owner sets skuOffer, position,
 * listId and listName and then calls bindItem. bindItem fills the name, first image, prices and
 * order button, and switches the card to an out-of-stock look when needed. Tapping the card
 * reports an item-select analytics event with those fields, then opens the product path through
 * the deeplink handler.
 */
package product.listitem

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutG2mHorizontalProductListItemLargeBinding
import com.almedex.ceptesok.model.response.SkuOffer
import g2m.model.entity.toG2MImage

class ProductListItemLarge(context: Context) :
    BaseLayout<LayoutG2mHorizontalProductListItemLargeBinding>(context),
    View.OnClickListener {

    var skuOffer: SkuOffer? = null
    var position: Int? = null
    var listId: String? = null
    var listName: String? = null

    override fun onSetupViews() {
        // The view itself is the click listener, and onClick acts only when the clicked view is
        // clMain.
        binding.clMain.setOnClick(this)
    }

    override fun onClick(v: View?) {

        when (v) {
            binding.clMain -> {
                AnalyticsTracker.get().trackItemSelect(
                    skuOffer = skuOffer,
                    position = position,
                    listId = listId,
                    listName = listName
                )

                // This runs after tracking even when skuOffer or its product is null, in which
                // case handleLink receives a null path.
                DeeplinkHandler.getInstance().handleLink(skuOffer?.product?.path)
            }
        }

    }

    companion object {

        // Binds the view's current sku offer to its child views.
        @JvmStatic
        fun bindItem(view: ProductListItemLarge) {
            view.binding.run {
                // With no offer set nothing is rebound, so a reused view keeps its previous
                // content.
                view.skuOffer?.let { item ->
                    tvName.text = item.product?.name

                    // Requests the first product image resized with 360. An offer with no images
                    // passes null to loadImage.
                    ivProduct.loadImage(item.product?.images?.firstOrNull()
                        ?.toG2MImage()?.getResizableImageUrl(360))

                    lytPrice.setBalances(
                        originalBalance = item.prices?.original,
                        discountedBalance = item.prices?.discounted
                    )

                    lytExpandableOrderButton.setSkuOffer(item, false)
                    lytExpandableOrderButton.apply {
                        pendingId = view.listId
                        pendingText = view.listName
                        pendingCount = view.position
                    }

                    // A null hasStock counts as out of stock, so only an explicit true shows the
                    // price and order button at full opacity.
                    if (item.hasStock != true) {
                        btnNoStockProduct.isVisible = true
                        lytPrice.isVisible = false
                        lytExpandableOrderButton.isVisible = false
                        ivProduct.alpha = 0.4f
                        tvName.alpha = 0.4f
                    } else {
                        btnNoStockProduct.isVisible = false
                        lytPrice.isVisible = true
                        lytExpandableOrderButton.isVisible = true
                        ivProduct.alpha = 1f
                        tvName.alpha = 1f
                    }
                }
            }
        }
    }
}
