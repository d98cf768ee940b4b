/*
 * Shows the shopping cart, keeps it in step with the server-side cart, and starts checkout from
 * it. onResumed sets a bag type in the MARKET app and calls requestCartDetail. The resulting
 * cartDetailEvent reaches onEventReceive, whose only job for it is to run refreshUI; a
 * cartSummaryEvent only asks for a new detail while this screen is in front. refreshUI reads the
 * CartManager, CartDetailsManager and, in the G2M app, G2MCartManager singletons, fills the
 * footer, banners and child layouts, and moves one shared SalesLayout between two containers. The
 * cashback banner animator is built after the banner is posted and is cancelled on pause, on
 * destroy and when the cart empties.
 */
package com.almedex.ceptesok.controller.fragment

import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.analytics.addBagItem
import app.analytics.putEventParam
import app.analytics.putIfNotNull
import app.analytics.putOfferBundle
import app.analytics.putPartnerParam
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.CheckoutActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentCartBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.BagType
import com.almedex.ceptesok.model.enum_.MessageCode
import com.almedex.ceptesok.view.layout.sales.SalesLayout
import app.dialog.AlertDialogFragment
import app.dialog.CardSavedAlertDialog
import g2m.G2MCartManager
import java.math.BigDecimal
import java.util.HashMap
import ui.landing.WinCardAnimator
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.repository.AnalyticsTracker.AnalyticsKey as EventParam
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible

/**
 * The fragment is the click listener for its own views: setListeners registers it on four views
 * and onClick tells them apart by reference, so a view added in one place needs a matching entry
 * in the other.
 */
class CartFragment : BaseCepteSokFragment<FragmentCartBinding>(), View.OnClickListener {
    /**
     * Created once in prepareUI and never replaced; refreshSalesLayout moves this single instance
     * between flEmptySalesView and flNotEmptySalesView instead of inflating a second one.
     */
    private var mSalesLayout: SalesLayout? = null
    /**
     * Starts false and is set only by refreshUI; later cart detail events redraw the screen but
     * skip the view_cart block.
     */
    private var mIsSendAnalyticsEvent = false
    /**
     * Null until a non-empty cart with cashback text is shown; each setupCashbackAnimator call
     * replaces it, and onDestroyed clears it again.
     */
    private var mCashbackAnimator: WinCardAnimator? = null
    override fun isLoginRequired(): Boolean = true
    override fun isAddressRequired(): Boolean = true
    override fun isAddressAware(): Boolean = true
    override fun isBottomNavigationVisible(): Boolean = false

    override fun prepareUI() {
        super.prepareUI()
        val binding = binding
        mSalesLayout = SalesLayout(baseActivity)
        // The flag is set before the layout is attached to either container.
        mSalesLayout?.calledFromCard = true
        binding.emptyViewLayout.setDescription(getString(R.string.your_basket_is_empty))
        binding.emptyViewLayout.setButtonText(getString(R.string.start_to_shop))
        // The empty-state button leads to the dashboard through the same public method that
        // callers outside the class can use.
        binding.emptyViewLayout.setEmptyButtonListener { onStartShoppingButtonClick() }
        binding.emptyViewLayout.setImage(R.drawable.empty_cart)
    }

    override fun setListeners() {
        super.setListeners()
        val binding = binding
        setOnClick(binding.ivClear, this)
        setOnClick(binding.winCashbackBanner.ivCashbackInfo, this)
        setOnClick(binding.footer.btnContinue, this)
        setOnClick(binding.lytAdditionalOrderEnabledCart.tvAdditionalOrderEnabledCancel, this)
    }

    fun onStartShoppingButtonClick() {
        DashboardFragment.show(baseActivity)
    }

    /**
     * A View can have only one parent and addView on a view that still has one throws, so the
     * other container is emptied with removeAllViews before mSalesLayout is added. The childCount
     * check stops a second add when refreshUI runs again with the same state. Example: the cart
     * drops from 2 items to 0, so flNotEmptySalesView is emptied and hidden, flEmptySalesView is
     * shown, and it has 0 children, so the layout is added there.
     */
    private fun refreshSalesLayout(isCartEmpty: Boolean) {
        val binding = binding
        if (isCartEmpty) {
            binding.flNotEmptySalesView.removeAllViews()
            setGone(binding.flNotEmptySalesView)
            setVisible(binding.flEmptySalesView)
            if (binding.flEmptySalesView.childCount == 0) {
                binding.flEmptySalesView.addView(mSalesLayout)
            }
        } else {
            binding.flEmptySalesView.removeAllViews()
            setVisible(binding.flNotEmptySalesView)
            setGone(binding.flEmptySalesView)
            if (binding.flNotEmptySalesView.childCount == 0) {
                binding.flNotEmptySalesView.addView(mSalesLayout)
            }
        }
    }

    override fun onClick(view: View?) {
        val binding = binding
        // The checks use reference equality (===), so a null view or any view not registered in
        // setListeners falls through every branch and nothing happens.
        if (view === binding.ivClear) {
            showClearCartDialog()
        } else if (view === binding.winCashbackBanner.ivCashbackInfo) {
            showPromotionInformationDialog()
        } else if (view === binding.lytAdditionalOrderEnabledCart.tvAdditionalOrderEnabledCancel) {
            showCancelAdditionalOrderDialog()
        } else if (view === binding.footer.btnContinue) {
            onContinueButtonClick()
        }
    }

    private fun onContinueButtonClick() {
        // In the DROPSHIPPING app, checkout is refused while the cart detail carries a
        // CART_MIN_PRICE_NOT_PROVIDED message.
        if (appType === AppType.DROPSHIPPING) {
            val cartManager = CartManager.getInstance()
            // find returns the first matching message. A null cartDetail or null allMessages gives
            // null, and checkout then goes ahead.
            val minPriceNotProvidedMessage = cartManager.cartDetail?.allMessages?.find {
                it.code == MessageCode.CART_MIN_PRICE_NOT_PROVIDED.value
            }
            if (minPriceNotProvidedMessage != null) {
                val dialog = CardSavedAlertDialog().also {
                    it.iconResId = R.drawable.ic_error_map
                    it.message = minPriceNotProvidedMessage.text
                    it.buttonText = getString(R.string.ok)
                    it.okAction = null
                }
                dialog.show(baseActivity)
                // Returning here skips both CheckoutActivity and every begin_checkout event.
                return
            }
        }

        // Checkout is started first. The begin_checkout events to Firebase, Telnenix, Adjust and
        // Facebook follow, using the cart detail as it is at this moment.
        CheckoutActivity.start(baseActivity)
        val tracker = AnalyticsTracker.getInstance()
        val cartManager = CartManager.getInstance()
        // The per-item list always comes from CartManager, even in the G2M app, while currency,
        // totals and bag data come from cartDetailResponse chosen below.
        val cartItems = cartManager.cartDetail?.cartItems

        val cartDetailResponse = if (App.getInstance().appType === AppType.G2M) {
            G2MCartManager.getInstance().cartDetail
        } else {
            cartManager.cartDetail
        }

        // One Bundle per cart item, holding the offer fields from putOfferBundle and the analytics
        // quantity. The list is then passed to addBagItem together with the bag analytics of the
        // chosen detail.
        val items = ArrayList<Bundle>()
        if (cartItems != null) {
            for (skuOffer in cartItems) {
                val bundle = Bundle()
                val itemPrice = skuOffer.analytics?.price?.value

                skuOffer.let { putOfferBundle(bundle, it, itemPrice) }
                putEventParam("quantity", bundle, skuOffer.analytics?.quantity)
                items.add(bundle)
            }
        }

        addBagItem(items, cartDetailResponse?.cartSummary?.bag?.bagAnalytics)

        // The Firebase begin_checkout bundle carries currency, value, company name and the item
        // bundles as an array.
        val value = Bundle()
        val currency = cartDetailResponse?.cartSummary?.priceToPay?.currency
        putEventParam("currency", value, currency)
        val priceToPay = cartDetailResponse?.cartSummary?.priceToPay?.value
        putEventParam("value", value, priceToPay)
        putEventParam(EventParam.COMPANY.value, value, AnalyticsTracker.getCompanyName())
        putEventParam("items", value, items.toTypedArray())
        tracker.logFirebaseEvent(value, "begin_checkout")


        // putIfNotNull leaves out null values, so Telnenix gets only the keys that have data.
        val map = HashMap<String, Any>()
        putIfNotNull(map, "currency", currency)
        putIfNotNull(map, "value", priceToPay)
        putIfNotNull(map, EventParam.COMPANY.value, AnalyticsTracker.getCompanyName())
        putIfNotNull(
            map,
            EventParam.BAG_TYPE.value,
            cartDetailResponse?.cartSummary?.bag?.type
        )
        putIfNotNull(
            map,
            EventParam.BAG_TOTAL_PRICE.value,
            cartDetailResponse?.cartSummary?.bag?.totalPrice?.value
        )

        AnalyticsTracker.sendTelnenixEvent("begin_checkout", map)
        // The Adjust event gets the same five values as the Telnenix map, added as partner
        // parameters.
        val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
        putPartnerParam(adjustEvent, "currency", currency)
        putPartnerParam(adjustEvent, "value", priceToPay)
        putPartnerParam(adjustEvent, EventParam.COMPANY.value, AnalyticsTracker.getCompanyName())
        putPartnerParam(
            adjustEvent,
            EventParam.BAG_TYPE.value,
            cartDetailResponse?.cartSummary?.bag?.type
        )
        putPartnerParam(
            adjustEvent,
            EventParam.BAG_TOTAL_PRICE.value,
            cartDetailResponse?.cartSummary?.bag?.totalPrice?.value
        )
        AnalyticsTracker.trackAdjustEvent(adjustEvent)

        // price is the same priceToPay value used above and is passed to logFacebookEvent as its
        // own argument. fb_content is built by buildItemsJson from the CartManager items, with
        // null as its second argument.
        val price = cartDetailResponse?.cartSummary?.priceToPay?.value
        val propsFb = Bundle()
        putEventParam("fb_content_type", propsFb, "product")
        putEventParam("fb_content", propsFb, tracker.buildItemsJson(cartItems, null))
        putEventParam("fb_currency", propsFb, cartDetailResponse?.cartSummary?.priceToPay?.currency)
        putEventParam(EventParam.COMPANY.value, propsFb, AnalyticsTracker.getCompanyName())
        tracker.logFacebookEvent("fb_mobile_initiated_checkout", price, propsFb)
    }

    /**
     * Called only from onEventReceive on cartDetailEvent. It redraws the whole screen from
     * CartManager.cartDetail, and a null detail is drawn as an empty cart.
     */
    private fun refreshUI() {
        val binding = binding
        val cartManager = CartManager.getInstance()
        val cartDetailResponse = cartManager.cartDetail

        // The view_cart event is reported only once per fragment instance
        if (!mIsSendAnalyticsEvent) {
            val tracker = AnalyticsTracker.getInstance()
            val cartItems = cartDetailResponse?.cartItems
            // The G2M detail in the G2M app, the regular cart detail otherwise.
            val appCartDetail =
                if (App.getInstance().appType === AppType.G2M)
                    G2MCartManager.getInstance().cartDetail
                else cartDetailResponse

            // The item bundles are built exactly as in onContinueButtonClick, from the CartManager
            // items even when totals come from the G2M detail.
            val items = ArrayList<Bundle>()

            if (cartItems != null) {
                for (skuOffer in cartItems) {
                    val bundle = Bundle()
                    val itemPrice = skuOffer.analytics?.price?.value
                    skuOffer.let { putOfferBundle(bundle, it, itemPrice) }
                    putEventParam("quantity", bundle, skuOffer.analytics?.quantity)
                    items.add(bundle)
                }
            }

            addBagItem(items, appCartDetail?.cartSummary?.bag?.bagAnalytics)

            val value = Bundle()
            val currency = appCartDetail?.cartSummary?.priceToPay?.currency
            putEventParam("currency", value, currency)
            val priceToPay = appCartDetail?.cartSummary?.priceToPay?.value
            putEventParam("value", value, priceToPay)
            putEventParam(EventParam.COMPANY.value, value, AnalyticsTracker.getCompanyName())
            putEventParam("items", value, items.toTypedArray())

            tracker.logFirebaseEvent(value, "view_cart")

            val map = HashMap<String, Any>()
            putIfNotNull(map, "currency", currency)
            putIfNotNull(map, "value", priceToPay)
            putIfNotNull(map, EventParam.COMPANY.value, AnalyticsTracker.getCompanyName())
            putIfNotNull(
                map,
                EventParam.BAG_TYPE.value,
                appCartDetail?.cartSummary?.bag?.type
            )
            putIfNotNull(
                map,
                EventParam.BAG_TOTAL_PRICE.value,
                appCartDetail?.cartSummary?.bag?.totalPrice?.value
            )
            AnalyticsTracker.sendTelnenixEvent("view_cart", map)
            // The flag is set only after both the Firebase and the Telnenix view_cart events have
            // been sent.
            mIsSendAnalyticsEvent = true
        }

        // While CartDetailsManager reports a pending load, the banner names the order slot and
        // highlights that slot text in the accent colour; a null slotText is formatted as an empty
        // string.
        val additionalOrderDetails = CartDetailsManager.getInstance().cartDetails
        val hasPendingLoad = CartDetailsManager.getInstance().isPendingLoad

        binding.lytAdditionalOrderEnabledCart.apply {
            if (hasPendingLoad) {
                val orderDate = additionalOrderDetails?.slotText.orEmpty()
                val additionalOrderEnabledText = getString(
                    R.string.additional_order_enabled_text_formatted,
                    orderDate
                )
                tvAdditionalOrderEnabled.setHighlightedText(
                    additionalOrderEnabledText,
                    orderDate,
                    R.color.colorAppAccent,
                    R.color.colorAppAccent
                )
                setVisible(flAdditionalOrderEnabled)
            } else {
                setGone(flAdditionalOrderEnabled)
            }
        }

        // Each child layout receives the whole detail, or null, and draws its own part of it.
        binding.infoBarLayout.setCartDetail(cartDetailResponse)
        binding.promotionRecommendationsLayout.setPromotionRecommendations(cartDetailResponse?.promotionRecommendations)
        binding.cartProductListLayout.setCartDetail(cartDetailResponse)
        binding.alternativeProductChoicesLayout.setCartDetail(cartDetailResponse)
        binding.packageChooseLayout.setCartDetail(cartDetailResponse)

        // isNullOrEmpty is true for a null detail, null items or zero items, so all three cases
        // show llEmpty and hide llCartViews.
        val isCartEmpty = cartDetailResponse?.cartItems.isNullOrEmpty()
        binding.llEmpty.isVisible = isCartEmpty
        binding.llCartViews.isVisible = !isCartEmpty
        // In this screen the footer always uses the detailed order info block; the short
        // llOrderInfo is hidden.
        setGone(binding.footer.llOrderInfo)
        setVisible(binding.footer.llDetailedOrderInfo)
        if (appType === AppType.DROPSHIPPING) {
            binding.footer.tvDeliveryFeeDescription.text = getString(R.string.delivery_fee_estimated)
        } else {
            binding.footer.tvDeliveryFeeDescription.text = getString(R.string.delivery_fee)
        }

        // Any missing price leaves its TextView with null text, which shows as empty.
        with(binding.footer) {
            tvOrderAmountPrice.text = cartDetailResponse?.productPriceToPay?.priceText
            tvDeliveryFeePrice.text = cartDetailResponse?.cartSummary?.deliveryPrice?.priceText
            tvDetailedCartPrice.text = cartDetailResponse?.cartSummary?.priceToPay?.priceText
        }
        refreshSalesLayout(isCartEmpty)

        // In an empty cart the cashback banner is hidden and its animator cancelled, the clear
        // button is hidden, continue is disabled, and the delivery fee progress is given null
        // data.
        if (isCartEmpty) {
            setGone(binding.winCashbackBanner.flWinCashbackBanner)
            mCashbackAnimator?.cancelAnimations()
            setGone(binding.ivClear)
            binding.footer.btnContinue.isEnabled = false
            binding.footer.deliveryFeeProgressLayout.updateDeliveryFee(
                response = null,
                minimumCartAmount = null,
                isDeliverySearch = true,
                isPickupSearch = false,
            )
        } else {
            setVisible(binding.ivClear)

            val cashbackText = cartDetailResponse?.cashbackText
            // The banner is shown only when cashbackText has non-blank content.
            val showCashback = !cashbackText.isNullOrBlank()

            binding.winCashbackBanner.flWinCashbackBanner.apply {
                isVisible = showCashback
                if (showCashback) {
                    val boldText = cartDetailResponse?.cashbackBoldText.orEmpty()
                    binding.winCashbackBanner.apply {
                        // The bold part is cut out of the full text and shown in its own view.
                        // Example: text "Earn 5% back" with bold "5% back" gives "Earn" in
                        // tvCashbackText and "5% back" in tvCashbackBoldText.
                        tvCashbackText.text = cartDetailResponse?.cashbackText?.replace(boldText, "")?.trim()
                        tvCashbackBoldText.text = boldText
                        // post defers the animator setup to a later turn of the main thread, after
                        // the banner that was just made visible has been laid out.
                        cvWinCashbackBanner.post { setupCashbackAnimator(binding) }
                    }
                }
            }

            binding.footer.btnContinue.isEnabled = true
            binding.footer.deliveryFeeProgressLayout.updateDeliveryFee(
                response = cartDetailResponse?.deliveryFeeDetails,
                minimumCartAmount = cartDetailResponse?.productPriceToPay,
                isDeliverySearch = true,
                isPickupSearch = false,
            )

            val deliveryFeeDetails = cartDetailResponse?.deliveryFeeDetails
            // A missing detail or missing amount counts as zero left to reach the minimum cart.
            val minimumCartTotalDiff = deliveryFeeDetails?.amountToReachMinimumCart?.value ?: BigDecimal.ZERO
            val hasAddedMinCart = cartDetailResponse?.reachedMinCartTotal == true &&
                    (deliveryFeeDetails?.deliveryFeeTiers?.isNotEmpty() == true)
            val isDeliveryFree = deliveryFeeDetails?.isDeliveryFree == true

            // Example: with details present, no pending load, 0 left to reach the minimum,
            // reachedMinCartTotal false and delivery not free, the shadow shows. With 25 still
            // left it is hidden. A pending load or null details always shows it.
            val showDeliveryTextProgress = hasPendingLoad || deliveryFeeDetails == null ||
                    (minimumCartTotalDiff <= BigDecimal.ZERO && !hasAddedMinCart && !isDeliveryFree)

            binding.footer.footerShadowView.visibility = if (showDeliveryTextProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * The previous animator is cancelled before a new one is built, so repeated refreshUI calls do
     * not leave two animators working on the same banner views. The lambda gives the animator a
     * way to check whether this fragment's view is still attached.
     */
    private fun setupCashbackAnimator(binding: FragmentCartBinding) {
        mCashbackAnimator?.cancelAnimations()

        mCashbackAnimator = WinCardAnimator(
            binding.winCashbackBanner.cvWinCashbackBanner,
            binding.winCashbackBanner.clWinCashbackBanner,
            binding.winCashbackBanner.ivWinLogo,
            binding.winCashbackBanner.viewShimmer,
            resources
        ) { isViewAttached(this@CartFragment) }.apply {
            start()
        }
    }

    /**
     * Confirming runs cancelAdditionalOrderAction; the negative button only has a label.
     */
    private fun showCancelAdditionalOrderDialog() {
        val dialog = AlertDialogFragment().apply {
            title = this@CartFragment.getString(R.string.cancel_additional_order_title)
            setMessage(this@CartFragment.getString(R.string.cancel_additional_order_message))
            setPositive(this@CartFragment.getString(R.string.cancel_additional_order_positive)) { cancelAdditionalOrderAction() }
            setNegative(this@CartFragment.getString(R.string.no))
            closeAction = null
            isCloseVisible = true
        }
        dialog.show(baseActivity)
    }

    private fun cancelAdditionalOrderAction() {
        // The pending additional order state is reset before leaving for the dashboard.
        CartDetailsManager.getInstance().reset()
        DashboardFragment.show(baseActivity)
    }

    /**
     * Confirming calls clearCartAction, which only tells CartManager to clear the cart. This
     * screen is redrawn only when onEventReceive gets the next cartDetailEvent.
     */
    private fun showClearCartDialog() {
        val dialog = AlertDialogFragment().apply {
            title = this@CartFragment.getString(R.string.clear_cart)
            setMessage(this@CartFragment.getString(R.string.are_you_sure_to_clear_cart))
            setPositive(this@CartFragment.getString(R.string.yes)) { clearCartAction() }
            setNegative(this@CartFragment.getString(R.string.cancel))
            closeAction = null
            isCloseVisible = true
        }
        dialog.show(baseActivity)
    }

    private fun showPromotionInformationDialog() {
        val dialog = AlertDialogFragment().apply {
            title = this@CartFragment.getString(R.string.promotion_info_dialog_title)
            // The text comes from the init config walletMessage, or an empty message when it is
            // missing.
            setMessage(InitConfigManager.getInstance().initHtmlResources?.walletMessage.orEmpty())
            setPositive(this@CartFragment.getString(R.string.ok))
            closeAction = null
            isCloseVisible = true
        }
        dialog.show(baseActivity)
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)

        if (eventId == CartManager.cartDetailEvent) {
            refreshUI()
        } else if (eventId == CartManager.cartSummaryEvent) {
            val current = getCurrentActivity()
            // The new detail is requested only when this fragment is the current fragment of the
            // current activity and is visible. While another screen is in front the summary change
            // is ignored, and onResumed requests the detail on return.
            if (current?.currentFragment is CartFragment && isVisible) {
                CartManager.getInstance().requestCartDetail()
            }
        }
    }

    override fun onResumed() {
        super.onResumed()
        val cartManager = CartManager.getInstance()
        // MARKET needs a bag type before the request: the pending additional order's bagType if
        // there is one, otherwise the one already set, and PLASTIC when neither exists. Every
        // branch ends in requestCartDetail.
        if (appType === AppType.MARKET) {
            if (CartDetailsManager.getInstance().isPendingLoad) {
                cartManager.bagType = CartDetailsManager.getInstance().cartDetails?.bagType
                    ?: BagType.PLASTIC
                cartManager.requestCartDetail()
            } else {
                cartManager.bagType = (cartManager.bagType ?: BagType.PLASTIC)
                cartManager.requestCartDetail()
            }
        } else {
            cartManager.requestCartDetail()
        }

        // The call runs on the instance left by earlier setup while the banner is still shown; a
        // later refreshUI can replace it with a new animator.
        if (binding.winCashbackBanner.flWinCashbackBanner.isVisible) {
            mCashbackAnimator?.stopAnimations()
        }
    }

    override fun onPaused() {
        super.onPaused()
        // The animator is cancelled whenever the screen pauses; a new one is made only through
        // setupCashbackAnimator.
        mCashbackAnimator?.cancelAnimations()
    }


    override fun onDestroyed() {
        super.onDestroyed()
        mCashbackAnimator?.cancelAnimations()
        // Clearing the field drops the cancelled animator, so the next setup starts from null.
        mCashbackAnimator = null
    }

    companion object {
        /**
         * Public static entry to the private attachment check.
         */
        @JvmStatic fun runAction(fragment: CartFragment): Boolean = isViewAttached(fragment)

        private fun isViewAttached(fragment: CartFragment): Boolean {
            // The view counts as attached only when the fragment is added, not detached, and its
            // view exists; all three must hold.
            return fragment.isAdded && !fragment.isDetached && fragment.view != null
        }

        private fun clearCartAction() {
            CartManager.getInstance().clearCart()
        }

        /**
         * Opens the cart through BaseFragmentActivity with no arguments, combining the
         * FINISH_STACKED and CLEAR_NESTED_STACK flags.
         */
        fun show(activity: BaseActivity<*>) {
            BaseFragmentActivity.showActivityFragment(
                activity, CartFragment::class.java, null,
                BaseFragmentActivity.FLAG_FRAGMENT_FINISH_STACKED or BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_NESTED_STACK
            )
        }
    }
}
