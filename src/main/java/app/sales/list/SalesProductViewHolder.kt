/*
 * Shows one sale offer in a horizontal product list and handles taps on its main container.
 * Callers set skuOffer, fromBasket and position; bindContent, run when the layout is ready or
 * through refreshContent, then copies the offer's name, first image, prices, order button state
 * and first badge promotion into the binding. A tap logs a select-item event labelled by where the
 * list sits and then routes to the product's path.
 */
package app.sales.list

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.style.Dimens
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutSalesHorizontalProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer

class SalesProductViewHolder(context: Context) : BaseLayout<LayoutSalesHorizontalProductListItemBinding>(context), View.OnClickListener {
    var skuOffer: SkuOffer? = null
    var fromBasket = false
    var position: Int? = null

    override fun onSetupViews() {
        binding.clMain.setOnClick(this)
    }

    override fun onLayoutReady() {
        bindContent()
    }

    /**
     * Does nothing while skuOffer is null, so the views keep whatever they showed before.
     */
    fun bindContent() {
        binding.apply {
            skuOffer?.let {
                tvName.text = it.product?.name
                ivProduct.loadImage(it.product?.images?.firstOrNull()?.getResizableImageUrl(360))
                lytPrice.setBalances(it.prices?.original, it.prices?.discounted, Dimens.originalPriceSize, Dimens.discountedPriceSize)
                // fromBasket also reaches the order button, so it must be set before binding, like
                // skuOffer.
                lytExpandableOrderButton.setSkuOffer(it, fromBasket)
                flPromo.bindPromotion(it.badgePromotions?.firstOrNull(), true)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.clMain) {
            AnalyticsTracker.instance.trackSelectItem(skuOffer, position, null, null, if (fromBasket) "basket" else "main_page")
            DeeplinkRouter.getInstance().handleUri(skuOffer?.product?.path)
        }
    }

    companion object {
        @JvmStatic
        fun refreshContent(holder: SalesProductViewHolder) {
            holder.bindContent()
        }
    }
}
