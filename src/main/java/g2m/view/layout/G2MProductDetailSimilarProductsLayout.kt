/*
 * Shows a two-tab product section, similar products and same brands, fed by two requests that run
 * one after the other. setData stores the offer and, after 300 ms, sends the similar-products
 * request unless the same-brands data has already arrived. That response is cached and then
 * triggers the same-brands request. Only the second response picks the tab, fills its list,
 * replaces the skeleton with the content, and hides each empty tab or the whole section. Tab
 * clicks reuse the two cached responses, and selectedTab decides both the tab colours and which
 * list is visible.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.api2.ApiEndpoint
import app.ui.base.BaseLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutG2mProductDetailSimilarProductsBinding
import com.almedex.ceptesok.model.entity.Promotion
import com.almedex.ceptesok.model.request.SkuOfferDetailSameBrandsRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailSimilarProductsRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailRecommendedProductsResponse
import g2m.view.layout.horizontalproductlist.G2MHorizontalProductListLayout
import app.api2.BaseResponse
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setOnClick
import app.ui.util.setVisible

class G2MProductDetailSimilarProductsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mProductDetailSimilarProductsBinding>(context, attrs), View.OnClickListener {

    /**
     * Set by setData, or by a caller before initView; its breadcrumbs and brand name feed the
     * promotion titles.
     */
    internal var skuOffer: SkuOffer? = null
    internal var productId: String? = null
    private var similarProductsResponse: SkuOfferDetailRecommendedProductsResponse? = null
    private var sameBrandsResponse: SkuOfferDetailRecommendedProductsResponse? = null
    /**
     * Becomes true once the same-brands response is handled. The delayed request in setData checks
     * it, so the chain is not fetched again after it has finished.
     */
    private var sameBrandsLoaded: Boolean = false

    /**
     * if selected tab == 0 -> similar products tab is selected
     * otherwise (== 1) -> same brands tab is selected
     */
    private var selectedTab: Int = 0

    /** Loads the section for the skuOffer already assigned. */
    fun initView() {
        // Nothing is loaded while skuOffer is null.
        skuOffer?.let { setData(it) }
    }

    fun setData(skuOffer: SkuOffer) {
        this.skuOffer = skuOffer
        productId = skuOffer.product?.id

        // The flag is read when the 300 ms delay fires, not at call time. Two setData calls before
        // the chain finishes therefore each send a similar-products request.
        postDelayed({
            if (!sameBrandsLoaded) {
                val req = SkuOfferDetailSimilarProductsRequest().apply {
                    this.productId = this@G2MProductDetailSimilarProductsLayout.productId
                    setShowAutoServerErrorMessageAllowed(false)
                    // Routes the response back to onApiResponseReceive on this layout.
                    receiver = this@G2MProductDetailSimilarProductsLayout
                }
                activity.sendRequest(req, false)
            }
        }, 300)
    }

    override fun onLayoutReady() {
        // The skeleton stays visible until the same-brands branch calls setLoading(false).
        setLoading(true)
    }

    override fun onSetupViews() {
        binding.llSimilarProducts.setOnClick(this)
        binding.llSameBrands.setOnClick(this)
    }

    /**
     * Gives the selected tab's label and underline colorPrimary and the other tab text_color. Any
     * selectedTab other than 0 or 1 changes nothing.
     */
    private fun updateTabColors() {
        val bindings = binding
        when (selectedTab) {
            0 -> {
                bindings.tvSimilarProducts.setTextColor(
                    context.getColor(
                        R.color.colorPrimary
                    )
                )
                bindings.vSimilarProducts.background =
                    context.getDrawable(R.color.colorPrimary)

                bindings.tvSameBrands.setTextColor(
                    context.getColor(R.color.text_color)
                )
                bindings.vSameBrands.background =
                    context.getDrawable(R.color.text_color)
            }

            1 -> {
                bindings.tvSimilarProducts.setTextColor(
                    context.getColor(R.color.text_color)
                )
                bindings.vSimilarProducts.background =
                    context.getDrawable(R.color.text_color)

                bindings.tvSameBrands.setTextColor(
                    context.getColor(R.color.colorPrimary)
                )
                bindings.vSameBrands.background =
                    context.getDrawable(R.color.colorPrimary)
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.llSimilarProducts -> {
                // A tap on the tab that is already selected does nothing, so the list is not
                // reloaded.
                if (selectedTab != 0) {
                    selectedTab = 0
                    updateTabColors()

                    // This tab's promotion uses the last breadcrumb path as its first value and
                    // the similar-products string as its title. The same path is also passed to
                    // loadProducts.
                    val promotion =
                        Promotion(
                            skuOffer?.sku?.breadCrumbs?.lastOrNull()?.path,
                            getString2(R.string.text_similar_products),
                            null
                        )

                    // Fills the list from the cached response without a new request. A null
                    // response passes null content.
                    G2MHorizontalProductListLayout.loadProducts(
                        binding.similarProductListLayout,
                        similarProductsResponse?.content,
                        skuOffer?.sku?.breadCrumbs?.lastOrNull()?.path,
                        promotion = promotion
                    )

                    binding.similarProductListLayout.setVisible()
                    binding.sameBrandsProductListLayout.setInvisible()
                }
            }

            binding.llSameBrands -> {
                if (selectedTab != 1) {
                    selectedTab = 1
                    updateTabColors()

                    // This tab's promotion uses productId and the brand-formatted title, matching
                    // the one built in the response handler.
                    val promotion =
                        Promotion(productId, getFormattedString(R.string.text_same_brands, skuOffer?.product?.brand?.name), null)

                    G2MHorizontalProductListLayout.loadProducts(
                        binding.sameBrandsProductListLayout,
                        sameBrandsResponse?.content,
                        promotion = promotion
                    )

                    binding.similarProductListLayout.setInvisible()
                    binding.sameBrandsProductListLayout.setVisible()
                }
            }
        }
    }

    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        if (ApiEndpoint.SKU_OFFER_DETAIL_SIMILAR_PRODUCTS == endpoint) {
            // `as?` stores null when the response is of another type, and null later counts as
            // empty.
            similarProductsResponse = baseResponse as? SkuOfferDetailRecommendedProductsResponse

            // send SKU_OFFER_DETAIL_SAME_BRANDS request
            val req = SkuOfferDetailSameBrandsRequest().apply {
                this.productId = this@G2MProductDetailSimilarProductsLayout.productId
                setShowAutoServerErrorMessageAllowed(false)
                receiver = this@G2MProductDetailSimilarProductsLayout
            }
            // The same-brands request is sent whatever the first result was. This ordering
            // guarantees both results are cached when the branch below runs.
            activity.sendRequest(req, false)
        } else if (ApiEndpoint.SKU_OFFER_DETAIL_SAME_BRANDS == endpoint) {
            val response = baseResponse as? SkuOfferDetailRecommendedProductsResponse
            val bindings = binding
            // Set before rendering, so delayed setData requests that fire later are skipped.
            sameBrandsLoaded = true
            sameBrandsResponse = response
            bindings.tvSameBrands.text =
                getFormattedString(R.string.text_same_brands, skuOffer?.product?.brand?.name)

            // Falls back to the same-brands tab when there are no similar products, even if same
            // brands is empty too. For example, 0 similar and 5 same-brands items selects tab 1
            // and shows those 5.
            if (similarProductsResponse?.content.isNullOrEmpty()) {
                val promotion =
                    Promotion(productId, getFormattedString(R.string.text_same_brands, skuOffer?.product?.brand?.name), null)
                // load SKU_OFFER_DETAIL_SAME_BRANDS into view
                G2MHorizontalProductListLayout.loadProducts(
                    bindings.sameBrandsProductListLayout,
                    sameBrandsResponse?.content,
                    promotion = promotion
                )
                binding.similarProductListLayout.setInvisible()
                binding.sameBrandsProductListLayout.setVisible()
                selectedTab = 1

                updateTabColors()
            } else {
                val promotion =
                    Promotion(
                        skuOffer?.sku?.breadCrumbs?.lastOrNull()?.path,
                        getString2(R.string.text_similar_products),
                        null
                    )
                // the current tab is similar products
                G2MHorizontalProductListLayout.loadProducts(
                    bindings.similarProductListLayout,
                    similarProductsResponse?.content,
                    skuOffer?.sku?.breadCrumbs?.lastOrNull()?.path,
                    promotion = promotion
                )
                binding.similarProductListLayout.setVisible()
                binding.sameBrandsProductListLayout.setInvisible()
            }

            // Each tab header is hidden when its list is null or empty. With only one list filled,
            // only that header shows.
            bindings.llSimilarProducts.isVisible = !similarProductsResponse?.content.isNullOrEmpty()
            bindings.llSameBrands.isVisible = !response?.content.isNullOrEmpty()
            setLoading(false)
            val similarNullOrEmpty = similarProductsResponse?.content.isNullOrEmpty()
            val sameBrandsNullOrEmpty = sameBrandsResponse?.content.isNullOrEmpty()

            // The section hides only when both lists are empty. For example, 0 similar and 3
            // same-brands items keeps it visible with a single tab.
            isVisible = !(similarNullOrEmpty && sameBrandsNullOrEmpty)
        }
    }

    /**
     * Swaps the skeleton and the main content. It is called with true only in onLayoutReady and
     * with false only after the same-brands response.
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
}
