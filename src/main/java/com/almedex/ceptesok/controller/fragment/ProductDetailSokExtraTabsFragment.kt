/*
 * Shows a product's extra information as a row of tabs under a price header and an add-to-cart
 * control, opened through show with an offer, a starting tab index and tab type names.
 * assignObjects reads these arguments back and turns the names into TabType values. prepareUI then
 * fills the header and builds the tabs. Each tab selection swaps a new child fragment into the
 * content frame and scrolls the tab row so the chosen tab sits in the middle. A promotion flag
 * captured in onCreated is written to PromotionManager on each resume and cleared on each pause,
 * and the toolbar cart price follows cart events.
 */
package com.almedex.ceptesok.controller.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BasePage
import app.checkout.CartManager
import app.checkout.LoginManager
import app.checkout.PromotionManager
import app.manager.InitConfigManager
import app.util.Dimens
import app.ui.util.setOnClick
import com.google.android.material.tabs.TabLayout
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.ProductDetailSokExtraFragment.TabType
import com.almedex.ceptesok.databinding.FragmentProductDetailSokExtraTabsBinding
import com.almedex.ceptesok.model.response.SkuOffer
import com.almedex.ceptesok.model.response.SkuOfferDetailAddonAssemblerResponse

class ProductDetailSokExtraTabsFragment : BaseCepteSokFragment<FragmentProductDetailSokExtraTabsBinding>(),
    View.OnClickListener {
    /**
     * Tab order as shown on screen; tab positions index straight into this list, so it is filled
     * only once, in assignObjects, before the tabs are built.
     */
    private val mTabTypes = mutableListOf<TabType>()
    private var mSkuOffer: SkuOffer? = null
    /**
     * Requested starting tab. setupTabs falls back to 0 when it is too large, so index 4 with
     * three tabs opens tab 0.
     */
    private var mSelectedTabIndex = 0
    private var mAddonAssembler: SkuOfferDetailAddonAssemblerResponse? = null
    /**
     * Remembers whether either promotion flag was set at creation, so onResumed can restore the
     * flags after onPaused has cleared them.
     */
    private var mIsComeFromBanner = false

    companion object {
        private val EXTRA_SKU_OFFER = BasePage.Ids.nextExtraKey()
        private val EXTRA_SELECTED_TAB = BasePage.Ids.nextExtraKey()
        private val EXTRA_TAB_TYPES = BasePage.Ids.nextExtraKey()

        // Handed over through a static field instead of the arguments bundle; consumed once in assignObjects.
        private var sAddonAssembler: SkuOfferDetailAddonAssemblerResponse? = null

        /**
         * The addon response goes into the static slot before the fragment is created. Tab names
         * must be TabType constant names, because assignObjects drops any other string.
         */
        fun show(
            activity: BaseActivity<*>,
            skuOffer: SkuOffer?,
            addonAssemblerResponse: SkuOfferDetailAddonAssemblerResponse?,
            selectedTabIndex: Int,
            tabTypeNames: List<String>
        ) {
            sAddonAssembler = addonAssemblerResponse
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_SKU_OFFER, skuOffer)
            bundle.putInt(EXTRA_SELECTED_TAB, selectedTabIndex)
            bundle.putStringArrayList(EXTRA_TAB_TYPES, ArrayList(tabTypeNames))
            activity.showNestedFragment(ProductDetailSokExtraTabsFragment::class.java, bundle)
        }
    }

    override fun isAddressAware(): Boolean {
        return true
    }

    override fun isLoginAware(): Boolean {
        return true
    }

    override fun onCreated() {
        super.onCreated()
        mIsComeFromBanner = PromotionManager.getInstance().promotionSet
        // Either flag counts. marketFlag is then reset, so it is consumed by this screen alone.
        if (!mIsComeFromBanner && PromotionManager.getInstance().marketFlag) {
            mIsComeFromBanner = true
        }
        PromotionManager.getInstance().marketFlag = false
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.includeToolbar.toolbar.title = ""
        binding.includeToolbar.llCart.visibility =
            if (LoginManager.getInstance().isLoggedIn) View.VISIBLE else View.GONE

        // Both read fields set in assignObjects. With no offer the header stays untouched, and
        // with no tab types no tabs are added.
        setupPriceAndButton()
        setupTabs()
    }

    override fun setListeners() {
        super.setListeners()
        binding.includeToolbar.llCart.setOnClick(this)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0.
                val position = tab?.position ?: 0
                showTabContent(position)
                centerSelectedTab(tab)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun centerSelectedTab(tab: TabLayout.Tab?) {
        tab?.view?.let { tabView ->
            val tabLeft = tabView.left
            val tabWidth = tabView.width
            val scrollViewWidth = binding.tabLayout.width
            // Centers the tab in the row. For a tab at left 300 with width 100 in a 400-wide
            // layout, 300 - 200 + 50 = 150, so the tab's center (350) lands at 200, the row's
            // midpoint.
            val scrollTo = tabLeft - (scrollViewWidth / 2) + (tabWidth / 2)
            binding.tabLayout.smoothScrollTo(scrollTo, 0)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        when (eventId) {
            CartManager.cartSummaryEvent, CartManager.cartDetailEvent -> {
                // A null priceToPay sets null text, which leaves the label empty.
                binding.includeToolbar.tvCartPrice.text = CartManager.getInstance().priceToPay?.priceText
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        // Both flags take the same value here and are reset together in onPaused, so they hold
        // this screen's state only while it is visible.
        PromotionManager.getInstance().promotionSet = mIsComeFromBanner
        PromotionManager.getInstance().dropshippingFlag = mIsComeFromBanner
        binding.includeToolbar.tvCartPrice.text = CartManager.getInstance().priceToPay?.priceText
    }

    override fun onPaused() {
        super.onPaused()
        PromotionManager.getInstance().promotionSet = false
        PromotionManager.getInstance().dropshippingFlag = false
    }

    override fun onClick(v: View?) {
        if (v == binding.includeToolbar.llCart) {
            CartFragment.show(baseActivity)
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun assignObjects() {
        super.assignObjects()
        // Uses the typed getSerializable from API 33 and a cast below it. A missing key or an
        // object of another type leaves mSkuOffer null.
        mSkuOffer = if (arguments?.containsKey(EXTRA_SKU_OFFER) == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(EXTRA_SKU_OFFER, SkuOffer::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(EXTRA_SKU_OFFER) as? SkuOffer
            }
        } else {
            null
        }
        mSelectedTabIndex = getIntArg(EXTRA_SELECTED_TAB) ?: 0
        mAddonAssembler = sAddonAssembler
        // Since the slot is cleared here, any later assignObjects call reads null, and the
        // campaigns tab then receives no promotions.
        sAddonAssembler = null

        val tabTypeNames = arguments?.getStringArrayList(EXTRA_TAB_TYPES) ?: arrayListOf()
        // A name that is null or matches no TabType constant throws inside valueOf and is skipped.
        // Duplicate names stay and give duplicate tabs.
        tabTypeNames.forEach { name ->
            try {
                mTabTypes.add(TabType.valueOf(name!!))
            } catch (e: Exception) {
            }
        }
    }

    private fun setupPriceAndButton() {
        val binding = binding
        mSkuOffer?.let { skuOffer ->
            if (skuOffer.prices?.original?.value != skuOffer.prices?.discounted?.value) {
                binding.priceLayout.setBalances(
                    skuOffer.prices?.original,
                    skuOffer.prices?.discounted,
                    Dimens.priceTextSize,
                    Dimens.fullPriceTextSize
                )
            } else {
                binding.priceLayout.setBalances(
                    skuOffer.prices?.original,
                    skuOffer.prices?.discounted,
                    Dimens.priceTextSize,
                    Dimens.fullPriceTextSize
                )
            }

            // A null hasStock counts as out of stock, so the out-of-stock button is shown instead
            // of the cart control.
            val hasStock = skuOffer.hasStock == true
            if (hasStock) {
                binding.productDetailAddRemoveToCartButtonLayout.setSkuOffer(skuOffer)
                binding.productDetailAddRemoveToCartButtonLayout.visibility = View.VISIBLE
                binding.btnOutOfStock.visibility = View.GONE
            } else {
                binding.productDetailAddRemoveToCartButtonLayout.visibility = View.GONE
                binding.btnOutOfStock.visibility = View.VISIBLE
            }
            binding.tvLegalNoticeMaxStock.text = getString(R.string.legal_notice_max_stock)
        }
    }

    private fun setupTabs() {
        // Cleared first, so building the tabs again doesn't duplicate them.
        binding.tabLayout.removeAllTabs()
        mTabTypes.forEach { tabType ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(tabType.titleResId)))
        }
        if (mTabTypes.isNotEmpty()) {
            val validIndex = if (mSelectedTabIndex < mTabTypes.size) mSelectedTabIndex else 0
            binding.tabLayout.getTabAt(validIndex)?.select()
            // Content is shown directly because selecting a tab that is already current is
            // reported as a reselection, which the listener ignores.
            showTabContent(validIndex)
            // Centering is posted because tab views have no width or position until layout has
            // run.
            binding.tabLayout.post {
                centerSelectedTab(binding.tabLayout.getTabAt(validIndex))
            }
        }
    }

    private fun showTabContent(index: Int) {
        // Guards against a position with no TabType behind it.
        if (index >= mTabTypes.size) return
        val tabType = mTabTypes[index]
        val fragment = when (tabType) {
            TabType.PRODUCT_DESCRIPTION -> WebViewTabFragment.create(mSkuOffer?.product?.htmlContent)
            TabType.TECHNICAL_DETAILS -> TechnicalDetailsTabFragment.newInstance(mSkuOffer?.product?.attributeMap?.technicalDetails)
            TabType.OTHER_INFO -> OtherInfoTabFragment.newInstance(mSkuOffer)
            TabType.CANCELLATION_AND_REFUND -> WebViewTabFragment.create(
                InitConfigManager.getInstance().initHtmlResources?.refundPolicyText ?: ""
            )
            TabType.CAMPAIGNS -> ProductCampaignsTabFragment.newInstance(mAddonAssembler?.promotions)
            TabType.NUTRITIONAL_VALUES -> NutritionalValuesTabFragment.newInstance(mSkuOffer?.product?.attributeMap?.nutritionFacts)
        }

        // Each selection builds a new fragment and replaces the old one, so a tab's state is not
        // kept when it is left. commitAllowingStateLoss lets the swap run even after state is
        // saved, though the change may then be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(binding.flTabContent.id, fragment)
            .commitAllowingStateLoss()
    }
}
