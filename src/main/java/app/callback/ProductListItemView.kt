/*
 * Shows one product offer as a list card and opens the product when the card is tapped. Callers
 * set skuOffer and the other fields first, then bindData copies the offer into the views;
 * onLayoutReady also calls it. The card is its own click listener, registered in onSetupViews.
 * onClick copies promotionSet into marketFlag, routes to the variant path or the product path, and
 * reports the selection with listPosition, source and screen.
 */
package app.callback

import android.content.Context
import android.view.View
import app.checkout.DeeplinkRouter
import app.checkout.PromotionManager
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.Dimens
import com.almedex.ceptesok.databinding.LayoutProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.view.widget.ProductDisplayBadgeView

class ProductListItemView(context: Context) :
    BaseLayout<LayoutProductListItemBinding>(context), View.OnClickListener {
    var skuOffer: SkuOffer? = null
    /**
     * Used only for the selection analytics; a null value is passed through as it is.
     */
    var listPosition: Int? = null
    /**
     * Read only inside bindData, so a change made after binding shows up only on the next bindData
     * call.
     */
    var showOrderButton = false
    var source: String? = null
    var screen: String? = null

    override fun onClick(v: View?) {
        PromotionManager.getInstance().marketFlag = PromotionManager.getInstance().promotionSet
        // Prefers the variant's path and falls back to the product path; if both are null,
        // handleUri receives null.
        DeeplinkRouter.getInstance().handleUri(skuOffer?.product?.variant?.path ?: skuOffer?.product?.path)
        AnalyticsTracker.getInstance().trackSelectItem(
            skuOffer,
            listPosition,
            source,
            screen,
            null
        )

    }

    override fun onLayoutReady() {
        bindData()
    }

    override fun onSetupViews() {
        this.setOnClick(this)
    }

    /**
     * With a null skuOffer no view is touched, so the card keeps whatever an earlier offer left in
     * it.
     */
    fun bindData() {
        skuOffer?.let { offer ->
            binding.tvProductTitle.text = offer.product?.name
            // Only the first image is used, requested at size 300; with no image, null is passed
            // to loadImage.
            binding.ivProductImage.loadImage(
                offer.variantImageOrOfferImage?.firstOrNull()?.getResizableImageUrl(
                    300
                )
            )
            // Any difference picks the discounted sizing, including one price being null while the
            // other is not. For example, 10 and 8 give discountedPriceSize, while 10 and 10, or
            // both null, give regularPriceSize.
            if (offer.prices?.original?.value != offer.prices?.discounted?.value) {
                binding.priceLayout.setBalances(
                    offer.prices?.original,
                    offer.prices?.discounted,
                    Dimens.discountedPriceSize,
                    Dimens.originalPriceSize
                )
            } else {
                binding.priceLayout.setBalances(
                    offer.prices?.original,
                    offer.prices?.discounted,
                    Dimens.regularPriceSize,
                    Dimens.originalPriceSize
                )
            }
            // A resolved display badge takes priority and hides both image badges. The run branch
            // executes only when no display badge exists, because the let block ends in an
            // assignment and so yields Unit, which is not null.
            offer.resolveDisplayBadges().firstOrNull()?.let {
                binding.tvProductDisplayBadge.bindBadge(
                    it,
                  ProductDisplayBadgeView.BadgeStyle.LISTING)
                binding.ivFirstBadge.visibility = View.GONE
                binding.ivSecondBadge.visibility = View.GONE
            }?: kotlin.run {
                binding.tvProductDisplayBadge.setGone()
                // Both images come from the first speciality's values list; getOrNull hides a
                // missing slot instead of throwing.
                val firstBadge = offer.product?.specialities?.firstOrNull()?.values?.getOrNull(0)
                val secondBadge = offer.product?.specialities?.firstOrNull()?.values?.getOrNull(1)
                binding.ivFirstBadge.visibility = if (firstBadge != null) View.VISIBLE else View.GONE
                firstBadge?.let { value ->
                    binding.ivFirstBadge.loadImage(value.images?.firstOrNull()?.getResizableImageUrl(72))
                }
                binding.ivSecondBadge.visibility = if (secondBadge != null) View.VISIBLE else View.GONE
                secondBadge?.let { value ->
                    binding.ivSecondBadge.loadImage(
                        value.images?.firstOrNull()?.getResizableImageUrl(72)
                    )
                }
            }
            binding.ivHasVariant.apply {
                if (offer.isVariantExists()) setVisible() else setInvisible()
            }

            if (showOrderButton) {
                binding.lytExpandableOrderButton.setVisible()
                binding.lytExpandableOrderButton.setSkuOffer(offer, false)
            } else {
                binding.lytExpandableOrderButton.setGone()
            }

            binding.flPromo.apply {
                // Only the first badge promotion is bound, and null is passed when there are none.
                bindPromotion(offer.badgePromotions?.firstOrNull(), true)
            }

            // Only an explicit false counts as out of stock; a null hasStock takes the in-stock
            // branch.
            if (offer.hasStock == false) {
                binding.btnNoStockProduct.apply {
                    setVisible()
                }
                binding.priceLayout.setInvisible()
                // Both branches set alpha on the same seven views, so a reused card never keeps
                // the 0.4 dimming from an earlier out-of-stock offer.
                binding.ivProductImage.alpha = 0.4f
                binding.ivFirstBadge.alpha = 0.4f
                binding.ivSecondBadge.alpha = 0.4f
                binding.tvProductDisplayBadge.alpha = 0.4f
                binding.ivHasVariant.alpha = 0.4f
                binding.tvProductTitle.alpha = 0.4f
                binding.lytExpandableOrderButton.alpha = 0.4f
                // The order button is disabled as well as dimmed, and the in-stock branch enables
                // it again.
                binding.lytExpandableOrderButton.isEnabled = false
            } else {
                binding.btnNoStockProduct.apply {
                    setInvisible()
                }
                binding.priceLayout.setVisible()
                binding.ivProductImage.alpha = 1f
                binding.ivFirstBadge.alpha = 1f
                binding.ivSecondBadge.alpha = 1f
                binding.tvProductDisplayBadge.alpha = 1f
                binding.ivHasVariant.alpha = 1f
                binding.tvProductTitle.alpha = 1f
                binding.lytExpandableOrderButton.alpha = 1f
                binding.lytExpandableOrderButton.isEnabled = true
            }
        }
    }
}
