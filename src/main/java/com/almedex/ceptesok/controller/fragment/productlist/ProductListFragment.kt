/*
 * Shows a paged, two-column product grid for a category, search term, CMS collection, SKU group,
 * promotion group, brand or campaign, with category tabs, sorting, filters and, in the
 * dropshipping app type, quick-filter chips. show() packs the arguments into a Bundle.
 * assignObjects() reads them back and builds the managers and adapters, and onLayoutReady() sends
 * the first page request. Every list response goes through handleGetProductListResponse(), which
 * rebuilds or extends mSkuOfferList and hands it to ProductListAdapter. Category clicks, sort
 * changes and applied filters reset the page counter and the row list, then request page 0 again,
 * while the scroll listener asks for the next page when the bottom loading row is reached. SKU
 * rows that come into view are batched in SearchListTracker and flushed before each reset and on
 * pause.
 */
package com.almedex.ceptesok.controller.fragment.productlist

import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.actions.BaseActivity
import app.actions.BasePage
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.repository.SearchListTracker
import app.checkout.DeeplinkRouter
import app.checkout.PromotionManager
import app.checkout.SortOptionsManager
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.analytics.AnalyticsUtils
import product.listing.adapter.QuickFilterAdapter
import quickfilter.QuickFilterListener
import app.ui.decoration.GridSpacingItemDecoration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.ProductListFilterBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductListSortBottomSheet
import com.almedex.ceptesok.controller.dialog.SkuGroupPromotionBottomSheet
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.databinding.FragmentProductListBinding
import com.almedex.ceptesok.manager.ProductListFilterManager
import com.almedex.ceptesok.model.entity.FacetData
import com.almedex.ceptesok.model.entity.FilterFacet
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.entity.SkuGroupPromotion
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.ProductListPageType
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.model.request.GetCategoryPageBannersRequest
import com.almedex.ceptesok.model.request.GetCmsProductListRequest
import com.almedex.ceptesok.model.request.GetProductListRequest
import com.almedex.ceptesok.model.response.GetProductListResponse
import com.almedex.ceptesok.view.adapter.productlist.ProductListAdapter
import com.almedex.ceptesok.view.widget.AnalyticsRecyclerView

/**
 * Implements View.OnClickListener itself, so every toolbar button is routed through the single
 * onClick() switch below.
 */
class ProductListFragment :
    BaseCepteSokFragment<FragmentProductListBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Re-runs the reload that assignManagers() installed on the filter manager, which clears
         * the rows and requests page 0 with the current filters. If the callback is not set, the
         * safe call does nothing.
         */
        @JvmStatic fun resetProductListWithQuickFilters(fragment: ProductListFragment) = fragment.mFilterManager.onFilterApplied?.invoke()

        @JvmStatic fun handleMainCategoryClick(fragment: ProductListFragment, facetData: FacetData) = fragment.onMainCategoryClick(facetData)

        @JvmStatic fun handleExtraProductsSeeAllClick(fragment: ProductListFragment, searchedText: String) = fragment.onExtraProductsSeeAllClick(searchedText)

        /**
         * Keys come from BasePage.Ids.nextExtraKey() once, when the companion is initialised, so
         * show() and assignObjects() share the same key for each extra.
         */
        private val EXTRA_CATEGORY_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_CMS_COLLECTION_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_SKU_GROUP_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_BRAND_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_SEARCHED_TEXT = BasePage.Ids.nextExtraKey()
        private val EXTRA_BRAND_QUERY = BasePage.Ids.nextExtraKey()
        private val EXTRA_PROMOTION_GROUP_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_CAMPAIGN_ID = BasePage.Ids.nextExtraKey()

        /**
         * Any argument may be null. Each one is stored under its key and the fragment is opened
         * nested in the activity. brandQuery is a comma-separated list that assignObjects() splits
         * into mBrands.
         */
        fun show(
            activity: BaseActivity<*>,
            categoryId: String?,
            q: String?,
            cms: String?,
            skuGroups: String?,
            brandQuery: String?,
            promotionGroup: String?,
            brandId: String?,
            campaignId: String?
        ) {
            val args = Bundle()
            args.putString(EXTRA_CATEGORY_ID, categoryId)
            args.putString(EXTRA_SEARCHED_TEXT, q)
            args.putString(EXTRA_CMS_COLLECTION_ID, cms)
            args.putString(EXTRA_SKU_GROUP_ID, skuGroups)
            args.putString(EXTRA_BRAND_QUERY, brandQuery)
            args.putString(EXTRA_PROMOTION_GROUP_ID, promotionGroup)
            args.putString(EXTRA_BRAND_ID, brandId)
            args.putString(EXTRA_CAMPAIGN_ID, campaignId)
            activity.showNestedFragment(ProductListFragment::class.java, args)
        }
    }

    /**
     * Category id from the arguments. It drives the first request and the resolution of the
     * selected main, sub and level-3 ids, and is set to null after every handled response.
     */
    private var mCategoryId: String? = null
    private var mCmsCollectionId: String? = null
    private var mSkuGroupId: String? = null
    private var mBrandId: String? = null
    private var mSearchedText: String? = null
    /**
     * Banner state is captured from PromotionManager in onCreated() and written back in
     * onResumed(), so each visit restores what this screen was opened with.
     */
    private var mIsComeFromBanner: Boolean = false
    private var mLastClickedBannerPromotion: Promotion? = null
    private var mLastClickedBannerIndex: Int? = null
    private var mPromotionGroupId: String? = null
    private var mCampaignId: String? = null
    /**
     * Last successful list response, kept for category labels, CMS content and the total element
     * count.
     */
    private var mProductListResponse: GetProductListResponse? = null
    private lateinit var mSortManager: SortOptionsManager
    private lateinit var mFilterManager: ProductListFilterManager
    private lateinit var mAnalyticsBulkEventManager: SearchListTracker
    private var mCurrentSkuGroupPromotion: SkuGroupPromotion? = null

    private lateinit var mProductsAdapter: ProductListAdapter
    private lateinit var mQuickFilterAdapter: QuickFilterAdapter
    /**
     * Rows currently shown by the adapter. Category clicks replace it with a new list, while sort
     * and filter changes clear it in place.
     */
    private lateinit var mSkuOfferList: ArrayList<ProductListingItemViewState>
    /**
     * Zero-based index of the last requested page. It is incremented before a paging request and
     * decremented when a response brings no results.
     */
    private var mCurrentPage = 0

    private var mSelectedMainCategoryId: String? = null
    private var mSelectedSubCategoryId: String? = null
    private var mSelectedLevel3CategoryId: String? = null

    /**
     * Brand ids from the brand query. They are used once to mark matching brand facet options
     * selected, then cleared.
     */
    private var mBrands: ArrayList<String>? = null

    /**
     * AnalyticsRecyclerView calls this when a row becomes visible. Only SKU rows are reported,
     * together with the deepest selected category's label and id; when nothing is selected, a
     * fixed default label and "all" are used.
     */
    private val mItemSeenListener = object : AnalyticsRecyclerView.ItemSeenListener {
        override fun onItemSeen(position: Int) {
            val skuOffer =
                (mProductsAdapter.currentList.getOrNull(position) as? ProductListingItemViewState.SkuItem)?.skuOffer
            if (skuOffer != null) {
                mAnalyticsBulkEventManager.addItem(
                    skuOffer,
                    position,
                    mProductListResponse?.getSelectedCategoryLabel(
                        (mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId).orEmpty()
                    ) ?: "Tümü",
                    mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId ?: "all"
                )
            }
        }
    }

    /**
     * Loads the next page only when the grid cannot scroll further down, scrolling has settled to
     * idle, and the last visible row is the loading placeholder. For example, after a fling to the
     * bottom with page 0 shown, this requests page 1.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The cast relies on the grid layout manager whose span lookup setListeners()
            // replaces.
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            binding.run {
                if (lytOffers.rvProducts.canScrollVertically(1) || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return@run
                }

                (lytOffers.rvProducts.adapter as ProductListAdapter).currentList.getOrNull(layoutManager.findLastVisibleItemPosition())?.run {
                    // This `return` leaves onScrollStateChanged itself, because run is inline.
                    if (this !is ProductListingItemViewState.Loading) return
                    // A page still on its way is not asked for again.
                    if (isRequestActive(ApiEndpoint.GET_PRODUCT_LIST) || isRequestActive(ApiEndpoint.GET_CMS_PRODUCT_LIST)) return

                    // Passing true makes sendGetProductListRequest() advance mCurrentPage and skip
                    // the banner reload.
                    sendGetProductListRequest(
                        mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId,
                        true
                    )
                }
            }
        }
    }

    /**
     * Sku rows span 1 column and every other view type, including the loading view, spans 2.
     */
    private val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // The adapter reports layout resource ids as view types, so the lookup switches on those
        // ids.
        override fun getSpanSize(position: Int): Int {
            return when (mProductsAdapter.getItemViewType(position)) {
                R.layout.product_listing_item_categories_layout,
                R.layout.product_listing_item_campaigns, R.layout.product_listing_item_promotions -> 2

                R.layout.product_listing_item_loading_view -> 2

                R.layout.product_list_item_view -> 1

                else -> 2
            }
        }
    }

    /**
     * Clearing the sub and level-3 ids makes the main id the deepest selection that later requests
     * and analytics use. Seen items are flushed before the list changes, so they are reported
     * under the old category.
     */
    private fun onMainCategoryClick(facetData: FacetData) {
        mSelectedMainCategoryId = facetData.id?.toString()
        mSelectedLevel3CategoryId = null
        mSelectedSubCategoryId = null

        mAnalyticsBulkEventManager.flushItems(null, null)

        refreshProductsProgressVisibility(true)
        // The sub-category tabs are shown as a skeleton because the response rebuilds them for the
        // new main category.
        binding.subCategoriesLayout.showSkeleton(true)
        mCurrentPage = 0
        mSkuOfferList = ArrayList()
        sendGetProductListRequest(mSelectedMainCategoryId, false)
    }

    /**
     * Keeps the current main selection and drops only the level-3 id, so the sub id becomes the
     * deepest selection.
     */
    private fun onSubCategoryClick(facetData: FacetData) {
        mSelectedSubCategoryId = facetData.id?.toString()
        mSelectedLevel3CategoryId = null

        mAnalyticsBulkEventManager.flushItems(null, null)

        mCurrentPage = 0
        mSkuOfferList = ArrayList()
        refreshProductsProgressVisibility(true)
        sendGetProductListRequest(mSelectedSubCategoryId, false)
    }

    /**
     * Must run before anything reads mSortManager or mFilterManager. assignObjects() calls it
     * before writing the filter manager's applied brand options. Both callbacks flush analytics,
     * show skeletons, clear rows, reset to page 0, refresh the notification dots and reload.
     */
    private fun assignManagers() {
        mSortManager = SortOptionsManager().apply {
            onSortChanged = {
                mAnalyticsBulkEventManager.flushItems(null, null)

                refreshProductsProgressVisibility(true)
                this@ProductListFragment.binding.mainCategoriesLayout.showSkeleton(true)
                binding.subCategoriesLayout.showSkeleton(true)
                mSkuOfferList.clear()
                mCurrentPage = 0
                refreshSortFilterNotifications()
                sendGetProductListRequest(
                    mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId,
                    false
                )
            }
        }
        mFilterManager = ProductListFilterManager().apply {
            onFilterApplied = {
                mAnalyticsBulkEventManager.flushItems(null, null)

                refreshProductsProgressVisibility(true)
                this@ProductListFragment.binding.mainCategoriesLayout.showSkeleton(true)
                binding.subCategoriesLayout.showSkeleton(true)
                mSkuOfferList.clear()
                mCurrentPage = 0
                refreshSortFilterNotifications()
                mQuickFilterAdapter.notifyDataSetChanged()
                sendGetProductListRequest(
                    mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId,
                    false
                )
            }
        }
    }

    // region Api

    private fun sendGetCategoryPageBannersRequest(categoryId: String?) {
        // Banners are requested only for numeric category ids: "15" sends a request, while null or
        // "abc" returns here.
        if (categoryId == null) return
        val catIntId = categoryId.toIntOrNull() ?: return

        sendRequest(GetCategoryPageBannersRequest().apply {
            this.categoryId = catIntId
            showAutoServerErrorMessageAllowed = false
        }, false)
    }

    /**
     * Page math: with mCurrentPage 2 and loadNextPage true, page 3 is sent. A fresh load keeps the
     * counter, so callers set it to 0 first. A fresh load also hides the banner strip and requests
     * banners for the category. A non-blank CMS collection id selects the CMS endpoint; otherwise
     * the general list endpoint is used.
     */
    private fun sendGetProductListRequest(categoryId: String?, loadNextPage: Boolean) {
        mCurrentPage += if (loadNextPage) 1 else 0
        if (!loadNextPage) {
            binding.categoryPageBannersLayout.setGone()
            sendGetCategoryPageBannersRequest(categoryId)
        }
        // The CMS request carries only filters, sort, category, collection and page. The search
        // text, SKU group, promotion group, campaign and brand are not sent there.
        if (mCmsCollectionId.isNullOrBlank().not()) {
            sendRequest(GetCmsProductListRequest().apply {
                customQueryParams = mFilterManager.toQueryMap()
                sort = mSortManager.selectedType
                cat = categoryId
                col = mCmsCollectionId
                page = mCurrentPage
                isPagingRequest = loadNextPage
                receiver = this@ProductListFragment
                showAutoServerErrorMessageAllowed = false
            }, false)
        } else {
            sendRequest(GetProductListRequest().apply {
                isOvenAvailable = PreferencesStore.Provider.getInstance(baseActivity).isOvenAvailable()
                customQueryParams = mFilterManager.toQueryMap()
                sort = mSortManager.selectedType
                cat = categoryId
                q = mSearchedText
                page = mCurrentPage
                sgrp = mSkuGroupId
                pgrp = mPromotionGroupId
                prm = mCampaignId
                setBrandId(mBrandId)
                // Page type is chosen by the first non-blank value, in this order: category, SKU
                // group, promotion group, then the br field. For example, cat "12" with sgrp "5"
                // gives CATEGORY_LISTING.
                setPageType(when {
                    cat.isNullOrBlank().not() -> ProductListPageType.CATEGORY_LISTING
                    sgrp.isNullOrBlank().not() -> ProductListPageType.SKU_GROUP_LISTING
                    pgrp.isNullOrBlank().not() -> ProductListPageType.PROMOTION_GROUP_LISTING
                    br.isNullOrBlank().not() -> ProductListPageType.BRAND_LISTING

                    else -> ProductListPageType.DEFAULT_PAGE
                })
                // The flag travels with the request and is read back from response.request, so the
                // handler can tell a first page from a later one.
                isPagingRequest = loadNextPage
                receiver = this@ProductListFragment
                showAutoServerErrorMessageAllowed = false
            }, false)
        }
    }

    /**
     * Both list endpoints share one handler. Other endpoints are left to the base class.
     */
    override fun onApiResponseReceive(endPoint: ApiEndpoint, response: BaseResponse, successful: Boolean) {
        super.onApiResponseReceive(endPoint, response, successful)

        when (endPoint) {
            ApiEndpoint.GET_PRODUCT_LIST -> {
                handleGetProductListResponse(response, successful)
            }
            ApiEndpoint.GET_CMS_PRODUCT_LIST -> {
                handleGetProductListResponse(response, successful)
            }
            else -> Unit
        }
    }

    /**
     * On success it stores the response, feeds facets to the filter manager, sets up category tabs
     * on first pages, merges or replaces rows, and switches toolbar buttons per app type. On
     * failure, or when no rows remain, it shows the empty state. In every case it then pushes the
     * rows to the adapter and hides the skeleton.
     */
    private fun handleGetProductListResponse(response: BaseResponse, successful: Boolean) = binding.run {
        if (successful) {
            val productListResponse = response as GetProductListResponse
            mProductListResponse = productListResponse
            mFilterManager.apply {
                // Facets are replaced on every successful response, so the filter sheet always
                // lists options from the latest result.
                facets = productListResponse.facets

                // Preselects brand options whose urlParam is "br" and whose id appears in mBrands.
                // For example, mBrands ["3","7"] and options 3 and 9 mark only option 3. The list
                // is then cleared, so this runs for the first successful response only.
                if (!mBrands.isNullOrEmpty()) {
                    val attrFacetOfBrands = buildList<FilterFacet> {
                        addAll(
                            mFilterManager.facets?.filterFacets?.filter {
                                it.urlParam == "br"
                            }.orEmpty()
                        )
                        addAll(
                            mFilterManager.facets?.attributeFacets?.filter {
                                it.urlParam == "br"
                            }.orEmpty()
                        )
                    }
                    attrFacetOfBrands.forEach { brandFacet ->
                        brandFacet.content?.forEach { data ->
                            mBrands?.forEach {
                                if (data.id == it) {
                                    mFilterManager.updateSubOption(brandFacet, data, true)
                                }
                            }
                        }
                    }
                    mBrands?.clear()
                }
            }

            // True only for non-paging requests, so the tab and banner setup below runs on page 0
            // and not on scroll loads.
            if ((productListResponse.request as? GetProductListRequest)?.isPagingRequest == false ||
                (productListResponse.request as? GetCmsProductListRequest)?.isPagingRequest == false) {
                preparePropertiesIncomingWithOutPage(productListResponse)

                // Category tabs are filled only outside dropshipping, where setupDropshippingUI()
                // hid them.
                if (appType != AppType.DROPSHIPPING) {
                    mainCategoriesLayout.setCategoriesData(
                        productListResponse.mainCategoryLabels?.let { ArrayList(it) },
                        mCategoryId,
                        mSelectedMainCategoryId
                    )

                    // Sub-categories are looked up under the selected main id, using an empty
                    // string when none is selected.
                    subCategoriesLayout.setCategoriesData(
                        productListResponse.getSubCategoriesByMainCategoryId(mSelectedMainCategoryId.orEmpty())?.let {
                            ArrayList(
                                it
                            )
                        },
                        mCategoryId,
                        mSelectedSubCategoryId,
                        mSelectedMainCategoryId
                    )
                }

                // The SKU group promotion card is refreshed on first pages only.
                setSkuGroupPromotion(productListResponse.skuGroup)
            }

            if (productListResponse.results.isNullOrEmpty()) {
                // The no-result event is sent only for the first page of a search, not for an
                // empty later page or a category listing.
                if (mCurrentPage == 0 && mSearchedText.isNullOrBlank().not()) {
                    val tracker = AnalyticsTracker.getInstance()
                    val searchTerm = mSearchedText
                    val bundle = Bundle()
                    AnalyticsUtils.putEventParam("search_term", bundle, searchTerm)
                    val companyKey = AnalyticsTracker.AnalyticsKey.COMPANY
                    AnalyticsUtils.putEventParam(companyKey.value, bundle, AnalyticsTracker.getCompanyName())
                    tracker.logFirebaseEvent(bundle, "no_result")
                    val params = HashMap<String, Any>()
                    AnalyticsUtils.putIfNotNull(params, "search_term", searchTerm)
                    AnalyticsUtils.putIfNotNull(params, companyKey.value, AnalyticsTracker.getCompanyName())
                    AnalyticsTracker.sendTelnenixEvent("no_result", params)
                }
                // Undoes the increment made for this request. For example, if page 3 came back
                // empty, the counter returns to 2.
                --mCurrentPage

                // Removing the loading row stops the scroll listener from requesting further
                // pages.
                mSkuOfferList = ArrayList(mSkuOfferList.filterNot {
                    it is ProductListingItemViewState.Loading
                })
                // For a search with no main results, the extra-products section is appended. An
                // EmptyMainResult header goes before it, and sort is hidden, only when alternative
                // service-type results exist.
                if (mSearchedText.isNullOrBlank().not()) {
                    productListResponse.getExtraProductsSection(mSearchedText!!, false)?.also { extraProductsViewState ->
                        if (productListResponse.alternativeServiceTypeResults.isNullOrEmpty().not()) {
                            mSkuOfferList.add(ProductListingItemViewState.EmptyMainResult)

                            if (appType != AppType.DROPSHIPPING) {
                                toolbar.flSort.isVisible = false
                            }
                        }
                        mSkuOfferList.add(extraProductsViewState)
                    }

                }
            } else {
                // The returned list becomes the new row list, built from this page and the rows
                // already shown.
                mSkuOfferList = productListResponse.getList(mCurrentPage, mSkuOfferList)

                if (mSearchedText.isNullOrBlank().not()) {
                    // The extra section is inserted just before a trailing loading row. For
                    // example, with 21 rows and Loading last, it goes in at index 20, so Loading
                    // stays last and paging keeps working.
                    productListResponse.getExtraProductsSection(mSearchedText!!, true)?.also { extraProductsViewState ->
                        mSkuOfferList.add(
                            mSkuOfferList.size -
                                (if (mSkuOfferList.lastOrNull() is ProductListingItemViewState.Loading) (1) else 0),
                            extraProductsViewState
                        )
                    }
                }
            }

            // For CMS listings, the response content is handed to the tracker so seen items are
            // attributed to that promotion.
            if (productListResponse.request is GetCmsProductListRequest) {
                mAnalyticsBulkEventManager.promotion = mProductListResponse?.content
            }

            // Quick filters collect facets flagged isQuickFilter, in the order toggle, filter,
            // then attribute facets. The standard sort and filter buttons give way to the
            // dropshipping bar.
            if (appType == AppType.DROPSHIPPING) {
                val quickFilters = buildList<FilterFacet> {
                    addAll(productListResponse.facets?.toggleFacets?.filter { it.isQuickFilter == true }.orEmpty())
                    addAll(productListResponse.facets?.filterFacets?.filter { it.isQuickFilter == true }.orEmpty())
                    addAll(productListResponse.facets?.attributeFacets?.filter { it.isQuickFilter == true }.orEmpty())
                }

                toolbar.flFilter.isVisible = false
                toolbar.flSort.isVisible = false
                toolbar.llDropshippingSortFilter.isVisible = true
                updateDropshippingFiltersUI(quickFilters)
            } else {
                // The filter button shows when any of the filter, attribute or toggle facet groups
                // has entries.
                val hasFilter = productListResponse.facets?.filterFacets.isNullOrEmpty().not() ||
                    productListResponse.facets?.attributeFacets.isNullOrEmpty().not() ||
                    productListResponse.facets?.toggleFacets.isNullOrEmpty().not()

                toolbar.flFilter.isVisible = hasFilter
                toolbar.flSort.isVisible = true
                toolbar.llDropshippingSortFilter.isVisible = false
            }
        } else {
            refreshIsNotExistResult()
        }

        // A successful response can still leave no rows, for example an empty search without an
        // extra section, so this check also shows the empty state.
        if (mSkuOfferList.isEmpty()) {
            refreshIsNotExistResult()
        }

        // Cleared so that later responses neither re-resolve the selection from it nor pass it to
        // the category tabs as the initial id.
        mCategoryId = null
        // The adapter gets the rows along with the deepest selected category's id and label.
        mProductsAdapter.setList(
            mSkuOfferList,
            mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId,
            mProductListResponse?.getSelectedCategoryLabel(
                (mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId).orEmpty()
            )
        )
        refreshProductsProgressVisibility(false)

        // The dropshipping header shows the search text or category name with the total count, and
        // its sort/filter bar hides when there are no rows.
        if (appType == AppType.DROPSHIPPING) {
            updateDropshippingSearchText()
            toolbar.llDropshippingSortFilter.isVisible = mSkuOfferList.isNotEmpty()
        }
    }

    /**
     * A blank description hides the promotion card; otherwise, title and description are shown,
     * and the title may be null.
     */
    private fun setSkuGroupPromotion(skuGroupPromotion: SkuGroupPromotion?) = binding.run {
        mCurrentSkuGroupPromotion = skuGroupPromotion
        if (mCurrentSkuGroupPromotion?.description.isNullOrBlank()) {
            lytSkuGroupPromotion.lytSkuGroupPromotionMain.setGone()
        } else {
            lytSkuGroupPromotion.lytSkuGroupPromotionMain.setVisible()

            lytSkuGroupPromotion.tvSkuGroupPromotionTitle.text = mCurrentSkuGroupPromotion?.title
            lytSkuGroupPromotion.tvSkuGroupPromotionDescription.text = mCurrentSkuGroupPromotion?.description
        }
    }

    /**
     * Opens the web search for extra products through the deeplink router. Uri.encode escapes the
     * query, so "milk bar" becomes "milk%20bar".
     */
    private fun onExtraProductsSeeAllClick(searchedText: String?) {
        if (searchedText == null) return

        DeeplinkRouter.getInstance().handleUri(
            "${InitConfigManager.getInstance().initConfig?.webBaseUrl}/ekstra/arama?q=${Uri.encode(searchedText)}"
        )
    }

    /**
     * When this list came from a search, tapping the search area goes back; otherwise it opens the
     * search screen. `return triggerBackPress()` just returns its Unit.
     */
    private fun onSearchAreaClick() {
        if (mSearchedText.isNullOrBlank().not()) return triggerBackPress()

        SearchFragment.show(baseActivity)
    }

    // endregion

    // region Utils

    /**
     * Resolves the selected main, sub and level-3 category ids from mCategoryId
     * by searching the main categories of the response.
     *
     * @return null when mCategoryId is null, Unit otherwise
     */
    private fun preparePropertiesIncomingWithOutPage(productListResponse: GetProductListResponse?): Unit? {
        // Searches depth-first through main categories, their children, and then grandchildren.
        // The first id that matches wins, and return@levelMain stops all the loops at once. For
        // example, mCategoryId "42" found as a level-3 child of sub "7" under main "1" selects
        // main "1", sub "7" and level 3 "42".
        return mCategoryId?.run {
            run levelMain@{
                productListResponse?.mainCategories?.forEach { level1 ->
                    if ((level1.data?.id?.toString() ?: "null") == this) {
                        mSelectedMainCategoryId = level1.data?.id.toString()
                        return@levelMain
                    }

                    level1.children?.filterNotNull()?.forEach { level2 ->
                        if ((level2.data?.id?.toString() ?: "null") == this) {
                            // For a sub-category match, the main id is taken from the
                            // sub-category's parentId rather than from the enclosing loop
                            // variable.
                            mSelectedMainCategoryId = level2.data?.parentId.toString()
                            mSelectedSubCategoryId = level2.data?.id.toString()
                            return@levelMain
                        }

                        level2.children?.filterNotNull()?.forEach { level3 ->
                            if ((level3.data?.id?.toString() ?: "null") == this) {
                                mSelectedMainCategoryId = level1.data?.id.toString()
                                mSelectedSubCategoryId = level2.data?.id.toString()
                                mSelectedLevel3CategoryId = level3.data?.id.toString()
                                return@levelMain
                            }
                        }
                    }
                }
            }
            Unit
        }
    }

    /**
     * MARKET, NONE and G2M share the primary colour, and DROPSHIPPING uses black.
     */
    private fun refreshToolbarColorForAppType() = binding.run {
        when (appType) {
            AppType.MARKET, AppType.NONE, AppType.G2M -> setToolbarColors(R.color.primary)
            AppType.DROPSHIPPING -> setToolbarColors(R.color.black)
        }
    }

    /**
     * The status bar defaults to the toolbar background colour.
     */
    private fun setToolbarColors(@ColorRes backgroundColor: Int, @ColorRes statusBarColor: Int = backgroundColor) = binding.run {
        rlMain.setBackgroundColor(baseActivity.getColor(backgroundColor))
        baseActivity.window.statusBarColor = baseActivity.getColor(statusBarColor)
    }

    /**
     * True shows the skeleton and hides the grid; false does the reverse. The view now shown is
     * returned.
     */
    private fun refreshProductsProgressVisibility(skeletonLoadingOrContent: Boolean): View = binding.lytOffers.run {
        if (skeletonLoadingOrContent) {
            rvProducts.setGone()
            flProductSkeleton.setVisible()
            flProductSkeleton
        } else {
            flProductSkeleton.setGone()
            rvProducts.setVisible()
            rvProducts
        }
    }

    /**
     * The empty state hides every toolbar action and all content, including both category tab
     * rows, and shows the empty illustration.
     */
    private fun refreshIsNotExistResult(): View = binding.run {
        toolbar.flSort.setGone()
        toolbar.flFilter.setGone()
        toolbar.llDropshippingSortFilter.setGone()

        emptyViewLayout.setVisible()
        svBannersAndOffers.setGone()
        lytOffers.flMain.setGone()
        subCategoriesLayout.setGone()
        mainCategoriesLayout.setGone()
        mainCategoriesLayout
    }

    private fun sendPageViewEvent() {
        // Source priority: a search term wins over a CMS collection, and anything else counts as a
        // category view.
        val listingSource = when {
            mSearchedText.isNullOrBlank().not() -> AnalyticsTracker.PageType.KEYWORD_LISTING.value
            mCmsCollectionId.isNullOrBlank().not() -> AnalyticsTracker.PageType.PROMOTION_LISTING.value
            else -> AnalyticsTracker.PageType.CATEGORY.value
        }

        if (listingSource.isNullOrBlank().not()) {
            AnalyticsTracker.getInstance().trackScreenView(
                ProductListFragment::class.java.name,
                listingSource
            )
        }
    }

    // endregion

    // region Dropshipping

    private fun setupDropshippingUI() = binding.run {
        // Only the initial visibility is set here. The dropshipping bar stays hidden until a
        // response shows it.
        val isDropshipping = appType == AppType.DROPSHIPPING

        toolbar.flSort.visibility = if (isDropshipping) View.GONE else View.VISIBLE
        toolbar.flFilter.visibility = if (isDropshipping) View.GONE else View.VISIBLE
        toolbar.llDropshippingSortFilter.visibility = View.GONE
        mainCategoriesLayout.visibility = if (isDropshipping) View.GONE else View.VISIBLE
        subCategoriesLayout.visibility = if (isDropshipping) View.GONE else View.VISIBLE
    }

    /**
     * With quick filters, the sort and filter buttons shrink to icons (wrap content, weight 0) and
     * the chip row appears. Without them, both buttons take equal halves (width 0, weight 1) and
     * show their labels.
     */
    private fun updateDropshippingFiltersUI(quickFilters: List<FilterFacet>) = binding.run {
        val hasQuickFilters = quickFilters.isNotEmpty()

        if (hasQuickFilters) {
            // Sort & Filter butonlarının boyutunu küçült (ikon olarak göster)
            val sortParams = toolbar.flDropshippingSort.layoutParams as LinearLayout.LayoutParams
            sortParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            sortParams.weight = 0f
            toolbar.flDropshippingSort.layoutParams = sortParams

            val filterParams = toolbar.flDropshippingFilter.layoutParams as LinearLayout.LayoutParams
            filterParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            filterParams.weight = 0f
            toolbar.flDropshippingFilter.layoutParams = filterParams

            // Buton metinlerini gizle
            toolbar.tvDropshippingSort.visibility = View.GONE
            toolbar.tvDropshippingFilter.visibility = View.GONE

            // Quick Filters bölümünü göster
            toolbar.flQuickFiltersContainer.visibility = View.VISIBLE

            // Quick Filters adapter'ı güncelle
            mQuickFilterAdapter.submitList(quickFilters)
        } else {
            // Sort & Filter butonlarını normal boyuta getir (50/50 dağılım)
            val sortParams = toolbar.flDropshippingSort.layoutParams as LinearLayout.LayoutParams
            sortParams.width = 0
            sortParams.weight = 1f
            toolbar.flDropshippingSort.layoutParams = sortParams

            val filterParams = toolbar.flDropshippingFilter.layoutParams as LinearLayout.LayoutParams
            filterParams.width = 0
            filterParams.weight = 1f
            toolbar.flDropshippingFilter.layoutParams = filterParams

            // Buton metinlerini göster
            toolbar.tvDropshippingSort.visibility = View.VISIBLE
            toolbar.tvDropshippingFilter.visibility = View.VISIBLE

            // Quick Filters bölümünü gizle
            toolbar.flQuickFiltersContainer.visibility = View.GONE
        }
    }

    /**
     * Title priority: non-blank search text, then the selected category label, then the first
     * category facet's label, then the "all" string. The count falls back to 0 when no page info
     * exists.
     */
    private fun updateDropshippingSearchText() {
        val mainCategoryTitle = mProductListResponse?.run {
            mProductListResponse?.getSelectedCategoryLabel(
                (mSelectedLevel3CategoryId ?: mSelectedSubCategoryId ?: mSelectedMainCategoryId).orEmpty()
            )
        } ?: mProductListResponse?.facets?.categoryFacets?.firstOrNull()?.data?.label ?: getString(R.string.all)

        // Toplam ürün sayısını al
        val totalResults = mProductListResponse?.page?.totalElements ?: 0

        val searchText = mSearchedText.takeIf { it.isNullOrBlank().not() } ?: mainCategoryTitle

        // The header combines the title and the count through a format string resource.
        binding.toolbar.tvSearch.text = getString(R.string.dropshipping_search_results_format, searchText, totalResults)
    }

    // endregion

    override fun onClick(v: View?) {
        // Both toolbar variants open the same sort and filter sheets. The sheets are handed this
        // fragment's managers, which carry the reload callbacks set in assignManagers().
        when (v) {
            binding.toolbar.ivBack, binding.toolbar.flBack -> triggerBackPress()
            binding.toolbar.flSort, binding.toolbar.flDropshippingSort ->
                ProductListSortBottomSheet().setSortManagerInstance(mSortManager).show(baseActivity)
            binding.toolbar.flFilter, binding.toolbar.flDropshippingFilter ->
                ProductListFilterBottomSheet().setFilterManagerInstance(mFilterManager).show(baseActivity)
            binding.toolbar.flSearch -> onSearchAreaClick()
            binding.lytSkuGroupPromotion.lytSkuGroupPromotionMain -> onSkuGroupPromotionClick()
        }
    }

    override fun isAddressAware(): Boolean = true

    /**
     * Managers are built before mFilterManager.appliedOptions is written, and the argument-backed
     * fields must be set before prepareUI() and the first request read them. A brand query of
     * "3,7" becomes ["3","7"].
     */
    override fun assignObjects() {
        super.assignObjects()
        mCategoryId = getStringArg(EXTRA_CATEGORY_ID)
        assignManagers()
        mSearchedText = getStringArg(EXTRA_SEARCHED_TEXT)
        mCmsCollectionId = getStringArg(EXTRA_CMS_COLLECTION_ID)
        mSkuGroupId = getStringArg(EXTRA_SKU_GROUP_ID)
        mPromotionGroupId = getStringArg(EXTRA_PROMOTION_GROUP_ID)
        mBrandId = getStringArg(EXTRA_BRAND_ID)
        mCampaignId = getStringArg(EXTRA_CAMPAIGN_ID)
        mBrands = getStringArg(EXTRA_BRAND_QUERY)?.split(",")?.toCollection(ArrayList())

        mSkuOfferList = ArrayList()
        mAnalyticsBulkEventManager = SearchListTracker()
        mProductsAdapter = ProductListAdapter()
        mQuickFilterAdapter = QuickFilterAdapter(QuickFilterAdapter.QuickFilterDiffCallback())

        // Preloading the "br" option puts the brand selection into the filter manager before the
        // first request builds its query map.
        if (mBrands.orEmpty().isNotEmpty()) {
            mFilterManager.appliedOptions["br"] =
                ArrayList<String>().apply { mBrands?.let { addAll(it) } }
        }
    }

    /**
     * Captures the banner promotion that is current when the fragment is created. A set market
     * flag also counts as coming from a banner.
     */
    override fun onCreated() {
        super.onCreated()

        mIsComeFromBanner = PromotionManager.getInstance().promotionSet
        mLastClickedBannerPromotion = PromotionManager.getInstance().promotion
        mLastClickedBannerIndex = PromotionManager.getInstance().promotionId

        if (!mIsComeFromBanner && PromotionManager.getInstance().marketFlag) {
            mIsComeFromBanner = true
        }
    }

    /**
     * Releases the three managers created in assignObjects() and assignManagers().
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mSortManager.destroy()
        mFilterManager.destroy()
        mAnalyticsBulkEventManager.destroy()
    }

    /**
     * The first request waits for the layout, because the response handler writes into the
     * binding.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetProductListRequest(mCategoryId, false)
    }

    /**
     * Flushes seen items so they are reported before leaving, and clears the global promotion flag
     * while this screen is not in front.
     */
    override fun onPaused() {
        super.onPaused()
        mAnalyticsBulkEventManager.flushItems(null, null)
        PromotionManager.getInstance().promotionSet = false
    }

    /**
     * Restores the banner promotion captured in onCreated(), so PromotionManager reflects this
     * screen again. The market flag is consumed.
     */
    override fun onResumed() {
        super.onResumed()

        PromotionManager.getInstance().setPromotion(mLastClickedBannerPromotion, mLastClickedBannerIndex)
        PromotionManager.getInstance().promotionSet = mIsComeFromBanner
        PromotionManager.getInstance().marketFlag = false
    }

    /**
     * Colours and dropshipping visibility are set first, then notification dots and the skeleton,
     * then the adapters, the empty view, search analytics and the category tab callbacks.
     */
    override fun prepareUI() = binding.run {
        super.prepareUI()

        refreshToolbarColorForAppType()
        setupDropshippingUI()
        refreshSortFilterNotifications()
        refreshProductsProgressVisibility(true)

        // Setup Quick Filter adapter
        mQuickFilterAdapter.apply {
            // Taps are ignored while a list request is in flight. A toggle facet with a non-blank
            // urlParam is flipped at once: temporary state is reset, its value is inverted, and
            // the filter is applied. Any other facet opens the filter sheet at that facet.
            quickFilterListener = QuickFilterListener listener@{ filterFacet ->
                if (isRequestActive(ApiEndpoint.GET_PRODUCT_LIST) || isRequestActive(ApiEndpoint.GET_CMS_PRODUCT_LIST)) {
                    return@listener
                }

                // Toggle quick filter (on/off)
                if (mFilterManager.isToggleFacet(filterFacet) && filterFacet.urlParam.isNullOrBlank().not()) {
                    mFilterManager.run {
                        resetTemp()
                        val isActive = isSelected(filterFacet)
                        updateFacetValue(filterFacet, !isActive)
                        applyFilter()
                    }
                } else {
                    // Open detailed filter for the selected facet
                    ProductListFilterBottomSheet()
                        .setFilterManagerInstance(mFilterManager)
                        .setInitialFilterFacet(filterFacet)
                        .show(baseActivity)
                }
            }
            // The chip adapter gets the filter manager so it can render the selected state.
            filterManager = mFilterManager
        }

        toolbar.rvQuickFilters.adapter = mQuickFilterAdapter
        toolbar.rvQuickFilters.itemAnimator = null

        emptyViewLayout.setImage(R.drawable.illustration_vegetables)
        emptyViewLayout.setTitle(getString(R.string.product_list_empty_title))
        emptyViewLayout.setDescription(getString(R.string.product_list_empty_description))

        lytOffers.rvProducts.adapter = mProductsAdapter
        lytOffers.rvProducts.itemAnimator = null

        // The guard keeps a second spacing decoration from stacking on the same RecyclerView,
        // which would double the gaps.
        if (lytOffers.rvProducts.itemDecorationCount == 0) {
            lytOffers.rvProducts.addItemDecoration(GridSpacingItemDecoration(baseActivity, 2, 8, true))
        }
        mProductsAdapter.viewClickedCallback = { searchedText -> onExtraProductsSeeAllClick(searchedText) }

        // The tracker gets the search term so batched seen items are tagged with it.
        if (mSearchedText.isNullOrBlank().not()) {
            mAnalyticsBulkEventManager.searchTerm = mSearchedText
        }

        // On a search, the toolbar shows the term, and a search event carrying the term and
        // company name is sent to each analytics channel.
        if (mSearchedText.isNullOrBlank().not()) {
            // Set search text in toolbar
            toolbar.tvSearch.text = mSearchedText

            val tracker = AnalyticsTracker.getInstance()
            val searchTerm = mSearchedText
            val bundle = Bundle()
            AnalyticsUtils.putEventParam("search_term", bundle, searchTerm)
            val companyKey = AnalyticsTracker.AnalyticsKey.COMPANY
            AnalyticsUtils.putEventParam(companyKey.value, bundle, AnalyticsTracker.getCompanyName())
            tracker.logFirebaseEvent(bundle, "search")
            val params = HashMap<String, Any>()
            AnalyticsUtils.putIfNotNull(params, "search_term", searchTerm)
            AnalyticsUtils.putIfNotNull(params, companyKey.value, AnalyticsTracker.getCompanyName())
            AnalyticsTracker.sendTelnenixEvent("search", params)

            // The Adjust event token is used exactly as given.
            val adjustEvent = AdjustEvent("tmdh06")
            AnalyticsUtils.putPartnerParam(adjustEvent, "search_term", searchTerm)
            AnalyticsUtils.putPartnerParam(adjustEvent, companyKey.value, AnalyticsTracker.getCompanyName())
            AnalyticsTracker.trackAdjustEvent(adjustEvent)

            val facebookBundle = Bundle()
            AnalyticsUtils.putEventParam("fb_content_type", facebookBundle, "product")
            AnalyticsUtils.putEventParam("fb_search_string", facebookBundle, searchTerm)
            AnalyticsUtils.putEventParam(companyKey.value, facebookBundle, AnalyticsTracker.getCompanyName())
            tracker.logFacebookEvent("fb_mobile_search", null, facebookBundle)
        }
        // The page view is sent once, when the UI is prepared, not after each reload.
        sendPageViewEvent()

        // Main and sub tab taps route to the handlers that reset paging and reload.
        mainCategoriesLayout.setCategoryClickedCallback { facetData ->
            onMainCategoryClick(facetData)
        }
        subCategoriesLayout.setCategoryClickedCallback { facetData ->
            onSubCategoryClick(facetData)
        }
    }

    /**
     * Item-seen tracking, paging on scroll and the span lookup are attached to the grid here,
     * after prepareUI() has set its adapter.
     */
    override fun setListeners() = binding.run {
        super.setListeners()
        toolbar.ivBack.setOnClick(this@ProductListFragment)
        toolbar.flBack.setOnClick(this@ProductListFragment)
        toolbar.flSort.setOnClick(this@ProductListFragment)
        toolbar.flFilter.setOnClick(this@ProductListFragment)
        toolbar.flSearch.setOnClick(this@ProductListFragment)
        toolbar.flDropshippingSort.setOnClick(this@ProductListFragment)
        toolbar.flDropshippingFilter.setOnClick(this@ProductListFragment)

        lytOffers.rvProducts.oneTimeSight = true
        lytOffers.rvProducts.setItemSeenListener(mItemSeenListener)

        lytOffers.rvProducts.addOnScrollListener(mScrollListener)
        (lytOffers.rvProducts.layoutManager as GridLayoutManager).spanSizeLookup = mSpanSizeLookup
        binding.lytSkuGroupPromotion.lytSkuGroupPromotionMain.setOnClick(this@ProductListFragment)
    }

    /**
     * Sort and filter notification dots are kept in sync for both the standard and dropshipping
     * toolbars.
     */
    private fun refreshSortFilterNotifications() {
        val hasSort = mSortManager.hasActiveSort()
        val hasFilter = mFilterManager.hasAppliedFilters()

        binding.toolbar.ivSortNotification.visibility = if (hasSort) View.VISIBLE else View.GONE
        binding.toolbar.ivFilterNotification.visibility = if (hasFilter) View.VISIBLE else View.GONE
        binding.toolbar.ivDropshippingSortNotification.visibility = if (hasSort) View.VISIBLE else View.GONE
        binding.toolbar.ivDropshippingFilterNotification.visibility = if (hasFilter) View.VISIBLE else View.GONE
    }

    /**
     * Opens the promotion sheet only when a SKU group promotion was received.
     */
    private fun onSkuGroupPromotionClick() {
        mCurrentSkuGroupPromotion?.also {
            SkuGroupPromotionBottomSheet().setSkuGroupPromotion(it).show(baseActivity)
        }
    }
}
