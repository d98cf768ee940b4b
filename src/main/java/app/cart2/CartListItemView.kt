/*
 * Renders one cart entry from the `SkuOffer` in `offer`. `bindOffer` fills the title, image,
 * prices, variant text, shipping row, badge and potential-promotion card, and hands the offer to
 * the add/remove control. A caller must set `offer` before calling `bindOffer`; while it is null,
 * the views keep whatever they showed before. `onSetupViews` sends taps on the root, the delete
 * area and the delete text to `onClick`. Either delete control opens a confirmation dialog whose
 * buttons act on the add/remove control and the swipe layout.
 */
package app.cart2

import android.content.Context
import android.view.View
import com.daimajia.swipe.SwipeLayout
import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.checkout.DeeplinkRouter
import app.ui.base.BaseLayout
import app.utils.Dimens
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCartListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer

class CartListItemView(context: Context) : BaseLayout<LayoutCartListItemBinding>(context), View.OnClickListener {

    /**
     * Read both by `bindOffer` and later by `onClick`, which takes the deep-link path for a root
     * tap from it.
     */
    @JvmField var offer: SkuOffer? = null

    fun bindOffer() {
        offer?.let { offer ->
            binding.tvTitle.text = offer.product?.name
            // Only the first image is shown, asked for at size 220. A null or empty image list
            // passes null to `loadImage`.
            binding.ivProduct.loadImage(offer.variantImageOrOfferImage?.firstOrNull()?.getResizableImageUrl(220))
            binding.tvPrice.setBalances(offer.totalPrices?.original, offer.totalPrices?.discounted, Dimens.primaryPriceSize, Dimens.secondaryPriceSize)
            val variantDescription = offer.product?.varyingAttributesAsStringForSelectedVariants
            binding.tvVariantDescription.visibility = if (!variantDescription.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvVariantDescription.text = variantDescription

            binding.btnAddRemoveProduct.setOffer(offer)
            // The shipping row appears only for a non-blank delivery date. Its title comes from
            // the shared init config and may be null.
            if (!offer.sku?.shippingDeliveryDate.isNullOrBlank()) {
                binding.tvShippingTitle.text = InitConfigManager.getInstance().initConfig?.cartShippingDeliveryTitle
                binding.tvShippingDate.text = offer.sku?.shippingDeliveryDate
                binding.clShipping.setVisible()
            } else {
                binding.clShipping.setGone()
            }

            // Only the first badge promotion is shown; a null or empty list passes null.
            binding.badgePromotionView.bindPromotion(offer.badgePromotions?.firstOrNull(), false)

            if (!offer.potentialPromotionMessage.isNullOrBlank()) {
                binding.cvPotentialValue.setVisible()
                binding.tvPotentialValue.text = offer.potentialPromotionMessage
            } else {
                binding.cvPotentialValue.setGone()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.flDelete -> showDeleteDialog()
            binding.rlRoot -> {
                // A null offer, product, variant or path passes null to the router.
                DeeplinkRouter.getInstance().handleUri(offer?.product?.variant?.path)
            }
            binding.tvDelete -> showDeleteDialog()
        }
    }

    override fun onLayoutReady() {
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
    }

    override fun onSetupViews() {
        setOnClick(binding.rlRoot, this)
        setOnClick(binding.flDelete, this)
        setOnClick(binding.tvDelete, this)
    }

    fun showDeleteDialog() {
        AlertDialogFragment().apply {
            title = this@CartListItemView.getString(R.string.title_remove_product_from_cart)
            setMessage(this@CartListItemView.getString(R.string.text_remove_product_from_cart))
            setPositiveButton(this@CartListItemView.getString(R.string.text_yes_delete)) {
                // Removal goes through the add/remove control, which got the offer in `bindOffer`,
                // so binding must have happened first.
                this@CartListItemView.binding.btnAddRemoveProduct.removeFromCart()
            }
            setNegativeButton(this@CartListItemView.getString(R.string.cancel)) {
                // Cancelling closes the swipe so the row does not stay pulled open.
                this@CartListItemView.binding.swipeLayout.close()
            }
            dismissAction = null
            isCancelable = true
            show(this@CartListItemView.activity)
        }
    }
}
