/*
 * Shows paged product results for one search text in two tabs, where tab position 0 is the market
 * service and position 1 the dropshipping (extra) service. The search text comes in through the
 * arguments built by show; assignObjects creates the adapter and list, prepareUI adds the tabs and
 * shows the skeleton, and setListeners wires the tab, click and scroll callbacks. Selecting a tab
 * cancels any running product request, restyles the toolbar, resets paging once the layout is
 * ready and requests page mCurrentPage with tab-specific headers. Scrolling onto a trailing
 * Loading row asks for the next page. Responses either rebuild mSkuOfferList or show an empty view
 * whose button switches to the other tab.
 */
package com.almedex.ceptesok.controller.fragment.globalsearch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.ApiEndpoint
import app.api2.ApiManager
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentGlobalSearchProductListBinding
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.model.request.GetProductListRequest
import com.almedex.ceptesok.model.response.GetProductListResponse
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.manager.InitConfigManager
import app.api2.BaseResponse
import product.listing.adapter.ProductListingAdapter
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore

/**
 * The fragment is its own tab listener and click listener, so the tab and click callbacks below
 * are the entry points for user actions.
 */
class GlobalSearchProductListFragment: BaseCepteSokFragment<FragmentGlobalSearchProductListBinding>(), TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Page index sent in the next request. It is incremented before a lazy load and decremented
     * again when that page comes back empty.
     */
    private var mCurrentPage : Int = 0
    /**
     * Becomes true only in onLayoutReady. Until then applyTabSelection skips resetting the page
     * and the list.
     */
    private var mIsInitialized : Boolean = false
    private var mSearchedText : String? = null
    private lateinit var mProductsAdapter : ProductListingAdapter
    /**
     * The rows currently handed to the adapter. It is replaced by a new ArrayList on each response
     * rather than changed in place.
     */
    private lateinit var mSkuOfferList : ArrayList<ProductListingItemViewState>
    /**
     * Order matters: index 0 becomes the market tab and index 1 the extra tab, which is what every
     * position check in this class relies on.
     */
    private lateinit var mTabTitles : Array<String>


    companion object {
        // Selects tab position 1, the extra tab. Nothing happens if the tab does not exist yet,
        // because getTabAt returns null.
        @JvmStatic fun runAction(binding: FragmentGlobalSearchProductListBinding) = binding.tabLayout.getTabAt(1)?.select()

        // Selects tab position 0, the market tab, with the same null-safe lookup.
        @JvmStatic fun selectMarketTabOnResponse(binding: FragmentGlobalSearchProductListBinding) = binding.tabLayout.getTabAt(0)?.select()

        private val EXTRA_SEARCH_TEXT : String = Ids.nextExtraKey()

        // Puts the possibly null search text under EXTRA_SEARCH_TEXT, which assignObjects reads
        // back, and opens this fragment nested in the given activity.
        fun show(activity: BaseActivity<*>, searchText : String?) {
            val args = Bundle()
            args.putString(EXTRA_SEARCH_TEXT, searchText)
            activity.showNestedFragment(GlobalSearchProductListFragment::class.java, args)
        }
    }

    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView : RecyclerView, newState : Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The cast requires rvProducts to use a GridLayoutManager, which setListeners also
            // assumes. The value is held through its LinearLayoutManager supertype only to call
            // findLastVisibleItemPosition.
            val layoutManager : LinearLayoutManager = recyclerView.getLayoutManager() as GridLayoutManager

            val fragment : GlobalSearchProductListFragment = this@GlobalSearchProductListFragment
            // Paging only starts when the fragment is attached, the list is idle and it
            // can no longer scroll down (direction 1).
            if (!this@GlobalSearchProductListFragment.isAdded || fragment.binding.rvProducts.canScrollVertically(1) || newState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }
            // Request the next page once the loading row is reached at the end of the list
            val adapter = fragment.binding.rvProducts.getAdapter() as ProductListingAdapter
            val currentItems: List<ProductListingItemViewState> = adapter.currentList
            // findLastVisibleItemPosition gives -1 when nothing is laid out. getOrNull turns that,
            // or any out-of-range index, into null, so the method returns.
            val item = currentItems.getOrNull(layoutManager.findLastVisibleItemPosition())
            // The isRequestActive check stops repeated idle events at the bottom from firing a
            // second page request while one is still in flight.
            if (item == null || item !is ProductListingItemViewState.Loading || fragment.isRequestActive(ApiEndpoint.GET_PRODUCT_LIST)) {
                return
            }
            // Passing true makes sendGetProductListRequest move to the next page and keep the
            // current rows on screen instead of the skeleton.
            fragment.sendGetProductListRequest(true)
        }
    }

    private val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // The grid has two columns. Items whose view type equals the second constant take one
        // column, so two sit side by side. Any other view type, including the first constant,
        // spans the full row of 2.
        override fun getSpanSize(position : Int) : Int {
            val type : Int = this@GlobalSearchProductListFragment.mProductsAdapter.getItemViewType(position)
            var fullRowSpan : Int = 2
            if (type != 2131558701) {
                if (type != 2131558826) {
                    return fullRowSpan
                } else return 1
            } else {
                return fullRowSpan
            }
        }
    }

    override fun assignObjects() {
        super.assignObjects()
        // Reads the text stored by show. It stays null if no argument was given, and the request's
        // q is then null too.
        mSearchedText = getStringArg(EXTRA_SEARCH_TEXT)
        mSkuOfferList = ArrayList()
        mTabTitles = arrayOf(getString(R.string.market_products_tab), getString(R.string.extra_products_tab))
        mProductsAdapter = ProductListingAdapter().apply {
            // Prices are switched off for every row shown in this list.
            showPrices = false
        }
    }

    override fun isBottomNavigationVisible() : Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint : ApiEndpoint, baseResponse : BaseResponse, success : Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Responses can arrive after the fragment is detached. Touching binding and resources then
        // is avoided by returning early.
        if (!isAdded) {
            return
        }

        if (endpoint == ApiEndpoint.GET_PRODUCT_LIST) {
            if (success) {
                handleProductListResponse(baseResponse as GetProductListResponse)
            } else {
                // On failure the skeleton is replaced by the list area before the empty view is
                // shown, so the loading state does not stay on screen.
                refreshProductsProgressVisibility(false)

                val binding = this.binding
                // The empty-view text and button depend on the current tab. The button jumps to
                // the other tab, which starts a new search there through onTabSelected.
                if (binding.tabLayout.selectedTabPosition == 0) {
                    binding.emptyViewLayout.setDescription(getString(R.string.search_product_empty_result_market_description))
                    binding.emptyViewLayout.setButtonText(getString(R.string.search_product_empty_result_market_search_button_text))
                    binding.emptyViewLayout.setEmptyButtonListener { this.selectExtraTabOnResponse(binding) }
                } else {
                    binding.emptyViewLayout.setDescription(getString(R.string.search_product_empty_result_extra_description))
                    binding.emptyViewLayout.setButtonText(getString(R.string.search_product_empty_result_extra_search_button_text))
                    binding.emptyViewLayout.setEmptyButtonListener { this.selectMarketTabOnResponse(binding) }
                }

                binding.emptyViewLayout.setVisible()
                binding.flProducts.setGone()
            }
        }
    }

    override fun onClick(view: View?) {
        val binding = this.binding
        // The back icon and the search card both just go back, presumably to the screen where the
        // text was typed.
        if (view == binding.ivBack) {
            triggerBackPress()
        } else if (view == binding.cvSearch) {
            triggerBackPress()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        mIsInitialized = true
    }

    override fun onResumed() {
        super.onResumed()

        // Restores analytics and styling for whichever tab is selected on resume, using the same
        // position-0-is-market rule as applyTabSelection.
        AnalyticsTracker.getInstance().trackScreenView(GlobalSearchProductListFragment::class.java.name, if (binding.tabLayout.selectedTabPosition == 0) AnalyticsTracker.PageType.GLOBAL_SEARCHING_MARKET.value else AnalyticsTracker.PageType.GLOBAL_SEARCHING_EXTRA.value)
        if (binding.tabLayout.selectedTabPosition == 0) {
            baseActivity.window.statusBarColor = baseActivity.getColor(R.color.marketPrimary_500)
            binding.clToolbar.background = baseActivity.getDrawable(R.drawable.bg_toolbar_hero_market)
        } else {
            baseActivity.window.statusBarColor = baseActivity.getColor(R.color.extraPrimary_500)
            binding.clToolbar.background = baseActivity.getDrawable(R.drawable.bg_toolbar_hero_extra)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The selection is handled in a posted runnable, so it runs after the current TabLayout
        // callback returns rather than inside it.
        Handler(Looper.getMainLooper()).post {
            applyTabSelection(this, tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun prepareUI() {
        val binding = this.binding
        super.prepareUI()
        // The skeleton is shown from the start and stays until the first response or failure calls
        // refreshProductsProgressVisibility(false).
        refreshProductsProgressVisibility(true)

        for (header in mTabTitles) {
            // Tabs are added in mTabTitles order, fixing positions 0 and 1.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(header))
        }

        binding.tvSearch.text = mSearchedText
        binding.rvProducts.adapter = mProductsAdapter
        binding.rvProducts.itemAnimator = null
        // The check keeps a second GridSpacingItemDecoration from stacking on the same RecyclerView if
        // prepareUI runs again.
        if (binding.rvProducts.itemDecorationCount == 0) {
            binding.rvProducts.addItemDecoration(GridSpacingItemDecoration(baseActivity, 2, 8, true))
        }

        binding.emptyViewLayout.setImage(R.drawable.img_search_fiiler)
        binding.emptyViewLayout.setTitle(getString(R.string.search_product_empty_result_title))
        binding.emptyViewLayout.setTitleColor(R.color.grey_900)
    }

    private fun applyTabSelection(fragment : GlobalSearchProductListFragment, tab : TabLayout.Tab?) {
        fragment.apply {
            // Cancelling first keeps a late response for the previous tab from being merged into
            // the new tab's list.
            cancelRequest(ApiEndpoint.GET_PRODUCT_LIST)
            if (tab != null && tab.position == 0) {
                baseActivity.window.statusBarColor = baseActivity.getColor(R.color.marketPrimary_500)
                binding.clToolbar.background = baseActivity.getDrawable(R.drawable.bg_toolbar_hero_market)
                AnalyticsTracker.getInstance().trackScreenView(GlobalSearchProductListFragment::class.java.name, AnalyticsTracker.PageType.GLOBAL_SEARCHING_MARKET.value)
            } else {
                baseActivity.window.statusBarColor = baseActivity.getColor(R.color.extraPrimary_500)
                binding.clToolbar.background = baseActivity.getDrawable(R.drawable.bg_toolbar_hero_extra)
                AnalyticsTracker.getInstance().trackScreenView(GlobalSearchProductListFragment::class.java.name, AnalyticsTracker.PageType.GLOBAL_SEARCHING_EXTRA.value)
            }

            // Resets to page 0 with an empty adapter list, so results from the old tab are dropped
            // before the new request. Example: after scrolling to page 3 in market, switching to
            // extra requests page 0.
            if (fragment.mIsInitialized) {
                fragment.mCurrentPage = 0
                fragment.mSkuOfferList.clear()
                fragment.mProductsAdapter.submitList(ArrayList())
                fragment.mProductsAdapter.notifyDataSetChanged()
            }

            fragment.binding.emptyViewLayout.setGone()

            fragment.binding.flProducts.setVisible()

            // false means a first-page load: the page is not incremented and the skeleton is
            // shown.
            fragment.sendGetProductListRequest(false)
        }

    }

    private fun handleProductListResponse(response : GetProductListResponse) : View {
        val binding = this.binding
        refreshProductsProgressVisibility(false)

        val results = response.results
        // An empty page usually follows a lazy load. Example: page 2 was requested and came back
        // empty, so mCurrentPage returns to 1, and the Loading rows are removed so the scroll
        // listener stops asking for more.
        if (results == null || results.isEmpty()) {
            mCurrentPage--
            val mutableList : MutableList<ProductListingItemViewState> = mSkuOfferList
            val itemsWithoutLoading : MutableList<ProductListingItemViewState>
            val listSize : Int = mutableList.size
            itemsWithoutLoading = ArrayList<ProductListingItemViewState>()
            for (index in 0 until listSize) {
                var item = mutableList[index]
                if (item !is ProductListingItemViewState.Loading) {
                    itemsWithoutLoading.add(item)
                }
            }

            mSkuOfferList = ArrayList(itemsWithoutLoading)
        } else {
            // The current page and the existing rows are passed in, and the combined list is
            // copied into a fresh ArrayList.
            val list = response.getList(mCurrentPage, mSkuOfferList)
            mSkuOfferList = ArrayList(list)
        }

        mProductsAdapter.submitList(mSkuOfferList)
        // An empty list after either branch means nothing was found for this tab. The empty view
        // offers switching to the other tab, and the flProducts view is returned in its updated
        // state.
        if (mSkuOfferList.isEmpty()) {
            if (binding.tabLayout.selectedTabPosition == 0) {
                binding.emptyViewLayout.setDescription(getString(R.string.search_product_empty_result_market_description))
                binding.emptyViewLayout.setButtonText(getString(R.string.search_product_empty_result_market_search_button_text))
                binding.emptyViewLayout.setEmptyButtonListener { this.selectExtraTab(binding) }
            } else {
                binding.emptyViewLayout.setDescription(getString(R.string.search_product_empty_result_extra_description))
                binding.emptyViewLayout.setButtonText(getString(R.string.search_product_empty_result_extra_search_button_text))
                binding.emptyViewLayout.setEmptyButtonListener { this.selectMarketTab(binding) }
            }

            binding.emptyViewLayout.setVisible()

            val flProducts = binding.flProducts
            flProducts.setGone()
            return flProducts
        } else {
            binding.emptyViewLayout.setGone()

            val flProducts = binding.flProducts
            flProducts.setVisible()
            return flProducts
        }
    }

    private fun selectMarketTab(binding : FragmentGlobalSearchProductListBinding) {
        binding.tabLayout.getTabAt(0)?.select()
    }

    private fun selectExtraTab(binding : FragmentGlobalSearchProductListBinding) {
        binding.tabLayout.getTabAt(1)?.select()
    }

    private fun selectExtraTabOnResponse(binding : FragmentGlobalSearchProductListBinding) {
        binding.tabLayout.getTabAt(1)?.select()
    }

    private fun selectMarketTabOnResponse(binding : FragmentGlobalSearchProductListBinding) {
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * true shows the skeleton in place of the list and false does the reverse. The view that is
     * now visible is returned.
     */
    private fun refreshProductsProgressVisibility(refresh : Boolean) : View {
        val binding = this.binding
        if (refresh) {
            binding.rvProducts.setGone()
            binding.flProductSkeleton.setVisible()
            return binding.flProductSkeleton
        } else {
            binding.flProductSkeleton.setGone()
            binding.rvProducts.setVisible()
            return binding.rvProducts
        }
    }

    private fun sendGetProductListRequest(isLazyLoading : Boolean) {

        if (!isAdded) {
            return
        }

        // A lazy load moves to the next page before building the request, while a tab load keeps
        // the page that applyTabSelection set.
        mCurrentPage = if (!isLazyLoading) mCurrentPage else mCurrentPage + 1

        if (!isLazyLoading) {
            this.refreshProductsProgressVisibility(true)
        }

        // Service type and store id follow the selected tab. The store id comes from preferences
        // and falls back to the default from the init config when no preference is stored.
        if (binding.tabLayout.selectedTabPosition == 0) {
            ApiManager.getInstance(baseActivity).putHeader("X-Service-Type", "MARKET")
            val marketStoreId = PreferencesStore.getInstance(baseActivity).getString("MARKET_STORE_ID")

            if (marketStoreId != null) {
                ApiManager.getInstance(baseActivity).putHeader("X-Store-Id", marketStoreId)
            } else {
                ApiManager.getInstance(baseActivity).putHeader("X-Store-Id",
                    InitConfigManager.getInstance().initConfig?.defaultStoreId!!)
            }
        } else {
            ApiManager.getInstance(baseActivity).putHeader("X-Service-Type", "DROPSHIPPING")
            val extraStoreId = PreferencesStore.getInstance(baseActivity).getString("DROPSHIPPING_STORE_ID")

            if (extraStoreId != null) {
                ApiManager.getInstance(baseActivity).putHeader("X-Store-Id", extraStoreId)
            } else {
                ApiManager.getInstance(baseActivity).putHeader("X-Store-Id",
                    InitConfigManager.getInstance().initConfig?.defaultExtraStoreId!!)
            }
        }

        val request = GetProductListRequest()
        request.q = mSearchedText
        request.page = this.mCurrentPage
        request.isOvenAvailable = PreferencesStore.getInstance(baseActivity).isOvenAvailable()
        request.setReceiver(this)
        // Automatic server error messages are turned off because failures are shown through the
        // empty view in onApiResponseReceive.
        request.setShowAutoServerErrorMessageAllowed(false)
        // The headers are put on the shared ApiManager just before this call and removed right
        // after it, so they do not remain set for later requests from other screens.
        sendRequest(request, false)

        ApiManager.getInstance(baseActivity).removeHeader("X-Service-Type")
        ApiManager.getInstance(baseActivity).removeHeader("X-Store-Id")
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.ivBack, this)
        setOnClick(binding.cvSearch, this)
        // Registering the fragment itself makes every tab change, including the empty-view
        // buttons' selects, go through onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.rvProducts.addOnScrollListener(mScrollListener)
        (binding.rvProducts.layoutManager as GridLayoutManager).spanSizeLookup = mSpanSizeLookup
    }
}
