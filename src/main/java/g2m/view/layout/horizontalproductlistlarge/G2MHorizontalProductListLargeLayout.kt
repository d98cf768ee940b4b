/*
 * Shows a larger horizontal strip of offers for one CMS row and reports a view event that carries
 * the row's position. bindSkuOffers records the index and submits the list right away.
 * onLayoutReady attaches the adapter, which onBindingCreated creates. The first time the layout
 * becomes visible after a pause, it sends the event once. onPause flushes the tracker and rearms
 * that event.
 */
package g2m.view.layout.horizontalproductlistlarge

import app.ui.adapter.PromotionAdapter
import app.repository.SearchListTracker
import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mHorizontalProductListLargeBinding
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer
import app.ui.decoration.DividerDecoration

class G2MHorizontalProductListLargeLayout(context: Context, attr: AttributeSet) :
    BaseLayout<LayoutG2mHorizontalProductListLargeBinding>(context, attr) {

    var adapter: PromotionAdapter? = null

    var tracker: SearchListTracker? = null

    var promotion: Promotion? = null

    var index: Int? = null

    private var requested = false

    override fun onBindingCreated() {
        adapter = PromotionAdapter(diffCallback = PromotionAdapter.OfferDiffCallback())
        tracker = SearchListTracker()
    }

    override fun isBannerLayout(): Boolean = true

    // The offers of one CMS row; position is the row's index for the view event.
    fun bindSkuOffers(skuOffers: List<SkuOffer>?, position: Int) {
        // The index is set before any visible change so that the event reports this row. For
        // example, position 3 is sent as index 3.
        index = position
        adapter?.submitList(skuOffers)
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Without this check, repeated onLayoutReady calls would stack one divider per call.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(DividerDecoration(context, R.dimen.dimenSpace8, R.dimen.dimenSpace16))
        }
    }

    override fun onPause() {
        tracker?.flushItems(null, null)
        // Clearing the flag rearms the view event for the next time the layout is visible.
        requested = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        // There is no fromPromotion gate here, unlike the smaller list. Only the once-per-pause
        // flag limits the event.
        if (visible && !requested) {
            requested = true
            AnalyticsTracker.instance.trackPromotionView(promotion = promotion, index = index)
        }
    }
}
