package com.almedex.ceptesok.view.adapter.productlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import product.listing.adapter.ProductListingAdapter

/**
 * The market product list: the listing adapter fed from the page's growing list, with the category
 * as the rows' section and the extra-products "see all" reported through viewClickedCallback.
 */
class ProductListAdapter : ProductListingAdapter() {
    var viewClickedCallback: ((String?) -> Unit)? = null

    /**
     * The list is copied, because the page keeps adding to the same instance between pages.
     */
    fun setList(list: List<ProductListingItemViewState>, categoryId: String?, categoryLabel: String?) {
        sectionId = categoryId
        sectionTitle = categoryLabel
        submitList(ArrayList(list))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val section = getItem(position) as? ProductListingItemViewState.ExtraProductsSection ?: return
        (holder as? ExtraProductsViewHolder)?.binding?.btnSeeAll?.setOnClickAction {
            viewClickedCallback?.invoke(section.searchedText)
        }
    }
}
