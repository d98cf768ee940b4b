/*
 * Shows one product offer: its name, description, price, stock, images, badges and installment
 * details, with actions to favourite, share, open the cart and open detail bottom sheets. When the
 * layout is ready the fragment sends the detail request. That response is parsed into mSkuOffer,
 * and the fragment then sends two follow-up requests keyed by the offer id. The personalized
 * request goes only to logged-in users and sets the favourite state. The addon-assembler request
 * fills in campaigns, installments and badges. Picking a variant sends the detail request again
 * with the new variant order. onCreated, onResumed and onPaused keep the shared PromotionManager
 * flags in step with this screen.
 */
package com.almedex.ceptesok.controller.fragment

import app.adapter.ImageAdapter
import app.repository.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.api2.ApiEndpoint
import app.api2.ApiRequest
import app.actions.BaseActivity
import app.actions.BasePage.Ids
import com.google.gson.Gson
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.ImageSliderActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.InstallmentPaymentBottomSheet
import com.almedex.ceptesok.controller.dialog.NutritionalValuesBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductCampaignsBottomSheet
import com.almedex.ceptesok.controller.dialog.ProductInformationBottomSheet
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.FragmentProductDetailBinding
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.ProductType
import com.almedex.ceptesok.model.enum_.QuantityType
import com.almedex.ceptesok.model.request.AddToFavouriteRequest
import com.almedex.ceptesok.model.request.DeleteFromFavouriteRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailAddonAssemblerRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailAddonAssemblerResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse
import com.almedex.ceptesok.view.widget.ProductDisplayBadgeView
import app.manager.InitConfigManager
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.ui.util.shareWebPageFallback
import kotlin.math.roundToInt
import app.checkout.CartManager
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.api2.BaseResponse
import app.util.Dimens

/**
 * Acts as its own click listener, so every clickable view registered in setListeners is routed
 * through onClick below.
 */
class ProductDetailFragment : BaseCepteSokFragment<FragmentProductDetailBinding>(), View.OnClickListener {
    /**
     * Forwards to the fragment's two-argument sendRequest, so request builders can end with
     * `.sendRequest(flag)` after `apply`. The JVM name keeps the compiled extension, which takes
     * (ApiRequest, boolean), apart from any inherited method of the same name and shape.
     */
    @JvmName("sendThisRequest")
    private fun ApiRequest.sendRequest(showProgress: Boolean) = sendRequest(this, showProgress)
    /**
     * Read from the arguments; it is sent with every detail request and passed to the
     * similar-products layout.
     */
    private var mProductId: String? = null
    /**
     * Null until the first successful detail response. Most UI code and every follow-up request
     * read their ids from it.
     */
    private var mSkuOffer: SkuOffer? = null
    /**
     * Kept so the campaign and installment bottom sheets can show the lists from the last
     * successful addon response.
     */
    private var mAddonAssembler: SkuOfferDetailAddonAssemblerResponse? = null
    /**
     * Checked with `== true` everywhere, so null counts as not favourite. It becomes true only
     * from the personalized response or a successful add.
     */
    private var mIsInFavorite: Boolean? = false
    /**
     * Starts from the arguments and is replaced when the user picks a variant. It is sent as the
     * string `vo` on the detail request.
     */
    private var mVariantOrder: Int? = null
    private var mProductType: ProductType? = null
    /**
     * Captured in onCreated and written back into PromotionManager on each resume.
     */
    private var mIsComeFromBanner: Boolean = false

    override fun isAddressAware(): Boolean = true
    override fun isLoginAware(): Boolean = true

    override fun isBottomNavigationVisible(): Boolean = false

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // A failed detail request only hides the progress dialog. The screen keeps whatever it
        // showed before.
        if (endpoint == ApiEndpoint.SKU_OFFER_DETAIL) {
            if (!success) {
                hideProgressDialog()
                return
            }

            handleSkuOfferDetailResponse(baseResponse)

            // Guests get no personalized request, so the progress dialog opened by
            // sendSkuOfferDetailRequest is closed here. For logged-in users,
            // handleSkuOfferDetailPersonalizedResponse closes it instead.
            if (!LoginManager.get().loggedIn) {
                hideProgressDialog()
                return
            }
        } else if (endpoint == ApiEndpoint.SKU_OFFER_DETAIL_PERSONALIZED) {
            // Handled whether or not the call succeeded. A failure or a different response type
            // becomes null through `as?`, which hides the dialog and marks the product as not
            // favourite.
            handleSkuOfferDetailPersonalizedResponse(baseResponse as? SkuOfferDetailPersonalizedResponse)
        } else if (endpoint == ApiEndpoint.SKU_OFFER_DETAIL_ADDON_ASSEMBLER && success) {
            // Only successful responses reach this hard cast. On failure the campaign and
            // installment rows keep their previous state.
            handleSkuOfferDetailAddonAssemblerResponse(baseResponse as SkuOfferDetailAddonAssemblerResponse)
        } else if (endpoint == ApiEndpoint.ADD_TO_FAVOURITE) {
            // Add and delete both re-enable the favourite icon whatever the outcome. Only a
            // successful add is reported to analytics.
            handleAddOrDeleteFavorite(true, success)
            if (success) {
                AnalyticsTracker.get().trackAddToFavorites(mSkuOffer)
            }
        } else if (endpoint == ApiEndpoint.DELETE_FROM_FAVOURITE) {
            handleAddOrDeleteFavorite(false, success)
        }
    }

    private fun handleSkuOfferDetailPersonalizedResponse(
        response: SkuOfferDetailPersonalizedResponse?,
    ) = binding.run {
        hideProgressDialog()

        // A null response or a missing flag both fall back to not favourite.
        mIsInFavorite = response?.isFavouriteProduct ?: false
        refreshFavoriteUI()
    }

    private fun handleSkuOfferDetailAddonAssemblerResponse(
        response: SkuOfferDetailAddonAssemblerResponse,
    ) = binding.run {
        mAddonAssembler = response

        // The campaign row appears only for a non-empty promotion list, and the count label shows
        // that list's size.
        includeItems.clCampaign.isVisible = response.promotions?.isNotEmpty() == true
        includeItems.tvCampaignCount.text = "${response.promotions?.size}"

        // Both conditions are needed: the SKU must allow installments and the addon response must
        // list at least one installment option.
        includeItems.clInstallmentPayment.isVisible =
            mSkuOffer?.sku?.installmentEnabled == true &&
                    response.installments?.isNotEmpty() == true
        val installmentDetails = response.installmentDetails

        if (installmentDetails != null) {
            includeItems.clInstallmentDetail.isVisible = true

            // A non-blank badge text takes over the badge area, so the two speciality image badges
            // are hidden.
            if (!installmentDetails.installmentBadge.isNullOrBlank()) {
                cvInstallmentBadge.isVisible = true
                ivFirstBadge.isVisible = false
                ivSecondBadge.isVisible = false

                // The text is split on single spaces. Exactly four words are spread over three
                // lines: "a b c d" gives "a b", "c" and "d". Any other word count shows the whole
                // text on the middle line alone.
                val parts = installmentDetails.installmentBadge.split(" ")
                if (parts.size == 4) {
                    tvInstallmentBadgeFirstLine.isVisible = true
                    tvInstallmentBadgeFirstLine.text = "${parts[0]} ${parts[1]}"
                    tvInstallmentBadgeSecondLine.text = parts[2]
                    tvInstallmentBadgeThirdLine.isVisible = true
                    tvInstallmentBadgeThirdLine.text = parts[3]
                } else {
                    tvInstallmentBadgeFirstLine.isVisible = false
                    tvInstallmentBadgeSecondLine.text = installmentDetails.installmentBadge
                    tvInstallmentBadgeThirdLine.isVisible = false
                }

                // Only the MARKET app type gets the orange card background. Every other type uses
                // the primary background colour.
                if (appType == AppType.MARKET) {
                    cvInstallmentBadge.setCardBackgroundColor(requireContext().getColor(R.color.orange))
                } else {
                    cvInstallmentBadge.setCardBackgroundColor(requireContext().getColor(R.color.color_bg_primary))
                }
            } else {
                cvInstallmentBadge.isVisible = false
            }

            // Missing values fall back to 0 and an empty price. For example, count 6 with price
            // text P gives an amount line "6x P" with P highlighted, and "6 " plus the installment
            // string is highlighted inside the info text.
            val installmentCount = installmentDetails.installmentCount ?: 0
            val installmentPrice = installmentDetails.installmentAmount?.priceText ?: ""

            val installmentStepText = "$installmentCount ${getString(R.string.installment_text)}"
            includeItems.tvInstallmentInfo.setHighlightedText(
                text = installmentDetails.installmentInfo ?: "",
                highlightText = installmentStepText,
                highlightColorRes = R.color.dark_gray,
                textColorRes = R.color.dark_gray
            )
            includeItems.tvInstallmentAmount.setHighlightedText(
                text = "${installmentCount}x $installmentPrice",
                highlightText = installmentPrice,
                highlightColorRes = R.color.dark_gray,
                textColorRes = R.color.color_bg_primary
            )
        } else {
            includeItems.clInstallmentDetail.isVisible = false
            cvInstallmentBadge.isVisible = false
        }

        // Must run after cvInstallmentBadge visibility is set above, because applyProductBadges
        // reads it to reserve a slot and to hide the speciality images.
        applyProductBadges()

        // Shows only the first badge promotion. Null is passed through when there is none.
        binding.badgePromotionView.bindPromotion(
            promotion = mAddonAssembler?.badgePromotions?.firstOrNull(),
            inverted = false,
        )
    }

    /**
     * Called from both refreshUI and the addon handler. Whichever runs last decides the badge
     * area, since the installment badge visibility may change between the two calls.
     */
    private fun applyProductBadges() = binding.run {
        val badges = mSkuOffer?.resolveDisplayBadges().orEmpty()
        // One slot is taken by the installment badge when it is shown
        val maxBadgeCount = 4 - if (cvInstallmentBadge.isVisible) 1 else 0
        // The cap is 3 or 4, so maxOf only guards against a negative take. For example, five
        // badges with the installment badge shown leaves three.
        val visibleBadges = badges.take(maxOf(maxBadgeCount, 0))

        // Cleared first so that repeated calls do not stack badge views.
        llProductDisplayBadges.removeAllViews()
        llProductDisplayBadges.isVisible = visibleBadges.isNotEmpty()

        // Because the cap is at least 3, a non-empty badge list always gives at least one visible
        // badge. Display badges therefore replace the speciality images completely.
        if (badges.isNotEmpty()) {
            ivFirstBadge.isVisible = false
            ivSecondBadge.isVisible = false

            visibleBadges.forEachIndexed { _, badge ->
                val badgeView = ProductDisplayBadgeView(requireContext()).apply {
                    bindBadge(badge, ProductDisplayBadgeView.BadgeStyle.DETAIL)
                }
                // Each badge is a 52 dp square converted to pixels. For example, density 2.0 gives
                // 104 px.
                llProductDisplayBadges.addView(
                    badgeView,
                    LinearLayout.LayoutParams(
                        (52 * requireContext().resources.displayMetrics.density).roundToInt(),
                        (52 * requireContext().resources.displayMetrics.density).roundToInt(),
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.default_margin)
                    }
                )
            }
            // Skips the speciality-image fallback below once display badges are shown.
            return@run
        }

        // The fallback uses the first two values of the first speciality attribute as image
        // badges. They are hidden whenever the installment badge is visible.
        val firstPromotion = mSkuOffer?.product?.attributeMap?.specialities?.firstOrNull()
        val valueList = firstPromotion?.values
        val firstBadge = valueList?.getOrNull(0)
        val secondBadge = valueList?.getOrNull(1)

        ivFirstBadge.isVisible = firstBadge != null && !cvInstallmentBadge.isVisible
        ivSecondBadge.isVisible = secondBadge != null && !cvInstallmentBadge.isVisible

        if (firstBadge != null) {
            // The image is requested through a fit URL of size 120. It is loaded even when the
            // view stays hidden because of the installment badge.
            ivFirstBadge.loadImage(firstBadge.images?.firstOrNull()?.getResizableImageUrlWithFit(120))
        }
        if (secondBadge != null) {
            ivSecondBadge.loadImage(secondBadge.images?.firstOrNull()?.getResizableImageUrlWithFit(120))
        }
    }

    override fun assignObjects() {
        super.assignObjects()

        mProductId = getStringArg(EXTRA_PRODUCT_ID)
        mVariantOrder = getIntArg(EXTRA_VARIANT_ORDER)

        // The type is read only when the key exists. API 33 and above use the typed
        // getSerializable, and older versions use a soft cast, so a value of the wrong type
        // becomes null.
        val productType = if (arguments?.containsKey(EXTRA_PRODUCT_TYPE) == true) {
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(EXTRA_PRODUCT_TYPE, ProductType::class.java)
                } else {
                    args.getSerializable(EXTRA_PRODUCT_TYPE) as? ProductType
                }
            }
        } else {
            null
        }
        // A missing or unreadable type falls back to NORMAL, matching what show() writes for
        // anything that is not HOT.
        mProductType = productType ?: ProductType.NORMAL

        // mImageListAdapter is lateinit, so it has to be assigned here before prepareUI attaches
        // it or refreshUI submits images to it.
        val adapterData = ImageAdapter()
        adapterData.onImageClick = { onImageClick(it) }
        mImageListAdapter = adapterData
    }

    private fun addOrDeleteFromFavourites() = LoginManager.get().requireLogin({
        // The icon stays unclickable until the favourite response arrives, which keeps a second
        // tap from sending another request. handleAddOrDeleteFavorite turns it back on.
        binding.ivFavorite.isClickable = false
        if (mIsInFavorite == true) {
            sendDeleteFavouriteRequest()
        } else {
            sendAddToFavouriteRequest()
        }
    }, false)

    /**
     * Burada biz sku offer detail response başarılı döndüğünde bunu
     * çalıştırıyoruz.
     */
    private fun handleSkuOfferDetailResponse(
        response: BaseResponse,
    ) = binding.run {
        // The offer is parsed from the raw response string with Gson instead of using a typed
        // response object.
        mSkuOffer = Gson().fromJson(response.responseString, SkuOffer::class.java)

        productDetailSimilarProductsLayout.bind(
            productId = mProductId,
            skuOffer = mSkuOffer,
        )

        variantsLayout.bindSkuOffer(
            mSkuOffer!!,
            mVariantOrder
        )

        // Both follow-up requests read mSkuOffer.id, so they must be sent after the parse above.
        sendSkuOfferDetailPersonalizedRequest()
        sendSkuOfferDetailAddonAssemblerRequest()

        refreshUI()

        // Analytics sees the offer after the screen has been refreshed with it.
        AnalyticsTracker.get().trackViewItem(mSkuOffer)
    }

    private fun handleAddOrDeleteFavorite(newFavoriteState: Boolean, success: Boolean) = binding.run {
        // Local favourite state changes only when the server call succeeded. The icon is made
        // clickable again in both cases.
        if (success) {
            mIsInFavorite = newFavoriteState
            refreshFavoriteUI()
        }
        ivFavorite.isClickable = true
    }

    private fun onImageClick(position: Int) {
        // Uses the adapter's current list, so the slider opens with the images currently shown,
        // each requested at size 800, starting at the tapped position.
        val urls = mImageListAdapter.currentList.map { image -> image.getResizableImageUrl(800) }
        ImageSliderActivity.start(baseActivity, ArrayList(urls), position)
    }

    private fun onVariantSelect(selectedVariant: Variant?) {
        // A null variant clears the order. The detail request is then sent again and rebuilds the
        // whole screen, including both follow-up requests.
        mVariantOrder = selectedVariant?.offer?.variantOrder
        sendSkuOfferDetailRequest()
    }

    private fun refreshUI() = binding.run {
        mSkuOffer?.let { skuOffer ->
            tvSkuOfferName.text = skuOffer.product?.name
            tvSkuOfferDescription.text = skuOffer.product?.description
            tvSkuOfferDescription.isVisible = !skuOffer.product?.description.isNullOrBlank()
            tvSkuOfferId.text = skuOffer.external?.skuId

            includeItems.clNutritionalValues.isVisible =
                skuOffer.product?.attributeMap?.nutritionFacts?.isNotEmpty() == true
            // The return-conditions row is shown only in the DROPSHIPPING app when the SKU allows
            // refunds.
            includeItems.clReturnConditions.isVisible =
                skuOffer.sku?.refundEnabled == true && appType == AppType.DROPSHIPPING

            // EACH quantities truncate the maximum to a whole number with the piece label, so 5.0
            // gives "5 " plus that label. Other types keep the raw maximum with the weight label.
            val quantityText = if (skuOffer.sku?.cartQuantity?.quantityType == QuantityType.EACH) {
                "${skuOffer.sku?.cartQuantity?.maximum?.toInt() ?: 0} ${getString(R.string.piece)}"
            } else {
                "${skuOffer.sku?.cartQuantity?.maximum} ${getString(R.string.kgal)}"
            }

            // Only the MARKET app type shows the per-product maximum quantity. Other types show
            // the generic basket limit message.
            if (appType == AppType.MARKET) {
                tvLegalNoticeMaxStock.text = getString(R.string.product_detail_max_stock_error, quantityText)
            } else {
                tvLegalNoticeMaxStock.text = getString(R.string.cart_max_basket_error)
            }

            // The shipping block appears only when the SKU has a delivery date. Its title comes
            // from the init config.
            if (!skuOffer.sku?.shippingDeliveryDate.isNullOrBlank()) {
                tvShippingTitle.text = InitConfigManager.getInstance().initConfig?.pdpShippingDeliveryTitle
                tvShippingDate.text = skuOffer.sku?.shippingDeliveryDate
                clShipping.setVisible()
            } else {
                clShipping.setGone()
            }

            if (skuOffer.prices?.original?.value != skuOffer.prices?.discounted?.value) {
                priceLayout.setBalances(
                    skuOffer.prices?.original,
                    skuOffer.prices?.discounted,
                    Dimens.DEFAULT_PRICE_TEXT_SIZE,
                    Dimens.DEFAULT_FULL_PRICE_TEXT_SIZE
                )
            } else {
                priceLayout.setBalances(
                    skuOffer.prices?.original,
                    skuOffer.prices?.discounted,
                    Dimens.DEFAULT_PRICE_TEXT_SIZE,
                    Dimens.DEFAULT_FULL_PRICE_TEXT_SIZE
                )
            }

            // In-stock offers show the add/remove cart control bound to this offer. Otherwise only
            // the out-of-stock button is shown.
            if (skuOffer.hasStock == true) {
                productDetailAddRemoveToCartButtonLayout.setSkuOffer(skuOffer)
                productDetailAddRemoveToCartButtonLayout.isVisible = true
                btnOutOfStock.isVisible = false
            } else {
                productDetailAddRemoveToCartButtonLayout.isVisible = false
                btnOutOfStock.isVisible = true
            }

            // Images and the indicator's page count both come from variantImageOrOfferImage, which
            // keeps the dots in step with the pager pages.
            mImageListAdapter.submitList(skuOffer.variantImageOrOfferImage)
            setIndicatorProperties()
        }
        // Runs even when mSkuOffer is null. It then clears the display badges and hides the
        // speciality images.
        applyProductBadges()
    }

    private fun setIndicatorProperties() = binding.indicatorView.run {
        // Dot width, height and gap are all 8 dp rounded to whole pixels. For example, density 3.0
        // gives 24.
        val sliderSize = (8 * context.resources.displayMetrics.density).roundToInt().toFloat()
        setSliderWidth(sliderSize)
        setSliderHeight(sliderSize)
        setSliderGap(sliderSize)
        // The page count is 0 when the offer or its image list is missing.
        setPageSize(mSkuOffer?.variantImageOrOfferImage?.size ?: 0)

        notifyDataChanged()
    }

    private fun sendSkuOfferDetailAddonAssemblerRequest() {
        // Shows progress and turns off automatic server error messages. A failure only leaves the
        // campaign and installment rows unchanged.
        SkuOfferDetailAddonAssemblerRequest().apply {
            receiver = this@ProductDetailFragment
            skuOfferId = mSkuOffer?.id
            isShowAutoServerErrorMessageAllowed = false
        }.sendRequest(true)
    }

    private fun sendSkuOfferDetailPersonalizedRequest() {
        // Guests get no personalized call. The detail handler closes the progress dialog for them
        // instead.
        if (LoginManager.get().loggedIn) {
            SkuOfferDetailPersonalizedRequest().apply {
                receiver = this@ProductDetailFragment
                skuOfferId = mSkuOffer?.id
                isShowAutoServerErrorMessageAllowed = false
            }.sendRequest(false)
        }
    }

    /**
     * Adding sends the offer, product and SKU ids. Deleting below sends only the SKU id.
     */
    private fun sendAddToFavouriteRequest() = AddToFavouriteRequest().apply {
        receiver = this@ProductDetailFragment
        skuOfferId = mSkuOffer?.id
        productId = mSkuOffer?.product?.id
        skuId = mSkuOffer?.sku?.id
    }.sendRequest(true)

    private fun sendDeleteFavouriteRequest() = DeleteFromFavouriteRequest().apply {
        receiver = this@ProductDetailFragment
        skuId = mSkuOffer?.sku?.id
    }.sendRequest(true)

    private fun sendSkuOfferDetailRequest() {
        // The dialog is opened here and the request itself is sent without progress. The detail
        // handler or the personalized handler closes the dialog later.
        showProgressDialog()

        SkuOfferDetailRequest().apply {
            receiver = this@ProductDetailFragment
            productId = mProductId
            productType = mProductType
            vo = mVariantOrder?.toString()
            // When the detail request fails, the screen is allowed to navigate back automatically.
            isAutoGoBackAllowedWhenErrorReceived = true
        }.sendRequest(false)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Triggers the first load. Each later load comes only from a variant selection.
        sendSkuOfferDetailRequest()
    }

    override fun onResumed() {
        super.onResumed()
        // Restores the promotion and dropshipping flags captured in onCreated each time this
        // screen comes back to the foreground.
        PromotionManager.get().promotionSet = mIsComeFromBanner
        PromotionManager.get().dropshippingFlag = mIsComeFromBanner
        binding.includeToolbar.tvCartPrice.text = CartManager.get().priceToPay?.priceText
    }

    override fun onPaused() {
        super.onPaused()
        // The flags are cleared while the screen is paused, so other screens do not see this
        // screen's promotion state.
        PromotionManager.get().promotionSet = false
        PromotionManager.get().dropshippingFlag = false
    }

    override fun onCreated() {
        super.onCreated()
        // The promotion flag is captured once at creation. A pending market flag also counts as
        // banner origin and is then consumed by resetting it.
        mIsComeFromBanner = PromotionManager.get().promotionSet

        if (PromotionManager.get().marketFlag && !mIsComeFromBanner) {
            mIsComeFromBanner = true
        }
        PromotionManager.get().marketFlag = false
    }

    override fun prepareUI() = binding.run {
        super.prepareUI()

        // Attaches the adapter created in assignObjects.
        vpPhotos.adapter = mImageListAdapter

        // The cart shortcut in the toolbar appears only for logged-in users.
        includeToolbar.llCart.isVisible = LoginManager.get().loggedIn
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        // Cart summary and cart detail events keep the toolbar price in step with CartManager.
        if (eventCode == CartManager.cartSummaryEvent ||
            eventCode == CartManager.cartDetailEvent) {
            binding.includeToolbar.tvCartPrice.text = CartManager.get().priceToPay?.priceText
        }
    }

    override fun setListeners() = binding.run {
        super.setListeners()

        flShare.setOnClick(this@ProductDetailFragment)
        ivFavorite.setOnClick(this@ProductDetailFragment)
        includeToolbar.llCart.setOnClick(this@ProductDetailFragment)
        includeItems.clProductInformation.setOnClick(this@ProductDetailFragment)
        includeItems.clCampaign.setOnClick(this@ProductDetailFragment)
        includeItems.clNutritionalValues.setOnClick(this@ProductDetailFragment)
        includeItems.clReturnConditions.setOnClick(this@ProductDetailFragment)
        includeItems.clInstallmentPayment.setOnClick(this@ProductDetailFragment)
        includeItems.clInstallmentDetail.setOnClick(this@ProductDetailFragment)

        // Forwards pager scroll and selection to the dot indicator.
        vpPhotos.registerOnPageChangeCallback(onImageChangeCallback)

        // Variant picks re-request the detail through onVariantSelect.
        variantsLayout.callback = ::onVariantSelect
    }

    override fun onClick(view: View?) {
        if (view == binding.flShare) {
            AnalyticsTracker.get().trackShareProduct(mSkuOffer, ProductDetailFragment::class.java.name)
            // The product path is passed as text, along with a fallback message for sharing.
            shareWebPageFallback(
                baseActivity,
                getString(R.string.your_product_info_share_fallback),
                mSkuOffer?.product?.path.toString()
            )
        } else if (view == binding.ivFavorite) {
            addOrDeleteFromFavourites()
        } else if (view == binding.includeToolbar.llCart) {
            CartFragment.show(baseActivity)
        } else if (view == binding.includeItems.clCampaign) {
            openCampaignsBottomSheet()
        } else if (view == binding.includeItems.clProductInformation) {
            openInformationBottomSheet()
        } else if (view == binding.includeItems.clNutritionalValues) {
            openNutritionalValuesBottomSheet()
        } else if (view == binding.includeItems.clInstallmentPayment ||
            view == binding.includeItems.clInstallmentDetail) {
            openInstallmentPaymentBottomSheet()
        } else if (view == binding.includeItems.clReturnConditions) {
            val refundPolicyText = InitConfigManager.getInstance().initHtmlResources?.refundPolicyText
            // The refund sheet opens only when the init config provides HTML. Otherwise the tap
            // does nothing.
            if (refundPolicyText != null) {
                WebViewBottomSheet()
                    .setTitle(getString(R.string.refund_policy))
                    .setHtmlContent(refundPolicyText)
                    .show(baseActivity)
            }
        }
    }

    private fun openCampaignsBottomSheet() {
        // Reads the last successful addon response. Before that response arrives, null is passed
        // through.
        ProductCampaignsBottomSheet()
            .setCampaigns(mAddonAssembler?.promotions)
            .show(baseActivity)
    }

    private fun openInformationBottomSheet() {
        ProductInformationBottomSheet()
            .setSkuOffer(mSkuOffer)
            .show(baseActivity)
    }

    private fun openNutritionalValuesBottomSheet() {
        // Passes the nutrition facts from the current offer, which are null until the detail
        // response has been parsed.
        NutritionalValuesBottomSheet.show(baseActivity, mSkuOffer?.product?.attributeMap?.nutritionFacts)
    }

    private fun openInstallmentPaymentBottomSheet() {
        InstallmentPaymentBottomSheet().setData(mAddonAssembler?.installments).show(baseActivity)
    }

    private fun refreshFavoriteUI() = binding.run {
        // The icon, its tag and its content description are all switched together, so the tag and
        // description always match the displayed state.
        if (mIsInFavorite == true) {
            ivFavorite.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_product_detail_favorite_icon_selected))
            ivFavorite.tag = "favorite"
            ivFavorite.contentDescription = "favorite"
        } else {
            ivFavorite.setImageDrawable(baseActivity.getDrawable(R.drawable.ic_product_detail_favorite_icon))
            ivFavorite.tag = "unfavorite"
            ivFavorite.contentDescription = "unfavorite"
        }
    }

    /**
     * Created with the fragment and registered in setListeners. It only forwards pager events to
     * the indicator view.
     */
    private val onImageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicatorView.onPageSelected(position)
        }
    }

    private lateinit var mImageListAdapter: ImageAdapter

    companion object {
        /**
         * Static entry points that reach the private favourite toggle and image-click handlers
         * from outside the class.
         */
        @JvmStatic fun runAction(fragment: ProductDetailFragment) = fragment.addOrDeleteFromFavourites()

        @JvmStatic fun dispatchImageClick(fragment: ProductDetailFragment, position: Int) = fragment.onImageClick(position)

        /**
         * The argument keys come from Ids.nextExtraKey(). show() writes them and assignObjects
         * reads them back.
         */
        private val EXTRA_PRODUCT_ID = Ids.nextExtraKey()
        private val EXTRA_PRODUCT_TYPE = Ids.nextExtraKey()
        private val EXTRA_VARIANT_ORDER = Ids.nextExtraKey()
        fun show(
            activity: BaseActivity<*>,
            productId: String?,
            variantOrder: Int?,
            productType: ProductType?,
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_PRODUCT_ID, productId)
            // The variant order is stored only when given, so the key is absent for a null order.
            variantOrder?.let {
                bundle.putInt(EXTRA_VARIANT_ORDER, it)
            }
            // Any type other than HOT, including null, is stored as NORMAL.
            when (productType) {
                ProductType.HOT -> bundle.putSerializable(EXTRA_PRODUCT_TYPE, ProductType.HOT)
                else -> bundle.putSerializable(EXTRA_PRODUCT_TYPE, ProductType.NORMAL)
            }
            activity.showNestedFragment(ProductDetailFragment::class.java, bundle)
        }
    }

}
