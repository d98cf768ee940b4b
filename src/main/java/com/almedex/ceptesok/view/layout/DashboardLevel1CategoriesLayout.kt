/*
 * Shows the first-level categories from CategoryTreeStore in a horizontal dashboard list, only for
 * the DROPSHIPPING app type. The adapter is built in onBindingCreated, attached in onLayoutReady,
 * and filled by refreshCategories. refreshCategories runs on onStart and again whenever the store
 * fires its loaded or failed event. While the store is still loading and has no trees, a shimmer
 * placeholder is shown in place of the list.
 */
package com.almedex.ceptesok.view.layout

import app.adapter.Level1CategoryAdapter
import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import app.callback.ClickActionHandler
import app.checkout.CategoryTreeStore
import com.almedex.ceptesok.App
import com.almedex.ceptesok.databinding.LayoutDashboardLevel1CategoriesBinding
import com.almedex.ceptesok.model.enum_.AppType
import app.ui.util.setGone
import app.ui.util.setVisible

class DashboardLevel1CategoriesLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutDashboardLevel1CategoriesBinding>(context, attrs) {
    private var adapter: Level1CategoryAdapter? = null

    override fun onBindingCreated() {
        adapter = Level1CategoryAdapter().apply {
            categoryTrees = emptyList()
            // Category taps are routed through a ClickActionHandler bound to this layout.
            categoryClickAction = ClickActionHandler(24, this@DashboardLevel1CategoriesLayout)
        }
    }

    override fun onStart() {
        // For other app types the layout is hidden and the store is never read.
        if (App.getInstance().appType != AppType.DROPSHIPPING) {
            setGone()
            return
        }

        refreshCategories()
    }

    private fun refreshCategories() {
        // The app-type check is repeated because store events also call this method directly.
        if (App.getInstance().appType != AppType.DROPSHIPPING) {
            setGone()
            return
        }

        val rootCategories = CategoryTreeStore.instance.categoryTrees
        val hasCategories = rootCategories != null
        val isLoading = CategoryTreeStore.instance.loading
        // When no trees exist yet, a store that is still loading shows the shimmer; a finished or
        // failed load hides the layout.
        if (!hasCategories) {
            if (isLoading) {
                binding.rvDashboardLevel1Categories.setGone()
                binding.shimmerLayout.apply {
                    setVisible()
                    startShimmer()
                }
                setVisible()
            } else {
                setGone()
            }
            return
        }

        val categoryTrees = CategoryTreeStore.instance.firstTreeChildren
        // Root trees can exist while their first tree has no children; that case also hides the
        // layout.
        if (categoryTrees.isNullOrEmpty()) {
            setGone()
            return
        }

        adapter?.apply {
            this.categoryTrees = categoryTrees
            // The whole list is replaced at once, so a full refresh is signalled.
            notifyDataSetChanged()
        }
        binding.shimmerLayout.apply {
            stopShimmer()
            setGone()
        }
        binding.rvDashboardLevel1Categories.setVisible()
        setVisible()
    }

    override fun onLayoutReady() {
        binding.rvDashboardLevel1Categories.apply {
            adapter = this@DashboardLevel1CategoriesLayout.adapter
            // Item animations are off, so full-list refreshes do not animate.
            itemAnimator = null
        }
        // The shimmer starts here and keeps running until refreshCategories shows data or hides
        // the layout.
        binding.shimmerLayout.startShimmer()
    }

    override fun onEventReceive(eventId: Int, vararg payload: Any?) {
        super.onEventReceive(eventId, *payload)

        if (eventId == CategoryTreeStore.categoriesLoadedEvent ||
            eventId == CategoryTreeStore.categoriesFailedEvent
        ) {
            refreshCategories()
        }
    }

    companion object{
        private const val defaultValue = 0
    }
}
