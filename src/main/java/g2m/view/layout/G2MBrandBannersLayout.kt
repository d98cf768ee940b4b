/*
 * Shows up to three brand banners fetched from the server and reports their impressions and clicks
 * to analytics. Each start shows a skeleton and sends the request. The response handler then swaps
 * in the banner row, hides the whole layout when the list is empty, and fills slots 0 to 2 by
 * index. Impressions go out at most once per pause cycle. They are triggered by the layout
 * becoming visible or by a response that arrives while it is on screen.
 */
package g2m.view.layout

import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutBrandBannersBinding
import com.almedex.ceptesok.model.entity.BrandBanner
import com.almedex.ceptesok.model.request.GetBrandBannersRequest
import com.almedex.ceptesok.model.response.GetBrandBannersResponse
import app.ui.util.gone
import app.ui.util.loadImage
import app.ui.util.setOnClick
import app.ui.util.visible
import g2m.model.entity.toG2MImage
import app.cart.DeeplinkHandler
import app.api2.BaseResponse
import app.ui.util.isVisibleOnScreen

class G2MBrandBannersLayout(
    context: Context,
    attrs: AttributeSet,
) : BaseLayout<LayoutBrandBannersBinding>(context, attrs), View.OnClickListener {

    /**
     * Reset in onPause, so the next visible period reports impressions again.
     */
    private var promotionShown = false
    /**
     * Stays null until a response arrives, or when the body is not a GetBrandBannersResponse.
     * Every slot getter reads from it.
     */
    private var response: GetBrandBannersResponse? = null

    /**
     * Slots map to list indexes 0, 1 and 2, so items past the third are never shown.
     */
    private fun getFirstBrandBanner() = response?.content?.getOrNull(0)
    private fun getSecondBrandBanner() = response?.content?.getOrNull(1)
    private fun getThirdBrandBanner() = response?.content?.getOrNull(2)

    override fun onSetupViews() {
        binding.ivFirst.setOnClick(this)
        binding.ivSecond.setOnClick(this)
        binding.ivThird.setOnClick(this)
    }

    override fun onLayoutReady() {
        setLoadingState(true)
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible)
            sendPromotionImpressions()
    }

    override fun onPause() {
        promotionShown = false
    }

    override fun onStart() {
        setLoadingState(true)
        val request = GetBrandBannersRequest()
        // Errors are not shown automatically; an empty or mismatched response instead ends with
        // the layout hidden below.
        request.isShowAutoServerErrorMessageAllowed = false
        activity.sendRequest(request, false)
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccess)
        if (endpoint == ApiEndpoint.GET_BRAND_BANNERS) {
            this.response = baseResponse as? GetBrandBannersResponse
            setLoadingState(false)

            // A one-item list, for example, keeps the layout visible, shows the first slot and
            // hides the other two.
            isVisible = !this.response?.content.isNullOrEmpty()

            // A null banner hides its slot, so a missing slot is never left visible by this call. The
            // first slot uses a larger fit value than the other two.
            getFirstBrandBanner().also { banner ->
                loadBannerImage(banner, binding.ivFirst, 511)
            }

            getSecondBrandBanner().also { banner ->
                loadBannerImage(banner, binding.ivSecond, 246)
            }

            getThirdBrandBanner().also { banner ->
                loadBannerImage(banner, binding.ivThird, 246)
            }

            // Covers a response that arrives while the layout is already on screen. Before any
            // response, sendPromotionImpressions sends nothing because content is empty.
            if (isVisibleOnScreen())
                sendPromotionImpressions()
        }
    }

    // Reports each banner once until the layout is paused again
    private fun sendPromotionImpressions() {
        if (!promotionShown && !response?.content.isNullOrEmpty()) {
            // All three slot indexes are reported, so an empty slot passes a null promotion with
            // its index.
            listOf(getFirstBrandBanner(), getSecondBrandBanner(), getThirdBrandBanner()).forEachIndexed { index, banner ->
                AnalyticsTracker.instance.trackPromotionView(banner?.convertToPromotion(), index)
            }
            promotionShown = true
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivFirst -> {
                // A click reuses the impression call with selectFlag set and the slot's fixed
                // index.
                AnalyticsTracker.instance.trackPromotionView(getFirstBrandBanner()?.convertToPromotion(), 0, selectFlag = true)
                DeeplinkHandler.getInstance().handleLink(getFirstBrandBanner()?.url)
            }

            binding.ivSecond -> {
                AnalyticsTracker.instance.trackPromotionView(getSecondBrandBanner()?.convertToPromotion(), 1, selectFlag = true)
                DeeplinkHandler.getInstance().handleLink(getSecondBrandBanner()?.url)
            }

            binding.ivThird -> {
                AnalyticsTracker.instance.trackPromotionView(getThirdBrandBanner()?.convertToPromotion(), 2, selectFlag = true)
                DeeplinkHandler.getInstance().handleLink(getThirdBrandBanner()?.url)
            }
        }
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            binding.llSkeleton.visible()
            binding.llBrandBanners.gone()
        } else {
            binding.llSkeleton.gone()
            binding.llBrandBanners.visible()
        }
    }

    companion object {

        private fun loadBannerImage(banner: BrandBanner?, view: ImageView, fit: Int) {
            if (banner != null) {
                // Only the banner's first image is used, resized with the given fit. A banner with
                // no images still makes the view visible and passes a null URL to loadImage.
                val imageUrl = banner.images
                        ?.firstOrNull()?.toG2MImage()?.getResizableImageUrlWithFit(fit)
                view.loadImage(imageUrl)
                view.visible()
            } else {
                view.gone()
            }
        }
    }

    override fun isBannerLayout(): Boolean {
        return true
    }

}
