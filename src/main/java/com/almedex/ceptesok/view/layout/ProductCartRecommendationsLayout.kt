/*
 * Loads product cart recommendations and lists them with a CmsMainPageAdapter. onStart shows a
 * skeleton placeholder and sends the request. onApiResponseReceive swaps the skeleton for the
 * list, submits the response content, and hides the whole layout when there is nothing to show.
 * The adapter made in onBindingCreated is attached to the RecyclerView in onLayoutReady.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.adapter.CmsMainPageAdapter
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutProductCartRecommendationsBinding
import com.almedex.ceptesok.model.request.GetProductCartRecommendationsRequest
import com.almedex.ceptesok.model.response.CmsMainPagesResponse

class ProductCartRecommendationsLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutProductCartRecommendationsBinding>(context, attrs) {

    var adapter: CmsMainPageAdapter? = null

    override fun onBindingCreated() {
        adapter = CmsMainPageAdapter(CmsMainPageAdapter.CmsMainPageDiffCallback())
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.GET_PRODUCT_CART_RECOMMENDATIONS) {
            // A response of another type becomes null here, so it is handled like empty content:
            // the layout goes GONE and a null list is submitted.
            val productCartRecommendationsResponse = baseResponse as? CmsMainPagesResponse
            showSkeleton(false)
            visibility = if (productCartRecommendationsResponse?.content.isNullOrEmpty()) GONE else VISIBLE
            adapter?.submitList(productCartRecommendationsResponse?.content)
        }
    }

    override fun onStart() {
        showSkeleton(true)
        val request = GetProductCartRecommendationsRequest().apply {
            // This request does not trigger the automatic server error message.
            showAutoServerErrorMessageAllowed = false
        }
        activity.sendRequest(request, false)
    }

    override fun onLayoutReady() {
        showSkeleton(true)

        // Turns off item change animations for this list.
        binding.recyclerView.itemAnimator = null
        // Attaches whatever adapter exists now. If it is still null, later submitList calls on the
        // new adapter would not reach this RecyclerView.
        binding.recyclerView.adapter = adapter
    }

    fun showSkeleton(show: Boolean) {
        binding.apply {
            if (show) {
                llSkeleton.setVisible()
                recyclerView.setGone()
            } else {
                llSkeleton.setGone()
                recyclerView.setVisible()
            }
        }
    }
}
