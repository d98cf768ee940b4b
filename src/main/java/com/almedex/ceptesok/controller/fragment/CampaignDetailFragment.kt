/*
 * show() packs the campaign id into the arguments, and assignObjects reads it back. Once the
 * layout is ready the fragment sends the detail request. A successful CAMPAIGN_DETAIL response
 * fills the views and is kept in mCampaignDetail, which the share, copy and start-shopping clicks
 * read later. The toolbar cart price is refreshed on resume and on cart summary or detail events.
 */
package com.almedex.ceptesok.controller.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.actions.BaseActivity
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CartManager
import app.checkout.LoginManager
import app.ui.util.loadImage
import app.ui.util.setOnClick
import app.ui.util.shareWebPageFallback
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment
import com.almedex.ceptesok.databinding.FragmentCampaignDetailBinding
import com.almedex.ceptesok.model.request.GetCampaignDetailRequest
import com.almedex.ceptesok.model.response.GetCampaignDetailResponse
import com.almedex.ceptesok.view.layout.horizontalproductlist.HorizontalProductListLayout

/**
 * One campaign: image, title, content, coupon code to copy, and its products. Start shopping opens
 * the campaign's product list, or the home page when the campaign lists no products.
 */
class CampaignDetailFragment : BaseCepteSokFragment<FragmentCampaignDetailBinding>(), View.OnClickListener {

    companion object {
        /**
         * The same key is written in show and read in assignObjects.
         */
        private val EXTRA_CAMPAIGN_ID = BasePage.Ids.nextExtraKey()

        fun show(activity: BaseActivity<*>, campaignId: String?) {
            val args = Bundle()
            // A null id is stored as it is, and the request then carries a null campaignId.
            args.putString(EXTRA_CAMPAIGN_ID, campaignId)
            activity.showNestedFragment(CampaignDetailFragment::class.java, args)
        }
    }

    private var mCampaignId: String? = null
    /**
     * Null until a successful response; until then share passes a null path, copy does nothing and
     * start shopping opens the home page.
     */
    private var mCampaignDetail: GetCampaignDetailResponse? = null

    override fun isBottomNavigationVisible(): Boolean = false

    override fun assignObjects() {
        super.assignObjects()
        mCampaignId = getStringArg(EXTRA_CAMPAIGN_ID)
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.includeToolbar.toolbar.title = getString(R.string.title_campaign)
        // The cart shortcut is shown only to a logged-in buyer, checked once when the UI is
        // prepared.
        binding.includeToolbar.llCart.isVisible = LoginManager.get().loggedIn
    }

    override fun setListeners() {
        super.setListeners()
        binding.flShare.setOnClick(this)
        binding.tvCopyToClipboard.setOnClick(this)
        binding.includeToolbar.llCart.setOnClick(this)
        binding.btnStartShopping.setOnClick(this)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        val request = GetCampaignDetailRequest()
        request.campaignId = mCampaignId
        request.isAutoGoBackAllowedWhenErrorReceived = true
        sendRequest(request, true)
    }

    override fun onResumed() {
        super.onResumed()
        // Read again on each resume because the cart may have changed on other screens; a null
        // price gives empty text.
        binding.includeToolbar.tvCartPrice.text = CartManager.get().priceToPay?.priceText
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        if (eventCode == CartManager.cartSummaryEvent || eventCode == CartManager.cartDetailEvent) {
            binding.includeToolbar.tvCartPrice.text = CartManager.get().priceToPay?.priceText
        }
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        // Other endpoints and failed responses leave the views as they are.
        if (endpoint != ApiEndpoint.CAMPAIGN_DETAIL || !success) return
        val response = baseResponse as GetCampaignDetailResponse
        mCampaignDetail = response
        with(binding) {
            // Only the first image is shown, with its URL built for 540 by
            // getResizableImageUrlWithFit; a campaign without images loads a null URL.
            ivCampaign.loadImage(response.images?.firstOrNull()?.getResizableImageUrlWithFit(540))
            tvTitle.text = response.title
            tvContent.setHtmlText(response.content)
            tvDescription.isVisible = !response.description.isNullOrBlank()
            tvDescription.text = response.description
            // Only the first coupon code is offered; with no code the whole coupon row is hidden.
            val couponCode = response.couponCodes?.firstOrNull()?.code
            llCouponCode.isVisible = !couponCode.isNullOrEmpty()
            tvCouponCode.text = couponCode
            // A null offer list counts as empty and hides the product strip.
            val offers = response.skuOffers.orEmpty()
            llSkuOffersContainer.isVisible = offers.isNotEmpty()
            if (offers.isNotEmpty()) {
                HorizontalProductListLayout.loadProducts(lytRecommendedProducts, offers, response.title.orEmpty())
            }
            // The footer and start button are turned on here, after the detail has been bound.
            viewFooter.isVisible = true
            btnStartShopping.isVisible = true
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.flShare -> shareWebPageFallback(
                baseActivity, getString(R.string.title_campaign), mCampaignDetail?.path
            )
            // Copies the same first coupon code that is shown; with no detail or no code, nothing
            // is copied and no toast appears.
            binding.tvCopyToClipboard -> mCampaignDetail?.couponCodes?.firstOrNull()?.code?.let { code ->
                (baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("", code))
                Toast.makeText(baseActivity, getString(R.string.coupon_code_copied), Toast.LENGTH_SHORT).show()
            }
            binding.includeToolbar.llCart -> CartFragment.show(baseActivity)
            // Without product offers this opens the home page. Otherwise it opens the product list
            // for this campaign id, passed as the last argument with every other filter null.
            binding.btnStartShopping -> if (mCampaignDetail?.skuOffers.isNullOrEmpty()) {
                DashboardFragment.show(baseActivity)
            } else {
                ProductListFragment.show(baseActivity, null, null, null, null, null, null, null, mCampaignId)
            }
        }
    }
}
