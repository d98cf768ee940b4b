/*
 * Shows a horizontal strip of product offers with a footer title and reports a promotion view to
 * analytics. loadProducts stores autoRefresh and promotion on the layout at once, but hands
 * offers, title and promotion to the adapter only inside a posted block. The adapter and tracker
 * are created in onBindingCreated, and onLayoutReady attaches the adapter to the RecyclerView.
 * onPause flushes the tracker and clears promotionTracked, so the next visible period can report
 * the promotion again.
 */
package com.almedex.ceptesok.view.layout.horizontalproductlist

import app.adapter.OffersWithFooterAdapter
import app.repository.AnalyticsTracker
import app.repository.SearchListTracker
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutHorizontalProductListBinding
import com.almedex.ceptesok.model.entity.Promotion
import app.ui.decoration.DividerDecoration
import com.almedex.ceptesok.model.response.SkuOffer

class HorizontalProductListLayout(
  context: Context, attrs: AttributeSet
) : BaseLayout<LayoutHorizontalProductListBinding>(context, attrs) {
  
  
  companion object {
    @JvmStatic
    fun loadProducts(
      v: HorizontalProductListLayout, offers: List<SkuOffer>?, title: String?, promotion: Promotion? = null, autoRefresh: Boolean = false
    ) {
      v.autoRefresh = autoRefresh
      v.promotion = promotion
      // The adapter update is queued on the view's message queue, so the adapter is read when the
      // block runs; if it is still null then, the safe calls skip the update and nothing is shown.
      v.post {
        v.adapter?.promotion = promotion
        v.adapter?.footerText = title
        v.adapter?.submitList(offers)
      }
    }
  }
  
  /**
   * Instance shortcut that never passes autoRefresh, so every call through it resets autoRefresh
   * to false and allows promotion tracking.
   */
  fun loadProducts(offers: List<SkuOffer>?, title: String?, promotion: Promotion? = null) = loadProducts(this, offers, title, promotion)

  private var autoRefresh = false
  var promotion: Promotion? = null
  var adapter: OffersWithFooterAdapter? = null
  /**
   * Set by onVisibleChanged and cleared by onPause, so the promotion is sent once per visible
   * period.
   */
  private var promotionTracked = false
  var eventTracker: SearchListTracker? = null
  
  override fun isBannerLayout(): Boolean =
    true
  
  override fun onBindingCreated() {
    adapter = OffersWithFooterAdapter(OffersWithFooterAdapter.OffersDiffCallback())
    eventTracker = SearchListTracker()
  }
  
  override fun onPause() {
    // Sends whatever the tracker has collected, passing null for both arguments.
    eventTracker?.flushItems(null, null)
    promotionTracked = false
  }
  
  override fun onVisibleChanged(visible: Boolean) {
    // The promotion view is tracked at most once per visible period, because onPause clears
    // promotionTracked. Auto-refreshing lists never track it.
    if (visible && !autoRefresh && !promotionTracked) {
      promotionTracked = true
      AnalyticsTracker.instance.trackPromotionView(promotion, null)
    }
  }
  
  override fun onLayoutReady() {
    binding.recyclerView.adapter = adapter
    // Without an item animator, the list changes made by submitList appear without change
    // animations.
    binding.recyclerView.itemAnimator = null
    // onLayoutReady can run more than once, and this check keeps repeated runs from stacking extra
    // dividers.
    if (binding.recyclerView.itemDecorationCount == 0) {
      binding.recyclerView.addItemDecoration(
        DividerDecoration(
          context, R.drawable.shape_divider, R.drawable.shape_divider_end_padding
        )
      )
    }
  }
}
