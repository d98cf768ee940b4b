/*
 * Lists pesticide products in a three-column grid and opens a product's report list when the user
 * taps it. assignObjects builds the adapter, prepareUI attaches it to the RecyclerView, and
 * onLayoutReady sends the GET_PESTICIDES request. The response comes back through
 * onApiResponseReceive and refills the adapter. The screen declares that login is required.
 */
package com.almedex.ceptesok.controller.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.almedex.ceptesok.model.entity.PesticideProduct
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentPesticideAnalysisProductListBinding
import com.almedex.ceptesok.model.request.GetPesticidesRequest
import com.almedex.ceptesok.model.response.GetPesticidesResponse
import app.actions.BaseActivity
import app.api2.ApiEndpoint
import app.adapter.PesticideProductAdapter
import app.api2.BaseResponse

class PesticideAnalysisProductListFragment :
    BaseCepteSokFragment<FragmentPesticideAnalysisProductListBinding>() {

    private lateinit var mAdapter: PesticideProductAdapter

    override fun isBottomNavigationVisible() = false

    override fun assignObjects() {
        super.assignObjects()
        // Starts with an empty list so the grid can be attached before any response arrives.
        mAdapter = PesticideProductAdapter().apply {
            products = emptyList()
            onProductClick = { product ->
                PesticideAnalysisReportListFragment.show(
                    this@PesticideAnalysisProductListFragment.baseActivity,
                    product
                )
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.toolbar.title = getString(R.string.pesticide_analysis)
        binding.rvProducts.run {
            // Three product cells per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The request is sent only after the layout is ready, so the adapter is already attached
        // when the response fills it.
        sendGetPesticidesRequest()
    }

    override fun isLoginRequired() = true

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Only successful GET_PESTICIDES responses are handled, and the cast depends on that
        // endpoint returning a GetPesticidesResponse.
        if (endpoint === ApiEndpoint.GET_PESTICIDES && success)
            handleGetPesticidesResponse(baseResponse as GetPesticidesResponse)
    }

    private fun handleGetPesticidesResponse(response: GetPesticidesResponse) {
        val products = response.pesticides
        // A null or empty result keeps the products already shown instead of clearing the grid.
        if (!products.isNullOrEmpty()) {
            mAdapter.products = products
            // Redraws the whole grid, because the list is swapped out as one object.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun sendGetPesticidesRequest() {
        val request = GetPesticidesRequest()
        sendRequest(request, true)
    }

    companion object {
        /**
         * Opens the report list for the given product from the given fragment's activity, the same
         * as a tap in the grid.
         */
        @JvmStatic fun openProductReports(fragment: PesticideAnalysisProductListFragment, product: PesticideProduct) =
            PesticideAnalysisReportListFragment.show(fragment.baseActivity, product)

        fun show(activity: BaseActivity<*>) {
            activity.showNestedFragment(PesticideAnalysisProductListFragment::class.java)
        }
    }
}
