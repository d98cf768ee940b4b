/*
 * Shows a two-column grid of products matching the search query passed in as an argument, loaded
 * page by page from the G2M product list endpoint. The base fragment's hooks set things up: the
 * query, list and adapter come first, then the skeleton and grid, then the scroll and span
 * listeners, and finally the first-page request. Each response rebuilds skuOffers, submits it to
 * the adapter and switches between the grid and the empty view. The page number, the pending
 * load-more flag and skuOffers are shared by the request, response and scroll code. Another page
 * is requested only when scrolling stops at the bottom with a Loading row as the last visible
 * item.
 */
package app.account

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.almedex.ceptesok.databinding.FragmentG2mSearchProductListBinding
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState
import com.almedex.ceptesok.model.response.GetProductListResponse
import g2m.model.request.G2MGetProductListRequest

class G2MSearchProductListFragment :
    BaseCepteSokFragment<FragmentG2mSearchProductListBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Key for the query argument, which assignObjects reads; it is created once, when the
         * companion object is first used.
         */
        val queryArgKey: String = BasePage.Ids.nextExtraKey()
    }

    private lateinit var productsAdapter: ProductListingAdapter

    private var query: String? = null

    /**
     * Page number sent with each request. It starts at 0, goes up by one before a load-more
     * request, and goes back down when that page comes back empty or fails.
     */
    private var page: Int = 0

    /**
     * Set when a load-more request is sent and cleared by any product list response, so repeated
     * idle scroll events at the bottom can't send a second request while one is still out.
     */
    private var isLoadMorePending: Boolean = false

    /**
     * Rows last given to the adapter; each successful response replaces it with a new ArrayList
     * rather than changing it in place.
     */
    private lateinit var skuOffers: ArrayList<ProductListingItemViewState>

    override fun assignObjects() {
        super.assignObjects()

        query = getStringArg(queryArgKey)
        skuOffers = ArrayList()
        productsAdapter = ProductListingAdapter().apply {
            withAddButton = false
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Cleared before the isAdded check so the flag is reset even when a detached fragment
        // skips the rest.
        if (endpoint == ApiEndpoint.G2M_GET_PRODUCT_LIST) isLoadMorePending = false
        if (!isAdded) return
        if (endpoint == ApiEndpoint.G2M_GET_PRODUCT_LIST) {
            if (success) {
                val response = baseResponse as GetProductListResponse

                binding.apply {
                    setLoading(false)

                    if (response.results.isNullOrEmpty()) {
                        // An empty page undoes the increment, so page 3 coming back empty leaves
                        // page at 2. Removing the Loading rows leaves the scroll listener nothing
                        // to trigger on, which ends paging.
                        page--
                        skuOffers = ArrayList(skuOffers.filter { it !is ProductListingItemViewState.Loading })
                    } else {
                        // The response builds the new row list from the current page number and
                        // the rows already shown.
                        skuOffers = ArrayList(response.getList(page, skuOffers))
                    }
                    productsAdapter.submitList(skuOffers)

                    // Reached on a first page with no results, or after an empty page removed the
                    // only remaining rows.
                    if (skuOffers.isEmpty()) {
                        emptyViewLayout.description = getString(R.string.search_page_empty_text)
                        emptyViewLayout.setVisible()
                        flProducts.setGone()
                    } else {
                        emptyViewLayout.setGone()
                        flProducts.setVisible()
                    }
                }
            } else {
                binding.apply {
                    setLoading(false)
                    if (skuOffers.isNotEmpty()) {
                        // A failed load-more keeps the loaded list and undoes the page increment.
                        page--
                    } else {
                        // The first page failed with nothing shown, so it shows the same empty
                        // state as a search with no results.
                        emptyViewLayout.description = getString(R.string.search_page_empty_text)
                        emptyViewLayout.setVisible()
                        flProducts.setGone()
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // Tapping the search bar also goes back, the same as the back arrow.
            binding.ivBack, binding.cvSearch -> triggerBackPress()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Initial load: page stays 0 and the skeleton is shown.
        sendGetProductListRequest(false)
    }

    override fun onResumed() {
        super.onResumed()

        activity.apply {
            window.statusBarColor = activity.getColor(R.color.bg)
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        setLoading(true)

        binding.apply {
            tvSearch.text = query
            rvProducts.apply {
                adapter = productsAdapter
                itemAnimator = null
                // The count check stops a second spacing decoration from being added if prepareUI
                // runs again on the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            context = activity,
                            spanCount = 2,
                            spacingBetweenItemsInDp = 8,
                            includeEdge = true,
                        )
                    )
                }
            }
            emptyViewLayout.apply {
                image = R.drawable.ic_square_warning
                title = getString(R.string.search_page_empty_text)
                titleColor = R.color.black_87
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.apply {
            ivBack.setOnClick(this@G2MSearchProductListFragment)
            cvSearch.setOnClick(this@G2MSearchProductListFragment)

            // The cast assumes the layout already gives rvProducts a GridLayoutManager; any other
            // manager throws here.
            rvProducts.addOnScrollListener(scrollListener)
            (rvProducts.layoutManager as GridLayoutManager).spanSizeLookup =
                spanSizeLookup
        }
    }

    // Loads the next page once the list reaches its end and the last visible row is the loading row.
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // Fires only when the list can't scroll further down and scrolling has stopped.
                if (isAdded && !binding.rvProducts.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentList = (binding.rvProducts.adapter as ProductListingAdapter).currentList
                    // getOrNull covers a position of -1 when nothing is visible, which then falls
                    // to the empty else branch.
                    currentList.getOrNull(layoutManager.findLastVisibleItemPosition()).also {
                        when (it) {
                            is ProductListingItemViewState.Loading -> if (!isLoadMorePending) sendGetProductListRequest(true)
                            else -> {
                            }
                        }
                    }
                }
            }
        }

    // Product rows take one column; loading and other rows span the whole width.
    private val spanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (productsAdapter.getItemViewType(position)) {
                    // A span size of 2 fills the whole two-column row, and 1 takes half of it.
                    R.layout.item_loading -> 2
                    R.layout.item_product_listing -> 1
                    else -> 2
                }
            }
        }

    private fun sendGetProductListRequest(isForLoadMoreOperation: Boolean) {
        if (!isAdded) return

        page = if (isForLoadMoreOperation) page + 1 else page
        if (isForLoadMoreOperation) isLoadMorePending = true

        // A load-more keeps the current grid on screen, so only the first load swaps in the
        // skeleton.
        if (!isForLoadMoreOperation) {
            setLoading(true)
        }

        G2MGetProductListRequest().apply {
            q = query
            page = this@G2MSearchProductListFragment.page
            setReceiver(this@G2MSearchProductListFragment)
            // Server errors are not shown automatically; failures are handled in
            // onApiResponseReceive.
            setShowAutoServerErrorMessageAllowed(false)
        }
            .also { sendRequest(it, false) }
    }

    /**
     * Shows either the skeleton or the RecyclerView, never both.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                rvProducts.setGone()
                flProductSkeleton.setVisible()
            } else {
                flProductSkeleton.setGone()
                rvProducts.setVisible()
            }
        }
    }

}
