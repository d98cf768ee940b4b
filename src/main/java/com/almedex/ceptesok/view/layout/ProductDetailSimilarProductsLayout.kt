/*
 * Shows two tabbed horizontal product lists on a product detail screen, "similar products" and
 * "same brands", which are fetched one after the other. bind stores the product and its offer, and
 * setData sends the similar-products request. That response, in onApiResponseReceive, sends the
 * same-brands request, and only the second response fills a list, shows or hides the tab headers
 * and swaps the skeleton for the content. The cached responses, selectedTab and sameBrandsLoaded
 * are shared by the response handler, onClick and updateTabColors. Later list changes come only
 * from these cached responses.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import app.ui.util.elementOrNull
import com.almedex.ceptesok.databinding.LayoutProductDetailSimilarProductsBinding
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.request.SkuOfferDetailSameBrandsRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailSimilarProductsRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailRecommendedProductsResponse
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout
import app.api2.BaseResponse
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible

class ProductDetailSimilarProductsLayout : BaseLayout<LayoutProductDetailSimilarProductsBinding>, View.OnClickListener {

    /**
     * Sent with both requests and passed as the first Promotion argument of the same-brands list.
     */
    private var productId: String? = null

    /**
     * Source of the brand name for the same-brands title and of the breadcrumb path used as the
     * similar-products list name.
     */
    private var skuOffer: SkuOffer? = null

    /**
     * Cached so that tab clicks can reload the list without a new request, and null when the
     * response is not of the expected type.
     */
    private var similarProductsResponse: SkuOfferDetailRecommendedProductsResponse? = null

    private var sameBrandsResponse: SkuOfferDetailRecommendedProductsResponse? = null

    /**
     * Set true when the same-brands response arrives and never reset here, so each later setData
     * call sends nothing.
     */
    private var sameBrandsLoaded: Boolean = false

    // 0 = similar products tab, 1 = same brands tab
    private var selectedTab = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The skeleton stays up until the same-brands response arrives, even if the similar-products
     * response came in earlier.
     */
    override fun onLayoutReady() {
        setLoading(true)
    }

    override fun onSetupViews() {
        setOnClick(binding.llSimilarProducts, this)
        setOnClick(binding.llSameBrands, this)
    }

    override fun onApiResponseReceive(apiEndpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(apiEndpoint, baseResponse, success)
        if (apiEndpoint == ApiEndpoint.SKU_OFFER_DETAIL_SIMILAR_PRODUCTS) {
            // A failed or mistyped response leaves this null, which is treated like an empty list
            // later, and the chain still goes on to same brands.
            similarProductsResponse = baseResponse as? SkuOfferDetailRecommendedProductsResponse
            // Same brands are requested only after the similar products have arrived
            val request = SkuOfferDetailSameBrandsRequest().apply {
                productId = this@ProductDetailSimilarProductsLayout.productId
                setShowAutoServerErrorMessageAllowed(false)
                setReceiver(this@ProductDetailSimilarProductsLayout)
            }
            activity.sendRequest(request, false)
        } else if (apiEndpoint == ApiEndpoint.SKU_OFFER_DETAIL_SAME_BRANDS) {
            val response = baseResponse as? SkuOfferDetailRecommendedProductsResponse
            sameBrandsLoaded = true
            sameBrandsResponse = response
            binding.tvSameBrands.text = getFormattedString(2131887237, skuOffer?.product?.brand?.name)
            // Falls back to the same-brands tab when there are no similar products. For example,
            // with 0 similar and 4 same-brand items, the same-brands list is shown and its tab is
            // marked selected.
            if (similarProductsResponse?.content.isNullOrEmpty()) {
                HorizontalProductListLayout.loadProducts(binding.sameBrandsProductListLayout, sameBrandsResponse?.content, null, Promotion(productId, getFormattedString(2131887237, skuOffer?.product?.brand?.name), null))

                binding.similarProductListLayout.setInvisible()
                binding.sameBrandsProductListLayout.setVisible()
                // Recording the tab here stops a later click on the same-brands header from
                // loading the list a second time.
                selectedTab = 1
                updateTabColors()
            } else {
                // The similar-products list takes its name from the offer's breadcrumb path, and
                // the name is null when the offer has no breadcrumbs.
                val listName = skuOffer?.sku?.breadCrumbs?.elementOrNull()?.path
                HorizontalProductListLayout.loadProducts(binding.similarProductListLayout, similarProductsResponse?.content, listName, Promotion(listName, getString(2131887238), null))
                binding.similarProductListLayout.setVisible()
                binding.sameBrandsProductListLayout.setInvisible()
            }

            // A tab header is shown only if its list has items. With 3 similar items and 0
            // same-brand items, only the similar-products header stays visible.
            binding.llSimilarProducts.setVisibility(if (similarProductsResponse?.content.isNullOrEmpty().not()) View.VISIBLE else View.GONE)
            binding.llSameBrands.setVisibility(if (response?.content.isNullOrEmpty().not()) View.VISIBLE else View.GONE)

            setLoading(false)
            // The whole layout disappears when both lists are empty or missing.
            setVisibility(if (similarProductsResponse?.content.isNullOrEmpty() && sameBrandsResponse?.content.isNullOrEmpty()) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Clicking the tab that is already selected does nothing. Otherwise the list is rebuilt from
     * the cached response, with no network call.
     */
    override fun onClick(view: View) {
        if (view == binding.llSimilarProducts) {
            if (selectedTab != 0) {
                selectedTab = 0
                updateTabColors()
                val listName = skuOffer?.sku?.breadCrumbs?.elementOrNull()?.path
                HorizontalProductListLayout.loadProducts(binding.similarProductListLayout, similarProductsResponse?.content, listName, Promotion(listName, getString(2131887238), null))
                binding.similarProductListLayout.setVisible()
                binding.sameBrandsProductListLayout.setInvisible()
            }
        } else if (view == binding.llSameBrands) {
            if (selectedTab != 1) {
                selectedTab = 1
                updateTabColors()
                HorizontalProductListLayout.loadProducts(binding.sameBrandsProductListLayout, sameBrandsResponse?.content, null, Promotion(productId, getFormattedString(2131887237, skuOffer?.product?.brand?.name), null))
                binding.similarProductListLayout.setInvisible()
                binding.sameBrandsProductListLayout.setVisible()
            }
        }
    }

    /**
     * Swaps the same two color resources between the two tabs' text and indicator views, and any
     * value of selectedTab other than 0 or 1 leaves the colors as they are.
     */
    private fun updateTabColors() {
        if (selectedTab == 0) {
            binding.tvSimilarProducts.setTextColor(context.getColor(2131099691))
            binding.vSimilarProducts.setBackground(context.getDrawable(2131099691))
            binding.tvSameBrands.setTextColor(context.getColor(2131099824))
            binding.vSameBrands.setBackground(context.getDrawable(2131099824))
        } else if (selectedTab == 1) {
            binding.tvSimilarProducts.setTextColor(context.getColor(2131099824))
            binding.vSimilarProducts.setBackground(context.getDrawable(2131099824))
            binding.tvSameBrands.setTextColor(context.getColor(2131099691))
            binding.vSameBrands.setBackground(context.getDrawable(2131099691))
        }
    }

    /**
     * The skeleton and the main content are always shown one at a time, and the hidden one is set
     * to GONE.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.llSkeleton.setVisible()
            binding.llMain.setGone()
        } else {
            binding.llSkeleton.setGone()
            binding.llMain.setVisible()
        }
    }

    // Shows the recommendations of this product: stores it and asks for the similar products
    fun bind(productId: String?, skuOffer: SkuOffer?) {
        this.productId = productId
        this.skuOffer = skuOffer
        setData(this)
    }

    companion object {

        // Requests the similar products unless the same brands have already been loaded
        @JvmStatic
        fun setData(similarProductListLayout: ProductDetailSimilarProductsLayout) {
            if (similarProductListLayout.sameBrandsLoaded.not()) {
                val request = SkuOfferDetailSimilarProductsRequest().apply {
                    productId = similarProductListLayout.productId
                    setShowAutoServerErrorMessageAllowed(false)
                    setReceiver(similarProductListLayout)
                }
                similarProductListLayout.activity.sendRequest(request, false)
            }
        }
    }
}
