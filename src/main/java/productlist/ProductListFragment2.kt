/*
 * Keeps one filter from the fragment arguments and pages its products into the grid. assignObjects
 * reads the arguments, prepareUI and setListeners wire the grid, and onLayoutReady asks for page 0
 * behind a skeleton. Stopping on the loading row at the list's end asks for the next page, and
 * onApiResponseReceive rebuilds skuOfferList from each reply and switches between the grid and the
 * empty view. page and isLoadingNextPage are the shared paging state: the request step moves page
 * forward, and an empty or failed reply moves it back.
 */
package productlist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseActivity
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.adapter.ProductListingAdapter
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mProductListBinding
import com.almedex.ceptesok.model.enum_.ProductListPageType
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.model.request.GetCmsProductListRequest
import com.almedex.ceptesok.model.response.GetProductListResponse
import g2m.model.request.G2MGetProductListRequest

/**
 * G2M product list: the products of a category, search text, CMS collection, sku group, promotion
 * group, brand or campaign, in a paged two-column grid (G2M_GET_PRODUCT_LIST; a CMS collection goes
 * through GET_CMS_PRODUCT_LIST). Opened by DeeplinkHandler, the G2M search and campaign detail.
 */
class ProductListFragment2 : BaseCepteSokFragment<FragmentG2mProductListBinding>(), View.OnClickListener {

    /**
     * Sent as the category of the first page; subCategoryId, when set, replaces it for the scroll
     * listener's next-page requests.
     */
    var mainCategoryId: String? = null
    var subCategoryId: String? = null
    private var searchedText: String? = null
    private var cmsCollectionId: String? = null
    private var skuGroupId: String? = null
    private var brandQuery: String? = null
    private var promotionGroupId: String? = null
    private var brandId: String? = null
    private var campaignId: String? = null

    /**
     * Zero-based page index; sendGetProductListRequest raises it before a next-page request, and
     * onApiResponseReceive lowers it again when that page comes back empty or failed.
     */
    var page = 0
    /**
     * True from a next-page request until a product-list response arrives; while it is true,
     * scrolling cannot start a second load-more.
     */
    private var isLoadingNextPage = false
    var skuOfferList = ArrayList<ProductListingItemViewState>()
    /**
     * A getter, so it returns whichever list is assigned now; skuOfferList is replaced on every
     * response.
     */
    val mSkuOfferList get() = skuOfferList
    val mAnalyticsBulkEventManager = app.analytics3.AnalyticsBulkEventManager()
    val mFilterManager = com.almedex.ceptesok.manager.ProductListFilterManager()
    val mSortManager = app.checkout.SortOptionsManager()
    private val productsAdapter = ProductListingAdapter()

    override fun isBottomNavigationVisible(): Boolean = false

    override fun assignObjects() {
        super.assignObjects()
        // Only cmsCollectionId changes which endpoint is called; the other arguments become fields
        // of the request.
        mainCategoryId = getStringArg(EXTRA_CATEGORY_ID)
        searchedText = getStringArg(EXTRA_SEARCHED_TEXT)
        cmsCollectionId = getStringArg(EXTRA_CMS_COLLECTION_ID)
        skuGroupId = getStringArg(EXTRA_SKU_GROUP_ID)
        brandQuery = getStringArg(EXTRA_BRAND_QUERY)
        promotionGroupId = getStringArg(EXTRA_PROMOTION_GROUP_ID)
        brandId = getStringArg(EXTRA_BRAND_ID)
        campaignId = getStringArg(EXTRA_CAMPAIGN_ID)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.apply {
            toolbar.tvSearch.text = searchedText
            mainCategoriesLayout.setGone()
            subCategoriesLayout.setGone()
            emptyViewLayout.setImage(R.drawable.illustration_vegetables)
            emptyViewLayout.setTitle(getString(R.string.product_list_empty_title))
            emptyViewLayout.setDescription(getString(R.string.product_list_empty_description))
            lytOffers.rvProducts.adapter = productsAdapter
            // With no item animator, submitted lists are shown without item change animations.
            lytOffers.rvProducts.itemAnimator = null
            // prepareUI can run again on the same list, and a second decoration would double the spacing.
            if (lytOffers.rvProducts.itemDecorationCount == 0) {
                lytOffers.rvProducts.addItemDecoration(GridSpacingItemDecoration(activity, 2, 8, true))
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.toolbar.ivBack.setOnClick(this)
        // The span lookup is set only when the layout manager is a GridLayoutManager.
        binding.lytOffers.rvProducts.addOnScrollListener(scrollListener)
        (binding.lytOffers.rvProducts.layoutManager as? GridLayoutManager)?.spanSizeLookup = spanSizeLookup
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // First load: page is still 0, and the skeleton covers the grid until a response arrives.
        sendGetProductListRequest(mainCategoryId, false)
    }

    override fun onClick(view: View?) {
        if (view == binding.toolbar.ivBack) triggerBackPress()
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // A response arriving after the fragment is detached is dropped before it touches views or
        // resources.
        if (!isAdded) return
        // Both list endpoints share this paging logic, because either one may have been sent.
        if (endpoint != ApiEndpoint.G2M_GET_PRODUCT_LIST && endpoint != ApiEndpoint.GET_CMS_PRODUCT_LIST) return
        isLoadingNextPage = false
        val response = baseResponse as? GetProductListResponse
        // Example: page 3 comes back empty, so page returns to 2 and the loading row is removed;
        // with no loading row, the scroll listener's last check fails, so paging stops.
        if (success && !response?.results.isNullOrEmpty()) {
            // getList builds the rows from the page index and the current rows; the copy means
            // submitList is handed a new list instance each time.
            skuOfferList = ArrayList(response!!.getList(page, skuOfferList))
        } else {
            // An empty or failed page undoes the load-more step and drops the loading row.
            if (page > 0) page--
            skuOfferList = ArrayList(skuOfferList.filter { it !is ProductListingItemViewState.Loading })
        }
        productsAdapter.submitList(skuOfferList)
        setSkeletonVisible(false)
        // A failed or empty first page leaves the list empty, so the empty view replaces the grid
        // container.
        if (skuOfferList.isEmpty()) {
            binding.emptyViewLayout.setVisible()
            binding.lytOffers.flMain.setGone()
        } else {
            binding.emptyViewLayout.setGone()
            binding.lytOffers.flMain.setVisible()
        }
    }

    /**
     * Swaps the grid for the skeleton placeholder or back again; only page-0 requests show the
     * skeleton, and each matching response hides it.
     */
    fun setSkeletonVisible(visible: Boolean) {
        binding.lytOffers.apply {
            if (visible) {
                rvProducts.setGone()
                flProductSkeleton.setVisible()
            } else {
                flProductSkeleton.setGone()
                rvProducts.setVisible()
            }
        }
    }

    /** Loads page 0 of the list, or the next page when [loadNextPage] is true. */
    fun sendGetProductListRequest(categoryId: String?, loadNextPage: Boolean) {
        isLoadingNextPage = loadNextPage
        // Only a next-page request moves page; otherwise the current value is sent while the
        // skeleton covers the grid. Example: a load-more made on page 1 sends page 2.
        if (loadNextPage) page++ else setSkeletonVisible(true)
        // A CMS collection wins: its request carries only the category, collection and page, so
        // the search text, groups, brand and campaign are not sent.
        if (!cmsCollectionId.isNullOrBlank()) {
            sendRequest(GetCmsProductListRequest().apply {
                cat = categoryId
                col = cmsCollectionId
                page = this@ProductListFragment2.page
                isPagingRequest = loadNextPage
                receiver = this@ProductListFragment2
                showAutoServerErrorMessageAllowed = false
            }, false)
            return
        }
        sendRequest(G2MGetProductListRequest().apply {
            cat = categoryId
            q = searchedText
            page = this@ProductListFragment2.page
            sgrp = skuGroupId
            pgrp = promotionGroupId
            prm = campaignId
            setBrandId(brandQuery)
            setBrandId(brandId)
            // The page type is taken from the first non-blank of cat, sgrp, pgrp and br, in that
            // order, so a category with a sku group gives CATEGORY_LISTING; q and prm aren't
            // checked, so a search with none of the four gives DEFAULT_PAGE.
            setPageType(
                when {
                    !cat.isNullOrBlank() -> ProductListPageType.CATEGORY_LISTING
                    !sgrp.isNullOrBlank() -> ProductListPageType.SKU_GROUP_LISTING
                    !pgrp.isNullOrBlank() -> ProductListPageType.PROMOTION_GROUP_LISTING
                    !br.isNullOrBlank() -> ProductListPageType.BRAND_LISTING
                    else -> ProductListPageType.DEFAULT_PAGE
                }
            )
            // isPagingRequest marks a load-more; with automatic server error messages off, a
            // failed page is handled by onApiResponseReceive's else branch.
            isPagingRequest = loadNextPage
            receiver = this@ProductListFragment2
            setShowAutoServerErrorMessageAllowed(false)
        }, false)
    }

    // The next page is asked for once scrolling stops at the end of the list on the loading row.
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            // getOrNull turns NO_POSITION (-1) or an index past the list into null, so no request
            // is made; canScrollVertically(1) being false means the list is at its bottom.
            if (isAdded && !isLoadingNextPage && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE &&
                productsAdapter.currentList.getOrNull(layoutManager.findLastVisibleItemPosition()) is ProductListingItemViewState.Loading
            ) {
                // Next pages use the sub-category when one is set, otherwise the main category.
                sendGetProductListRequest(subCategoryId ?: mainCategoryId, true)
            }
        }
    }

    // Product rows take one column; loading and other rows span the whole width.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // getItemViewType returns a layout id here; product rows take one of the two columns, and
        // anything else takes 2 and fills the whole row.
        override fun getSpanSize(position: Int): Int =
            if (productsAdapter.getItemViewType(position) == R.layout.item_product_listing) 1 else 2
    }

    /**
     * Launches the list from Java callers as a nested fragment of the given activity.
     */
    object ProductListLauncher {
        /**
         * Opens the list; arguments are positional: category, search text, CMS collection, sku
         * group, brand query, promotion group, brand and campaign.
         */
        @JvmStatic
        fun launch(
            activity: BaseActivity<*>, categoryId: String?, searchedText: String?, cmsCollectionId: String?,
            skuGroupId: String?, brandQuery: String?, promotionGroupId: String?, brandId: String?, campaignId: String?
        ) {
            val args = Bundle().apply {
                putString(EXTRA_CATEGORY_ID, categoryId)
                putString(EXTRA_SEARCHED_TEXT, searchedText)
                putString(EXTRA_CMS_COLLECTION_ID, cmsCollectionId)
                putString(EXTRA_SKU_GROUP_ID, skuGroupId)
                putString(EXTRA_BRAND_QUERY, brandQuery)
                putString(EXTRA_PROMOTION_GROUP_ID, promotionGroupId)
                putString(EXTRA_BRAND_ID, brandId)
                putString(EXTRA_CAMPAIGN_ID, campaignId)
            }
            // The arguments go in under the same keys assignObjects reads, and a null argument is
            // stored as null.
            activity.showNestedFragment(ProductListFragment2::class.java, args)
        }
    }

    /**
     * Each key comes from BasePage.Ids.nextExtraKey(); launch and assignObjects share these
     * constants, so arguments match by key rather than by their order.
     */
    companion object {
        private val EXTRA_CATEGORY_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_SEARCHED_TEXT = BasePage.Ids.nextExtraKey()
        private val EXTRA_CMS_COLLECTION_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_SKU_GROUP_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_BRAND_QUERY = BasePage.Ids.nextExtraKey()
        private val EXTRA_PROMOTION_GROUP_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_BRAND_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_CAMPAIGN_ID = BasePage.Ids.nextExtraKey()
    }
}
