/*
 * Offers share and remove actions for one favorite product, whose SkuOffer is passed in through
 * the fragment arguments. Share records an analytics event, then shares a link built from the
 * website string and the product path. Remove sends a delete request for the offer's sku id, and
 * the sheet closes only when that request succeeds.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.BasePage
import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BottomSheetFragment
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.repository.AnalyticsTracker
import app.ui.util.setOnClick
import app.ui.util.shareWebPageFallback
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.FavoriteProductListFragment
import com.almedex.ceptesok.databinding.BottomSheetFavoriteProductBinding
import com.almedex.ceptesok.model.request.DeleteFavoriteProductItemRequest
import com.almedex.ceptesok.model.response.SkuOffer

class FavoriteProductBottomSheet : BottomSheetFragment<BottomSheetFavoriteProductBinding>(), View.OnClickListener {

    private var mSkuOffer: SkuOffer? = null

    companion object {

        val EVENT_FAVORITE_PRODUCT_ITEM_DELETED = BasePage.nextEventId()

        private val EXTRA_SKU_OFFER = BasePage.nextExtraKey()

        /**
         * The offer goes into the arguments bundle, which Android keeps when the fragment is
         * recreated; a null offer is stored as is.
         */
        fun show(activity: BaseActivity<*>, offer: SkuOffer?): FavoriteProductBottomSheet {
            val sheet = FavoriteProductBottomSheet()
            val argBundle = Bundle()
            argBundle.putSerializable(EXTRA_SKU_OFFER, offer)
            sheet.arguments = argBundle
            sheet.show(activity)
            return sheet
        }
    }

    private fun sendDeleteFavoriteProductItemRequest() {
        val request = DeleteFavoriteProductItemRequest()
        // If no offer was passed, the id is null and the request is still sent.
        request.skuOfferId = mSkuOffer?.sku?.id
        sendRequest(request, true)
    }

    //----------------------------------------------------------------------------------------------
    // :: BasePage Methods
    //----------------------------------------------------------------------------------------------

    override fun assignObjects() {
        super.assignObjects()
        // Reads the offer only if the key exists. On Android 13 and later it uses the typed
        // getSerializable; on older versions it uses a safe cast, so a value of the wrong type
        // becomes null.
        mSkuOffer = if (arguments?.containsKey(EXTRA_SKU_OFFER) == true) {
            val arguments = arguments
            when {
                arguments != null -> when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                        arguments.getSerializable(EXTRA_SKU_OFFER, SkuOffer::class.java)
                    else -> arguments.getSerializable(EXTRA_SKU_OFFER) as? SkuOffer
                }
                else -> null
            }
        } else null
    }

    override fun onApiResponseReceive(endPoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endPoint, response, success)
        // A failed delete leaves the sheet open, so the user can try again.
        if (endPoint === ApiEndpoint.DELETE_FAVORITE_PRODUCT_ITEM && success)
            dismiss()
    }

    override fun onClick(v: View) {
        when {
            v === binding.tvShare -> {
                // Records the favorites list fragment as the screen the share came from.
                AnalyticsTracker.getInstance().trackShareProduct(mSkuOffer, FavoriteProductListFragment::class.java.name)
                shareWebPageFallback(activity, getString(R.string.link_website), mSkuOffer?.product?.path)
            }

            v === binding.tvRemove -> sendDeleteFavoriteProductItemRequest()

            v === binding.ivClose -> dismiss()
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.tvShare.setOnClick(this)
        binding.tvRemove.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }
}
