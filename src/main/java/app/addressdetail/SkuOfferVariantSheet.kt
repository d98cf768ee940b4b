/*
 * Bottom sheet that shows one SKU offer's name, prices and variants and lets the user switch
 * variant. Launcher puts the offer in the arguments, assignObjects reads it back, and
 * refreshSkuOfferInfo draws it. When the layout is ready, and again after each variant pick
 * reloads the offer detail, a personalized-detail request is sent. Its reply hides the progress
 * dialog and chooses between the cart controls and the out-of-stock button.
 */
package app.addressdetail

import app.actions.BasePage.Ids
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.actions.BaseActivity
import app.actions.BasePage
import app.actions.BottomSheetFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.util.setOnClick
import app.util.Dimens
import com.google.gson.Gson
import com.almedex.ceptesok.databinding.BottomSheetG2mVariantBinding
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse

class SkuOfferVariantSheet : BottomSheetFragment<BottomSheetG2mVariantBinding>(),
    View.OnClickListener {

    object Launcher {
        /**
         * Wraps the offer in a fresh argument bundle under SKU_OFFER_ARG_KEY so that assignObjects
         * can read it back once the sheet is shown.
         */
        fun launch(activity: BaseActivity<*>, skuOffer: SkuOffer) {
            val page = SkuOfferVariantSheet()
            val bundle = Bundle()
            bundle.putSerializable(SKU_OFFER_ARG_KEY, skuOffer)
            page.arguments = bundle
            page.show(activity)
        }
    }

    companion object {
        /**
         * The key is taken once, when the companion is initialised, so launch and assignObjects
         * use the same value.
         */
        @JvmField
        val SKU_OFFER_ARG_KEY = BasePage.Ids.nextExtraKey()
    }

    var skuOffer: SkuOffer? = null
    /**
     * Starts from the passed offer and is replaced on each variant pick. It is both handed to the
     * variants layout and sent as vo.
     */
    var variantOrder: Int? = null

    override fun assignObjects() {
        super.assignObjects()
        // API 33 and up use the typed getSerializable, and older versions use the untyped one with
        // a safe cast. A missing key or a wrong type leaves skuOffer null.
        skuOffer = (if (arguments?.containsKey(SKU_OFFER_ARG_KEY) == true) {
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(SKU_OFFER_ARG_KEY, SkuOffer::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(SKU_OFFER_ARG_KEY) as? SkuOffer
                }
            }
        } else
            null) as SkuOffer?
        variantOrder = skuOffer?.getVariantOrder()
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        // Reply to a variant pick: the body is parsed with Gson straight into a new SkuOffer that
        // replaces the current one. The views are redrawn, and stock is then rechecked with the
        // same personalized request as on first layout.
        if (endpoint == ApiEndpoint.SKU_OFFER_DETAIL && isSuccess) {
            skuOffer = Gson().fromJson(
                baseResponse.responseString,
                SkuOffer::class.java
            )
            refreshSkuOfferInfo()
            val request = SkuOfferDetailPersonalizedRequest()
            request.receiver = this@SkuOfferVariantSheet
            request.skuOfferId = skuOffer?.id
            request.showAutoServerErrorMessageAllowed = false
            sendRequest(request, false)
        } else if (endpoint == ApiEndpoint.SKU_OFFER_DETAIL_PERSONALIZED) {
            val response = baseResponse as? SkuOfferDetailPersonalizedResponse
            binding.apply {
                hideProgressDialog()
                // When hasStock is null or false, only the out-of-stock button shows. When it is
                // true, only the cart layout shows.
                btnOutOfStock.isVisible = skuOffer?.hasStock != true
                productDetailAddRemoveToCartButtonLayout.isVisible = skuOffer?.hasStock == true
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.ivClose -> dismiss()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The dialog stays up until the personalized reply reaches onApiResponseReceive.
        showProgressDialog()
        val request = SkuOfferDetailPersonalizedRequest()
        request.receiver = this@SkuOfferVariantSheet
        request.skuOfferId = skuOffer?.id
        request.showAutoServerErrorMessageAllowed = false
        sendRequest(request, false)
    }

    override fun prepareUI() {
        binding.apply {
            super.prepareUI()
            productDetailAddRemoveToCartButtonLayout.isVisible = false
            btnOutOfStock.isVisible = false
            refreshSkuOfferInfo()
        }
    }

    /**
     * Requires skuOffer to be set: the !! dereferences throw NullPointerException when no offer
     * was passed or parsed.
     */
    fun refreshSkuOfferInfo() {
        binding.apply {
            tvSkuOfferName.text = skuOffer?.product?.name

            priceLayout.setBalances(
                skuOffer?.prices?.original,
                skuOffer?.prices?.discounted,
                Dimens.originalPrice,
                Dimens.discountedPrice
            )

            // The order is passed separately from the offer so the layout can mark the chosen
            // variant.
            variantsLayout.showSkuVariants(skuOffer!!, variantOrder)

            productDetailAddRemoveToCartButtonLayout.setSkuOffer(skuOffer!!)

            btnOutOfStock.isVisible = skuOffer?.hasStock != true

            productDetailAddRemoveToCartButtonLayout.isVisible = skuOffer?.hasStock == true
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            variantsLayout.setCallback { variant -> onVariantSelect(variant) }
            ivClose.setOnClick(this@SkuOfferVariantSheet)
        }
    }

    private fun onVariantSelect(variant: Variant) {
        // Set before the request so the redraw after the reply marks the new variant. If the
        // variant has no offer, the order and vo become null.
        variantOrder = variant.offer?.variantOrder
        showProgressDialog()
        showProgressDialog()
        val request = SkuOfferDetailRequest()
        request.receiver = this@SkuOfferVariantSheet
        request.productId = skuOffer?.product?.id
        // For example, variant order 3 is sent as "3".
        request.vo = variantOrder?.toString()
        request.autoGoBackAllowedWhenErrorReceived = true
        sendRequest(request, false)
    }
}
