/*
 * Lists the user's favourite product offers and lets them be deleted one at a time or all at once.
 * onLayoutReady and onShow each send a get-favourites request. A successful response goes through
 * onApiResponseReceive to handleGetFavoriteProductsResponse, which stores a copy of the list,
 * updates the adapter and switches between the list and the empty view. Each successful delete,
 * and the bottom sheet's item-deleted event, sends the get request again, so the screen is rebuilt
 * from the fetched list rather than edited in place.
 */
package com.almedex.ceptesok.controller.fragment

import app.adapter.FavoriteProductAdapter
import android.view.View
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.DeeplinkRouter
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.AlertDialogHorizontalButton
import com.almedex.ceptesok.controller.dialog.FavoriteProductBottomSheet
import com.almedex.ceptesok.databinding.FragmentFavoriteProductListBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.DeleteFavoriteProductItemRequest
import com.almedex.ceptesok.model.request.DeleteFavoriteProductsRequest
import com.almedex.ceptesok.model.request.GetFavoriteProductsRequest
import com.almedex.ceptesok.model.response.GetFavoriteProductsResponse
import com.almedex.ceptesok.model.response.SkuOffer
import java.util.ArrayList
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

class FavoriteProductListFragment : BaseCepteSokFragment<FragmentFavoriteProductListBinding>(), View.OnClickListener {

    /**
     * Created in assignObjects and attached to the RecyclerView in prepareUI, so assignObjects has
     * to run before prepareUI or the lateinit access throws.
     */
    private lateinit var mAdapter: FavoriteProductAdapter

    /**
     * Holds a copy of the last fetched list; only refreshUI reads it, to choose between the list
     * and the empty view.
     */
    private var mFavoriteProductList = ArrayList<SkuOffer>()

    override fun onClick(control: View) {
        when (control) {
            binding.ivClear -> {
                showClearAllFavoriteProductsDialog()
            }
        }
    }

    // region Helpers

    private fun handleGetFavoriteProductsResponse(response: GetFavoriteProductsResponse) {
        mFavoriteProductList = ArrayList(response.content!!)

        // The clear-all icon is shown only when at least one favourite exists: 0 items hides it
        // and 3 items show it.
        binding.ivClear.visibility = if (response.content.isNotEmpty()) View.VISIBLE else View.GONE

        // The adapter gets the response list itself while the field holds a copy, so later changes
        // to one do not reach the other.
        mAdapter.submitList(response.content)
        refreshUI()
    }

    private fun refreshUI() = with(binding) {
        if (mFavoriteProductList.isNullOrEmpty()) {
            setGone(recyclerView)
            setVisible(emptyViewLayout)

            // Both the empty-state text and the image depend on appType: MARKET gets its own pair,
            // and every other type gets the favourite-product pair.
            emptyViewLayout.description = getString(
                if (appType == AppType.MARKET) R.string.label_empty_favorite_product_list else R.string.empty_favorite_product_description,
            )
            emptyViewLayout.setImage(if (appType == AppType.MARKET) R.drawable.ic_tyrecord_money else R.drawable.img_empty_favorite_product)
        } else {
            setVisible(recyclerView)
            setGone(emptyViewLayout)
        }
    }

    private fun sendDeleteFavoriteProductItemRequest(offerId: String?) {
        val request = DeleteFavoriteProductItemRequest()
        request.skuOfferId = offerId
        sendRequest(request, true)
    }

    private fun sendDeleteFavoriteProductsRequest() {
        val request = DeleteFavoriteProductsRequest()
        sendRequest(request, true)
    }

    private fun sendGetFavoriteProductsRequest() {
        val request = GetFavoriteProductsRequest()
        sendRequest(request, true)
    }

    private fun showClearAllFavoriteProductsDialog() {
        // Only the positive button sends the clear-all request; the negative button is given no
        // callback here.
        AlertDialogHorizontalButton().setTitle(getString(R.string.label_delete_all_product_title))
            .setMessage(getString(R.string.label_delete_all_product_description))
            .setNegativeButton(getString(R.string.label_cancel))
            .setPositiveButton(getString(R.string.label_delete)) {
                sendDeleteFavoriteProductsRequest()
            }.show(baseActivity)
    }

    // endregion

    //region Overrhode Fun

    override fun assignObjects() {
        super.assignObjects()
        mAdapter = FavoriteProductAdapter(FavoriteProductAdapter.ProductDiffCallback()).apply {
            // A tap on an item opens the favourite product bottom sheet for that offer. A delete
            // made there comes back as EVENT_FAVORITE_PRODUCT_ITEM_DELETED in onEventReceive.
            clickListener = { offer -> FavoriteProductBottomSheet.show(baseActivity, offer) }
            // The delete tap sends the single-item delete for the offer's sku id; the id is null if
            // offer or sku is null.
            deleteClickListener = { offer -> sendDeleteFavoriteProductItemRequest(offer?.sku?.id) }
            // A product tap routes the offer's variant path through the deeplink router.
            productClickListener = { offer -> DeeplinkRouter.getInstance().handleUri(offer?.product?.variant?.path) }
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Only successful responses from the three favourite endpoints are handled here; failures
        // and other endpoints get only the base class handling. Both delete endpoints respond by
        // fetching the list again.
        when {
            (endpoint == ApiEndpoint.GET_FAVORITE_PRODUCTS && success) -> {
                handleGetFavoriteProductsResponse(baseResponse as GetFavoriteProductsResponse)
            }
            (endpoint == ApiEndpoint.DELETE_FAVORITE_PRODUCTS && success) -> {
                sendGetFavoriteProductsRequest()
            }
            (endpoint == ApiEndpoint.DELETE_FAVORITE_PRODUCT_ITEM && success) -> {
                sendGetFavoriteProductsRequest()
            }
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)
        when (event) {
            FavoriteProductBottomSheet.EVENT_FAVORITE_PRODUCT_ITEM_DELETED -> {
                sendGetFavoriteProductsRequest()
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendGetFavoriteProductsRequest()
    }

    override fun onShow() {
        super.onShow()
        // Fetches again each time the base class calls onShow, in addition to the request sent in
        // onLayoutReady.
        sendGetFavoriteProductsRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.apply {
            toolbar.title = getString(
                if (appType == AppType.MARKET) R.string.label_favorite_product_list_tyrecord else R.string.label_favorite_product_list_brand,
            )

            recyclerView.adapter = mAdapter
            // With no item animator, list updates from submitList are applied without change
            // animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun setListeners() {
        super.setListeners()
        setOnClick(binding.ivClear, this)
    }

    // endregion

    companion object {
        /**
         * Does the same deeplink routing as the adapter's productClickListener and returns
         * whatever handleUri returns.
         */
        @JvmStatic fun openProductVariant(offer: SkuOffer?): Any = DeeplinkRouter.getInstance().handleUri(offer?.product?.variant?.path)

        @JvmStatic fun onClearAllConfirmed(fragment: FavoriteProductListFragment) = fragment.sendDeleteFavoriteProductsRequest()

        @JvmStatic fun showFavoriteProductSheet(fragment: FavoriteProductListFragment, offer: SkuOffer?) = FavoriteProductBottomSheet.show(fragment.baseActivity, offer)
    }
}
