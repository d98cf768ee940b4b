/*
 * Shows one cart offer row inside a swipe layout that pulls out a delete action. confOfferView
 * stores the offer and the list size and defers setOffer with post, so the views are filled on the
 * view's message queue rather than during the call. setOffer fills the title, image, prices,
 * variant text and add/remove button. It also sets the shipping, promotion and potential-value
 * blocks, and each of these is hidden when its text is blank. Tapping the row opens the variant
 * path, and both delete views open the same warning dialog.
 */
package app.orders.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.manager.InitConfigManager
import app.cart.DeeplinkHandler
import app.dialog.AlertDialogFragment
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.setOnClick
import app.ui.util.visible
import com.daimajia.swipe.SwipeLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mCartListItemBinding
import com.almedex.ceptesok.model.response.SkuOffer
import g2m.model.entity.toG2MImage

class CartItemView(context: Context) : BaseLayout<LayoutG2mCartListItemBinding>(context), View.OnClickListener {

    @JvmField var offer: SkuOffer? = null

    /**
     * PullOut mode slides the hidden delete area in beside the row as it is swiped.
     */
    override fun onLayoutReady() {
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut)
    }

    override fun onSetupViews() {
        binding.rlRoot.setOnClick(this)
        binding.flDelete.setOnClick(this)
        binding.tvDelete.setOnClick(this)
    }

    override fun onClick(view: View) {
        if (view == binding.flDelete) {
            showDeleteDialog()
        } else if (view == binding.rlRoot) {
            DeeplinkHandler.getInstance().handleLink(offer?.product?.variant?.path)
        } else if (view == binding.tvDelete) {
            showDeleteDialog()
        }
    }

    // Size of the list this row belongs to, given with the offer on bind.
    var listSize: Int = 0

    fun confOfferView(offer: SkuOffer, listSize: Int) {
        this.offer = offer
        this.listSize = listSize
        post { setOffer() }
    }

    fun setOffer() {
        // If no offer is set yet, nothing is changed.
        val offer = offer ?: return
        binding.tvTitle.text = offer.product?.name
        binding.ivProduct.loadImage(offer.variantImageOrOfferImage?.firstOrNull()?.toG2MImage()?.getResizableImageUrl(220))
        binding.tvPrice.setBalances(originalBalance = offer.totalPrices?.original, discountedBalance = offer.totalPrices?.discounted)
        val variantDescription = offer.product?.varyingAttributesAsStringForSelectedVariants
        binding.tvVariantDescription.isVisible = !variantDescription.isNullOrBlank()
        binding.tvVariantDescription.text = variantDescription
        binding.btnAddRemoveProduct.setOffer(offer = offer)

        // A non-blank formatted estimated date wins and gets the fixed estimate title. Otherwise
        // the sku's shippingDeliveryDate is shown under the title from the init config. If both
        // are blank, the shipping block is hidden.
        val estimatedDeliveryDate = DateUtils.formatDayMonthWeekday(offer.estimatedDeliveryDate)

        when {
            !estimatedDeliveryDate.isNullOrBlank() -> {
                binding.tvShippingTitle.text = getString(R.string.orders_estimatedTitle)
                binding.tvShippingDate.text = estimatedDeliveryDate
                binding.clShipping.visible()
            }
            !offer.sku?.shippingDeliveryDate.isNullOrBlank() -> {
                binding.tvShippingTitle.text = InitConfigManager.getInstance().initConfig?.cartShippingDeliveryTitle
                binding.tvShippingDate.text = offer.sku?.shippingDeliveryDate
                binding.clShipping.visible()
            }
            else -> {
                binding.clShipping.gone()
            }
        }

        // Only the first badge promotion's text is shown. A missing or blank text hides the label.
        if (offer.badgePromotions?.firstOrNull()?.text.isNullOrBlank()) {
            binding.tvPromotionInfo.gone()
        } else {
            binding.tvPromotionInfo.text = offer.badgePromotions?.firstOrNull()?.text
            binding.tvPromotionInfo.visible()
        }

        // The potential promotion card is shown only when its message has non-blank text.
        if (offer.potentialPromotionMessage.isNullOrBlank()) {
            binding.cvPotentialValue.gone()
        } else {
            binding.tvPotentialValue.text = offer.potentialPromotionMessage
            binding.cvPotentialValue.visible()
        }
    }

    fun showDeleteDialog() {
        AlertDialogFragment().setTitle(getString(R.string.orders_warning)).setMessage(getString(R.string.orders_deleteCartItemWarning)).apply { setPositive(getString(R.string.orders_deleteProductFromBasket)) {}; setNegative(getString(R.string.orders_notDeleteProduct)) {}; closeAction = null; closeVisible = true }.show(activity)
    }
}
