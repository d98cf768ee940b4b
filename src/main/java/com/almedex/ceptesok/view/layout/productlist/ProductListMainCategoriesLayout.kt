/*
 * Shows a list of main product categories, with a loading skeleton until data arrives, and hides
 * the whole view when the list is empty. onBindingCreated builds the adapter and scroller,
 * onLayoutReady attaches them to the RecyclerView, and setCategoriesData stores the list and ids,
 * then posts applyCategories. In the market app type, categories whose ids are among the
 * configured hot product ids are dropped unless the stored oven flag is true. applyCategories
 * highlights and smooth-scrolls to the entry matching selectedId, or else scrolls to the top with
 * no highlight. Item clicks go to the registered callback.
 */
package com.almedex.ceptesok.view.layout.productlist

import app.adapter.MainCategoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutProductListMainCategoriesBinding
import com.almedex.ceptesok.model.entity.FacetData
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.decoration.DividerDecoration
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import app.callback.CenterSnapScroller
import app.ui.util.setGone
import app.ui.util.setVisible

class ProductListMainCategoriesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutProductListMainCategoriesBinding>(context, attrs) {

    private var categories: ArrayList<FacetData>? = null
    private var adapter: MainCategoryAdapter? = null
    /**
     * Id that becomes selectedId after a matching entry is applied; it is cleared at the end of
     * every non-empty apply.
     */
    private var pendingId: String? = null
    private var selectedId: String? = null
    private var scroller: CenterSnapScroller? = null

    override fun onBindingCreated() {
        categories = arrayListOf()
        scroller = CenterSnapScroller(context, 0)
        adapter = MainCategoryAdapter(MainCategoryAdapter.DiffCallback()).apply {
            // -1 means no entry is highlighted until applyCategories picks one.
            selectedPosition = -1
            // Only non-null item data reaches the callback, and a click before a callback is set
            // does nothing.
            itemClickListener = { view, data, position, isLongCLick ->
                data?.let {
                    categoryClickedCallback?.invoke(it)
                }
            }
        }
    }

    override fun onLayoutReady() {
        showSkeleton(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Checking the decoration count keeps repeated onLayoutReady calls from stacking dividers.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerDecoration(
                    context,
                    R.dimen.space_12,
                    2131166102
                )
            )
        }
    }

    fun setCategoriesData(newResults: ArrayList<FacetData>?, pendingId: String?, selectedId: String?) {
        var results = newResults

        if (!newResults.isNullOrEmpty()) {
            if (App.getInstance().appType == AppType.MARKET) {
                val hotProductIds = InitConfigManager.getInstance().hotProductIds

                // A null oven flag counts like false, so filtering runs unless the flag is exactly
                // true. Example: hot ids {5} and category ids 3, 5, 7 leave 3 and 7.
                if (hotProductIds.isNotEmpty() && PreferencesStore.getInstance(context).isOvenAvailable() != true) {
                    val filteredResults = arrayListOf<FacetData>()

                    newResults.forEach {
                        if (!hotProductIds.contains(it.id?.toLong())) {
                            filteredResults.add(it)
                        }
                    }

                    results = ArrayList(filteredResults)
                }
            }
        }

        categories = results

        this.pendingId = pendingId
        this.selectedId = selectedId

        // The posted block reads whatever list and ids are stored when it runs, not those of this
        // call.
        post {
            applyCategories()
        }
    }

    /** Setting it shows or hides the loading skeleton. */
    var loading: Boolean = false
        set(value) {
            field = value
            // The skeleton is updated even when the value is unchanged.
            showSkeleton(value)
        }

    fun showSkeleton(isVisible: Boolean) {
        if (isVisible) {
            binding.recyclerView.setGone()
            binding.llSkeleton.setVisible()
        } else {
            binding.llSkeleton.setGone()
            binding.recyclerView.setVisible()
        }
    }

    private fun applyCategories() {
        val isVisible = !categories.isNullOrEmpty()
        visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isVisible) {
            adapter?.submitList(categories)

            showSkeleton(false)

            // Ids are compared as text, so the string form of each id must equal selectedId
            // exactly.
            val selectedData = categories?.firstOrNull {
                "${it.id}" == selectedId
            }

            val scheduled = selectedData?.let { data ->
                selectedId = pendingId

                val selectedPosition = categories?.indexOf(data)
                // The index of an element that was just found is never -1 here, but a null or -1
                // result would fall back to position 0.
                val position = if (selectedPosition == null || selectedPosition == -1) DEFAULT_POSITION else selectedPosition
                adapter?.selectedPosition = position

                scroller?.let { scroller ->
                    scheduler.postDelayed({
                        scroller.targetPosition = position
                        binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                    }, 200L)
                }
            }

            // No matching selection could be scrolled to: reset to the top
            if (scheduled == null) {
                // scheduled is also null when scroller is null, so a matched entry then loses its
                // highlight as well.
                binding.recyclerView.scrollToPosition(DEFAULT_POSITION)
                adapter?.selectedPosition = -1
            }

            pendingId = null
        }
    }

    private var categoryClickedCallback: ((FacetData) -> Unit)? = null

    fun setCategoryClickedCallback(callback: (FacetData) -> Unit) {
        categoryClickedCallback = callback
    }

    companion object {

        private const val DEFAULT_POSITION = 0

    }

}
