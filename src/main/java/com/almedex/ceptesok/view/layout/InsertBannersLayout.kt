/*
 * Loads up to two insert banners when the layout starts and hands them to the two child banner
 * views, showing a skeleton in the meantime. The reply handler stores the reply, picks content
 * items 0 and 1, configures each child, reports impressions if the layout is on screen, hides the
 * skeleton, and hides the whole layout when content is missing or empty. Both slots' impressions
 * are sent together, once per visible period, guarded by impressionSent, which onPause clears.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.isVisibleOnScreen
import com.almedex.ceptesok.databinding.LayoutInsertBannersBinding
import com.almedex.ceptesok.model.entity.InsertBanner
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.model.request.GetInsertBannersRequest
import com.almedex.ceptesok.model.response.GetInsertBannersResponse

class InsertBannersLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutInsertBannersBinding>(context, attrs) {
    private var bannersResponse: GetInsertBannersResponse? = null
    /**
     * Content items 0 and 1. A one-item list leaves secondBanner null, and an empty list leaves
     * both null.
     */
    private var firstBanner: InsertBanner? = null
    private var secondBanner: InsertBanner? = null
    private var impressionSent = false

    override fun isBannerLayout(): Boolean =
        true

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_INSERT_BANNERS) {
            // Any reply that is not a GetInsertBannersResponse becomes null; success is not
            // checked, so the content of a reply of that type is used either way.
            val response = if (baseResponse is GetInsertBannersResponse) baseResponse else null
            binding.apply {
                bannersResponse = response
                firstBanner = response?.content?.getOrNull(0)
                secondBanner = response?.content?.getOrNull(1)
                // Each child receives the host activity, its slot index and its banner; slot 1
                // receives a null banner when only one item came back.
                firstInsertBanner.apply { hostActivity = activity; position = 0; banner = firstBanner }
                secondInsertBanner.apply { hostActivity = activity; position = 1; banner = secondBanner }
                // Runs after the banner fields are assigned, because trackImpressions reads them.
                if (this@InsertBannersLayout.isVisibleOnScreen()) {
                    trackImpressions()
                }
                setLoading(false)

                // Hidden for a null reply or empty content, even though the skeleton was just
                // swapped for the banner row.
                setVisibility(if (response?.content.isNullOrEmpty()) View.GONE else View.VISIBLE)
            }
        }
    }


    override fun onStart() {
        setLoading(true)
        val apiRequest = GetInsertBannersRequest()
        apiRequest.showAutoServerErrorMessageAllowed = false
        activity.sendRequest(apiRequest, false)
    }

    override fun onPause() {
        impressionSent = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackImpressions()
        }
    }

    private fun setLoading(loading: Boolean) {
        binding.apply {
            if (loading) {
                llInsertBanners.setGone()
                llSkeleton.setVisible()
            } else {
                llInsertBanners.setVisible()
                llSkeleton.setGone()
            }
        }
    }

    private fun trackImpressions() {
        // The guard checks only that content is non-empty, so with one item both calls still run
        // and the second reports a null promotion at index 1.
        if (!impressionSent && !bannersResponse?.content.isNullOrEmpty()) {
            AnalyticsTracker.get().trackPromotionView(
                firstBanner?.convertToPromotion(),
                0,
                promotionType = PromotionFieldType.MAIN_PAGE_DUAL_BANNERS.valueWithIndex(0)
            )
            AnalyticsTracker.get().trackPromotionView(
                secondBanner?.convertToPromotion(),
                1,
                promotionType = PromotionFieldType.MAIN_PAGE_DUAL_BANNERS.valueWithIndex(1)
            )
            impressionSent = true
        }
    }
}
