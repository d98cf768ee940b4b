/*
 * Shows a list of sub categories with an "all" entry at its head, shows a skeleton while loading,
 * and hides the view when the list is empty. Setup follows the main categories layout: the adapter
 * and a centering scroller are built, then wired into the RecyclerView, and setCategoriesData
 * stores the list, title and ids before posting applyCategories. The title, parsed as an integer,
 * becomes the id of the "all" entry. When no entry matches selectedId, the "all" entry at position
 * 0 is highlighted.
 */
package com.almedex.ceptesok.view.layout.productlist

import app.adapter.SubCategoryAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutProductListSubCategoriesBinding
import com.almedex.ceptesok.model.entity.FacetData
import app.ui.decoration.DividerDecoration
import app.callback.CenterSmoothScroller
import app.ui.util.setGone
import app.ui.util.setVisible

class ProductListSubCategoriesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutProductListSubCategoriesBinding>(context, attrs) {

    private var categories: ArrayList<FacetData>? = null
    private var adapter: SubCategoryAdapter? = null
    private var pendingId: String? = null
    /**
     * Public, so callers can read or set the selection between applies. After a match, it is
     * overwritten with pendingId.
     */
    var selectedId: String? = null
    private var scroller: CenterSmoothScroller? = null

    override fun onBindingCreated() {
        categories = arrayListOf()
        scroller = CenterSmoothScroller(context)
        adapter = SubCategoryAdapter(SubCategoryAdapter.DiffCallback()).apply {
            // -1 means nothing is highlighted until the first apply.
            selectedPosition = -1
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
        // The count check keeps a second onLayoutReady from adding another divider.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                DividerDecoration(
                    context,
                    R.dimen.space_12,
                    2131166072
                )
            )
        }
    }

    fun setCategoriesData(newResults: ArrayList<FacetData>?, pendingId: String?, selectedId: String?, title: String?) {
        categories = newResults
        // The title is kept only to build the id of the "all" entry.
        this.title = title

        this.pendingId = pendingId
        this.selectedId = selectedId

        post {
            applyCategories()
        }
    }

    private var title: String? = null

    /** Setting it shows or hides the loading skeleton. */
    var loading: Boolean = false
        set(value) {
            field = value
            showSkeleton(value)
        }

    fun showSkeleton(isVisible: Boolean) {
        if (isVisible) {
            binding.llNotEmptyView.setGone()
            binding.llSkeleton.setVisible()
        } else {
            binding.llSkeleton.setGone()
            binding.llNotEmptyView.setVisible()
        }
    }

    private fun applyCategories() {
        val isVisible = !categories.isNullOrEmpty()
        visibility = if (isVisible) View.VISIBLE else View.GONE

        if (isVisible) {
            // Detection goes by label, so a list that already holds an entry with the "all" text
            // gets no second one, even after repeated applies.
            val isExists = categories?.any {
                it.label == getString(R.string.title_all)
            } ?: false

            // Prepend the "all" entry once
            if (!isExists) {
                // The id is the title parsed as an Int, or null when the title is null or not
                // numeric. For example, title "42" gives id 42, so a selectedId of "42" matches
                // the "all" entry.
                categories?.add(DEFAULT_POSITION, FacetData(title?.toIntOrNull(), null, null, null, getString(R.string.title_all), null))
            }

            // The submitted list is the categories object itself, including the inserted entry.
            adapter?.submitList(categories)

            showSkeleton(false)

            // Matching uses the id's text form, so a null id matches only the text "null".
            val selectedData = categories?.firstOrNull {
                "${it.id}" == selectedId
            }

            val scheduled = selectedData?.let { data ->
                selectedId = pendingId

                val selectedPosition = categories?.indexOf(data)
                val position = if (selectedPosition == null || selectedPosition == -1) DEFAULT_POSITION else selectedPosition
                adapter?.selectedPosition = position

                scroller?.let { scroller ->
                    scheduler.postDelayed({
                        scroller.targetPosition = position
                        binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                    }, 200L)
                }
            }

            // No matching selection could be scrolled to: reset to the "all" entry
            if (scheduled == null) {
                binding.recyclerView.scrollToPosition(DEFAULT_POSITION)
                // A null result also comes from a missing scroller. In either case, the "all"
                // entry is highlighted rather than cleared.
                adapter?.selectedPosition = DEFAULT_POSITION
            }

            pendingId = null
        }
    }

    /**
     * The renamed setter keeps the property's generated setter from clashing on the JVM with
     * setCategoryClickedCallback, which has the same signature.
     */
    @set:JvmName("assignCategoryClickedCallback")
    var categoryClickedCallback: ((FacetData) -> Unit)? = null

    fun setCategoryClickedCallback(callback: (FacetData) -> Unit) {
        categoryClickedCallback = callback
    }

    companion object {

        private const val DEFAULT_POSITION = 0

    }

}
