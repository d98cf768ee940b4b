/*
 * Models each row a product listing can show: one SKU offer, a section of extra products with its
 * search text and a flag for main results, an empty-main-result marker, or a loading placeholder.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.model.response.SkuOffer

sealed class ProductListingItemViewState {
    data class SkuItem(val skuOffer: SkuOffer) : ProductListingItemViewState()
    data class ExtraProductsSection(
        val searchedText: String?,
        val hasMainResults: Boolean,
        val extraProducts: List<SkuOffer>
    ) : ProductListingItemViewState()

    object EmptyMainResult : ProductListingItemViewState()
    object Loading : ProductListingItemViewState()
}
