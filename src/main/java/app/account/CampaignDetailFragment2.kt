/*
 * Shows one campaign's details. The campaign id is read from the arguments in assignObjects,
 * onLayoutReady sends the detail request, and onApiResponseReceive fills the image, texts, coupon
 * box and recommended products and keeps the response in campaignDetail. onClick reads
 * campaignDetail to share, copy the coupon and choose where the start-shopping button leads, so
 * those actions depend on the response having arrived. The toolbar cart price is refreshed on
 * resume and whenever the cart manager sends a summary or detail event.
 */
package app.account

import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import android.view.View
import com.almedex.ceptesok.R
import g2m.model.entity.toG2MImage
import productlist.ProductListFragment2

class CampaignDetailFragment2 : com.almedex.ceptesok.controller.base.BaseCepteSokFragment<com.almedex.ceptesok.databinding.FragmentG2mCampaignDetailBinding>(), android.view.View.OnClickListener {

    companion object {

        /**
         * Key used to pass campaign id to this fragment.
         */
        @JvmField
        val campaignIdArg: String = app.actions.BasePage.Ids.nextExtraKey()
    }

    @JvmField
    var campaignId: String? = null
    /**
     * Stays null until a successful detail response arrives; onClick treats null as no coupon, no
     * path and no offers.
     */
    @JvmField
    var campaignDetail: com.almedex.ceptesok.model.response.GetCampaignDetailResponse? = null

    override fun assignObjects() {
        super.assignObjects()

        // Get campaign id from arguments
        this.campaignId = this.getStringArg(campaignIdArg)
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun onApiResponseReceive(
        endpoint: app.api2.ApiEndpoint,
        baseResponse: app.api2.BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // Only a successful campaign-detail response fills the screen; other endpoints and failed
        // responses are left to the super call above.
        if (endpoint === app.api2.ApiEndpoint.CAMPAIGN_DETAIL && success) {
            val response = baseResponse as com.almedex.ceptesok.model.response.GetCampaignDetailResponse
            val binding = this.binding

            this.campaignDetail = response

            // Load campaign image
            app.ui.util.loadImage(
                binding.ivCampaign,
                response.images?.firstOrNull()
                    ?.toG2MImage()
                    ?.getResizableImageUrlWithFit(540)
            )

            binding.tvTitle.setText(response.title)
            binding.tvContent.setHtmlText(response.content)

            if (!response.description.isNullOrBlank()) {
                binding.tvDescription.setVisible()
                binding.tvDescription.setText(response.description)
            } else {
                binding.tvDescription.setGone()
            }

            // Show coupon code if any
            val couponCode = response.couponCodes?.firstOrNull()?.code
            // Only the first coupon code is shown, and an empty code hides the box just as a
            // missing list does.
            if (couponCode.isNullOrEmpty()) {
                binding.llCouponCode.setGone()
            } else {
                binding.tvCouponCode.setText(couponCode)
                binding.llCouponCode.setVisible()
            }

            // Show recommended products if any
            if (!response.skuOffers.isNullOrEmpty()) {
                binding.llSkuOffersContainer.setVisible()
                binding.lytRecommendedProducts.loadProducts(response.skuOffers, null, null)

                binding.btnStartShopping.setText(this.getString(R.string.g2m_campaign_start_shopping))
            } else {
                binding.llSkuOffersContainer.setGone()

                binding.btnStartShopping.setText(this.getString(R.string.g2m_campaign_discover_products))
            }

            // The footer and button are made visible here, after campaignDetail has been set.
            binding.viewFooter.setVisible()
            binding.btnStartShopping.setVisible()
        }
    }

    override fun onClick(view: android.view.View) {
        if (view === this.binding.flShare) {
            // Share campaign
            app.ui.util.shareWebPage(
                this.baseActivity,
                this.getString(R.string.g2m_msg_invite_friend),
                this.campaignDetail?.path
            )
        } else if (view === this.binding.tvCopyToClipboard) {
            // Copy coupon code
            this.campaignDetail?.let {
                // Nothing is copied unless a first coupon code exists; the clip label is left
                // empty.
                it.couponCodes?.firstOrNull()?.code?.let { code ->
                    val activity = this.baseActivity
                    val message: String? = this.getString(R.string.coupon_code_copied)
                    (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText("", code))
                    if (message != null) {
                        android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
                    }

                }
            }
        } else if (view === this.binding.includeToolbar.llCart) {
            // Navigate to cart
            this.baseActivity.showActivityFragment(G2MCartFragment::class.java, flags = app.actions.BaseFragmentActivity.FLAG_FRAGMENT_FINISH_STACKED or app.actions.BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK)
        } else if (view === this.binding.btnStartShopping) {
            // Navigate to product list or home
            if (this.campaignDetail?.skuOffers.isNullOrEmpty()) {
                // Go home
                this.showActivityFragment(G2MDashboardFragment::class.java, flags = app.actions.BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_STACK)
            } else {
                // Go product list
                ProductListFragment2.ProductListLauncher.launch(this.baseActivity,
                    null, null, null, null, null, null, null, this.campaignId
                )
            }
        }
    }

    override fun onEventReceive(code: Int, vararg data: Any?) {
        super.onEventReceive(code, *data)

        when (code) {
            // Both cart events carry a possibly changed total, so either one rewrites the toolbar
            // price; a null total sets null text.
            app.cart.CartManager.cartSummaryEvent, app.cart.CartManager.cartDetailEvent -> {
                this.binding.includeToolbar.tvCartPrice.setText(
                    app.cart.CartManager.getInstance().totalPrice?.priceText
                )
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Load campaign
        val request = com.almedex.ceptesok.model.request.GetCampaignDetailRequest()
        request.campaignId = this.campaignId
        request.autoGoBackAllowedWhenErrorReceived = true
        this.sendRequest(request, true)
    }

    override fun onResumed() {
        super.onResumed()

        // Refreshed on resume because cart events sent while this screen was not showing may not
        // have updated the toolbar.
        this.binding.includeToolbar.tvCartPrice.setText(
            app.cart.CartManager.getInstance().totalPrice?.priceText
        )
    }

    override fun prepareUI() {
        super.prepareUI()

        this.binding.includeToolbar.toolbar.setTitle(this.getString(R.string.title_campaign))
        // The cart entry is shown only to logged-in users; otherwise it is gone and cannot be
        // clicked.
        this.binding.includeToolbar.llCart.visibility =
            if (app.checkout.LoginManager.getInstance().isLoggedIn) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        super.setListeners()

        this.binding.flShare.setOnClick(this)
        this.binding.tvCopyToClipboard.setOnClick(this)
        this.binding.includeToolbar.llCart.setOnClick(this)
        this.binding.btnStartShopping.setOnClick(this)
    }
}
