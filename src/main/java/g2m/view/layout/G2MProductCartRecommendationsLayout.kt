/*
 * Loads product recommendations for the cart and shows them in a list, with a skeleton placeholder
 * until the answer arrives. onBindingCreated creates the adapter and onLayoutReady attaches it.
 * onLayoutReady assigns whatever recommendationsAdapter holds at that moment, so the adapter must
 * already exist when it runs. onStart sends the request, and onApiResponseReceive, which acts only
 * on the recommendations endpoint, replaces the skeleton with the list. The whole layout is hidden
 * when no content comes back.
 */
package g2m.view.layout

import app.ui.adapter.CmsPageAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutProductCartRecommendationsBinding
import com.almedex.ceptesok.model.request.GetProductCartRecommendationsRequest
import com.almedex.ceptesok.model.response.CmsMainPagesResponse
import app.api2.BaseResponse
import app.ui.util.gone
import app.ui.util.visible

class G2MProductCartRecommendationsLayout : BaseLayout<LayoutProductCartRecommendationsBinding> {


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var recommendationsAdapter: CmsPageAdapter? = null

    /**
     * The skeleton shows as soon as the layout is ready, so the recycler stays hidden until a
     * response arrives.
     */
    override fun onLayoutReady() {
        showSkeleton(true)
        with(binding) {
            // With no item animator, submitList swaps rows without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = recommendationsAdapter
        }
    }

    override fun onBindingCreated() {
        recommendationsAdapter = CmsPageAdapter(CmsPageAdapter.CmsPageDiffCallback())
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (endpoint === ApiEndpoint.GET_PRODUCT_CART_RECOMMENDATIONS) {
            with(binding) {
                // A response of another type casts to null. Null then counts as empty content,
                // which hides the layout and submits a null list.
                val resp = baseResponse as? CmsMainPagesResponse
                showSkeleton(false)
                // The binding has no visibility property, so this sets the visibility of the whole
                // layout and not only the recycler.
                visibility = if (resp?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                recommendationsAdapter?.submitList(resp?.content)
            }
        }
    }

    override fun onStart() {
        // Each start shows the skeleton again and sends a fresh request, so the list is reloaded
        // every time the layout starts.
        showSkeleton(true)
        val recommendationsRequest = GetProductCartRecommendationsRequest()
        recommendationsRequest.setShowAutoServerErrorMessageAllowed(false);
        activity.sendRequest(recommendationsRequest, false)
    }

    /**
     * Exactly one of the skeleton and the recycler is visible after each call.
     */
    fun showSkeleton(show: Boolean) {
        with(binding) {
            if (show) {
                llSkeleton.visible()
                recyclerView.gone()
            } else {
                llSkeleton.gone()
                recyclerView.visible()
            }
        }
    }
}
