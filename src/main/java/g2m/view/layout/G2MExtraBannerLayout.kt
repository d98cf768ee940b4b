/*
 * Shows one promotional banner taken from the first item of the GET_EXTRA_BANNER response, with a
 * skeleton placeholder while the request is in flight. onStart shows the skeleton and sends the
 * request. onApiResponseReceive hides the skeleton, hides the whole layout when there is no
 * content, and loads the first image. An impression is reported at most once between pauses, when
 * the banner is on screen after the response or becomes visible later. Tapping reports the
 * promotion and opens its link.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.cart.DeeplinkHandler
import app.api2.BaseResponse
import app.ui.base.BaseLayout
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.ViewUtils
import com.almedex.ceptesok.databinding.LayoutExtraBannerBinding
import com.almedex.ceptesok.model.request.GetExtraBannersRequest
import com.almedex.ceptesok.model.response.GetExtraBannerResponse
import g2m.model.entity.toG2MImage

class G2MExtraBannerLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutExtraBannerBinding>(context, attrs), View.OnClickListener {

    private var bannerResponse: GetExtraBannerResponse? = null
    private var bannerShown = false

    override fun isBannerLayout(): Boolean {
        return true
    }

    /**
     * Reports the first content item at index 0 with the same call used for impressions, then
     * hands its url to DeeplinkHandler.
     */
    override fun onClick(v: View?) {
        if (v == binding.rlMain) {
            AnalyticsTracker.instance.trackPromotionView(
                bannerResponse?.content?.firstOrNull()?.convertToPromotion(), 0
            )
            DeeplinkHandler.getInstance().handleLink(bannerResponse?.content?.firstOrNull()?.url)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean) {
        super.onApiResponseReceive(endpoint, response, isSuccess)
        if (endpoint == ApiEndpoint.GET_EXTRA_BANNER) {
            // This local shadows the field. A failed response leaves it null, so the assignment
            // below clears any earlier banner and the layout goes GONE.
            var bannerResponse: GetExtraBannerResponse? = null
            if (isSuccess) {
                bannerResponse = response as GetExtraBannerResponse

            }

            setSkeletonVisible(false)
            visibility = if (bannerResponse?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.bannerResponse = bannerResponse
            // A null URL is passed on when the first item has no images.
            binding.ivSingleBanner.loadImage(
                bannerResponse?.content?.firstOrNull()
                    ?.images?.let { it.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(508) }
            )

            // If the banner is off screen now, the impression waits for onVisibleChanged.
            if (ViewUtils.isVisibleOnScreen(this)) {
                trackBannerShown()
            }
        }
    }

    override fun onStart() {
        setSkeletonVisible(true)
        // Automatic server error messages are turned off, so a failure only hides the banner.
        val request = GetExtraBannersRequest().apply { isShowAutoServerErrorMessageAllowed = false }
        activity!!.sendRequest(request, false)
    }

    /**
     * Clearing the flag lets the banner report another impression after the screen resumes.
     */
    override fun onPause() {
        bannerShown = false
    }

    override fun onVisibleChanged(isVisible: Boolean) {
        if (isVisible) {
            trackBannerShown()
        }
    }

    override fun onLayoutReady() {
        setSkeletonVisible(true)
    }

    override fun onSetupViews() {
        binding.rlMain.setOnClick(this)
    }

    private fun setSkeletonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.flSkeleton.setVisible()
            binding.cardView.setGone()
        } else {
            binding.flSkeleton.setGone()
            binding.cardView.setVisible()
        }
    }

    /**
     * The flag is set only when content exists. A call made before the response arrives therefore
     * does not block the impression that follows it.
     */
    private fun trackBannerShown() {
        if (!bannerShown) {
            if (bannerResponse?.content.isNullOrEmpty().not()) {
                AnalyticsTracker.instance.trackPromotionView(
                    bannerResponse?.content?.firstOrNull()?.convertToPromotion(), 0
                )
                bannerShown = true
            }
        }
    }
}
