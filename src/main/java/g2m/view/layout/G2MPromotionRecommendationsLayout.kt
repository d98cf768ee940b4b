/*
 * Shows the first promotion recommendation as a title above a RecyclerView of its sku offers, and
 * hides the layout when there is none. The adapter is created in onBindingCreated and attached in
 * onLayoutReady. setPromotionRecommendations only fills it, and does nothing to the list if the
 * adapter does not exist yet.
 */
package g2m.view.layout

import app.adapter.SkuOfferAdapter
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutPromotionRecommendationsBinding
import com.almedex.ceptesok.model.entity.PromotionRecommendation
import app.ui.decoration.DividerDecoration
import app.ui.util.setGone
import app.ui.util.setVisible

class G2MPromotionRecommendationsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutPromotionRecommendationsBinding>(context, attrs) {

    private var adapter: SkuOfferAdapter? = null

    override fun onBindingCreated() {
        adapter = SkuOfferAdapter(SkuOfferAdapter.SkuOfferDiffCallback())
    }

    fun setPromotionRecommendations(promotionRecommendations: List<PromotionRecommendation>?) {
        // A null or empty list hides the layout. A later non-empty call shows it again through
        // setVisible.
        if (promotionRecommendations.isNullOrEmpty()) {
            setGone()
            return
        }

        // Only the first recommendation is used and the rest are ignored.
        val recommendation = promotionRecommendations.first()

        binding.tvTitle.text = recommendation.title
        adapter?.apply {
            promotionType = recommendation.type?.name
            promotionTitle = recommendation.title
        }
        adapter?.submitList(recommendation.skuOffers)
        setVisible()
    }

    override fun onLayoutReady() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null

        // The divider is added only when no decoration exists, so repeated onLayoutReady calls do
        // not stack dividers.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerDecoration(
                    context,
                    2131166068,
                    2131166077
                )
            )
        }
    }
}
