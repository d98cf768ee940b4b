/*
 * Shows a server-defined landing page selected by the page id argument. Once the layout is ready
 * it requests SPECIAL_LANDING_PAGE, and a successful response fills the screen from its first
 * content entry: the toolbar and top title, header image, HTML descriptions, an optional action
 * button, a vertical stack of images and a bottom section. That entry is kept in content so a tap
 * on the button can pass its URL to DeeplinkHandler.
 */
package app.account

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart.DeeplinkHandler
import app.dimens.Dimens
import app.ui.util.loadImage
import app.ui.util.parseColorSafe
import app.ui.util.setOnClick
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentSpecialLandingPageBinding
import com.almedex.ceptesok.model.entity.SpecialLandingContent
import com.almedex.ceptesok.model.request.SpecialLandingPageRequest
import com.almedex.ceptesok.model.response.SpecialLandingPageResponse
import g2m.model.entity.toG2MImage

class SpecialLandingPageFragment2 :
    BaseCepteSokFragment<FragmentSpecialLandingPageBinding>(),
    View.OnClickListener {

    companion object {
        val pageIdArgKey: String = BasePage.Ids.nextExtraKey()
    }

    private var pageId: String? = null

    /**
     * First content entry of the latest successful response. It is null before then or when the
     * response has no entries, and in that case a button tap passes a null URL.
     */
    private var content: SpecialLandingContent? = null

    override fun assignObjects() {
        super.assignObjects()

        pageId = getStringArg(pageIdArgKey)
    }

    override fun isBottomNavigationVisible(): Boolean = false

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // This method handles only successful responses; for errors, the request asks for an
        // automatic go-back in onLayoutReady.
        if (endpoint == ApiEndpoint.SPECIAL_LANDING_PAGE && success) {
            // A cast with no assignment, so baseResponse is smart-cast for the rest of this block.
            baseResponse as SpecialLandingPageResponse

            binding.apply {
                // Only the first content entry is used; any others are ignored.
                content = baseResponse.content?.firstOrNull()

                content?.apply {
                    toolbar.title = this.pageTitle
                    tvTopTitle.text = this.pageTitle
                    tvTopTitle.setTextColor(
                        requireActivity()
                            .parseColorSafe(this.title?.labelColor)
                    )
                    // Only the first top image is used, and loadImage gets null when there is
                    // none.
                    ivTopImage.loadImage(
                        this.topImage?.firstOrNull()
                            ?.toG2MImage()
                            ?.getResizableImageUrlWithFit(540)
                    )
                    tvTitleLabel.text = this.title?.label
                    wvDescription.htmlContent = this.title?.description

                    // The button is shown only when it has a label; otherwise it is hidden, so
                    // there is nothing to tap.
                    if (this.button?.label != null) {
                        binding.button.text = this.button?.label
                        binding.button.setSafeTextColor(
                            requireActivity()
                                .parseColorSafe(this.button?.labelColor)
                        )
                        binding.button.setSafeButtonBackgroundColor(
                            requireActivity()
                                .parseColorSafe(this.button?.backgroundColor)
                        )
                        binding.button.visibility = View.VISIBLE
                    } else {
                        binding.button.visibility = View.GONE
                    }

                    // Clears images from any earlier response so a repeated response doesn't add
                    // them twice.
                    llImagesContainer.removeAllViews()
                    this.images?.forEachIndexed { index, image ->
                        ImageView(
                            context,
                            null
                        ).apply {
                            adjustViewBounds = true
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            loadImage(
                                url =
                                image.toG2MImage().getResizableImageUrlWithFit(540)
                            )
                        }.also {
                            // The margin goes between images, not above the first: with three
                            // images, only the second and third get a top margin.
                            if (index != 0) {
                                (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                                    Dimens.imageMargin
                            }
                            llImagesContainer.addView(it)
                        }
                    }

                    tvBottomTitle.text = this.bottomTitle?.label
                    tvBottomTitle.setTextColor(
                        requireActivity()
                            .parseColorSafe(this.bottomTitle?.labelColor)
                    )
                    wvBottom.htmlContent = this.bottomTitle?.description
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Passes a null URL if no content has loaded yet.
            binding.button -> DeeplinkHandler.getInstance().handleLink(content?.button?.url)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        SpecialLandingPageRequest().apply {
            id = pageId
            // An error response makes the screen go back, because the response handler draws
            // nothing on failure.
            setAutoGoBackAllowedWhenErrorReceived(true)
        }
            .also { request -> sendRequest(request, true) }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.toolbar.setTitleIsSingleLine(true)
    }

    override fun setListeners() {
        super.setListeners()

        binding.button.setOnClick(this)
    }

}
