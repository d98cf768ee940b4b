/*
 * Shows a horizontal strip of product offers and reports a promotion view event. The adapter and
 * tracker are created in onBindingCreated and attached to the RecyclerView in onLayoutReady.
 * Products arrive only through the companion loadProducts, which stores the promotion, sets
 * fromPromotion and posts the list. Becoming visible sends at most one view event until the next
 * onPause, and only while fromPromotion is false. onPause flushes the tracker and clears the
 * one-shot flag.
 */
package g2m.view.layout.horizontalproductlist

import app.ui.adapter.PromotionOffersAdapter
import app.repository.SearchListTracker
import app.repository.AnalyticsTracker
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mHorizontalProductListBinding
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.response.SkuOffer
import app.ui.decoration.DividerDecoration

class G2MHorizontalProductListLayout(context: Context, attr: AttributeSet) :
    BaseLayout<LayoutG2mHorizontalProductListBinding>(context, attr) {

    @JvmField internal var adapter: PromotionOffersAdapter? = null

    internal var tracker: SearchListTracker? = null

    private var fromPromotion = false

    @JvmField internal var promotion: Promotion? = null

    private var requested = false

    override fun onBindingCreated() {
        adapter = PromotionOffersAdapter(diffCallback = PromotionOffersAdapter.SkuOfferDiffCallback())
        tracker = SearchListTracker()
    }

    override fun isBannerLayout(): Boolean = true

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        // With no item animator, a new submitted list redraws without change animations.
        binding.recyclerView.itemAnimator = null
        // onLayoutReady can run more than once, and each call without this check would add another
        // divider and double the spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(DividerDecoration(context, R.dimen.dimenSpace8, R.dimen.dimenSpace16))
        }
    }

    override fun onPause() {
        tracker?.flushItems(null, null)
        // Clearing the flag lets the next visible change after a resume send the view event again.
        requested = false
    }

    override fun onVisibleChanged(visible: Boolean) {
        // Once loadProducts has set fromPromotion, this layout sends no view event itself.
        if (visible && !fromPromotion && !requested) {
            requested = true
            AnalyticsTracker.instance.trackPromotionView(promotion = promotion, index = null)
        }
    }

    companion object {
        fun loadProducts(
            layout: G2MHorizontalProductListLayout,
            products: List<SkuOffer>?,
            title: String? = null,
            promotion: Promotion?,
        ) {
            layout.fromPromotion = true
            layout.promotion = promotion
            // The submit is posted, so it runs after the current UI pass. If the adapter is still
            // null when the block runs, the list is not shown.
            layout.post {
                layout.adapter?.submitList(products)
            }
        }
    }
}
