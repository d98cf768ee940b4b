/*
 * Binds a product offer into a horizontal list item and handles taps on it. The static setItem
 * fills the name, image, prices and order button from the holder's skuOffer. onSetupViews makes
 * the holder the click listener of clMain, and a tap there logs a select-item event with skuOffer,
 * position and source, then opens the product path through DeeplinkRouter.
 */
package horizontalproduct

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.layout.PriceLayout

class ProductItemViewHolder(context: Context) :
    BaseLayout<LayoutHorizontalProductListItemBinding>(context), View.OnClickListener {

    var skuOffer: SkuOffer? = null
    var position: Int? = null
    var source: String? = null

    companion object {
        fun setItem(holder: ProductItemViewHolder) {
            val viewBinding = holder.binding
            // With a null skuOffer nothing is written, so the views keep any earlier content.
            holder.skuOffer?.let {
                with(viewBinding) {
                    tvName.text = it.product?.name
                    // Only the first product image is loaded, requested at size 300.
                    loadImage(
                        ivProduct,
                        it.product?.images?.firstOrNull()?.getResizableImageUrl(300)
                    )
                    lytPrice.setBalances(
                        it.prices?.original,
                        it.prices?.discounted,
                        PriceLayout.defaultPriceTextSize,
                        PriceLayout.defaultFullPriceTextSize
                    )
                    lytExpandableOrderButton.setSkuOffer(it, false)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.clMain) {
            // The analytics call runs before routing; a null position or source is passed on
            // unchanged.
            AnalyticsTracker.getInstance().trackSelectItem(skuOffer, position, source, skuOffer?.product?.path, null)
            DeeplinkRouter.getInstance().handleUri(skuOffer?.product?.path)
        }
    }

    override fun onSetupViews() {
        binding.clMain.setOnClick(this)
    }
}
