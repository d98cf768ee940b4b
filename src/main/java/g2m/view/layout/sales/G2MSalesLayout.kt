/*
 * Loads sales content from the server and shows it as a list, with a skeleton in place until the
 * reply arrives. onStart sends a GetSalesRequest with this layout as receiver.
 * onApiResponseReceive handles GET_SALES by hiding the skeleton and, when there is content,
 * storing the response, wiring item-seen callbacks to a tracker and submitting the list. When the
 * content is empty, it hides the whole layout. A promotion view event is sent once per pause
 * cycle. It goes out either as soon as the data arrives on screen or at the next visible change.
 * calledFromCard chooses the page type ("basket" or "main_page") and the adapter's sightEnabled.
 */
package g2m.view.layout.sales

import app.repository.SearchListTracker
import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutSalesBinding
import com.almedex.ceptesok.model.request.GetSalesRequest
import com.almedex.ceptesok.model.response.CmsMainPagesResponse
import app.ui.util.setGone
import app.ui.util.setVisible
import app.api2.BaseResponse
import ui.sales2.SalesPageAdapter
import com.almedex.ceptesok.model.response.SkuOffer
import app.util.ViewUtils

class G2MSalesLayout : BaseLayout<LayoutSalesBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    private var adapter: SalesPageAdapter? = null

    private var tracker: SearchListTracker? = null

    private var calledFromCard: Boolean = false

    private var mainPagesResponse: CmsMainPagesResponse? = null

    /** Whether the promotion view has been tracked since the last pause. */
    private var promotionTracked = false

    override fun onBindingCreated() {
        adapter = SalesPageAdapter(SalesPageAdapter.PageDiffCallback())
        // Applies a flag set through setCalledFromCard before the adapter existed.
        adapter?.sightEnabled = calledFromCard
    }

    override fun onLayoutReady() {
        setLoading(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    override fun isBannerLayout(): Boolean = true

    override fun onStart() {
        setLoading(true)
        val request = GetSalesRequest().also { request ->
            request.setShowAutoServerErrorMessageAllowed(false)
            request.setReceiver(this)
        }
        activity.sendRequest(request, false)
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            ApiEndpoint.GET_SALES -> {
                // A reply of any other type becomes null, and it is then treated like empty
                // content.
                val mainPagesResponse = (baseResponse as? CmsMainPagesResponse)
                setLoading(false)
                // For example, a null response or an empty content list gives GONE, and three
                // pages give VISIBLE.
                setVisibility(if (mainPagesResponse?.content.isNullOrEmpty()) View.GONE else View.VISIBLE)
                if (!mainPagesResponse?.content.isNullOrEmpty()) {
                    // The response is kept so sendPromotionView can read the first page later, on
                    // a visible change.
                    this.mainPagesResponse = mainPagesResponse
                    adapter?.clickListener = ::onItemSeen
                    adapter?.submitList(mainPagesResponse?.content)
                    // The tracker is created once, so its pageType is fixed by calledFromCard at
                    // that moment. A later setCalledFromCard does not change it.
                    if (tracker == null) {
                        tracker = SearchListTracker().apply {
                            pageType = if (calledFromCard) {
                                "basket"
                            } else {
                                "main_page"
                            }
                        }
                    }
                    // An earlier visible change sent nothing because there was no content yet.
                    // This covers a layout already on screen when the data arrives.
                    if (ViewUtils.isVisibleOnScreen(this)) {
                        sendPromotionView()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onPause() {
        tracker?.let {
            // Pending seen items are dropped, not flushed as in the product list layouts.
            it.pendingItems.clear()
        }
        promotionTracked = false
    }

    private fun setLoading(enabled: Boolean) {
        with(binding) {
            if (enabled) {
                llSkeleton.setVisible()
                recyclerView.setGone()
            } else {
                llSkeleton.setGone()
                recyclerView.setVisible()
            }
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            sendPromotionView()
        }
    }

    private fun sendPromotionView() {
        // The event uses the first page, converted to a Promotion, at index 0. With no content,
        // nothing is sent and the flag stays false, so the event can still fire later.
        if (!promotionTracked && !mainPagesResponse?.content.isNullOrEmpty()) {
            promotionTracked = true
            AnalyticsTracker.instance.trackPromotionView(
                promotion = mainPagesResponse?.content?.firstOrNull()?.convertToPromotion(),
                index = 0,
                pageType = if (calledFromCard) {
                    "basket"
                } else {
                    "main_page"
                },
            )
        }
    }

    fun setCalledFromCard(calledFromCard: Boolean) {
        this.calledFromCard = calledFromCard
        // Updates an adapter that already exists. If it does not exist yet, onBindingCreated
        // copies the flag later.
        adapter?.sightEnabled = calledFromCard
    }

    private fun onItemSeen(skuOffer: SkuOffer?, position: Int?, listName: String?, listId: String?) {
        // Items reported before the first non-empty response are dropped, because the tracker is
        // still null.
        tracker?.addItem(skuOffer, position, listName, listId)
    }
}
