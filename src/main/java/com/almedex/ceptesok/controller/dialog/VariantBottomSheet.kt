/*
 * Shows a bottom sheet for one SKU offer, lets the user pick a variant and reloads the offer for
 * that variant. The offer arrives through fragment arguments, is read in assignObjects and drawn
 * by refreshSkuOfferInfo. onLayoutReady then sends a personalized request, and its reply sets the
 * stock-dependent buttons. Choosing a variant sends a detail request. A successful reply replaces
 * mSkuOffer, redraws the sheet and sends the personalized request again.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BaseActivity
import app.actions.BasePage
import app.actions.BottomSheetFragment
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.api2.ApiEndpoint
import com.google.gson.Gson
import com.almedex.ceptesok.databinding.BottomSheetVariantBinding
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse
import app.util.Dimens
import app.api2.BaseResponse
import app.ui.util.setOnClick

class VariantBottomSheet : BottomSheetFragment<BottomSheetVariantBinding>(), View.OnClickListener {

    /**
     * Current offer. Each successful detail response replaces it, and every refresh and request
     * reads it.
     */
    private var mSkuOffer: SkuOffer? = null
    /**
     * Variant order sent as vo in detail requests. It starts from the offer's own value and
     * changes on each variant selection.
     */
    private var mVariantOrder: Int? = null

    companion object {

        /**
         * Passes the offer as a serializable argument so it is restored with the fragment, then
         * shows the sheet and returns it to the caller.
         */
        fun show(activity: BaseActivity<*>, skuOffer: SkuOffer): VariantBottomSheet {
            val bottomSheet = VariantBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(EXTRA_SKU_OFFER, skuOffer)
            }
            bottomSheet.arguments = bundle
            bottomSheet.show(activity)
            return bottomSheet
        }

        private val EXTRA_SKU_OFFER = BasePage.Ids.nextExtraKey()
    }

    /**
     * Closes the progress dialog opened by onLayoutReady or by a variant selection. Stock
     * visibility is read from mSkuOffer, not from the response, so it follows the offer last
     * stored.
     */
    private fun handleSkuOfferDetailPersonalizedResponse(response: SkuOfferDetailPersonalizedResponse?) {
        hideProgressDialog()
        binding.btnOutOfStock.isVisible = mSkuOffer?.hasStock != true
        binding.productDetailAddRemoveToCartButtonLayout.isVisible = mSkuOffer?.hasStock == true
    }

    /**
     * Parses the raw response JSON into a new SkuOffer that replaces the previous one, redraws,
     * then chains the personalized request, whose reply hides the progress dialog.
     */
    private fun handleSkuOfferDetailResponse(response: BaseResponse) {
        mSkuOffer = Gson().fromJson(
            response.responseString,
            SkuOffer::class.java
        )
        refreshSkuOfferInfo()
        sendSkuOfferDetailPersonalizedRequest()
    }

    private fun onVariantSelect(variant: Variant?) {
        // A null variant or offer gives a null order, which then goes out as a null vo.
        mVariantOrder = variant?.offer?.variantOrder
        showProgressDialog()
        sendSkuOfferDetailRequest()
    }

    private fun refreshSkuOfferInfo() {
        binding.tvSkuOfferName.text = mSkuOffer?.product?.name
        binding.priceLayout.setBalances(
            mSkuOffer?.prices?.original,
            mSkuOffer?.prices?.discounted,
            Dimens.originalPriceSize,
            Dimens.discountedPriceSize
        )
        // Both calls need mSkuOffer to be non-null. A sheet opened without the offer argument
        // throws NullPointerException here during prepareUI.
        binding.variantsLayout.bindSkuOffer(mSkuOffer!!, mVariantOrder)
        binding.productDetailAddRemoveToCartButtonLayout.setSkuOffer(mSkuOffer!!)
        // A null hasStock counts as out of stock, so exactly one of the two views is shown: true
        // shows the cart buttons, while false or null shows the out-of-stock button.
        binding.btnOutOfStock.isVisible = mSkuOffer?.hasStock != true
        binding.productDetailAddRemoveToCartButtonLayout.isVisible = mSkuOffer?.hasStock == true
    }

    private fun sendSkuOfferDetailPersonalizedRequest() {
        val request = SkuOfferDetailPersonalizedRequest()
        request.setReceiver(this)
        request.skuOfferId = mSkuOffer?.id
        // Server errors for this request are not shown automatically.
        request.setShowAutoServerErrorMessageAllowed(false)
        sendRequest(request, false)
    }

    private fun sendSkuOfferDetailRequest() {
        showProgressDialog()
        val request = SkuOfferDetailRequest()
        request.setReceiver(this)
        // The detail request is keyed by the current product id plus the chosen variant order. For
        // example, order 2 is sent as the string "2".
        request.productId = mSkuOffer?.product?.id
        request.vo = mVariantOrder?.toString()
        request.setAutoGoBackAllowedWhenErrorReceived(true)
        sendRequest(request, false)
    }

    override fun assignObjects() {
        super.assignObjects()
        val bundle = arguments
        mSkuOffer =
            if (bundle != null && bundle.containsKey(EXTRA_SKU_OFFER)) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                EXTRA_SKU_OFFER,
                SkuOffer::class.java
            ) else bundle.getSerializable(
                EXTRA_SKU_OFFER
            ) as? SkuOffer else null
        mVariantOrder = mSkuOffer?.getVariantOrder()
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Detail responses are applied only on success. Personalized responses are handled
        // without that check.
        if (endpoint === ApiEndpoint.SKU_OFFER_DETAIL) {
            if (success) {
                handleSkuOfferDetailResponse(baseResponse)
            }
        } else if (endpoint === ApiEndpoint.SKU_OFFER_DETAIL_PERSONALIZED) {
            // The safe cast gives null when the response has another type, and the handler still
            // runs in that case.
            handleSkuOfferDetailPersonalizedResponse(baseResponse as? SkuOfferDetailPersonalizedResponse)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the close icon dismisses the sheet. Clicks from other views are ignored.
            binding.ivClose -> dismiss()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        showProgressDialog()
        // The first offer comes from arguments, so only the personalized request is needed at
        // start, not the detail request.
        sendSkuOfferDetailPersonalizedRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.productDetailAddRemoveToCartButtonLayout.isVisible = false
        binding.btnOutOfStock.isVisible = false
        refreshSkuOfferInfo()
    }

    override fun setListeners() {
        super.setListeners()
        // Variant choices from variantsLayout go to onVariantSelect, which reloads the offer.
        binding.variantsLayout.setCallback({ variant: Variant? -> this.onVariantSelect(variant) })
        binding.ivClose.setOnClick(this)
    }
}
