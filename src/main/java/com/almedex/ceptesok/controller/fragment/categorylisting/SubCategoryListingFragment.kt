/*
 * Shows one category's child categories as a list under a header naming that category, with an
 * "all products" row first. show writes the category into the fragment arguments. assignObjects
 * reads it back and builds the adapter. prepareUI then attaches that adapter and fills it through
 * loadCategoryData. Every row tap, whether on the all-products row or on a child, hands the tapped
 * category's data path to DeeplinkRouter, while onClick handles the back and search controls.
 */
package com.almedex.ceptesok.controller.fragment.categorylisting

import app.actions.BasePage
import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import app.category.ui.CategoryAdapter
import app.category.ui.CategoryListItem
import app.checkout.DeeplinkRouter
import app.ui.util.gone
import app.ui.util.setOnClick
import app.ui.util.visible
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.SearchFragment
import com.almedex.ceptesok.databinding.FragmentSubCategoryListingBinding
import com.almedex.ceptesok.model.entity.CategoryTrees

class SubCategoryListingFragment : BaseCepteSokFragment<FragmentSubCategoryListingBinding>(), View.OnClickListener {

    companion object {
        /**
         * Static entry that routes a category exactly like a tapped child row, through its data
         * path.
         */
        @JvmStatic fun onCategoryClick(fragment: SubCategoryListingFragment, category: CategoryTrees) = fragment.onL3CategoryClick(category)

        /**
         * Argument key from BasePage.nextExtraKey, used both to write the category in show and to
         * read it back in assignObjects.
         */
        private val EXTRA_CATEGORY = BasePage.nextExtraKey()

        fun show(activity: BaseActivity<*>, category: CategoryTrees) {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CATEGORY, category)
            activity.showNestedFragment(SubCategoryListingFragment::class.java, bundle)
        }
    }

    private var mCategory: CategoryTrees? = null
    private var mAdapter: CategoryAdapter? = null
    /**
     * Set only at the end of prepareUI; loadCategoryData returns early until then, so the list is
     * not filled before the adapter is attached.
     */
    private var mIsUIReady = false

    override fun assignObjects() {
        super.assignObjects()

        // Get category from arguments
        mCategory = if (arguments != null && arguments!!.containsKey(EXTRA_CATEGORY)) {
            // On API 33 (TIRAMISU) and above the typed getSerializable is used; below it the
            // untyped result is cast with as?, so a value of another type gives null instead of
            // throwing. A missing key also leaves mCategory null.
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(EXTRA_CATEGORY, CategoryTrees::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(EXTRA_CATEGORY) as? CategoryTrees
                }
            }
        } else null

        // Taps on the "all products" entry and on child categories both route the same way.
        mAdapter = CategoryAdapter(CategoryAdapter.DiffCallback()).apply {
            allProductsClickListener = { parentCategory -> onAllProductsClick(parentCategory) }
            categoryClickListener = { category -> onL3CategoryClick(category) }
        }
    }

    override fun prepareUI() {
        val binding = binding
        super.prepareUI()

        // The shimmer shows and the content hides first; loadCategoryData reverses this once it
        // runs with an adapter.
        showLoadingState(true)

        binding.rvLevel3Categories.adapter = mAdapter
        // A null item animator turns off RecyclerView's default add, remove and change animations
        // on list updates.
        binding.rvLevel3Categories.itemAnimator = null

        // Set category name in header
        binding.tvCategoryHeader.text = mCategory?.data?.label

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

    // ==================== Click Handlers ====================

    override fun onClick(view: android.view.View) {
        val binding = binding
        when (view) {
            binding.flBack, binding.ivBack -> {
                triggerBackPress()
            }
            binding.flSearch -> {
                SearchFragment.show(baseActivity)
            }
        }
    }

    override fun isBottomNavigationVisible(): Boolean = true

    override fun isAddressAware(): Boolean = true

    // ==================== Private Helpers ====================

    private fun showLoadingState(show: Boolean): View {
        val binding = binding
        if (show) {
            binding.shimmerLayout.visible()
            binding.shimmerLayout.startShimmer()
            binding.llContent.gone()
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.gone()
            binding.llContent.visible()
        }
        return binding.llContent
    }

    private fun loadCategoryData() {
        if (!mIsUIReady) return
        val adapter = mAdapter ?: return
        val category = mCategory

        // A missing category still ends the loading state but submits nothing, leaving an empty
        // list under a blank header.
        if (category == null) {
            showLoadingState(false)
            return
        }

        showLoadingState(false)

        // Get children (L3 categories)
        val children = mCategory?.children

        // Example: children [A, null, B] become [AllProducts(category), Category(A), Category(B)];
        // null children give just the AllProducts row.
        val categoryItems = mutableListOf<CategoryListItem>().apply {
            add(CategoryListItem.AllProducts(category))
            children?.filterNotNull()?.forEach { child ->
                add(CategoryListItem.Category(child))
            }
        }
        adapter.submitList(categoryItems)
    }

    private fun onAllProductsClick(category: CategoryTrees) {
        // Route using the path from category data
        DeeplinkRouter.getInstance().handleUri(category.data?.path)
    }

    /**
     * Same routing as onAllProductsClick; the data path is passed on even when it is null.
     */
    private fun onL3CategoryClick(category: CategoryTrees) {
        // Route using the path from category data
        DeeplinkRouter.getInstance().handleUri(category.data?.path)
    }
}
