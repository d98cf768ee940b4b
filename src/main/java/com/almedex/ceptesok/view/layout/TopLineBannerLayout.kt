/*
 * Shows the first top-line banner from the server and logs one impression per visible period.
 * onStart shows a skeleton and sends the request; onApiResponseReceive stores the response and
 * banner, hands the banner to the view, ends loading, and hides the whole layout when the content
 * is empty. trackImpression runs when a response arrives while the layout is on screen or when it
 * becomes visible. The impressionLogged flag blocks repeats until onPause clears it.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.api2.ApiEndpoint
import app.repository.AnalyticsTracker
import app.ui.base.BaseLayout
import app.util.ViewUtils
import com.almedex.ceptesok.view.widget.TopLineBannerView
import app.ui.util.setGone
import app.ui.util.setVisible
import app.api2.BaseResponse
import com.almedex.ceptesok.databinding.LayoutTopLineBannerBinding
import com.almedex.ceptesok.model.entity.TopLineBanner
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.model.request.GetTopLineBannerRequest
import com.almedex.ceptesok.model.response.GetTopLineBannerResponse

class TopLineBannerLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutTopLineBannerBinding>(
    context, attrs
) {
    private var response: GetTopLineBannerResponse? = null
    private var banner: TopLineBanner? = null
    /**
     * Set once an impression is sent; cleared only in onPause.
     */
    private var impressionLogged = false
    override fun isBannerLayout(): Boolean {
        return true
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Runs whether or not the call succeeded: a failed or mistyped response leaves the banner
        // null and the layout gone.
        if (endpoint == ApiEndpoint.GET_TOP_LINE_BANNER) {
            val response = baseResponse as? GetTopLineBannerResponse

            this.response = response
            // Only the first banner is used; an empty or null list gives null.
            banner = response?.content?.getOrNull(0)
            binding.topLineBanner.hostActivity = activity
            binding.topLineBanner.banner = banner
            // setBanner is queued on the view's message queue, so it runs after the banner and
            // host activity fields above are set.
            binding.topLineBanner.post { TopLineBannerView.setBanner(binding.topLineBanner) }

            // Log the impression right away if the layout is already on screen
            if (ViewUtils.isVisibleOnScreen(this)) {
                trackImpression()
            }

            // The banner container is shown even for empty content, but the layout itself goes
            // gone just below.
            setLoading(false)

            visibility = if (response?.content.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }

    override fun onStart() {
        setLoading(true)
        val request = GetTopLineBannerRequest()
        request.showAutoServerErrorMessageAllowed = false
        activity.sendRequest(request, false)
    }

    /**
     * Clearing the flag lets the next visible period log a new impression.
     */
    override fun onPause() {
        impressionLogged = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackImpression()
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.llTopLineBanner.setGone()
            binding.llSkeleton.setVisible()
        } else {
            binding.llTopLineBanner.setVisible()
            binding.llSkeleton.setGone()
        }
    }

    fun trackImpression() {
        // Called before any response, the content is null, so nothing is logged and the flag stays
        // false for a later call.
        if (!impressionLogged) {
            // Only a content list with a banner logs, so an empty list records no impression.
            if (!response?.content.isNullOrEmpty()) {
                AnalyticsTracker.instance.trackPromotionView(
                    banner?.convertToPromotion(),
                    null,
                    null,
                    promotionType = PromotionFieldType.TOP_LINE_BANNER.value
                )
                impressionLogged = true
            }
        }
    }
}
