/*
 * Loads sales content into a banner-style RecyclerView and reports a promotion impression and item
 * sightings to analytics. onBindingCreated creates the adapter, onLayoutReady attaches it and
 * shows the skeleton, onStart sends GetSalesRequest with this layout as receiver, and
 * onApiResponseReceive hides the skeleton and fills the list. The stored response and the
 * promotionTracked flag are shared by the response handler, onVisibleChanged and onPause, so the
 * promotion view is sent at most once per pause cycle. calledFromCard picks page type "basket"
 * over "main_page" and drives the adapter's sightEnabled.
 */
package com.almedex.ceptesok.view.layout.sales

import ui.sales2.SalesPageAdapter
import app.repository.AnalyticsTracker
import app.repository.SearchListTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutSalesBinding
import com.almedex.ceptesok.model.enum_.PromotionFieldType
import com.almedex.ceptesok.model.request.GetSalesRequest
import com.almedex.ceptesok.model.response.CmsMainPagesResponse
import com.almedex.ceptesok.model.response.SkuOffer
import app.ui.util.setGone
import app.ui.util.setVisible
import app.api2.BaseResponse
import app.util.ViewUtils
import app.sales.list.SalesLayoutClickHandler

class SalesLayout : BaseLayout<LayoutSalesBinding> {

    /**
     * The setter forwards the value to the adapter only if one exists; if set earlier,
     * onBindingCreated copies it when it builds the adapter.
     */
    var calledFromCard = false
        set(value) {
            field = value
            adapter?.sightEnabled = value
        }
    /**
     * Keeps the last response with non-empty content; an empty response later does not clear it.
     */
    private var response: CmsMainPagesResponse? = null
    private var adapter: SalesPageAdapter? = null

    /**
     * Set on the first reported impression and cleared in onPause, so each resume can report
     * again.
     */
    private var promotionTracked = false
    /**
     * Built lazily on the first non-empty response, and its pageType is fixed then, so later
     * calledFromCard changes do not reach it.
     */
    var eventTracker: SearchListTracker? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Responses for any other endpoint reach only the base class.
        if (endpoint == ApiEndpoint.GET_SALES) {
            val salesResponse = baseResponse as? CmsMainPagesResponse
            binding.apply {
                // The skeleton is hidden even when the cast fails or content is empty.
                setSkeletonVisible(false)

                // A failed cast, null content or an empty list collapses the whole layout to GONE.
                this@SalesLayout.visibility =
                    if (salesResponse?.content.isNullOrEmpty().not()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                if (salesResponse?.content.isNullOrEmpty().not()) {
                    this@SalesLayout.response = salesResponse
                    adapter?.clickListener = SalesLayoutClickHandler(4, this@SalesLayout, SalesLayout::class.java, "onItemSeen", "onItemSeen(Lcom/almedex/ceptesok/model/response/SkuOffer;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0)
                    adapter?.submitList(salesResponse?.content)

                    if (eventTracker == null) {
                        eventTracker = SearchListTracker().apply {
                            this.pageType =
                                if (calledFromCard) "basket" else "main_page"
                        }
                    }
                    // If the layout is off screen now, onVisibleChanged reports the impression
                    // once it appears.
                    if (ViewUtils.isVisibleOnScreen(this@SalesLayout)) {
                        trackPromotionImpression()
                    }
                }
            }
        }
    }

    /**
     * Before the first non-empty response there is no tracker, so sightings are dropped.
     */
    private fun onItemSeen(skuOffer: SkuOffer, position: Int?, listName: String?, listId: String?) {
        eventTracker?.addItem(skuOffer, position, listName, listId)
    }

    /**
     * Skeleton and list are shown one at a time, never both.
     */
    private fun setSkeletonVisible(visible: Boolean) {
        binding.apply {
            if (visible) {
                llSkeleton.setVisible()
                recyclerView.setGone()
            } else {
                llSkeleton.setGone()
                recyclerView.setVisible()
            }
        }
    }

    override fun onStart() {
        setSkeletonVisible(true)

        activity.sendRequest(
            GetSalesRequest().apply {
                showAutoServerErrorMessageAllowed = false
                receiver = this@SalesLayout
            },
            false
        )
    }

    /**
     * itemAnimator is null, so resubmitted lists change without item animations.
     */
    override fun onLayoutReady() {
        setSkeletonVisible(true)
        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = null
        }
    }

    /**
     * onLayoutReady attaches this adapter; if it ran before this method the RecyclerView would get
     * null.
     */
    override fun onBindingCreated() {
        adapter = SalesPageAdapter(SalesPageAdapter.PageDiffCallback()).apply {
            sightEnabled = calledFromCard
        }
    }

    override fun isBannerLayout(): Boolean {
        return true
    }

    /**
     * Flushes the buffered sightings and resets the impression guard for the next visible period.
     */
    override fun onPause() {
        eventTracker?.flushItems(null, null)
        promotionTracked = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            trackPromotionImpression()
        }
    }

    // Reports the first sales item once until the layout is paused again.
    private fun trackPromotionImpression() {
        // With no stored response nothing is sent and the flag stays false, so a later call can
        // still report; the index is always 0.
        if (promotionTracked.not() && response?.content.isNullOrEmpty().not()) {
            promotionTracked = true
            AnalyticsTracker.getInstance().trackPromotionView(
                promotion = response?.content?.firstOrNull()?.convertToPromotion(),
                index = 0,
                pageType = if (calledFromCard) "basket" else "main_page",
                promotionType = PromotionFieldType.MAIN_PAGE_SALES.value
            )
        }
    }
}
