/*
 * Shows a choice between plastic and cloth bags for the cart, plus delivery and gift-certificate
 * notes. The selected bag lives in CartManager's bagType, and this layout only mirrors it. Clicks
 * are ignored while CartDetailsManager reports a pending load. Otherwise a click on a different
 * bag writes bagType, calls requestCartDetail and redraws the checkboxes. onLayoutReady fills the
 * titles and prices from InitConfigManager. It also hides the whole chooser in the dropshipping
 * app type.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutPackageChooseAndOrderHistoryBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.response.CartDetailResponse
import app.manager.InitConfigManager
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible

class PackageChooseLayout : BaseLayout<LayoutPackageChooseAndOrderHistoryBinding>, View.OnClickListener {

    companion object {
        const val defaultCount: Int = 0
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onSetupViews() {
        binding.clPochette.setClickListener(this)

        binding.clBag.setClickListener(this)
    }

    override fun onClick(view: View?) {
        // While a load is pending, both options are locked, and refreshBagSelection greys them out
        // to match.
        if (!CartDetailsManager.getInstance().pendingLoad) {
            if (view == binding.clPochette) {
                // Tapping the bag that is already selected does nothing, so no repeat cart-detail
                // request is sent.
                if (CartManager.getInstance().bagType != BagType.PLASTIC) {
                    val cartManager = CartManager.getInstance()
                    cartManager.bagType = BagType.PLASTIC

                    if (cartManager.bagType != null) {
                        cartManager.requestCartDetail()
                    }

                    // The checkboxes are redrawn right after the request call, from bagType,
                    // rather than from any response.
                    refreshBagSelection()
                }
            } else if (view == binding.clBag) {
                if (CartManager.getInstance().bagType != BagType.CLOTH) {
                    val cartManager = CartManager.getInstance()
                    cartManager.bagType = BagType.CLOTH

                    if (cartManager.bagType != null) {
                        cartManager.requestCartDetail()
                    }

                    refreshBagSelection()
                }
            }
        }
    }

    override fun onStart() {
        refreshBagSelection()
    }

    override fun onLayoutReady() {
        binding.apply {
            // Dropshipping replaces the bag chooser with cargo delivery-date information. In both
            // branches the divider is shown.
            if (App.getInstance().appType == AppType.DROPSHIPPING) {
                llPackageChooseRoot.setGone()

                divider.setVisible()

                tvCargoInformation.setVisible()

                val messageResources = InitConfigManager.getInstance().messageResources

                tvCargoInformation.text = messageResources?.shipmentOptionCargoDeliveryDateInfo
            } else {
                llPackageChooseRoot.setVisible()

                divider.setVisible()

                tvCargoInformation.setGone()
            }

            // The additional-order info row is shown only while a cart-detail load is pending at
            // layout time. It is not updated again later.
            if (CartDetailsManager.getInstance().pendingLoad) {
                llPackageChooseAdditionalOrderInfo.setVisible()
            } else {
                llPackageChooseAdditionalOrderInfo.setGone()
            }

            val initConfig = InitConfigManager.getInstance().initConfig
            val messageResources = InitConfigManager.getInstance().messageResources

            deliveryWithPochetteTitleTV.text = messageResources?.ShoppingPlasticBagName
            deliveryWithPochettePriceTV.text = initConfig?.bagPlasticPrice?.priceText

            deliveryWithBagTitleTV.text = messageResources?.ShoppingBagName
            deliveryWithBagPriceTV.text = initConfig?.bagClothPrice?.priceText

            tvPackageChooseDescription.text = getString2(R.string.cart_delivery_cost_applicaable_only_physical_products)

            // A null, empty or whitespace-only config text falls back to the bundled
            // physical-product string.
            tvGiftCertificateInformation.text = messageResources?.cartSummaryInfoText?.takeIf {
                !it.isBlank()
            } ?: getString2(R.string.physical_product_even_total)
        }
    }

    fun refreshBagSelection() {
        binding.apply {
            // If bagType is neither PLASTIC nor CLOTH, for example null, the checkboxes and title
            // colors keep their previous state.
            if (CartManager.getInstance().bagType == BagType.PLASTIC) {
                deliveryWithPochetteCB.isChecked = true

                deliveryWithBagCB.isChecked = false

                deliveryWithBagTitleTV.setTextColor(context.getColor(R.color.cl_dark_gray_2))

                deliveryWithPochetteTitleTV.setTextColor(context.getColor(R.color.cl_grapefruit))
            } else if (CartManager.getInstance().bagType == BagType.CLOTH) {
                deliveryWithPochetteCB.isChecked = false

                deliveryWithBagCB.isChecked = true

                deliveryWithBagTitleTV.setTextColor(context.getColor(R.color.cl_grapefruit))

                deliveryWithPochetteTitleTV.setTextColor(context.getColor(R.color.cl_dark_gray_2))
            }

            // This check runs after the selection branch, so while a load is pending it overrides
            // the highlight color with grey for both titles.
            if (CartDetailsManager.getInstance().pendingLoad) {
                deliveryWithPochetteCB.setSelectedRadioButtonColor(R.color.cl_dark_gray_2)

                deliveryWithBagCB.setSelectedRadioButtonColor(R.color.cl_dark_gray_2)

                deliveryWithBagTitleTV.setTextColor(context.getColor(R.color.cl_dark_gray_2))

                deliveryWithPochetteTitleTV.setTextColor(context.getColor(R.color.cl_dark_gray_2))
            } else {
                deliveryWithPochetteCB.setSelectedRadioButtonColor(R.color.red)

                deliveryWithBagCB.setSelectedRadioButtonColor(R.color.red)
            }
        }
    }

    /**
     * The response argument is not read. Only the selection from CartManager is redrawn, posted to
     * the view's queue.
     */
    fun setCartDetail(response: CartDetailResponse?) {
        post { refreshBagSelection() }
    }
}
