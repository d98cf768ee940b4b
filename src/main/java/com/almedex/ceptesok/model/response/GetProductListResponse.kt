/*
 * Wraps one page of a product listing and turns it into view states. getList joins the earlier
 * list, this page's offers and a trailing Loading marker. The facet helpers walk the first
 * category facet's tree to find labels and list positions for selected ids. All fields have
 * private setters, so outside code can only read them.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.CategoryFacet
import com.almedex.ceptesok.model.entity.FacetData
import com.almedex.ceptesok.model.entity.Facets
import com.almedex.ceptesok.model.entity.Page
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState

class GetProductListResponse : BaseResponse() {

    var results: List<SkuOffer>? = null
        private set

    var page: Page? = null
        private set

    var content: com.almedex.ceptesok.model.entity.PromotionContent? = null
        private set

    var alternativeServiceTypeResults: List<SkuOffer>? = null
        private set


    var skuGroup: com.almedex.ceptesok.model.entity.SkuGroupPromotion? = null
        private set

    var facets: Facets? = null
        private set

    fun getExtraProductsSection(
        title: String,
        isEnforced: Boolean
    ): ProductListingItemViewState.ExtraProductsSection? {
        // Gives a section only when the alternative results list is non-empty; a null or empty
        // list gives null.
        if (alternativeServiceTypeResults?.isNotEmpty() == true) {
            return ProductListingItemViewState.ExtraProductsSection(
                title, isEnforced, alternativeServiceTypeResults!!
            )
        }
        return null
    }

    fun getList(oldPage: Int, oldList: ArrayList<ProductListingItemViewState>?): ArrayList<ProductListingItemViewState> {
        var previousItemsList: List<ProductListingItemViewState> = emptyList()
        val newList = arrayListOf<ProductListingItemViewState>()

        // Old items are kept only when extending a later page; for page 0 or a null old list, the
        // result starts empty.
        if (oldPage != 0 && oldList != null) {
            // keep the old items without the trailing loading entries
            val oldIterator = oldList.listIterator(oldList.size)
            while (oldIterator.hasPrevious()) {
                val oldItem = oldIterator.previous()
                if (oldItem !is ProductListingItemViewState.Loading) {
                    // After previous(), nextIndex() is the index of the item just read, so
                    // take(index + 1) keeps all items up to the last non-Loading one: [A, B,
                    // Loading] gives [A, B]. If every item is Loading, nothing is kept.
                    previousItemsList = oldList.take(oldIterator.nextIndex() + 1)
                    break
                }
            }

            newList.addAll(previousItemsList)
        }

        results?.let { responseItems ->
            newList.addAll(responseItems.map {
                ProductListingItemViewState.SkuItem(skuOffer = it)
            })
        }

        // Adds the Loading marker unless oldPage is the last zero-based page: with totalPages 3,
        // pages 0 and 1 get it and page 2 does not.
        if (page?.totalPages!! - 1 != oldPage) {
            newList.add(ProductListingItemViewState.Loading)
        }

        return newList
    }

    /**
     * Only the first category facet is used; its null children are dropped.
     */
    val mainCategories: List<CategoryFacet>?
        get() = facets?.categoryFacets?.firstOrNull()?.children?.filterNotNull()

    /**
     * Drops children that are null or have null data, so positions here match mainCategories only
     * when every child has data.
     */
    val mainCategoryLabels: List<com.almedex.ceptesok.model.entity.FacetData>?
        get() = facets?.categoryFacets?.firstOrNull()?.children?.mapNotNull {
            it?.data
        }

    fun getSubCategoriesByMainCategoryId(mainCategoryId: String): List<com.almedex.ceptesok.model.entity.FacetData>? {
       return mainCategories?.firstOrNull {
            it?.data?.id.toString() == mainCategoryId
        }?.children?.mapNotNull {
            it?.data
        }

    }

    /**
     * Checks each main category before its children, and each sub category before its own
     * children, comparing id text; returns inside forEach leave the whole function with the first
     * match's label, else null.
     */
    fun getSelectedCategoryLabel(categoryId: String): String? {
        //mainCategories
        mainCategories?.forEach { mainCategoryFacet ->
            if (mainCategoryFacet.data?.id.toString() == categoryId) {
                return mainCategoryFacet.data?.label
            }
            //subCategories
            mainCategoryFacet.children?.forEach { subCategoryFacet ->
                if (subCategoryFacet?.data?.id.toString() == categoryId) {
                    return subCategoryFacet?.data?.label
                }
                //subSubCategories
                subCategoryFacet?.children?.forEach { subSubCategoryFacet ->
                    if (subSubCategoryFacet?.data?.id.toString() == categoryId) {
                        return subSubCategoryFacet?.data?.label
                    }
                }
            }
        }
        return null
    }

    /**
     * Falls back to 0 when the id is missing or there are no labels, so a miss looks the same as
     * the first position.
     */
    fun getSelectedMainCategoryPosition(categoryId: String): Int {
        val position =
            mainCategoryLabels?.indexOfFirst { mainCategory: FacetData -> mainCategory.id.toString() == categoryId }
                ?: -1
        return if (position != -1) {
            position
        } else 0
    }

    /**
     * Uses the same fallback to 0 when either the main category or the sub category id is not
     * found.
     */
    fun getSelectedSubCategoryPosition(mainCategoryId: String, subCategoryId: String): Int {
        val position =
            getSubCategoriesByMainCategoryId(mainCategoryId)?.indexOfFirst { subCategory: FacetData? -> subCategory?.id.toString() == subCategoryId }
                ?: -1
        return if (position != -1) {
            position
        } else 0
    }
}
