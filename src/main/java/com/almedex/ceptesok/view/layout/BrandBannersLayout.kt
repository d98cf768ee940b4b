/*
 * Shows up to three brand banners on the main page. A request sent in onStart loads them, and they
 * are filled in when its response arrives. Until then a skeleton placeholder takes the place of
 * the banner row. bannersResponse holds the latest response, and the three getters read its first
 * three content entries for image loading, impression tracking and clicks. promotionsTracked
 * limits impressions to one report, made either when the response arrives while the layout is on
 * screen or when it becomes visible; onPause clears the flag so the next visit reports again.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.checkout.DeeplinkRouter
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.isVisibleOnScreen
import com.almedex.ceptesok.databinding.LayoutBrandBannersBinding
import com.almedex.ceptesok.model.entity.BrandBanner
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.model.request.GetBrandBannersRequest
import com.almedex.ceptesok.model.response.GetBrandBannersResponse

class BrandBannersLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutBrandBannersBinding>(context, attrs), View.OnClickListener {

    /**
     * Replaced by each GET_BRAND_BANNERS response; a response of another type is stored as null,
     * which hides the whole layout.
     */
    private var bannersResponse: GetBrandBannersResponse? = null
    private var promotionsTracked = false

    /**
     * getOrNull returns null when content is missing or shorter than the slot index.
     */
    private fun getFirstBrandBanner(): BrandBanner? {
        return bannersResponse?.content?.getOrNull(0)
    }

    private fun getSecondBrandBanner(): BrandBanner? {
        return bannersResponse?.content?.getOrNull(1)
    }

    private fun getThirdBrandBanner(): BrandBanner? {
        return bannersResponse?.content?.getOrNull(2)
    }

    companion object {
        /**
         * A null banner hides its slot, so a slot left from an earlier response does not stay.
         */
        private fun loadBannerImage(banner: BrandBanner?, view: ImageView, minDimension: Int) {
            banner ?: return view.setGone()
            // The banner's first image is requested with minDimension; a banner without images
            // passes a null URL to loadImage.
            view.loadImage(banner.images?.firstOrNull()?.getResizableImageUrlWithFit(minDimension))
            view.setVisible()
        }
    }

    fun trackBannerImpressions() {
        // The list always has three entries, so content with two banners gives three tracking
        // calls, the third with a null promotion.
        if (!promotionsTracked && !bannersResponse?.content.isNullOrEmpty()) {
            listOf(
                    getFirstBrandBanner(),
                    getSecondBrandBanner(),
                    getThirdBrandBanner()
            ).forEachIndexed { index, brandBanner ->
                AnalyticsTracker.instance.trackPromotionView(
                        promotion = brandBanner?.convertToPromotion(),
                        index = index,
                        promotionType = PromotionFieldType.MAIN_PAGE_BRAND_BANNERS.valueWithIndex(index),
                )
            }
            promotionsTracked = true
        }
    }

    override fun isBannerLayout(): Boolean {
        return true
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_BRAND_BANNERS) {
            val response = baseResponse as? GetBrandBannersResponse
            binding.run {
                bannersResponse = response

                setSkeletonVisible(false)
                // Missing or empty content hides the layout; otherwise each slot is loaded or
                // hidden on its own. The first slot asks for a larger minimum dimension than the
                // other two.
                visibility = if (bannersResponse?.content.isNullOrEmpty()) GONE else VISIBLE
                loadBannerImage(getFirstBrandBanner(), ivFirst, 511)
                loadBannerImage(getSecondBrandBanner(), ivSecond, 246)
                loadBannerImage(getThirdBrandBanner(), ivThird, 246)

                // If the layout is not on screen yet, onVisibleChanged sends the impressions
                // later.
                if (isVisibleOnScreen()) {
                    trackBannerImpressions()
                }
            }
        }
    }

    /**
     * Each tap reports that slot's promotion as selected, with the same index used for
     * impressions. It then hands the banner URL to the deeplink router; the URL is null if no
     * banner is loaded in that slot.
     */
    override fun onClick(view: View) {
        when {
            view === binding.ivFirst -> {
                AnalyticsTracker.instance.trackPromotionView(
                        promotion = getFirstBrandBanner()?.convertToPromotion(),
                        index = 0,
                        selectFlag = true,
                        promotionType = PromotionFieldType.MAIN_PAGE_BRAND_BANNERS.valueWithIndex(0),
                )
                DeeplinkRouter.instance.handleUri(getFirstBrandBanner()?.url)
            }
            view === binding.ivSecond -> {
                AnalyticsTracker.instance.trackPromotionView(
                        promotion = getSecondBrandBanner()?.convertToPromotion(),
                        index = 1,
                        selectFlag = true,
                        promotionType = PromotionFieldType.MAIN_PAGE_BRAND_BANNERS.valueWithIndex(1),
                )
                DeeplinkRouter.instance.handleUri(getSecondBrandBanner()?.url)
            }
            view === binding.ivThird -> {
                AnalyticsTracker.instance.trackPromotionView(
                        promotion = getThirdBrandBanner()?.convertToPromotion(),
                        index = 2,
                        selectFlag = true,
                        promotionType = PromotionFieldType.MAIN_PAGE_BRAND_BANNERS.valueWithIndex(2),
                )
                DeeplinkRouter.instance.handleUri(getThirdBrandBanner()?.url)
            }
        }
    }

    override fun onStart() {
        setSkeletonVisible(true)

        val request = GetBrandBannersRequest().apply {
            // Automatic server error messages are turned off for this request.
            showAutoServerErrorMessageAllowed = false
        }
        activity.sendRequest(request, false)
    }

    override fun onPause() {
        // Clearing the flag lets the next visibility change or response report impressions again.
        promotionsTracked = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackBannerImpressions()
        }
    }

    override fun onLayoutReady() {
        setSkeletonVisible(true)
    }

    override fun onSetupViews() {
        binding.run {
            ivFirst.setOnClick(this@BrandBannersLayout)
            ivSecond.setOnClick(this@BrandBannersLayout)
            ivThird.setOnClick(this@BrandBannersLayout)
        }
    }

    /**
     * Exactly one of the skeleton and the banner row is visible after each call.
     */
    private fun setSkeletonVisible(isVisible: Boolean) {
        binding.run {
            if (isVisible) {
                llSkeleton.setVisible()
                llBrandBanners.setGone()
            } else {
                llSkeleton.setGone()
                llBrandBanners.setVisible()
            }
        }
    }
}
