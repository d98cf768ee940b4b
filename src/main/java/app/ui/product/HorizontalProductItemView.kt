/*
 * Shows one product offer as a card in a horizontal list: name, first image, original and
 * discounted price, and an expandable order button. Out of stock, the card is dimmed and the price
 * and button are hidden. The offer and its list context (index, listSource, listSection) are set
 * as fields and drawn only when updateItem runs. A tap on the card logs an item selection with the
 * same context, then opens the product's path through the deep link handler.
 */
package app.ui.product

import android.content.Context
import android.view.View
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutG2mHorizontalProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import g2m.model.entity.toG2MImage

class HorizontalProductItemView(context: Context) : BaseLayout<LayoutG2mHorizontalProductListItemBinding>(context),
    View.OnClickListener {

    var offer: SkuOffer? = null
    var index: Int? = null
    var listSource: String? = null
    var listSection: String? = null

    @Suppress("unused")
    fun updateItem() {
        binding.apply {
            // With no offer nothing is touched, so the card keeps what it last showed. Only the
            // first product image is used, requested at size 300; a missing product or image list
            // passes null to loadImage.
            offer?.let { offer ->
                // Product name
                tvName.text = offer.product?.name

                // Product image
                ivProduct.loadImage(
                    offer.product?.images
                        ?.firstOrNull()
                        ?.toG2MImage()
                        ?.getResizableImageUrl(300)
                )

                // Product price
                lytPrice.setBalances(
                    offer.prices?.original,
                    offer.prices?.discounted
                )

                // Order button
                lytExpandableOrderButton.apply {
                    setSkuOffer(offer, false)
                    // pendingId, pendingText and pendingCount take listSection, listSource and
                    // index, the same context that onClick sends to analytics.
                    pendingId = listSection
                    pendingText = listSource
                    pendingCount = index
                }

                // Show or hide components depending on the stock status
                if (offer.hasStock != true) {
                    // A null hasStock counts as out of stock, since only true takes the else
                    // branch. Both branches set all five properties, so a reused card never keeps
                    // the other state's look.
                    btnNoStockProduct.visibility = View.VISIBLE
                    lytPrice.visibility = View.GONE
                    lytExpandableOrderButton.visibility = View.GONE
                    ivProduct.alpha = 0.4F
                    tvName.alpha = 0.4F
                } else {
                    btnNoStockProduct.visibility = View.GONE
                    lytPrice.visibility = View.VISIBLE
                    lytExpandableOrderButton.visibility = View.VISIBLE
                    ivProduct.alpha = 1f
                    tvName.alpha = 1f
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    //  Listeners & Callbacks
    // ------------------------------------------------------------------------

    override fun onClick(v: View?) {
        if (v == binding.clMain) {
            // Tracking runs before navigation. If updateItem was never given an offer, both calls
            // receive a null offer or path.
            AnalyticsTracker.instance.trackItemSelect(offer, index, listSource, listSection, null)
            DeeplinkHandler.getInstance().handleLink(offer?.product?.path)
        }
    }

    // ------------------------------------------------------------------------
    //  Setup
    // ------------------------------------------------------------------------

    override fun onSetupViews() {
        binding.clMain.setOnClick(this)
    }
}
