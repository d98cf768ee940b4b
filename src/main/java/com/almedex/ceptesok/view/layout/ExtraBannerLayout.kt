/*
 * Shows one promotional banner loaded when the layout starts, with a skeleton in its place until
 * the reply comes. It also reports one promotion-view impression for each period the layout is
 * visible. onStart shows the skeleton and sends the extra-banner request. onApiResponseReceive
 * hides the skeleton, stores the reply and loads the image of its first content item, and it hides
 * the whole layout when the call failed or returned no content. Impressions go through
 * trackImpression, which is guarded by impressionSent, and onPause clears that flag. A tap on
 * rlMain reports the same promotion and routes to the first item's url.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.repository.AnalyticsTracker
import app.checkout.DeeplinkRouter
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.isVisibleOnScreen
import com.almedex.ceptesok.databinding.LayoutExtraBannerBinding
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.model.request.GetExtraBannersRequest
import com.almedex.ceptesok.model.response.GetExtraBannerResponse

class ExtraBannerLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutExtraBannerBinding>(context, attrs), View.OnClickListener {
    /**
     * Last reply, or null after a failed call; both the click handler and trackImpression read
     * only its first content item.
     */
    private var bannerResponse: GetExtraBannerResponse? = null
    /**
     * Set once an impression has been reported, and reset only in onPause.
     */
    private var impressionSent = false

    override fun isBannerLayout(): Boolean =
        true

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_EXTRA_BANNER) {
            // On failure the reply is treated as null, which takes the GONE branch below and
            // leaves nothing for a click to route to.
            val response = (if (success) baseResponse else null) as GetExtraBannerResponse?
            binding.apply {
                setLoading(false)
                setVisibility(if (response?.content.isNullOrEmpty()) View.GONE else View.VISIBLE)
                // This must be assigned before trackImpression runs below, because that method
                // reads bannerResponse and skips when it has no content.
                bannerResponse = response
                // Uses the first image of the first content item, resized through
                // getResizableImageUrlWithFit(508); when there is no content the argument is null.
                ivSingleBanner.loadImage(response?.content?.firstOrNull()?.images?.firstOrNull()?.getResizableImageUrlWithFit(508))
                // Reports the impression here only if the layout is already on screen; otherwise
                // onVisibleChanged reports it once the layout becomes visible.
                if (this@ExtraBannerLayout.isVisibleOnScreen()) {
                    trackImpression()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Each tap reports the promotion at index 0, with no impressionSent guard, and then
            // hands the item's url to DeeplinkRouter; with no content loaded, both calls receive
            // null.
            binding.rlMain -> {
                AnalyticsTracker.get().trackPromotionView(
                    bannerResponse?.content?.firstOrNull()?.convertToPromotion(),
                    0,
                    promotionType = PromotionFieldType.MAIN_PAGE_EXTRA_BANNERS.valueWithIndex(0)
                )
                DeeplinkRouter.getInstance().handleUri(bannerResponse?.content?.firstOrNull()?.url)
            }
        }
    }

    /**
     * The reply arrives later through onApiResponseReceive, which replaces the skeleton with the
     * banner or hides the layout.
     */
    override fun onStart() {
        setLoading(true)
        val apiRequest = GetExtraBannersRequest()
        apiRequest.showAutoServerErrorMessageAllowed = false
        activity.sendRequest(apiRequest, false)
    }

    /**
     * Clearing the flag lets the next visible period report a fresh impression.
     */
    override fun onPause() {
        impressionSent = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackImpression()
        }
    }

    override fun onLayoutReady() {
        setLoading(true)
    }

    override fun onSetupViews() {
        binding.apply {
            rlMain.setOnClick(this@ExtraBannerLayout)
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.apply {
            if (loading) {
                flSkeleton.setVisible()
                cardView.setGone()
            } else {
                flSkeleton.setGone()
                cardView.setVisible()
            }
        }
    }

    private fun trackImpression() {
        // onVisibleChanged may call this before any reply has arrived; it then does nothing, and
        // the reply handler calls it again.
        if (!impressionSent && !bannerResponse?.content.isNullOrEmpty()) {
            AnalyticsTracker.get().trackPromotionView(
                bannerResponse?.content?.firstOrNull()?.convertToPromotion(),
                0,
                promotionType = PromotionFieldType.MAIN_PAGE_EXTRA_BANNERS.valueWithIndex(0)
            )
            impressionSent = true
        }
    }
}
