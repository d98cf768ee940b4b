/*
 * Shows one promotional banner at the top of a screen and reports one analytics impression for it
 * per pause cycle. onStart shows a skeleton and sends the GET_TOP_LINE_BANNER request. The
 * response handler stores the reply and its first item, gives that item to the banner view, and
 * swaps the skeleton for the banner. It hides the whole layout when the reply has no content.
 * trackImpression can fire from the response handler or from onVisibleChanged, and the
 * impressionSent flag, cleared in onPause, lets only the first of them count.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.almedex.ceptesok.databinding.LayoutG2mTopLineBannerBinding
import com.almedex.ceptesok.model.entity.TopLineBanner
import com.almedex.ceptesok.model.request.GetTopLineBannerRequest
import com.almedex.ceptesok.model.response.GetTopLineBannerResponse
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.ui.util.isVisibleOnScreen
import app.ui.base.BaseLayout
import app.repository.AnalyticsTracker
import app.ui.util.setGone
import app.ui.util.setVisible

class G2MTopLineBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutG2mTopLineBannerBinding>(context, attrs) {

    /**
     * Kept so trackImpression can check that content exists before reporting.
     */
    private var bannerResponse: GetTopLineBannerResponse? = null
    private var banner: TopLineBanner? = null
    /**
     * Set after the first report and cleared in onPause, so an impression is reported again after
     * the screen returns.
     */
    private var impressionSent = false

    override fun isBannerLayout(): Boolean = true

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_TOP_LINE_BANNER -> {
                // A response of another type becomes null, which clears the banner and then hides
                // the layout.
                val response = baseResponse as? GetTopLineBannerResponse
                binding.topLineBanner.run {
                    this@G2MTopLineBannerLayout.bannerResponse = response
                    // Only the first item is shown, and an empty list gives null.
                    this@G2MTopLineBannerLayout.banner = response?.content?.getOrNull(0)
                    clickCallback = activity
                    setBanner(this@G2MTopLineBannerLayout.banner)
                }

                // Covers the case where the layout is already on screen when data arrives; later
                // appearances go through onVisibleChanged.
                if (isVisibleOnScreen()) trackImpression()
                setLoading(false)
                // With empty or missing content the layout is hidden, even though setLoading just
                // made the banner row visible.
                visibility = if (response?.content.isNullOrEmpty())
                    View.GONE else View.VISIBLE
            }

            else -> {}
        }
    }

    override fun onStart() {
        setLoading(true)
        GetTopLineBannerRequest().apply {
            // Server errors for this request produce no automatic message; a failure leaves the
            // layout hidden.
            showAutoServerErrorMessageAllowed = false
            activity.sendRequest(this, false)
        }
    }

    override fun onPause() {
        // Lets the next onVisibleChanged or response report a fresh impression.
        impressionSent = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackImpression()
        }
    }

    /**
     * Exactly one of the banner row and the skeleton is visible after each call.
     */
    fun setLoading(loading: Boolean) {
        binding.run {
            if (loading) {
                llTopLineBanner.setGone()
                llSkeleton.setVisible()
            } else {
                llTopLineBanner.setVisible()
                llSkeleton.setGone()
            }
        }
    }

    fun trackImpression() {
        // Both conditions must hold, so a call before data arrives does nothing and does not use
        // up the single report.
        if (!impressionSent && !bannerResponse?.content.isNullOrEmpty()) {
            AnalyticsTracker.instance.trackPromotionView(
                banner?.convertToPromotion(),
                null,
            )
            impressionSent = true
        }
    }
}
