/*
 * Shows the order confirmation screen after checkout, built from a GetOrderResultResponse passed
 * in as a serialized fragment argument. assignObjects reads that argument back, prepareUI fills
 * the delivery, invoice, fee, cashback and payment views from it, and onLayoutReady sends one
 * purchase to several analytics channels using both the response and CartManager's current cart
 * items. Clicks open map navigation or the order detail page, or start an additional order through
 * CartDetailsManager. The cashback banner animator is created only after the banner card is laid
 * out. It is cancelled on pause, restarted on resume while the banner is visible, and cancelled
 * and cleared on destroy, which also asks CartManager to refresh the cart.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import app.actions.BaseActivity
import app.actions.BasePage
import app.adapter.PaymentAdapter
import app.analytics.AnalyticsUtils
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import com.adjust.sdk.AdjustEvent
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment
import com.almedex.ceptesok.databinding.FragmentCheckoutSuccessBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.response.GetOrderResultResponse
import app.dialog.AlertDialogFragment
import ui.landing.WinCardAnimator
import app.manager.InitConfigManager
import app.repository.AnalyticsTracker
import app.repository.AnalyticsTracker.AnalyticsKey
import app.util.IntentUtils
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import java.util.Currency

class CheckoutSuccessFragment : BaseCepteSokFragment<FragmentCheckoutSuccessBinding>(), View.OnClickListener {

    /**
     * Null when the argument is absent or not of the expected type; every read below goes through
     * safe calls, so the screen then shows blank fields instead of failing.
     */
    private var mOrderResultResponse: GetOrderResultResponse? = null
    /**
     * Created in assignObjects and bound to rvPayments in prepareUI, so assignObjects has to run
     * first or the lateinit read fails.
     */
    private lateinit var mPaymentListAdapter: PaymentAdapter

    override fun assignObjects() {
        super.assignObjects()
        mOrderResultResponse = if (arguments?.containsKey(EXTRA_ORDER_RESULT_RESPONSE) == true) {
            arguments?.let {
                // API 33 added the type-safe overload
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(EXTRA_ORDER_RESULT_RESPONSE, GetOrderResultResponse::class.java)
                } else {
                    // The as? cast yields null for a value of another type instead of throwing.
                    it.getSerializable(EXTRA_ORDER_RESULT_RESPONSE) as? GetOrderResultResponse
                }
            }
        } else {
            null
        }
        mPaymentListAdapter = PaymentAdapter()
    }

    /**
     * Starts MainActivity instead of returning to the previous checkout page, and returns true to
     * report the press as handled.
     */
    override fun onBackPressed(): Boolean {
        MainActivity.start(baseActivity)
        return true
    }

    /**
     * Dispatches by comparing the clicked view against the binding's views; these four are the
     * ones registered in setListeners.
     */
    override fun onClick(view: View?) {
        if (view == binding.btnShowOnMap) {
            IntentUtils.openNavigation(
                baseActivity,
                mOrderResultResponse?.deliveryAddress?.latitude,
                mOrderResultResponse?.deliveryAddress?.longitude
            )
        } else if (view == binding.btnDisplayOrderDetail) {
            OrderDetailFragment.show(baseActivity, mOrderResultResponse?.id)
        } else if (view == binding.btnAdditionalOrder) {
            // Without an order id the click does nothing, so no additional order starts and the
            // screen stays open.
            val id = mOrderResultResponse?.id ?: return
            CartDetailsManager.instance.loadCartDetails(id)
            MainActivity.start(baseActivity)
        } else if (view == binding.winCashbackBanner.ivCashbackInfo) {
            showCashbackInfoDialog()
        }
    }

    private fun showCashbackInfoDialog() {
        val initConfigManager = InitConfigManager.instance
        AlertDialogFragment().apply {
            title = this@CheckoutSuccessFragment.getString(R.string.gold_profit_info_modal_title)
            setMessage(initConfigManager.initHtmlResources?.walletMessage.orEmpty())
            setPositiveButton(this@CheckoutSuccessFragment.getString(R.string.ok))
            closeAction = null
            isCloseVisible = true
            show(this@CheckoutSuccessFragment.baseActivity)
        }
    }

    /**
     * Assigned only in setupCashbackBanner once the banner card is laid out; null before that and
     * after destroy, hence the safe calls in the lifecycle methods.
     */
    private var mCashbackAnimator: WinCardAnimator? = null

    override fun onDestroyed() {
        super.onDestroyed()

        mCashbackAnimator?.cancelAnimations()
        mCashbackAnimator = null

        // Refreshes the cart when leaving this screen.
        val cartManager = CartManager.instance
        cartManager.requestCartDetail()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        val analyticsTracker = AnalyticsTracker.instance
        // Item analytics come from the current cart in CartManager, not from the order response.
        val cartItems = CartManager.instance.cartItems

        val orderResultResponse = mOrderResultResponse

        // One bundle per cart item with its item params and quantity; stays empty when cartItems
        // is null.
        val eventItems = ArrayList<Bundle>()
        cartItems?.forEach { offer ->
            val itemBundle = Bundle()
            AnalyticsUtils.putItemParams(itemBundle, offer, offer.analytics?.price?.value)
            AnalyticsUtils.putEventParam("quantity", itemBundle, offer.analytics?.quantity)
            eventItems.add(itemBundle)
        }
        // Ids are taken before addBagItem receives the same list, so anything that call adds to
        // the list goes into the "items" array but not into itemIds.
        val itemIds = AnalyticsUtils.toItemIds(eventItems)
        AnalyticsUtils.addBagItem(eventItems, orderResultResponse?.cart?.bag?.bagAnalytics)

        val eventData = Bundle().apply {
            AnalyticsUtils.putEventParam("transaction_id", this, orderResultResponse?.id.toString())
            AnalyticsUtils.putEventParam("currency", this, orderResultResponse?.cart?.priceToPay?.currency)

            AnalyticsUtils.putEventParam("value", this, orderResultResponse?.cart?.priceToPay?.value)
            AnalyticsUtils.putEventParam("tax", this, orderResultResponse?.totalVatAmount)
            // Shipping falls back to 0 when there is no delivery price, so this key is always
            // filled.
            AnalyticsUtils.putEventParam("shipping", this, orderResultResponse?.cart?.deliveryPrice?.value ?: 0)

            // Method names are joined with "-", e.g. two payments with methods CARD and WALLET
            // give "CARD-WALLET"; the value is null when payments is null.
            AnalyticsUtils.putEventParam(
                "payment_type",
                this,
                orderResultResponse?.payments?.run { map { it.method?.name }.joinToString("-") }
            )

            AnalyticsUtils.putEventParam("coupon", this, orderResultResponse?.cart?.couponCode)
            AnalyticsUtils.putEventParam(AnalyticsKey.COMPANY.value, this, AnalyticsTracker.getCompanyName())

            AnalyticsUtils.putEventParam("items", this, eventItems.toTypedArray())
        }

        // The same purchase fields go to this event, to Telnenix and to Adjust. Keep their keys in
        // step when adding or renaming one.
        analyticsTracker.logFirebaseEvent(eventData, "purchase")

        // Carries the same fields as the purchase bundle minus the item list, plus bag type and
        // bag total price.
        val telnenixData = hashMapOf<String, Any>().apply {
            AnalyticsUtils.putIfNotNull(this, "transaction_id", orderResultResponse?.id.toString())
            AnalyticsUtils.putIfNotNull(this, "currency", orderResultResponse?.cart?.priceToPay?.currency)

            AnalyticsUtils.putIfNotNull(this, "value", orderResultResponse?.cart?.priceToPay?.value)
            AnalyticsUtils.putIfNotNull(this, "tax", orderResultResponse?.totalVatAmount)
            AnalyticsUtils.putIfNotNull(this, "shipping", orderResultResponse?.cart?.deliveryPrice?.value ?: 0)

            AnalyticsUtils.putIfNotNull(
                this,
                "payment_type",
                orderResultResponse?.payments?.run { map { it.method?.name }.joinToString("-") }
            )

            AnalyticsUtils.putIfNotNull(this, "coupon", orderResultResponse?.cart?.couponCode)
            AnalyticsUtils.putIfNotNull(this, AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())

            AnalyticsUtils.putIfNotNull(this, AnalyticsKey.BAG_TYPE.value, orderResultResponse?.cart?.bag?.type)
            AnalyticsUtils.putIfNotNull(
                this,
                AnalyticsKey.BAG_TOTAL_PRICE.value,
                orderResultResponse?.cart?.bag?.totalPrice?.value
            )
        }

        AnalyticsTracker.sendTelnenixEvent("purchase", telnenixData)


        // Carries the same fields as the map above plus the item ids and a revenue value.
        val adjustEvent = AdjustEvent("dhdb5u").apply {
            AnalyticsUtils.putPartnerParam(this, "transaction_id", orderResultResponse?.id.toString())
            AnalyticsUtils.putPartnerParam(this, "currency", orderResultResponse?.cart?.priceToPay?.currency)

            AnalyticsUtils.putPartnerParam(this, "value", orderResultResponse?.cart?.priceToPay?.value)
            AnalyticsUtils.putPartnerParam(this, "tax", orderResultResponse?.totalVatAmount)
            AnalyticsUtils.putPartnerParam(this, "shipping", orderResultResponse?.cart?.deliveryPrice?.value ?: 0)

            AnalyticsUtils.putPartnerParam(
                this,
                "payment_type",
                orderResultResponse?.payments?.run { map { it.method?.name }.joinToString("-") }
            )

            AnalyticsUtils.putPartnerParam(this, "coupon", orderResultResponse?.cart?.couponCode)
            AnalyticsUtils.putPartnerParam(this, AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())

            AnalyticsUtils.putPartnerParam(this, AnalyticsKey.BAG_TYPE.value, orderResultResponse?.cart?.bag?.type)
            AnalyticsUtils.putPartnerParam(
                this,
                AnalyticsKey.BAG_TOTAL_PRICE.value,
                orderResultResponse?.cart?.bag?.totalPrice?.value
            )

            AnalyticsUtils.putPartnerParam(this, "items", itemIds)

            // Revenue falls back to 0.0 when the price is missing, and its currency code is fixed
            // here, unlike the currency fields above that come from priceToPay.
            setRevenue(orderResultResponse?.cart?.priceToPay?.value?.toDouble() ?: 0.0, "TRY")
        }

        AnalyticsTracker.trackAdjustEvent(adjustEvent)

        // Skipped entirely when facebookLogger is null; fb_content is built from the raw cart
        // items, not from eventItems.
        analyticsTracker.facebookLogger?.logPurchase(
            orderResultResponse?.cart?.priceToPay?.value,
            Currency.getInstance(orderResultResponse?.cart?.priceToPay?.currency),
            Bundle().apply {
                AnalyticsUtils.putEventParam("fb_content_type", this, "product")
                AnalyticsUtils.putEventParam("fb_content", this, analyticsTracker.buildItemsJson(cartItems))
                AnalyticsUtils.putEventParam(AnalyticsKey.COMPANY.value, this, AnalyticsTracker.getCompanyName())
            }
        )

        // Only an explicit true sends the extra event; false or null skips it.
        if (orderResultResponse?.firstOrder == true) {
            val adjustFirstOrder = AdjustEvent("67mp20").apply {
                AnalyticsUtils.putPartnerParam(this, AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
            }

            AnalyticsTracker.trackAdjustEvent(adjustFirstOrder)
        }

        // Clears the pending additional-order state once the purchase is logged; prepareUI reads
        // the same flag to choose the approval text and show the order number block.
        val cartDetailsManager = CartDetailsManager.instance
        if (cartDetailsManager.isPendingLoad) {
            cartDetailsManager.reset()
        }
    }

    override fun onPaused() {
        super.onPaused()

        // Cancels without clearing the animator, so onResumed can start it again.
        mCashbackAnimator?.cancelAnimations()
    }

    override fun onResumed() {
        super.onResumed()

        // Restarts only while the banner is shown; the banner is gone when there is no cashback
        // text, and the animator is still null until the posted setup has run.
        if (binding.winCashbackBanner.flWinCashbackBanner.visibility == View.VISIBLE) {
            mCashbackAnimator?.start()
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // For DROPSHIPPING the fee block appears only when both the title and the text are
        // non-blank. Other app types always show it, with checkoutProvisionText and no title set
        // here.
        if (appType == AppType.DROPSHIPPING) {
            val initConfigManager = InitConfigManager.instance
            val title = initConfigManager.messageResources?.provisionTitle
            val text = initConfigManager.initHtmlResources?.checkoutWinText
            if (title.isNullOrBlank() || text.isNullOrBlank()) {
                binding.llFeeInfoContainer.setGone()
                binding.flFeeInfoContainer.setGone()
            } else {
                binding.llFeeInfoContainer.setVisible()
                binding.flFeeInfoContainer.setVisible()
                binding.tvFeeInfoTitle.text = title
                binding.tvFeeInfo.setHtmlText(text)
            }
        } else {
            binding.llFeeInfoContainer.setVisible()
            binding.flFeeInfoContainer.setVisible()
            val initConfigManager = InitConfigManager.instance
            binding.tvFeeInfo.setHtmlText(initConfigManager.initHtmlResources?.checkoutProvisionText)
        }

        binding.orderSummaryLayout.setIsCheckoutSuccessFragment(true)

        with(binding) {
            toolbar.title = getString(R.string.new_order_title)

            if (CartDetailsManager.instance.isPendingLoad) {
                tvCheckoutSuccessApprovedText.text = getString(R.string.additional_order_approved)
                llAdditionalOrderOrderNumberInformation.setVisible()
            } else {
                tvCheckoutSuccessApprovedText.text = getString(R.string.your_order_has_been_approved)
                llAdditionalOrderOrderNumberInformation.setGone()
            }

            // FAST shipments hide the delivery date line; every other type shows dateHeader.
            if (mOrderResultResponse?.shipmentType == DeliveryOptionType.FAST) {
                tvDeliveryTime.setGone()
            } else {
                tvDeliveryTime.setVisible()
                tvDeliveryTime.text = mOrderResultResponse?.dateHeader
            }

            tvShipmentTypeName.text = mOrderResultResponse?.shipmentTypeName

            tvOrderNumber.text = mOrderResultResponse?.id.toString()

            val cashbackText = mOrderResultResponse?.cashbackText
            if (!cashbackText.isNullOrBlank()) {
                binding.winCashbackBanner.flWinCashbackBanner.setVisible()

                // The bold part is cut out of the full text and shown in its own view. E.g. "10 TL
                // cashback earned" with bold "10 TL" leaves " cashback earned", trimmed to
                // "cashback earned"; an empty bold part leaves the text unchanged apart from
                // trimming.
                val boldText = mOrderResultResponse?.cashbackBoldText ?: ""

                binding.winCashbackBanner.tvCashbackText.text =
                    cashbackText.replace(boldText, "").trim()
                binding.winCashbackBanner.tvCashbackBoldText.text = boldText

                // This visibility is overwritten by the cashbackSubText check below, so
                // llWinWalletInfo ends up depending only on cashbackSubText.
                llWinWalletInfo.setVisible()

                // Posting delays the animator setup until the banner card has been laid out, so
                // the animator gets views that are already measured.
                binding.winCashbackBanner.cvWinCashbackBanner.post {
                    setupCashbackBanner(this@CheckoutSuccessFragment, binding)
                }
            } else {
                binding.winCashbackBanner.flWinCashbackBanner.setGone()
                llWinWalletInfo.setGone()
            }

            val cashbackSubText = mOrderResultResponse?.cashbackSubText
            if (!cashbackSubText.isNullOrBlank()) {
                llWinWalletInfo.setVisible()
                tvWinWalletInfo.text = mOrderResultResponse?.cashbackSubText
            } else {
                llWinWalletInfo.setGone()
            }

            // Hidden unless additionalAvailable is explicitly true, which also keeps the
            // additional-order click path out of reach.
            btnAdditionalOrder.isVisible = mOrderResultResponse?.additionalAvailable == true

            tvDeliveryAddressTitle.text = mOrderResultResponse?.deliveryAddress?.name
            tvDeliveryAddress.text = mOrderResultResponse?.deliveryAddress?.fullAddress

            // The map button is shown only when showMap is explicitly true, since its click uses
            // the delivery address coordinates.
            btnShowOnMap.isVisible = mOrderResultResponse?.showMap == true

            tvInvoiceAddressTitle.text = mOrderResultResponse?.invoiceAddress?.name
            tvInvoiceAddress.text = mOrderResultResponse?.invoiceAddress?.fullAddress

            orderSummaryLayout.setData(mOrderResultResponse?.cart, mOrderResultResponse?.payments)

            rvPayments.adapter = mPaymentListAdapter
            mPaymentListAdapter.submitList(mOrderResultResponse?.payments)
        }
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnShowOnMap.setOnClick(this)
        binding.btnDisplayOrderDetail.setOnClick(this)
        binding.btnAdditionalOrder.setOnClick(this)
        binding.winCashbackBanner.ivCashbackInfo.setOnClick(this)
    }

    companion object {

        /**
         * show writes the argument and assignObjects reads it through this same key, so both
         * always agree on it.
         */
        private val EXTRA_ORDER_RESULT_RESPONSE = BasePage.Ids.nextExtraKey()

        /**
         * The response is serialized into the fragment arguments, which assignObjects reads back
         * when the fragment is built.
         */
        fun show(activity: BaseActivity<*>, orderResultResponse: GetOrderResultResponse) {
            val arguments = Bundle()
            arguments.putSerializable(EXTRA_ORDER_RESULT_RESPONSE, orderResultResponse)

            activity.showNestedFragment(CheckoutSuccessFragment::class.java, arguments)
        }

        /**
         * Passed to the animator as isEnabled, so it can check that the fragment is still added,
         * not detached, and still has a view.
         */
        @JvmStatic fun isFragmentReady(fragment: CheckoutSuccessFragment): Boolean {
            return (fragment.isAdded && !fragment.isDetached && fragment.view != null)
        }

        /**
         * Runs from the posted callback and takes the fragment explicitly; it stores the new
         * animator on the fragment and starts it straight away.
         */
        private fun setupCashbackBanner(
            fragment: CheckoutSuccessFragment,
            binding: FragmentCheckoutSuccessBinding
        ) = with(binding.winCashbackBanner) {
            fragment.mCashbackAnimator = WinCardAnimator(
                cardView = cvWinCashbackBanner,
                contentLayout = clWinCashbackBanner,
                logo = ivWinLogo,
                shimmer = viewShimmer,
                resources = fragment.resources,
                isEnabled = { isFragmentReady(fragment) }
            ).also { it.start() }
        }
    }
}
