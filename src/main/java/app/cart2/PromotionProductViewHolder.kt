/*
 * A clickable list row showing one SKU offer from a promotion recommendation. bindItem copies the
 * offer's first image, name, and original and discounted prices into the views, and hands the
 * offer to the expandable order button. A click on the main container sends a select-item event
 * with the stored position, then routes to the product's path. Callers set skuOffer and position
 * before calling bindItem.
 */
package app.cart2

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.LayoutPromotionRecommendationProductListItemBinding
import com.almedex.ceptesok.view.layout.PriceLayout
import com.almedex.ceptesok.model.response.SkuOffer

class PromotionProductViewHolder(context: Context) : BaseLayout<LayoutPromotionRecommendationProductListItemBinding>(context),
    View.OnClickListener {
    var skuOffer: SkuOffer? = null
    var position: Int? = null

    override fun onSetupViews() {
        binding.clMain.setOnClick(this)
    }

    fun bindItem() {
        binding.run {
            // With no offer set, the row's views keep whatever they showed before.
            val item = skuOffer ?: return@run
            val images = item.product?.images
            val firstImage = images?.firstOrNull()

            // A missing or empty image list passes null to loadImage; otherwise the first image is
            // requested at size 180.
            ivProduct.loadImage(
                if (images == null || firstImage == null) null else firstImage.getResizableImageUrl(180)
            )

            tvName.text = item.product?.name
            lytPrice.setBalances(
                item.prices?.original,
                item.prices?.discounted,
                PriceLayout.defaultPriceTextSize,
                PriceLayout.defaultFullPriceTextSize
            )

            lytExpandableOrderButton.setSkuOffer(item, false)
        }
    }

    override fun onClick(view: View?) {
        // Only clicks on clMain with an offer set do anything, and the skuOffer!! below relies on
        // this null check.
        if (view == binding.clMain && skuOffer != null) {
            AnalyticsTracker.instance.trackSelectItem(
                skuOffer!!, position, "promotion_recommendation",
                skuOffer?.product?.path, null
            )
            DeeplinkRouter.instance.handleUri(skuOffer?.product?.path)
        }
    }
}
