/*
 * Shows a category browser: a list of top-level categories and, beside it, the selected entry's
 * children, headed by an "all products" item. assignObjects reads the arguments and builds both
 * adapters, whose click callbacks lead back into this class. prepareUI attaches the adapters, sets
 * mIsUIReady and then asks the shared CategoryTreeStore for data. Three paths can report data: the
 * load callback, store events and the category-tree API response. Each of them ends in refreshUI
 * or in hiding the loading shimmer, and refreshUI picks, highlights and centers a top-level entry,
 * then fills the second list.
 */
package com.almedex.ceptesok.controller.fragment.categorylisting

import app.actions.BasePage
import app.category.ui.CategoryL1Adapter
import app.category.ui.CategoryL2Adapter
import app.category.ui.CategoryListItem
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.api2.ApiEndpoint
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.databinding.FragmentCategoryListingBinding
import com.almedex.ceptesok.model.entity.CategoryTrees
import app.actions.BaseActivity
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.checkout.CategoryTreeStore
import app.checkout.DeeplinkRouter
import app.api2.BaseResponse

class CategoryListingFragment : BaseCepteSokFragment<FragmentCategoryListingBinding>(), View.OnClickListener {

    /**
     * Parsed with toIntOrNull in refreshUI, so null or non-numeric text selects the first
     * top-level entry.
     */
    private var mCategoryId: String? = null
    private var mCategoryUrl: String? = null
    private var mSelectedL1Category: CategoryTrees? = null
    private var mL1Adapter: CategoryL1Adapter? = null
    private var mL2Adapter: CategoryL2Adapter? = null
    private var mSmoothScroller: LinearSmoothScroller? = null
    /**
     * Guards refreshUI: data that arrives before prepareUI is ignored, and loadCategoryData picks
     * it up from the store once the views exist.
     */
    private var mIsUIReady: Boolean = false

    override fun assignObjects() {
        super.assignObjects()
        mCategoryId = getStringArg(EXTRA_CATEGORY_ID)
        mCategoryUrl = getStringArg(EXTRA_CATEGORY_URL)

        // L1 categoryninin ortalanmasi icin smooth scroller
        mSmoothScroller = createSmoothScroller()

        // A tap on a top-level row reports the tapped CategoryTrees back to onL1CategoryClick.
        mL1Adapter = CategoryL1Adapter(CategoryL1Adapter.CategoryL1DiffCallback()).apply {
            listener = { category -> onL1CategoryClick(category) }
        }

        // listener fires for the leading "all products" item with its parent category;
        // selectionListener fires for the child category items.
        mL2Adapter = CategoryL2Adapter(CategoryL2Adapter.CategoryL2DiffCallback()).apply {
            listener = { parentCategory -> onAllProductsClick(parentCategory) }
            selectionListener = { category -> onL2CategoryClick(category) }
        }
    }

    override fun prepareUI() {
        val binding = binding
        super.prepareUI()

        binding.rvLevel1Categories.adapter = mL1Adapter
        // With no item animator, the notifyItemChanged calls that move the selection redraw rows
        // in place without a change animation.
        binding.rvLevel1Categories.itemAnimator = null

        binding.rvLevel2Categories.adapter = mL2Adapter
        binding.rvLevel2Categories.itemAnimator = null

        // Skips adding a second spacing decoration when prepareUI runs again on views that already
        // have one, which would double the gaps.
        if (binding.rvLevel2Categories.itemDecorationCount == 0) {
            binding.rvLevel2Categories.addItemDecoration(
                GridSpacingItemDecoration(baseActivity, 3, 10, false)
            )
        }

        // Must be set before loadCategoryData, or a cached tree would reach refreshUI and be
        // dropped.
        mIsUIReady = true
        loadCategoryData()
    }

    override fun setListeners() {
        val binding = binding
        super.setListeners()
        binding.flBack.setOnClick(this)
        binding.ivBack.setOnClick(this)
        binding.flSearch.setOnClick(this)
    }

    // Scrolls the target item to the center of the list
    private fun createSmoothScroller(): LinearSmoothScroller {
        return object : LinearSmoothScroller(baseActivity) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_ANY
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel, four times the library's default of 25f / densityDpi. At
                // 480 dpi that is about 0.21 ms per pixel, so a 1000 px scroll takes about 208 ms.
                return 100f / displayMetrics.densityDpi
            }

            override fun calculateDtToFit(
                viewStart: Int, viewEnd: Int,
                boxStart: Int, boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Distance that puts the item's center on the list's center. Example: box 0..1000,
                // item 700..900 gives 500 - 800 = -300, moving the item 300 px toward the start.
                return (boxEnd + boxStart) / 2 - (viewEnd + viewStart) / 2
            }
        }
    }

    private fun centerL1Position(position: Int) {
        val scroller = mSmoothScroller ?: return
        // The item count is read when the delayed action runs, not when it is scheduled, so a
        // position outside the list at that moment is skipped.
        invokeDelayedAction(
            {
                val itemCount = if (mL1Adapter != null) mL1Adapter!!.getItemCount() else 0
                if (position >= 0 && position < itemCount) {
                    scroller.setTargetPosition(position)
                    // If the layout manager is not a LinearLayoutManager, nothing scrolls.
                    val layoutManager = binding.rvLevel1Categories.getLayoutManager() as? LinearLayoutManager
                    layoutManager?.startSmoothScroll(scroller)
                }
            },
            DELAY_RV_SCROLL
        )
    }

    private fun loadCategoryData() {
        val store = CategoryTreeStore.instance
        // A tree already held by the store is shown at once, with no shimmer and no new request.
        if (store.categoryTrees != null) {
            refreshUI()
            return
        }
        showLoadingState(true)
        // On failure only the shimmer is hidden, and the lists keep whatever they held before.
        store.loadCategories({ isSuccess ->
            if (isSuccess) {
                refreshUI()
            } else {
                showLoadingState(false)
            }
        })
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        // Store events arrive whether or not this fragment started the load, so each refreshes or
        // stops the shimmer on its own.
        if (eventId == CategoryTreeStore.categoriesLoadedEvent) {
            refreshUI()
            return
        }

        if (eventId == CategoryTreeStore.categoriesFailedEvent) {
            showLoadingState(false)
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse,
        isSuccessful: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccessful)

        // Responses from every other endpoint are ignored here.
        if (endpoint != ApiEndpoint.GET_SKU_CATEGORIES_TREES) return

        if (isSuccessful) {
            refreshUI()
        } else {
            showLoadingState(false)
        }
    }

    private fun refreshUI() {
        if (!mIsUIReady || mL1Adapter == null || mL2Adapter == null) return

        val store = CategoryTreeStore.instance
        val l1List = store.firstTreeChildren

        // An empty or missing tree hides the shimmer and leaves both adapters unchanged.
        if (l1List.isNullOrEmpty()) {
            showLoadingState(false)
            return
        }

        showLoadingState(false)
        mL1Adapter?.submitList(l1List)

        // categoryId'ye gore L1 secimi yap
        var selectedL1: CategoryTrees? = null
        // Example: "42" gives 42, while "abc" or null gives null and takes the first-entry branch.
        val inputCategoryId = mCategoryId?.toIntOrNull()

        // Searched by depth: a top-level id first, then a child id, then a grandchild id, with
        // list order deciding ties. An id found only among the grandchildren of the second entry
        // selects that second entry, and the grid shows that entry's children, not the deep
        // category.
        if (inputCategoryId != null) {
            val searchList = store.firstTreeChildren
            if (searchList != null) {
                // L1 kendisi match mi?
                selectedL1 = searchList.firstOrNull { l1 -> l1.data?.id == inputCategoryId }
                // L2 match mi?
                if (selectedL1 == null) {
                    selectedL1 = searchList.firstOrNull { l1 ->
                        l1.children?.any { l2 -> l2?.data?.id == inputCategoryId } == true
                    }
                }
                // L3 match mi?
                if (selectedL1 == null) {
                    selectedL1 = searchList.firstOrNull { l1 ->
                        l1.children?.any { l2 ->
                            l2?.children?.any { l3 -> l3?.data?.id == inputCategoryId } == true
                        } == true
                    }
                }
            }
        } else {
            // mCategoryId yoksa ilk L1
            selectedL1 = l1List.first()
        }
        // Eslesme bulunamazsa ilk L1
        if (selectedL1 == null) {
            selectedL1 = l1List.first()
        }

        if (selectedL1 != null) {
            // Position for highlighting and centering; it is found with indexOf, which compares by
            // equals.
            val index = l1List.indexOf(selectedL1)
            if (index >= 0) {
                val adapter = mL1Adapter
                if (adapter != null) {
                    val oldPosition = adapter.selectedPosition
                    adapter.selectedPosition = index
                    // Both the old and the new rows are refreshed, so the highlight moves;
                    // selecting the same row again skips both calls.
                    if (oldPosition != index) {
                        adapter.notifyItemChanged(oldPosition)
                        adapter.notifyItemChanged(index)
                    }
                }
                centerL1Position(index)
            }
            selectL1Category(selectedL1)
        }
    }

    private fun selectL1Category(l1Category: CategoryTrees) {
        mSelectedL1Category = l1Category
        val binding = binding

        binding.tvCategoryHeader.text = l1Category.data?.label

        // Items: AllProductsItem + L2 kategorileri
        val l2List = l1Category.children

        val adapter = mL2Adapter ?: return
        // Built fresh on every call. Example: children [A, null, B] give three items: AllProducts,
        // A, B.
        val items = ArrayList<CategoryListItem>()

        // Ilk item: tum urunler
        items.add(CategoryListItem.AllProducts(l1Category))

        // Sonraki itemlar: L2 kategorileri
        l2List?.filterNotNull()?.forEach { l2 ->
            items.add(CategoryListItem.Category(l2))
        }

        adapter.submitList(items)
    }

    override fun onClick(v: View?) {
        val binding = binding
        // Compared by identity against the bound views; any other view is ignored.
        if (v === binding.flBack || v === binding.ivBack) {
            triggerBackPress()
        } else if (v === binding.flSearch) {
            SearchFragment.show(baseActivity)
        }
    }

    override fun isAddressAware(): Boolean {
        return true
    }

    override fun isBottomNavigationVisible(): Boolean {
        return true
    }

    /**
     * Switches between the shimmer and the content. Both branches return llContent.
     */
    private fun showLoadingState(isLoading: Boolean): View? {
        val binding = binding
        return if (isLoading) {
            binding.shimmerLayout.setVisible()
            binding.shimmerLayout.startShimmer()
            binding.llContent.setGone()
            binding.llContent
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.setGone()
            binding.llContent.setVisible()
            binding.llContent
        }
    }

    companion object {
        /**
         * Lets code outside this class run the private top-level click handling on a given
         * fragment.
         */
        @JvmStatic fun bindL1CategoryClick(fragment: CategoryListingFragment, category: CategoryTrees) = fragment.onL1CategoryClick(category)


        private val EXTRA_CATEGORY_ID = BasePage.nextExtraKey()
        private val EXTRA_CATEGORY_URL = BasePage.nextExtraKey()
        private const val DELAY_RV_SCROLL: Long = 100

        /**
         * Packs both values under the generated keys and opens this fragment as a nested fragment
         * of the activity.
         */
        fun show(activity: BaseActivity<*>, categoryId: String?, categoryUrl: String?) {
            val arguments = Bundle()
            arguments.putString(EXTRA_CATEGORY_ID, categoryId)
            arguments.putString(EXTRA_CATEGORY_URL, categoryUrl)
            activity.showNestedFragment(CategoryListingFragment::class.java, arguments)
        }
    }

    private fun onL1CategoryClick(category: CategoryTrees) {
        // An entry not in the adapter's current list gets -1, so nothing is centered, but its
        // children are still shown.
        val position = mL1Adapter?.currentList?.indexOf(category) ?: -1
        if (position >= 0) {
            centerL1Position(position)
        }
        selectL1Category(category)
    }

    private fun onL2CategoryClick(category: CategoryTrees) {
        val children = category.children
        // A category with no children opens its path through DeeplinkRouter. One with children
        // opens SubCategoryListingFragment instead.
        if (children.isNullOrEmpty()) {
            // Leaf node → URL'e git
            DeeplinkRouter.getInstance().handleUri(category.data?.path)
        } else {
            // Alt kategorileri olan → SubCategoryListingFragment ac
            SubCategoryListingFragment.show(baseActivity, category)
        }
    }

    /**
     * "All products" opens the path of the top-level category itself, not the path of any child.
     */
    private fun onAllProductsClick(l1Category: CategoryTrees) {
        DeeplinkRouter.getInstance().handleUri(l1Category.data?.path)
    }

}
