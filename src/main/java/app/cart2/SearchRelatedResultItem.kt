/*
 * Renders one row of a related-search list, either a past query row or a count row reporting how
 * many related results exist. Callers set searchQuery, lastItem, showingCount and resultCount,
 * then call refresh or updateViews to redraw, while onLayoutReady paints the first time. Taps on
 * the root row post one of two event ids allocated once in the companion object.
 */
package app.cart2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.actions.BasePage
import app.permission.EventBus
import app.ui.base.BaseLayout
import app.ui.util.Dimens
import app.ui.util.hideKeyboard
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutSearchRelatedResultListItemBinding

class SearchRelatedResultItem : BaseLayout<LayoutSearchRelatedResultListItemBinding>,
    View.OnClickListener {

    companion object {
        /**
         * Both ids come from BasePage.Ids.nextEventId when the class loads, so every row shares
         * them; searchAction carries the tapped query as payload, dismissAction carries none.
         */
        @JvmField
        val searchAction = BasePage.Ids.nextEventId()
        @JvmField
        val dismissAction = BasePage.Ids.nextEventId()

        @JvmStatic
        fun refresh(item: SearchRelatedResultItem) {
            updateItem(item)
        }

        private fun updateItem(item: SearchRelatedResultItem) {
            item.apply { updateViews() }
        }
    }

    var searchQuery: String? = null
    var lastItem = false
    var showingCount = false
    var resultCount = 0

    constructor(context: Context) : super(context)

    override fun onClick(view: View?) {
        when (view) {
            binding.rlRoot -> {
                // The count row closes the list; a query row starts a search for that query
                if (showingCount) {
                    context.hideKeyboard(binding.root)
                    sendImmediate(dismissAction)
                } else {
                    // A null searchQuery makes the tap do nothing.
                    searchQuery?.also {
                        sendEvent(searchAction, EventBus.ReceiveType.IMMEDIATELY, it)
                    }
                }
            }
        }
    }

    override fun onSetupViews() {
        setOnClick(binding.rlRoot, this)
    }

    override fun onLayoutReady() {
        updateViews()
    }

    fun updateViews() {
        binding.apply {
            vDivider.setVisibility(if (!lastItem) View.VISIBLE else View.GONE)
            // The last row hides the divider and uses Dimens.lastItemBottomMargin, every other row
            // shows it and uses itemBottomMargin; the cast requires rlRoot to hold margin layout
            // params.
            if (lastItem) (rlRoot.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.lastItemBottomMargin
            else (rlRoot.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.itemBottomMargin

            if (showingCount) {
                // For example, resultCount 12 is passed as the string "12" into the format
                // resource.
                tvSearchText.text = getFormattedString(R.string.txt_related_results_count, resultCount.toString())
                ivSearch.setGone()
                tvShowMore.setVisible()
                ivShowMore.setVisible()
                tvSearchText.setTextColor(context.getColor(R.color.orange_ff6600))
            } else {
                tvSearchText.text = searchQuery
                ivSearch.setVisible()
                tvShowMore.setGone()
                ivShowMore.setGone()
                tvSearchText.setTextColor(context.getColor(R.color.orange_ff6600))
            }
        }
    }
}
