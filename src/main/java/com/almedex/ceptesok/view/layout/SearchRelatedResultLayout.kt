/*
 * Lists related search queries as rows, showing at most five until expanded and then all of them.
 * setData stores the list and renders it collapsed on a later post. A dismiss-action event from an
 * item expands the list and renders it again, and collapseAndRender folds it back. Each render
 * rebuilds every row and resizes the container to 48dp per visible row.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.content.res.Resources
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutSearchRelatedResultBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.cart2.SearchRelatedResultItem

class SearchRelatedResultLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutSearchRelatedResultBinding>(context, attrs) {
    /** Height (px) of one related-search row: 48dp. */
    private object Dimens {
        /**
         * The height is read from the system display density and recomputed on every access.
         */
        val relatedItemHeight: Int get() = (48 * Resources.getSystem().displayMetrics.density).toInt()
    }

    private var relatedSearches: ArrayList<String> = ArrayList()
    private var expanded = false

    /**********
     * Events *
     */
    override fun onEventReceive(eventType: Int, vararg args: Any?) {
        if (eventType == SearchRelatedResultItem.searchAction) {
            // search events are not handled here
        } else if (eventType == SearchRelatedResultItem.dismissAction) {
            expanded = true
            renderRelatedItems()
        }
    }

    /*************
     * Functions *
     */
    fun setData(relatedSearchList: ArrayList<String>) {
        relatedSearches = relatedSearchList
        // Rendering is deferred by post, but the list reference is stored at once without a copy.
        post {
            expanded = false
            renderRelatedItems()
        }
    }

    override fun onLayoutReady() {
        when (App.InstanceHolder.instance.appType) {
            // The market-style app types share one title colour, and dropshipping gets another.
            AppType.NONE, AppType.G2M, AppType.MARKET -> binding.tvTitle.setTextColor(getColor2(R.color.text_markets))
            AppType.DROPSHIPPING -> binding.tvTitle.setTextColor(getColor2(R.color.text_dropshipping))
        }
    }

    fun collapseAndRender() { expanded = false; renderRelatedItems() }

    private fun renderRelatedItems() {
        binding.llRelatedList.removeAllViews()

        // layout for showing all items
        for (i in relatedSearches.indices) {
            val isLastItem: Boolean
            // Every entry is still added as a row. When collapsed with more than five entries,
            // index 4 is marked last and carries the count, and the container height below clips
            // the rest. Example: 8 entries collapsed mark index 4 last with resultCount 8 - 4 = 4.
            isLastItem = if (relatedSearches.size > 5 && !expanded) {
                i == 4
            } else {
                i == relatedSearches.size - 1
            }

            // add item
            val item = SearchRelatedResultItem(context)
            val showingCount = isLastItem && relatedSearches.size > 5 && !expanded
            val resultCount = if (showingCount) relatedSearches.size - 4 else 0
            item.searchQuery = relatedSearches.get(i)
            item.lastItem = isLastItem
            item.showingCount = showingCount
            item.resultCount = resultCount
            // updateViews is posted, so it runs after the item has been added to the list with all
            // four properties set.
            item.post { item.updateViews() }
            binding.llRelatedList.addView(item)
        }

        // update height of the related items container
        if (binding.llRelatedList.childCount > 0) {
            val itemHeight = Dimens.relatedItemHeight

            // change max height
            val llpRelatedList = binding.llRelatedList.layoutParams
            if (expanded) {
                // Example at density 2.0, which gives 96 px per row: 8 entries give 768 px
                // expanded and 480 px collapsed, and 3 entries give 288 px either way.
                llpRelatedList.height = itemHeight * relatedSearches.size
            } else {
                if (relatedSearches.size > 5) {
                    llpRelatedList.height = itemHeight * 5
                } else {
                    llpRelatedList.height = itemHeight * relatedSearches.size
                }
            }
            binding.llRelatedList.layoutParams = llpRelatedList
        }
    }
}
