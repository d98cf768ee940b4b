/*
 * Draws one product offer as a list cell and opens the product's page when tapped. setSkuOffer
 * stores the data, and bindProduct fills the layout either at once or from the message queue; it
 * also runs when the base layout reports it is ready, and it does nothing while skuOffer is null.
 * A tap sets the promotion flag, hands the variant path (or the product path when there is no
 * variant path) to the deeplink handler, and sends an item-select event with the stored position
 * and source fields. showOrderButton must be set before binding for the order button to appear.
 */
package productlist2

import android.content.Context
import android.view.View
import app.repository.AnalyticsTracker
import app.cart.DeeplinkHandler
import app.checkout.PromotionManager
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutG2mProductListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import dimens.Dimens
import g2m.model.entity.toG2MImage

class ProductListItemView(context: Context) : BaseLayout<LayoutG2mProductListItemBinding>(context),
        View.OnClickListener {


    var skuOffer: SkuOffer? = null
    var listPosition: Int? = null
    var showOrderButton: Boolean = false
    var sourceCode: String? = null
    var sourceName: String? = null

    override fun onSetupViews() {
        // The view listens to its own clicks, so a tap anywhere on the cell reaches onClick.
        setOnClick(this, this)
    }

    override fun onLayoutReady() {
        bindProduct()
    }

    override fun onClick(view: View?) {
        // Copies the current promotionSet into marketFlag before navigating, so the flag is in
        // place when the link is handled.
        PromotionManager.instance.marketFlag = PromotionManager.instance.promotionSet
        DeeplinkHandler.getInstance().handleLink(skuOffer?.product?.variant?.path ?: skuOffer?.product?.path)
        AnalyticsTracker.instance.trackItemSelect(skuOffer, listPosition, sourceCode, sourceName, null)
    }

    // Sets a list row; the views are filled now with bindNow, otherwise from the message queue.
    fun setSkuOffer(offer: SkuOffer?, position: Int?, bindNow: Boolean, code: String?, name: String?) {
        skuOffer = offer
        listPosition = position
        sourceCode = code
        sourceName = name
        // post queues bindProduct on the view's UI thread so it runs after the current work, such
        // as an ongoing layout pass. The fields above are already set, so the deferred bind reads
        // the new offer.
        if (bindNow) bindProduct() else post { bindProduct() }
    }

    fun bindProduct() {
        skuOffer?.let { offer ->
            binding.run {
                tvProductTitle.text = offer.product?.name
                ivProductImage.loadImage(
                    offer.variantImageOrOfferImage?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(300)
                )
                // Unequal original and discounted values mark a sale and use the discounted text
                // size. For example, 20 against 15 takes this branch, while equal values, or both
                // null, take the regular size.
                if (offer.prices?.original?.value != offer.prices?.discounted?.value) {
                    priceLayout.setBalances(offer.prices?.original, offer.prices?.discounted,
                            Dimens.discountedPriceSize, Dimens.secondaryPriceSize, singleBalance = null)
                } else {
                    priceLayout.setBalances(offer.prices?.original, offer.prices?.discounted,
                            Dimens.regularPriceSize, Dimens.secondaryPriceSize, singleBalance = null)
                }

                // Badges come only from the first two values of the first speciality. getOrElse
                // yields null when the list is shorter, so a list with one value shows one badge
                // and hides the second.
                val firstSpeciality =
                        offer.product?.specialities?.firstOrNull()
                                ?.values?.getOrElse(0) { null }
                val secondSpeciality =
                        offer.product?.specialities?.firstOrNull()
                                ?.values?.getOrElse(1) { null }
                // Visibility is set on every bind because the view may be bound again with another
                // offer that has fewer badges.
                ivFirstBadge.visibility = if (firstSpeciality != null) View.VISIBLE else View.GONE
                firstSpeciality?.let {
                    ivFirstBadge.loadImage(
                            it.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(72)
                    )
                }
                ivSecondBadge.visibility = if (secondSpeciality != null) View.VISIBLE else View.GONE
                secondSpeciality?.let {
                    ivSecondBadge.loadImage(
                            it.images?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(72)
                    )
                }

                if (offer.isVariantExists()) {
                    ivHasVariant.setVisible()
                } else {
                    ivHasVariant.setInvisible()
                }

                // The pending fields pass the list position and the source code and name on to the
                // order button along with the offer.
                if (showOrderButton) {
                    lytExpandableOrderButton.setVisible()
                    lytExpandableOrderButton.setSkuOffer(offer, false)
                    lytExpandableOrderButton.pendingCount = listPosition
                    lytExpandableOrderButton.pendingId = sourceCode
                    lytExpandableOrderButton.pendingText = sourceName
                } else {
                    lytExpandableOrderButton.setGone()
                }

                // Only the first badge promotion is shown, and its colours go through
                // parseColorSafe.
                if (!offer.badgePromotions.isNullOrEmpty()) {
                    val promotion = offer.badgePromotions.firstOrNull()
                    flPromo.setBackgroundColor(parseColorSafe(context, promotion?.backgroundHexadecimalColorCode))
                    tvPromo.setTextColor(parseColorSafe(context, promotion?.textHexadecimalColorCode))
                    tvPromo.text = promotion?.text
                    flPromo.setVisible()
                } else {
                    flPromo.setInvisible()
                }

                // Only an explicit false counts as out of stock, so a null hasStock shows the cell
                // as in stock. Each property changed here is reset in the else branch, so a cell
                // bound again does not keep the faded 0.4 alpha or the disabled order button.
                if (offer.hasStock == false) {
                    btnNoStockProduct.setVisible()
                    priceLayout.setInvisible()
                    ivProductImage.alpha = 0.4f
                    ivFirstBadge.alpha = 0.4f
                    ivSecondBadge.alpha = 0.4f
                    ivHasVariant.alpha = 0.4f
                    tvProductTitle.alpha = 0.4f
                    lytExpandableOrderButton.alpha = 0.4f
                    lytExpandableOrderButton.isEnabled = false
                } else {
                    btnNoStockProduct.setInvisible()
                    priceLayout.setVisible()
                    ivProductImage.alpha = 1f
                    ivFirstBadge.alpha = 1f
                    ivSecondBadge.alpha = 1f
                    ivHasVariant.alpha = 1f
                    tvProductTitle.alpha = 1f
                    lytExpandableOrderButton.alpha = 1f
                    lytExpandableOrderButton.isEnabled = true
                }

            }
        }
    }
}
