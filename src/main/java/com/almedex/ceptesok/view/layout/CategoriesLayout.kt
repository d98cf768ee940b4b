/*
 * Loads product categories from the API and shows them in a three-column grid. A skeleton stands
 * in while the request runs. onStart sends the request, and onApiResponseReceive swaps the
 * skeleton for the list or hides the layout when nothing came back.
 */
package com.almedex.ceptesok.view.layout

import app.adapter.CategoryAdapter2
import android.content.Context
import app.callback.ClickActionHandler
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutCategoriesBinding
import com.almedex.ceptesok.model.request.GetCategoriesRequest
import com.almedex.ceptesok.model.response.GetCategoriesResponse
import app.ui.decoration.GridSpacingItemDecoration
import app.api2.BaseResponse
import app.repository.PreferencesStore
import app.ui.util.setGone
import app.ui.util.setVisible

class CategoriesLayout(
    context: Context, attrs: AttributeSet,
) : BaseLayout<LayoutCategoriesBinding>(context, attrs) {

    var categoriesAdapter: CategoryAdapter2? = null
    var spacing = 0

    override fun onBindingCreated() {
        // The spacing is read once here and used later by the grid decoration.
        spacing = context.resources.getDimensionPixelSize(R.dimen.offer_product_space_small)
        categoriesAdapter = CategoryAdapter2(CategoryAdapter2.CategoryDiffCallback())
        // Taps on category items go through a ClickActionHandler bound to this layout.
        categoriesAdapter!!.clickAction = ClickActionHandler(23, this)
    }

    override fun onStart() {
        showSkeleton(true)

        val request = GetCategoriesRequest()
        // The request carries the oven-availability setting stored in preferences.
        request.isOvenAvailable = PreferencesStore.Provider.getInstance(context).isOvenAvailable()
        // The handler below does not check isSuccessful. Any GET_CATEGORIES response ends the
        // skeleton, and an empty or missing content list hides the layout.
        request.showAutoServerErrorMessageAllowed = false
        activity.sendRequest(request, false)
    }

    override fun onLayoutReady() {
        // The skeleton is shown again each time the layout becomes ready, until a response
        // arrives.
        showSkeleton(true)

        binding.recyclerView.adapter = categoriesAdapter
        binding.recyclerView.itemAnimator = null

        // The guard adds the decoration only once, so repeated onLayoutReady calls do not stack
        // the spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(activity, 3, spacing, false))
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, isSuccessful: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, isSuccessful)
        if (endpoint == ApiEndpoint.GET_CATEGORIES) {
            // The safe cast yields null for any other response type, which is then treated as
            // empty.
            val response = baseResponse as? GetCategoriesResponse

            binding.run {
                showSkeleton(false)
                this@CategoriesLayout.visibility = if (response?.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                categoriesAdapter?.submitList(response?.content)
            }
        }
    }

    /**
     * Exactly one of the skeleton and the list is visible at a time, and the hidden one is gone.
     */
    fun showSkeleton(show: Boolean) {
        binding.apply {
            if (show) {
                llSkeleton.setVisible()
                recyclerView.setGone()
            } else {
                llSkeleton.setGone()
                recyclerView.setVisible()
            }
        }
    }
}
