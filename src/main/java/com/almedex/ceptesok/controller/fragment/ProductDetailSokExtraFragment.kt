/*
 * Shows a product detail screen: it loads one offer by product id and optional variant order, then
 * fills in prices, stock, images, badges, installments, delivery estimate, favourite state and a
 * tabbed preview. onLayoutReady sends the detail request, and onApiResponseReceive routes each
 * endpoint's response to its handler. The detail handler parses the offer into mSkuOffer and sends
 * the personalized, addon assembler and estimated delivery requests, whose handlers add to the
 * same views. mSkuOffer and mAddonAssembler together decide which tabs exist, so setupTabs runs
 * after both the detail and the addon responses. Picking a variant stores its order and reruns the
 * whole chain.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.ImageSliderActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.InstallmentPaymentBottomSheet
import com.almedex.ceptesok.databinding.FragmentProductDetailSokExtraBinding
import com.almedex.ceptesok.model.entity.CoreInformation
import com.almedex.ceptesok.model.entity.NutritionFacts
import com.almedex.ceptesok.model.entity.Variant
import com.almedex.ceptesok.model.request.AddToFavouriteRequest
import com.almedex.ceptesok.model.request.DeleteFromFavouriteRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailAddonAssemblerRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailEstimatedDeliveryRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailPersonalizedRequest
import com.almedex.ceptesok.model.request.SkuOfferDetailRequest
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailAddonAssemblerResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailEstimatedDeliveryResponse
import com.almedex.ceptesok.model.response.SkuOfferDetailPersonalizedResponse
import com.almedex.ceptesok.view.widget.ProductDisplayBadgeView
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import app.checkout.DeeplinkRouter
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.checkout.CartManager
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setVisible
import app.ui.util.setOnClick
import app.ui.util.shareWebPageFallback
import app.adapter.NutritionFactsAdapter
import app.adapter.CampaignAdapter
import app.adapter.ImageAdapter
import app.adapter.CoreInformationAdapter
import app.adapter.TechnicalDetailsAdapter
import app.actions.BaseActivity
import app.actions.BasePage
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.util.Dimens
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Also serves as the click listener for every view registered in setListeners; onClick tells them
 * apart by comparing the view with the binding's views.
 */
class ProductDetailSokExtraFragment : BaseCepteSokFragment<FragmentProductDetailSokExtraBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Goes through the private toggle, so the login gate and the disabled icon apply as they
         * do for an ordinary tap.
         */
        @JvmStatic fun toggleFavouriteClick(fragment: ProductDetailSokExtraFragment) = fragment.addOrDeleteFromFavourites()

        /**
         * Returns whatever DeeplinkRouter.handleUri returns for the url, unchanged.
         */
        @JvmStatic fun openCampaignLink(url: String?): Any = DeeplinkRouter.getInstance().handleUri(url)

        @JvmStatic fun handleImageClick(fragment: ProductDetailSokExtraFragment, position: Int) = fragment.onImageClick(position)

        /**
         * Both keys come from BasePage.Ids.nextExtraKey and are used by show to write the
         * arguments and by assignObjects to read them back.
         */
        private val EXTRA_PRODUCT_ID = BasePage.Ids.nextExtraKey()
        private val EXTRA_VARIANT_ORDER = BasePage.Ids.nextExtraKey()

        /**
         * A null variant order leaves its key out of the bundle, and assignObjects then reads
         * whatever getIntArg gives for a missing key.
         */
        fun show(activity: BaseActivity<*>, productId: String?, variantOrder: Int?) {
            val bundle = Bundle().apply {
                putString(EXTRA_PRODUCT_ID, productId)
                variantOrder?.let { putInt(EXTRA_VARIANT_ORDER, it) }
            }
            activity.showNestedFragment(ProductDetailSokExtraFragment::class.java, bundle)
        }
    }

    /**
     * Declaration order is not the order on screen; setupTabs adds tabs in its own order, and
     * openTabsView passes the constant names to the tabs screen.
     */
    enum class TabType(val titleResId: Int) {
        PRODUCT_DESCRIPTION(R.string.productDescription),
        OTHER_INFO(R.string.otherInfo),
        CANCELLATION_AND_REFUND(R.string.refund_title),
        TECHNICAL_DETAILS(R.string.technical_details),
        CAMPAIGNS(R.string.campaigns),
        NUTRITIONAL_VALUES(R.string.nutritional_values)
    }

    private var mProductId: String? = null
    private var mVariantOrder: Int? = null

    /**
     * Set only by handleSkuOfferDetailResponse; every other method reads it through safe calls
     * except the variant and other-info steps, which assert it is non-null.
     */
    private var mSkuOffer: SkuOffer? = null

    /**
     * Stays null until the first successful addon response and is kept across variant reloads
     * until the next success replaces it.
     */
    private var mAddonAssembler: SkuOfferDetailAddonAssemblerResponse? = null
    /**
     * Rebuilt each time the other-info tab preview is shown, so it only holds data while that tab
     * is selected.
     */
    private var mCoreInformation: ArrayList<CoreInformation>? = null
    private lateinit var mImageListAdapter: ImageAdapter

    private var mIsComeFromBanner = false
    /**
     * Nullable, but every check compares with true, so null acts as not favourite.
     */
    private var mIsInFavorite: Boolean? = false

    /**
     * Tab types now shown, in order; setupTabs compares a freshly built list against it to decide
     * whether the tab strip must be rebuilt.
     */
    private val mTabTypes = mutableListOf<TabType>()
    /**
     * Index into mTabTypes of the selected tab; updateTabContent ignores it when it is out of
     * range, and openTabsView passes it on.
     */
    private var mCurrentTabIndex = 0

    /**
     * Forwards the photo pager's scroll offsets and selected page to indicatorView, so the dots
     * follow a swipe.
     */
    private val onImageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.indicatorView.onPageSelected(position)
        }
    }

    /**
     * mImageListAdapter is lateinit, so it must be set here before prepareUI attaches it to the
     * pager or onImageClick reads its list.
     */
    override fun assignObjects() {
        super.assignObjects()

        mProductId = getStringArg(EXTRA_PRODUCT_ID)
        mVariantOrder = getIntArg(EXTRA_VARIANT_ORDER)

        mImageListAdapter = ImageAdapter()
        mImageListAdapter.onImageClick = { position -> onImageClick(position) }
    }

    override fun isAddressAware() = true

    override fun isBottomNavigationVisible() = false

    override fun isLoginAware() = true

    /**
     * Every endpoint first goes through the base handler; only the six detail and favourite
     * endpoints have local handling, and the rest fall into the empty else.
     */
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when (endpoint) {
            // The progress dialog shown by sendSkuOfferDetailRequest is hidden here on failure or
            // for a logged-out user; for a logged-in user the personalized response hides it
            // instead.
            ApiEndpoint.SKU_OFFER_DETAIL -> {
                if (!success) {
                    hideProgressDialog()
                } else {
                    handleSkuOfferDetailResponse(baseResponse)
                    if (!LoginManager.getInstance().isLoggedIn) {
                        hideProgressDialog()
                    }
                }
            }

            // Handled even on failure; a failed or mismatched response casts to null, which clears
            // the favourite state.
            ApiEndpoint.SKU_OFFER_DETAIL_PERSONALIZED ->
                handleSkuOfferDetailPersonalizedResponse(baseResponse as? SkuOfferDetailPersonalizedResponse)

            ApiEndpoint.SKU_OFFER_DETAIL_ESTIMATED_DELIVERY -> {
                // A failure passes null, which the handler treats like blank text and hides the
                // delivery block.
                handleSkuOfferDetailEstimatedDeliveryResponse(if (success) baseResponse as? SkuOfferDetailEstimatedDeliveryResponse else null)
            }

            // Only a success reaches the handler, so a failed call leaves the installment section
            // and mAddonAssembler as they were.
            ApiEndpoint.SKU_OFFER_DETAIL_ADDON_ASSEMBLER -> if (success) handleSkuOfferDetailAddonAssemblerResponse(
                baseResponse as SkuOfferDetailAddonAssemblerResponse
            )

            // Success or not, the handler makes the favourite icon clickable again; analytics is
            // only sent on success.
            ApiEndpoint.ADD_TO_FAVOURITE -> {
                handleAddOrDeleteFavorite(isFavorite = true, success)
                if (success) AnalyticsTracker.getInstance().trackAddToFavorites(mSkuOffer)
            }

            ApiEndpoint.DELETE_FROM_FAVOURITE -> handleAddOrDeleteFavorite(
                isFavorite = false,
                success
            )

            else -> {}
        }
    }

    override fun onClick(view: View?) {
        // Shares the product's web path with a fixed message after logging the share with this
        // class's name.
        if (view == binding.flShare) {
            AnalyticsTracker.getInstance().trackShareProduct(
                mSkuOffer,
                ProductDetailSokExtraFragment::class.java.name
            )
            val activity = baseActivity
            val text = getString(R.string.weFindedAProductForYouFromCepteSok)
            val path = mSkuOffer?.product?.path
            activity.shareWebPageFallback(text, path.toString())
        } else if (view == binding.ivFavorite) {
            addOrDeleteFromFavourites()
        } else if (view == binding.includeToolbar.llCart) {
            CartFragment.show(baseActivity)
        } else if (view == binding.clInstallmentDetail) {
            openInstallmentPaymentBottomSheet()
        } else if (view == binding.includeItems.tvSeeAll) {
            openTabsView()
        }
    }

    override fun onCreated() {
        super.onCreated()
        // The banner flag is set when the promotion flag was set or the market flag was raised;
        // the market flag is then reset, so it counts for only one screen.
        mIsComeFromBanner = PromotionManager.getInstance().promotionSet
        if (!mIsComeFromBanner && PromotionManager.getInstance().marketFlag) {
            mIsComeFromBanner = true
        }
        PromotionManager.getInstance().marketFlag = false
    }

    /**
     * Only the two cart events refresh the toolbar price; every other event stops after the base
     * handler.
     */
    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        if (eventCode != CartManager.cartSummaryEvent && eventCode != CartManager.cartDetailEvent) {
            return
        }
        binding.includeToolbar.tvCartPrice.text =
            CartManager.getInstance().priceToPay?.priceText
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        sendSkuOfferDetailRequest()
    }

    /**
     * Clears the global promotion flags while this screen is not in front, and onResumed writes
     * this screen's saved value back.
     */
    override fun onPaused() {
        super.onPaused()
        PromotionManager.getInstance().promotionSet = false
        PromotionManager.getInstance().dropshippingFlag = false
    }

    override fun onResumed() {
        super.onResumed()
        PromotionManager.getInstance().promotionSet = mIsComeFromBanner
        PromotionManager.getInstance().dropshippingFlag = mIsComeFromBanner
        binding.includeToolbar.tvCartPrice.text =
            CartManager.getInstance().priceToPay?.priceText
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.vpPhotos.adapter = mImageListAdapter
        // The cart shortcut is shown only to logged-in users.
        binding.includeToolbar.llCart.visibility =
            if (LoginManager.getInstance().isLoggedIn) View.VISIBLE else View.GONE
        binding.includeToolbar.toolbar.title = ""
    }

    override fun setListeners() {
        super.setListeners()
        binding.flShare.setOnClick(this)
        binding.ivFavorite.setOnClick(this)
        binding.includeToolbar.llCart.setOnClick(this)
        binding.clInstallmentDetail.setOnClick(this)
        binding.includeItems.tvSeeAll.setOnClick(this)
        binding.vpPhotos.registerOnPageChangeCallback(onImageChangeCallback)
        // A variant pick calls onVariantSelect, which reloads the whole offer for that variant.
        binding.variantsLayout.setCallback(::onVariantSelect)
        binding.includeItems.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0.
                mCurrentTabIndex = tab?.position ?: 0
                updateTabContent()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The body runs only once login is satisfied; the icon is made unclickable until
     * handleAddOrDeleteFavorite gets the add or delete response, which blocks repeated taps.
     */
    private fun addOrDeleteFromFavourites() {
        LoginManager.getInstance().requireLogin({
            binding.ivFavorite.isClickable = false
            if (mIsInFavorite == true) {
                sendDeleteFavouriteRequest()
            } else {
                sendAddToFavouriteRequest()
            }
        }, false)
    }

    /**
     * Rebuilds the badge column from scratch, so it can be called after each response without
     * stacking duplicate views.
     */
    private fun applyProductBadges() {
        val badges = mSkuOffer?.resolveDisplayBadges() ?: listOf()
        // The installment badge takes one of the four badge slots when shown.
        val maxBadges = if (binding.cvInstallmentBadge.visibility == View.VISIBLE) 3 else 4
        val visibleBadges = badges.take(maxBadges)

        binding.llProductDisplayBadges.removeAllViews()
        binding.llProductDisplayBadges.visibility =
            if (visibleBadges.isEmpty()) View.GONE else View.VISIBLE

        visibleBadges.forEach { badge ->
            val badgeView = ProductDisplayBadgeView(requireContext())
            badgeView.bindBadge(badge, ProductDisplayBadgeView.BadgeStyle.DETAIL)
            // 52 dp in pixels, for example 52 × 3.0 density = 156 px square per badge.
            val size = (52 * requireContext().resources.displayMetrics.density).roundToInt()
            val params = LinearLayout.LayoutParams(size, size).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.dimen_product_badge_gap)
            }
            binding.llProductDisplayBadges.addView(badgeView, params)
        }
    }

    /**
     * The new state is stored and drawn only on success; the icon is re-enabled either way so the
     * user can retry.
     */
    private fun handleAddOrDeleteFavorite(isFavorite: Boolean, success: Boolean) {
        if (success) {
            mIsInFavorite = isFavorite
            refreshFavoriteUI()
        }
        binding.ivFavorite.isClickable = true
    }

    /**
     * Keeps the response for the installment sheet and the campaigns tab, then lays out the badge
     * and the one- or two-column installment summary.
     */
    private fun handleSkuOfferDetailAddonAssemblerResponse(response: SkuOfferDetailAddonAssemblerResponse) {
        mAddonAssembler = response
        val details = response.installmentDetails
        if (details != null) {
            binding.clInstallmentDetail.visibility = View.VISIBLE
            if (!details.installmentBadge.isNullOrBlank()) {
                binding.cvInstallmentBadge.visibility = View.VISIBLE
                // The badge text is split on single spaces to fill three lines.
                val parts =
                    details.installmentBadge.orEmpty().split(" ")
                // Exactly four words, for example "A B C D", give "A B" on the first line, "C" on
                // the second and "D" on the third; any other count puts the whole text on the
                // second line and hides the other two.
                if (parts.size == 4) {
                    // Shown again here because an earlier response may have taken the else branch
                    // and hidden them.
                    binding.tvInstallmentBadgeFirstLine.visibility = View.VISIBLE
                    binding.tvInstallmentBadgeThirdLine.visibility = View.VISIBLE
                    binding.tvInstallmentBadgeFirstLine.text = "${parts[0]} ${parts[1]}"
                    binding.tvInstallmentBadgeSecondLine.text = parts[2]
                    binding.tvInstallmentBadgeThirdLine.text = parts[3]
                } else {
                    binding.tvInstallmentBadgeFirstLine.visibility = View.GONE
                    binding.tvInstallmentBadgeSecondLine.text = details.installmentBadge
                    binding.tvInstallmentBadgeThirdLine.visibility = View.GONE
                }
                binding.cvInstallmentBadge.setCardBackgroundColor(
                    requireContext().getColor(
                        R.color.positive
                    )
                )
            } else {
                binding.cvInstallmentBadge.visibility = View.GONE
            }
            val isInfoEmpty = details.installmentInfo.isNullOrBlank()
            val isInfoWithInterestEmpty = details.installmentInfoWithInterest.isNullOrBlank()

            // All seven summary views are hidden first, so a later response with fewer fields
            // leaves no stale column behind.
            binding.tvInstallmentInfoSingle.visibility = View.GONE
            binding.tvInstallmentAmountSingle.visibility = View.GONE
            binding.tvInstallmentInfoLeft.visibility = View.GONE
            binding.tvInstallmentAmountLeft.visibility = View.GONE
            binding.viewInstallmentDivider.visibility = View.GONE
            binding.tvInstallmentInfoRight.visibility = View.GONE
            binding.tvInstallmentAmountRight.visibility = View.GONE

            // Both texts give two columns split by a divider; only one gives the single column;
            // neither leaves the section visible with all seven views hidden.
            if (!isInfoEmpty && !isInfoWithInterestEmpty) {
                binding.tvInstallmentInfoLeft.visibility = View.VISIBLE
                binding.tvInstallmentAmountLeft.visibility = View.VISIBLE
                binding.viewInstallmentDivider.visibility = View.VISIBLE
                binding.tvInstallmentInfoRight.visibility = View.VISIBLE
                binding.tvInstallmentAmountRight.visibility = View.VISIBLE

                binding.tvInstallmentInfoLeft.text = details.installmentInfo.orEmpty()
                // A missing count prints 0 and a missing amount prints nothing, so the row reads
                // like "6 x " plus the price text.
                binding.tvInstallmentAmountLeft.text =
                    "${details.installmentCount ?: 0} x ${details.installmentAmount?.priceText.orEmpty()}"

                binding.tvInstallmentInfoRight.text = details.installmentInfoWithInterest.orEmpty()
                binding.tvInstallmentAmountRight.text =
                    "${details.installmentCountWithInterest ?: 0} x ${details.installmentAmountWithInterest?.priceText.orEmpty()}"
            } else if (!isInfoEmpty) {
                binding.tvInstallmentInfoSingle.visibility = View.VISIBLE
                binding.tvInstallmentAmountSingle.visibility = View.VISIBLE

                binding.tvInstallmentInfoSingle.text = details.installmentInfo.orEmpty()
                binding.tvInstallmentAmountSingle.text =
                    "${details.installmentCount ?: 0} x ${details.installmentAmount?.priceText.orEmpty()}"
            } else if (!isInfoWithInterestEmpty) {
                binding.tvInstallmentInfoSingle.visibility = View.VISIBLE
                binding.tvInstallmentAmountSingle.visibility = View.VISIBLE

                binding.tvInstallmentInfoSingle.text =
                    details.installmentInfoWithInterest.orEmpty()
                binding.tvInstallmentAmountSingle.text =
                    "${details.installmentCountWithInterest ?: 0} x ${
                        details.installmentAmountWithInterest?.priceText.orEmpty()
                    }"
            }
        } else {
            binding.clInstallmentDetail.visibility = View.GONE
            binding.cvInstallmentBadge.visibility = View.GONE
        }
        // Badges are counted again only now because the installment badge's visibility was just
        // decided, and tabs are rebuilt because the campaigns tab depends on mAddonAssembler.
        applyProductBadges()
        // Only the first badge promotion is bound; none binds null.
        binding.badgePromotionView.bindPromotion(response.badgePromotions?.firstOrNull(), false)
        setupTabs()
    }

    /**
     * Blank or missing text hides the delivery block; otherwise the text is shown, with boldText
     * highlighted when present, and it replaces the shipping block.
     */
    private fun handleSkuOfferDetailEstimatedDeliveryResponse(response: SkuOfferDetailEstimatedDeliveryResponse?) {
        val text = response?.text
        if (text.isNullOrBlank()) {
            binding.clEstimatedDelivery.setGone()
        } else {
            val boldText = response?.boldText
            if (!boldText.isNullOrBlank()) {
                binding.tvEstimatedDelivery.setHighlightedText(text, boldText, 2131099684, 2131099684)
            } else {
                binding.tvEstimatedDelivery.text = text
            }
            binding.clShipping.setGone()
            binding.clEstimatedDelivery.setVisible()
        }
    }

    /**
     * For a logged-in user this response ends the loading phase, so it hides the progress dialog
     * before drawing the favourite state.
     */
    private fun handleSkuOfferDetailPersonalizedResponse(response: SkuOfferDetailPersonalizedResponse?) {
        hideProgressDialog()
        // A missing response or flag counts as not favourite.
        mIsInFavorite = response?.isFavouriteProduct ?: false
        refreshFavoriteUI()
    }

    /**
     * Parses the raw response string into the offer, then drives every follow-up request and
     * redraw for it.
     */
    private fun handleSkuOfferDetailResponse(response: BaseResponse) {
        mSkuOffer = Gson().fromJson(response.responseString, SkuOffer::class.java)
        binding.productDetailSimilarProductsLayout.bind(mProductId, mSkuOffer)
        // Asserts the parsed offer is non-null before binding variants with the current variant
        // order.
        binding.variantsLayout.bindSkuOffer(mSkuOffer!!, mVariantOrder)
        sendSkuOfferDetailPersonalizedRequest()
        sendSkuOfferDetailAddonAssemblerRequest()
        // refreshUI hides both delivery blocks, so the estimated delivery response, sent next,
        // decides whether its block comes back.
        refreshUI()
        sendSkuOfferDetailEstimatedDeliveryRequest()
        // Tabs are built here with whatever mAddonAssembler holds now, and the addon response runs
        // setupTabs again once it arrives.
        setupTabs()
        AnalyticsTracker.getInstance().trackViewItem(mSkuOffer)
    }

    /**
     * Opens the full-screen slider on the tapped page, requesting each image at size 800 from the
     * list the adapter holds now.
     */
    private fun onImageClick(position: Int) {
        ImageSliderActivity.start(
            baseActivity,
            mImageListAdapter.currentList.map { it.getResizableImageUrl(800) },
            position
        )
    }

    /**
     * A null variant or offer leaves the order null, so the reload request is sent with no vo
     * value.
     */
    private fun onVariantSelect(variant: Variant?) {
        mVariantOrder = variant?.offer?.variantOrder
        sendSkuOfferDetailRequest()
    }

    private fun openInstallmentPaymentBottomSheet() {
        // If the addon response has not arrived, the sheet gets null installments.
        InstallmentPaymentBottomSheet().setData(mAddonAssembler?.installments)
            .show(baseActivity)
    }

    private fun openTabsView() {
        // Hands over the current offer, addon data, selected index and tab names, so the full tab
        // view opens on the tab being previewed.
        ProductDetailSokExtraTabsFragment.show(
            baseActivity,
            mSkuOffer,
            mAddonAssembler,
            mCurrentTabIndex,
            mTabTypes.map { it.name }
        )
    }

    /**
     * The tag and content description follow the icon state, so other code and accessibility can
     * read it.
     */
    private fun refreshFavoriteUI() {
        if (mIsInFavorite == true) {
            binding.ivFavorite.setImageDrawable(
                baseActivity.getDrawable(R.drawable.ic_skuoffer_list_favourite_added_sokextra)
            )
            binding.ivFavorite.tag = "favorite"
            binding.ivFavorite.contentDescription = "favorite"
        } else {
            binding.ivFavorite.setImageDrawable(
                baseActivity.getDrawable(R.drawable.ic_skuoffer_list_favourite_sokextra)
            )
            binding.ivFavorite.tag = "unfavorite"
            binding.ivFavorite.contentDescription = "unfavorite"
        }
    }

    /**
     * Recreates every tab from mTabTypes, then selects the first one and shows its preview; an
     * empty list hides the whole tab block.
     */
    private fun refreshTabLayout() {
        binding.includeItems.tabLayout.removeAllTabs()
        mTabTypes.forEach { tabType ->
            binding.includeItems.tabLayout.addTab(binding.includeItems.tabLayout.newTab().apply {
                text = getString(tabType.titleResId)
            })
        }

        if (mTabTypes.isNotEmpty()) {
            binding.includeItems.root.setVisible()
            binding.includeItems.tvSeeAll.setVisible()
            binding.includeItems.tabLayout.getTabAt(0)?.select()
            updateTabContent()
        } else {
            binding.includeItems.root.setGone()
        }
    }

    /**
     * Does nothing but redraw badges when no offer is loaded.
     */
    private fun refreshUI() {
        mSkuOffer?.let {
            val productName = it.product?.name.orEmpty()
            val brandName = it.product?.brand?.name.orEmpty()
            // The length check guards the substring below, which would throw if the product name
            // were shorter than the brand.
            if (brandName.isBlank() || productName.length < brandName.length) {
                binding.tvSkuOfferName.text = productName
            } else {
                // Compares the name's prefix of brand length without accents or case; for example,
                // "Acme Soap" with brand "ACME" matches and "Acme" is highlighted.
                val isBrandNameInProductName = productName.substring(0, brandName.length)
                    .removeAccentsAndLowerCase() == brandName.removeAccentsAndLowerCase()
                if (isBrandNameInProductName) {
                    val brandText = productName.substring(0, brandName.length)
                    binding.tvSkuOfferName.setHighlightedText(productName, brandText, 2131099821, 2131099821)
                } else {
                    binding.tvSkuOfferName.text = productName
                }
            }

            binding.tvSkuOfferDescription.text = it.product?.description
            // Hidden when the description is null or blank.
            binding.tvSkuOfferDescription.isVisible =
                it.product?.description.isNullOrBlank().not()

            binding.tvLegalNoticeMaxStock.text =
                getString(R.string.maxNumberOfProductsYouCanPurchaseIs)

            // Both blocks start hidden; the estimated delivery response shows its block when it
            // has text.
            binding.clShipping.setGone()
            binding.clEstimatedDelivery.setGone()

            val balanceOriginal = it.prices?.original?.value
            val balanceDiscounted = it.prices?.discounted?.value
            if (balanceOriginal != balanceDiscounted) {
                binding.priceLayout.setBalances(
                    it.prices?.original, it.prices?.discounted,
                    Dimens.SIZE_108P,
                    Dimens.SIZE_50P
                )
            } else {
                binding.priceLayout.setBalances(
                    it.prices?.original, it.prices?.discounted,
                    Dimens.SIZE_108P,
                    Dimens.SIZE_50P
                )
            }
            // A null stock flag counts as out of stock.
            if (it.hasStock == true) {
                binding.productDetailAddRemoveToCartButtonLayout.setSkuOffer(it)
                binding.productDetailAddRemoveToCartButtonLayout.visibility = View.VISIBLE
                binding.btnOutOfStock.visibility = View.GONE
            } else {
                binding.productDetailAddRemoveToCartButtonLayout.visibility = View.GONE
                binding.btnOutOfStock.visibility = View.VISIBLE
            }

            // The indicator page count is read from the same list just submitted, so the dots
            // match the pages.
            mImageListAdapter.submitList(it.variantImageOrOfferImage)
            setIndicatorProperties()
        }
        applyProductBadges()
    }

    /**
     * Sends the offer id, product id and sku id; the response is routed to ADD_TO_FAVOURITE in
     * onApiResponseReceive.
     */
    private fun sendAddToFavouriteRequest() {
        AddToFavouriteRequest().apply {
            setReceiver(this@ProductDetailSokExtraFragment)
            skuOfferId = mSkuOffer?.id
            productId = mSkuOffer?.product?.id
        }.run {
            skuId = mSkuOffer?.sku?.id
            sendRequest(this, true)
        }
    }

    /**
     * Deletion identifies the favourite by sku id alone.
     */
    private fun sendDeleteFavouriteRequest() {
        DeleteFromFavouriteRequest().apply {
            setReceiver(this@ProductDetailSokExtraFragment)
            skuId = mSkuOffer?.sku?.id
        }.run {
            sendRequest(this, true)
        }

    }

    /**
     * Automatic server error messages are off, and a failure is dropped in onApiResponseReceive,
     * so the installment section simply keeps its previous state.
     */
    private fun sendSkuOfferDetailAddonAssemblerRequest() {
        SkuOfferDetailAddonAssemblerRequest().apply {
            setReceiver(this@ProductDetailSokExtraFragment)
            this.skuOfferId = mSkuOffer?.id
            this.isShowAutoServerErrorMessageAllowed = false
        }.run {
            sendRequest(this, true)
        }
    }

    private fun sendSkuOfferDetailEstimatedDeliveryRequest() {
        // The request is only sent for a non-blank external sku id; otherwise both delivery blocks
        // stay hidden from refreshUI.
        val externalSkuId: String? = mSkuOffer?.external?.skuId
        if (externalSkuId.isNullOrBlank().not()) {
            SkuOfferDetailEstimatedDeliveryRequest().apply {
                setReceiver(this@ProductDetailSokExtraFragment)
                this.externalSkuId = externalSkuId
                // Uses the id of the stored delivery address, or null when none is stored.
                this.addressId =
                    PreferencesStore.getInstance(requireContext()).deliveryAddress?.id
                this.isShowAutoServerErrorMessageAllowed = false
                // Errors neither show a message nor navigate back; a failure only hides the
                // delivery block.
                this.isAutoGoBackAllowedWhenErrorReceived = false
            }.run {
                sendRequest(
                    this,
                    false
                )
            }
        }
    }

    private fun sendSkuOfferDetailPersonalizedRequest() {
        // Only logged-in users get personalized data; for others onApiResponseReceive hides the
        // progress dialog straight after the detail response.
        if (LoginManager.getInstance().isLoggedIn) {
            SkuOfferDetailPersonalizedRequest().apply {
                setReceiver(this@ProductDetailSokExtraFragment)
                this.skuOfferId = mSkuOffer?.id
                this.isShowAutoServerErrorMessageAllowed = false
            }.run {
                sendRequest(
                    this,
                    false
                )
            }
        }
    }

    /**
     * Shows the progress dialog that one of the later responses hides, then asks for the product
     * with the variant order as text, or null when none is set.
     */
    private fun sendSkuOfferDetailRequest() {
        showProgressDialog()
        SkuOfferDetailRequest().apply {
            setReceiver(this@ProductDetailSokExtraFragment)
            this.productId = mProductId
            this.vo = mVariantOrder?.toString()
            // Unlike the follow-up requests, a failure here may navigate back, since the screen
            // has nothing to show without the offer.
            this.isAutoGoBackAllowedWhenErrorReceived = true
        }.run {
            sendRequest(
                this,
                false
            )
        }
    }

    /**
     * Sets the dot gap, width and height to 8 dp in pixels, for example 8 × 2.75 = 22 px, and sets
     * the page count to the image count, or 0 when there are none.
     */
    private fun setIndicatorProperties() {
        binding.indicatorView.run {
            val sliderSize = (8 * this.context.resources.displayMetrics.density).roundToInt().toFloat()
            setSliderGap(sliderSize)
            setSliderWidth(sliderSize, sliderSize)
            setSliderHeight(sliderSize)
            setPageSize(mSkuOffer?.variantImageOrOfferImage?.size ?: 0)
            notifyDataChanged()
        }
    }

    /**
     * Builds the tab list in a fixed order: description, technical details, other info, refund,
     * campaigns, nutrition, each only when its data is present.
     */
    private fun setupTabs() {
        val tabs = mutableListOf<TabType>()
        if (!mSkuOffer?.product?.htmlContent.isNullOrBlank()) {
            tabs.add(TabType.PRODUCT_DESCRIPTION)
        }
        if (mSkuOffer?.product?.attributeMap?.technicalDetails.isNullOrEmpty().not()) {
            tabs.add(TabType.TECHNICAL_DETAILS)
        }
        if (mSkuOffer?.product?.attributeMap?.coreInformation.isNullOrEmpty().not()) {
            tabs.add(TabType.OTHER_INFO)
        }
        if (mSkuOffer?.sku?.refundEnabled == true) {
            tabs.add(TabType.CANCELLATION_AND_REFUND)
        }
        if (mAddonAssembler?.promotions.isNullOrEmpty().not()) {
            tabs.add(TabType.CAMPAIGNS)
        }
        if (mSkuOffer?.product?.attributeMap?.nutritionFacts.isNullOrEmpty().not()) {
            tabs.add(TabType.NUTRITIONAL_VALUES)
        }

        // The tab strip is rebuilt only when the list changed, which resets the selection to the
        // first tab; an unchanged list keeps the user's tab and only refreshes its preview.
        if (tabs != mTabTypes) {
            mTabTypes.clear()
            mTabTypes.addAll(tabs)
            refreshTabLayout()
        } else {
            updateTabContent()
        }
    }

    /**
     * Shows a short preview of the selected tab: all three preview views are hidden, then the one
     * that tab needs is shown, and list previews hold at most three items.
     */
    private fun updateTabContent() {
        // Guards against an index left over from a longer tab list, or an empty one.
        if (mCurrentTabIndex >= mTabTypes.size) {
            return
        }
        val tab = mTabTypes[mCurrentTabIndex]
        binding.includeItems.tvTabPreview.setGone()
        binding.includeItems.wvTabPreview.setGone()
        binding.includeItems.rvTabPreview.setGone()

        when (tab) {
            TabType.PRODUCT_DESCRIPTION -> {
                binding.includeItems.wvTabPreview.setVisible()
                binding.includeItems.wvTabPreview.htmlContent = mSkuOffer?.product?.htmlContent
            }

            TabType.TECHNICAL_DETAILS -> {
                binding.includeItems.rvTabPreview.setVisible()
                val adapter =
                    TechnicalDetailsAdapter().also { binding.includeItems.rvTabPreview.adapter = it }
                adapter.submitList(
                    mSkuOffer?.product?.attributeMap?.technicalDetails?.take(3)
                )
            }

            TabType.OTHER_INFO -> {
                binding.includeItems.rvTabPreview.setVisible()
                // The previous list is cleared and replaced, so the two extra rows are not
                // appended twice.
                mCoreInformation?.clear()
                mCoreInformation =
                    ArrayList(mSkuOffer?.product?.attributeMap?.coreInformation!!)
                // The product code and brand rows go after the core information, so with two core
                // entries the four-row list previews the first three and drops the brand.
                mCoreInformation?.add(
                    CoreInformation(
                        "productCode",
                        getString(R.string.product_code),
                        mSkuOffer?.external?.skuId
                    )
                )
                mCoreInformation?.add(
                    CoreInformation(
                        "brand",
                        getString(R.string.brand),
                        mSkuOffer?.product?.brand?.name
                    )
                )
                val adapter =
                    CoreInformationAdapter().also { binding.includeItems.rvTabPreview.adapter = it }
                adapter.submitList(mCoreInformation?.take(3))
            }

            TabType.CANCELLATION_AND_REFUND -> {
                val refundPolicyText =
                    InitConfigManager.getInstance().initHtmlResources?.refundPolicyText

                // With no refund policy HTML from the init config, the tab title is shown as plain
                // text instead.
                if (refundPolicyText.isNullOrBlank()) {
                    binding.includeItems.tvTabPreview.setVisible()
                    binding.includeItems.tvTabPreview.text = getString(R.string.refund_title)
                } else {
                    binding.includeItems.wvTabPreview.setVisible()
                    binding.includeItems.wvTabPreview.htmlContent = refundPolicyText
                }

            }

            TabType.CAMPAIGNS -> {
                binding.includeItems.rvTabPreview.setVisible()
                val adapter =
                    CampaignAdapter().also {
                        // A campaign tap sends its url to DeeplinkRouter, the same route as
                        // openCampaignLink.
                        it.onCampaignClick = { url -> DeeplinkRouter.getInstance().handleUri(url) }
                        binding.includeItems.rvTabPreview.adapter = it
                    }
                adapter.submitList(mAddonAssembler?.promotions?.take(3))
            }

            TabType.NUTRITIONAL_VALUES -> {
                binding.includeItems.rvTabPreview.setVisible()
                val adapter =
                    NutritionFactsAdapter().also { binding.includeItems.rvTabPreview.adapter = it }
                // The first row is the title and description from the init config, followed by up
                // to three facts, so at most four rows.
                val nutritionFacts = arrayListOf<NutritionFacts>()
                nutritionFacts.add(
                    NutritionFacts(
                        null,
                        InitConfigManager.getInstance().initConfig?.nutritionFactsTitle,
                        InitConfigManager.getInstance().initConfig?.nutritionFactsDescription,
                    )
                )
                mSkuOffer?.product?.attributeMap?.nutritionFacts?.let {
                    nutritionFacts.addAll(it.take(3))
                }
                adapter.submitList(nutritionFacts)
            }
        }
    }

    // Strips diacritics and lowercases so brand and product names compare regardless of accents.
    private fun String.removeAccentsAndLowerCase(): String {
        // NFD splits accented letters into a base letter plus combining marks, so "É" becomes "E"
        // and a mark, which the pattern removes before lowercasing to "e"; Locale.ROOT keeps the
        // lowercasing the same whatever the device's language.
        val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
        return Pattern.compile("[\\p{InCombiningDiacriticalMarks}]").matcher(normalized).replaceAll("")
            .lowercase(Locale.ROOT)
    }
}
