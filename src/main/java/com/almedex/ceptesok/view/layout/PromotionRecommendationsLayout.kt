/*
 * Shows the first promotion recommendation in a list as a title plus its SKU offers, or hides
 * itself when the list is null or empty. The adapter is created in onBindingCreated and attached
 * to the recycler view in onLayoutReady, and setPromotionRecommendations submits offers to that
 * adapter.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutPromotionRecommendationsBinding
import com.almedex.ceptesok.model.entity.PromotionRecommendation
import app.ui.util.setGone
import app.ui.util.setVisible
import app.adapter.SkuOfferAdapter
import app.ui.decoration.DividerDecoration

class PromotionRecommendationsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutPromotionRecommendationsBinding>(context, attrs) {

    private var adapter: SkuOfferAdapter? = null
    override fun onBindingCreated() {
        adapter = SkuOfferAdapter(SkuOfferAdapter.SkuOfferDiffCallback())
    }

    fun setPromotionRecommendations(list: List<PromotionRecommendation>?) {
        if (!list.isNullOrEmpty()) {
            // Only the first entry is used, and any further recommendations are ignored.
            val promotionRecommendation = list.first()
            binding.tvTitle.text = promotionRecommendation.title
            adapter?.submitList(promotionRecommendation.skuOffers)
            setVisible()
        } else {
            setGone()
        }
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemAnimator(null)
        // The count check stops repeated onLayoutReady calls from stacking a second divider onto
        // the same recycler view.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(DividerDecoration(context, R.dimen.p4, R.dimen.p13))
        }
    }
}
