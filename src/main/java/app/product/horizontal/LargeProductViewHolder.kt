/*
 * Shows one large product card for a SkuOffer and handles taps on it. Callers set offer, position
 * and sourceName before calling setItem, which does nothing while offer is null. A tap on the main
 * container first reports a select-item analytics event and then routes to the product's path
 * through the deeplink router.
 */
package app.product.horizontal

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListItemLargeBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.PriceLayout

class LargeProductViewHolder(
    context: Context
) : BaseLayout<LayoutHorizontalProductListItemLargeBinding>(context), View.OnClickListener {

    var offer: SkuOffer? = null
    var position: Int? = null
    var sourceName: String? = null

    fun setItem() {
        offer?.let {

            binding.tvName.text = it.product?.name

            // Loads the product's first image at size 360; a product with no images passes null to
            // loadImage.
            binding.ivProduct.loadImage(it.product?.images?.firstOrNull()?.getResizableImageUrl(360))
            binding.lytPrice.setBalances(
                it.prices?.original,
                it.prices?.discounted,
                PriceLayout.defaultPriceTextSize,
                PriceLayout.defaultFullPriceTextSize
            )
            binding.lytExpandableOrderButton.setSkuOffer(it, false)
        }
    }

    override fun onSetupViews() {
        // This listener is registered only on the main container, which is why onClick has just
        // one branch.
        binding.clMain.setOnClick(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.clMain -> {
                AnalyticsTracker.instance.trackSelectItem(
                    offer,
                    position,
                    sourceName,
                    offer?.product?.path,
                    null
                )

                DeeplinkRouter.getInstance().handleUri(offer?.product?.path)
            }
        }
    }
}
