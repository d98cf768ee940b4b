/*
 * Shows a horizontal list of promotion offers and reports a promotion view, tagged with sourceId,
 * to analytics. The adapter and tracker are created in onBindingCreated, and onLayoutReady
 * attaches the adapter to the RecyclerView. The promotion view is reported on the first visible
 * change after creation or after onPause, because onPause flushes the tracker and clears
 * promotionTracked. Callers fill the adapter and set promotion and sourceId directly.
 */
package com.almedex.ceptesok.view.layout.horizontalproductlistlarge

import app.adapter.PromotionOffersAdapter
import app.repository.AnalyticsTracker
import app.repository.SearchListTracker
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListLargeBinding
import com.almedex.ceptesok.model.entity.Promotion
import app.ui.decoration.DividerDecoration

class HorizontalProductListLargeLayout(
  context: Context, attrs: AttributeSet
) : BaseLayout<LayoutHorizontalProductListLargeBinding>(context, attrs) {
  
  @JvmField var adapter: PromotionOffersAdapter? = null
  private var promotionTracked = false
  var eventTracker: SearchListTracker? = null
  var promotion: Promotion? = null
  var title: String? = null
  /**
   * Passed as the second argument of trackPromotionView; it stays null until a caller sets it.
   */
  var sourceId: Int? = null
  
  override fun isBannerLayout(): Boolean =
    true
  
  override fun onBindingCreated() {
    adapter = PromotionOffersAdapter(PromotionOffersAdapter.OfferDiffCallback())
    eventTracker = SearchListTracker()
  }
  
  override fun onPause() {
    eventTracker?.flushItems(null, null)
    promotionTracked = false
  }
  
  override fun onVisibleChanged(visible: Boolean) {
    // The promotion view is tracked once until onPause resets promotionTracked. Unlike the small list
    // there is no autoRefresh guard, and sourceId and title are passed along.
    if (visible && !promotionTracked) {
      promotionTracked = true
      AnalyticsTracker.instance.trackPromotionView(promotion, sourceId)
    }
  }
  
  override fun onLayoutReady() {
    binding.recyclerView.adapter = adapter
    binding.recyclerView.itemAnimator = null
    // Because of this check, a second onLayoutReady run does not add a second divider decoration.
    if (binding.recyclerView.itemDecorationCount == 0) {
      binding.recyclerView.addItemDecoration(
        DividerDecoration(
          context, R.drawable.shape_divider, R.drawable.shape_divider_end_padding
        )
      )
    }
  }
}
