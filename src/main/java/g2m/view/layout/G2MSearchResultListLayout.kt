/*
 * Lists search results as SearchResultItem views, showing at most three while collapsed, plus an
 * expand row that gives the number hidden. renderResults rebuilds every child view from results
 * and expanded each time it runs. setData collapses the list on a posted block, and a tap on the
 * expand row shows the full list.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mSearchResultListBinding
import com.almedex.ceptesok.model.response.SkuOffer
import app.campaigns.ViewUpdateRunnable
import app.orders.ui.SearchResultItem
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class G2MSearchResultListLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mSearchResultListBinding>(context, attrs), View.OnClickListener {

    private var results: List<SkuOffer> = emptyList()
    private var expanded = false

    override fun onSetupViews() {
        binding.llExpandContainer.setOnClick(this)
    }

    private fun renderResults() {
        binding.llResultList.removeAllViews()

        // For example, 5 results while collapsed shows the first 3. A list of 3 or fewer is always
        // shown whole.
        val res = if (expanded.not() && results.size > 3) results.take(3) else results
        res.forEachIndexed { index, skuOffer ->
            val view = SearchResultItem(context).apply {
                offer = skuOffer
                position = index
            }

            // True only for the final row when the whole list is displayed. A collapsed list of
            // more than 3 has no row marked last.
            val lastItem = (expanded || (results.size > 3).not()) && index == (res.size - 1)
            view.post(ViewUpdateRunnable(view, lastItem, 5))
            binding.llResultList.addView(view)
        }

        // With 5 results this gives rem = 2 for the expand text. It is zero or negative for 3 or
        // fewer results, which hides the row.
        val rem = results.size - 3
        if (rem > 0 && expanded.not()) {
            binding.llExpandContainer.setVisible()
            binding.tvResultCount.text = context.getString(R.string.text_expand_results, rem.toString())
        } else {
            binding.llExpandContainer.setGone()
        }
    }

    fun setData(results: List<SkuOffer>) {
        this.results = results
        // new results start collapsed
        post {
            expanded = false
            renderResults()
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.llExpandContainer -> {
                // Expanding is one-way; only setData collapses the list again.
                expanded = true
                renderResults()
            }
        }
    }
}
