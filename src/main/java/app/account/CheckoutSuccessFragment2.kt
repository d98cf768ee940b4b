/*
 * Shows the confirmation screen after an order is placed and reports the purchase to several
 * analytics services. assignObjects reads the order response from the fragment arguments.
 * prepareUI fills the labels, the delivery, cashback and address views, and the payment list from
 * it. setListeners sends both buttons to onClick. onLayoutReady sends the same purchase figures to
 * logFirebaseEvent, sendTelnenixEvent, an Adjust event and the Facebook logger, and sends an extra
 * Adjust event on a first order; on destroy the cart detail is requested again.
 */
package app.account

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.adjust.sdk.AdjustEvent
import app.actions.BasePage
import app.analytics.AnalyticsUtils
import app.repository.AnalyticsTracker
import app.repository.AnalyticsTracker.AnalyticsKey
import app.cart.CartManager
import app.cart.OrderCartHandler
import app.util.IntentUtils
import app.ui.adapter.PaymentListAdapter
import app.ui.util.gone
import app.ui.util.setOnClick
import app.ui.util.visible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.databinding.FragmentG2mCheckoutSuccessBinding
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.response.GetOrderResultResponse
import g2m.controller.activity.G2MMainActivity
import java.util.Currency
import java.util.HashMap

class CheckoutSuccessFragment2 : BaseCepteSokFragment<FragmentG2mCheckoutSuccessBinding>(), View.OnClickListener {

    /**
     * Stays null when the argument is missing or is not a GetOrderResultResponse; every reader
     * uses safe calls, so the screen still renders, with empty texts.
     */
    var orderResult: GetOrderResultResponse? = null

    lateinit var mPaymentListAdapter: PaymentListAdapter

    override fun assignObjects() {
        super.assignObjects()
        // The argument is read only when the key is present. On API 33 and above the typed
        // getSerializable is used; older versions use the untyped call with a safe cast, so a
        // value of another type yields null instead of throwing.
        orderResult = arguments?.takeIf { it.containsKey(ORDER_ARGUMENT_KEY) }
            ?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(ORDER_ARGUMENT_KEY, GetOrderResultResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(ORDER_ARGUMENT_KEY) as? GetOrderResultResponse
                }
            }
        // prepareUI attaches and fills this adapter, so reading it before assignObjects has run
        // throws UninitializedPropertyAccessException.
        mPaymentListAdapter = PaymentListAdapter()
    }

    override fun prepareUI() {
        super.prepareUI()
        binding.apply {
            orderSummaryLayout.setIsCheckoutSuccessFragment(true)
            toolbar.setTitle(getString(R.string.label_checkout_order_success))
            // Touches the singleton so that it is created
            OrderCartHandler.instance
            tvCheckoutSuccessApprovedText.text =
                getString(R.string.label_checkout_successfully_approved_order)
            // The additional order number row is always hidden on this screen.
            llAdditionalOrderOrderNumberInformation.gone()
            val result = orderResult

            // FAST shipments never show a delivery time. Otherwise the row is shown only for a
            // non-blank message; a null result also takes the else branch and hides the row.
            if (result?.shipmentType == DeliveryOptionType.FAST) {
                tvDeliveryTime.gone()
            } else {
                val deliveryMessage = result?.deliveryMessage
                tvDeliveryTime.isVisible = !deliveryMessage.isNullOrBlank()
                tvDeliveryTime.text = deliveryMessage
            }

            tvShipmentTypeName.text = result?.shipmentTypeName
            // toString on a nullable id gives the text "null" when the result or its id is
            // missing; id 12345 shows as "12345".
            tvOrderNumber.text = result?.id.toString()

            // A non-blank cashback text shows the wallet card and info row; otherwise both are
            // hidden.
            result?.cashbackText?.takeIf { it.isNotBlank() }?.let { cashBackText ->
                cvWinWallet.visible()
                llWinWalletInfo.visible()
                tvWinWalletText.text = cashBackText
            } ?: run {
                cvWinWallet.gone()
                llWinWalletInfo.gone()
            }

            // Runs after the block above and decides the info row on its own. Text present but
            // subtext blank leaves the card visible with the row hidden. Text blank but subtext
            // present shows the row while the card stays hidden.
            result?.cashbackSubText?.takeIf { it.isNotBlank() }?.let { cashBackSubText ->
                llWinWalletInfo.visible()
                tvWinWalletInfo.text = cashBackSubText
            } ?: run {
                llWinWalletInfo.gone()
            }

            tvDeliveryAddressTitle.text = result?.deliveryAddress?.name
            tvDeliveryAddress.text = result?.deliveryAddress?.fullAddress
            // A null showMap counts as false, which hides the map button.
            btnShowOnMap.isVisible = result?.showMap == true
            tvInvoiceAddressTitle.text = result?.invoiceAddress?.name
            tvInvoiceAddress.text = result?.invoiceAddress?.fullAddress

            // Cart and payments are passed through even when null.
            orderSummaryLayout.setData(result?.cart, result?.payments)

            rvPayments.adapter = mPaymentListAdapter
            // toList hands the adapter a separate list; null payments submit null, which empties
            // the list.
            mPaymentListAdapter.submitList(result?.payments?.toList())
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            // Both buttons share this fragment as listener, and onClick tells them apart.
            btnShowOnMap.setOnClick(this@CheckoutSuccessFragment2)
            btnDisplayOrderDetail.setOnClick(this@CheckoutSuccessFragment2)
        }

    }

    override fun onClick(v: View) {
        binding.run {
            // Compares by view identity against the bound buttons; clicks from any other view do
            // nothing.
            when (v) {
                // The coordinates are passed on as they are, so they may be null.
                btnShowOnMap -> IntentUtils.openNavigation(
                    baseActivity,
                    orderResult?.deliveryAddress?.latitude,
                    orderResult?.deliveryAddress?.longitude
                )

                btnDisplayOrderDetail -> navigateToOrderDetail()
            }
        }
    }

    private fun navigateToOrderDetail() {
        // The order id may be null here.
        OrderDetailFragment2.OrderDetailLauncher.launch(baseActivity, orderResult?.id)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        val analyticsTracker = AnalyticsTracker.instance

        // Item bundles and total quantity come from CartManager's current cart items, while
        // prices, tax, coupon and bag come from the order response.
        val cartItems = CartManager.getInstance().cartItems

        val order = orderResult

        val items = AnalyticsTracker.buildItemBundles(cartItems)
        // joinItemIds runs before addBagItem is called with items, so the bag entry that call may
        // add is not part of itemIds, which only the Adjust event uses.
        val itemIds = AnalyticsUtils.joinItemIds(items)

        val bag = order?.cart?.bag
        AnalyticsUtils.addBagItem(items, bag?.bagAnalytics)
        val itemsWithBag = items

        val paidBundleName = AnalyticsTracker.paymentMethodSummary(order?.payments)
        // Items without analytics count as 0; for example quantities 2 and 3 plus one item without
        // analytics sum to 5. A null cart list gives null.
        val totalItemQuantity = cartItems?.sumOf { item -> item.analytics?.quantity ?: 0L }

        val purchaseBundle = Bundle().apply {
            AnalyticsUtils.putEventParam("transaction_id", this, order?.id.toString())
            AnalyticsUtils.putEventParam("currency", this, order?.cart?.priceToPay?.currency)
            AnalyticsUtils.putEventParam("value", this, order?.cart?.priceToPay?.value)
            AnalyticsUtils.putEventParam("tax", this, order?.totalVatAmount)
            // Shipping falls back to 0 when the cart has no delivery price.
            AnalyticsUtils.putEventParam("shipping", this, order?.cart?.deliveryPrice?.value ?: 0)
            AnalyticsUtils.putEventParam("payment_type", this, paidBundleName)
            AnalyticsUtils.putEventParam("coupon", this, order?.cart?.couponCode)
            AnalyticsUtils.putEventParam("affiliation", this, "G2M Android")
            AnalyticsUtils.putEventParam(
                "shipping_tier",
                this,
                AnalyticsTracker.getDeliveryTypeLabel()
            )
            AnalyticsUtils.putEventParam("quantity", this, totalItemQuantity)
            AnalyticsUtils.putEventParam(AnalyticsKey.COMPANY.value, this, "g2m")
            AnalyticsUtils.putEventParam("items", this, itemsWithBag.toTypedArray())
        }

        analyticsTracker.logFirebaseEvent(purchaseBundle, "purchase")

        // Carries the Firebase fields except affiliation, shipping_tier, quantity and items, and
        // adds bag type and bag total price. transaction_id is the text "null" rather than null
        // when the id is missing.
        val telnenixPurchaseParams =  HashMap<String, Any>().apply  {
            AnalyticsUtils.putIfNotNull(
                this,
                "transaction_id",
                order?.id.toString()
            )
            AnalyticsUtils.putIfNotNull(this, "currency", order?.cart?.priceToPay?.currency)
            AnalyticsUtils.putIfNotNull(this, "value", order?.cart?.priceToPay?.value)
            AnalyticsUtils.putIfNotNull(this, "tax", order?.totalVatAmount)
            AnalyticsUtils.putIfNotNull(this, "shipping", order?.cart?.deliveryPrice?.value?:0)
            AnalyticsUtils.putIfNotNull(this, "payment_type", paidBundleName)
            AnalyticsUtils.putIfNotNull(this, "coupon", order?.cart?.couponCode)
            AnalyticsUtils.putIfNotNull(this, AnalyticsKey.COMPANY.value, "g2m")
            AnalyticsUtils.putIfNotNull(this, AnalyticsKey.BAG_TYPE.value, order?.cart?.bag?.type)
            AnalyticsUtils.putIfNotNull(this, AnalyticsKey.BAG_TOTAL_PRICE.value, order?.cart?.bag?.totalPrice?.value)

        }
        AnalyticsTracker.sendTelnenixEvent("purchase", telnenixPurchaseParams)

        // Same fields as the map above, plus the item ids joined before the bag was added.
        val adjustEvent = AdjustEvent("dhdb5u").apply {
            AnalyticsUtils.putPartnerParam(this, "transaction_id", order?.id.toString())
            AnalyticsUtils.putPartnerParam(this, "currency", order?.cart?.priceToPay?.currency)
            AnalyticsUtils.putPartnerParam(this, "value", order?.cart?.priceToPay?.value)
            AnalyticsUtils.putPartnerParam(this, "tax", order?.totalVatAmount)
            AnalyticsUtils.putPartnerParam(this, "shipping", order?.cart?.deliveryPrice?.value ?: 0)
            AnalyticsUtils.putPartnerParam(this, "payment_type", paidBundleName)
            AnalyticsUtils.putPartnerParam(this, "coupon", order?.cart?.couponCode)
            AnalyticsUtils.putPartnerParam(this, AnalyticsKey.COMPANY.value, "g2m")
            AnalyticsUtils.putPartnerParam(this, AnalyticsKey.BAG_TYPE.value, order?.cart?.bag?.type)
            AnalyticsUtils.putPartnerParam(this, AnalyticsKey.BAG_TOTAL_PRICE.value, order?.cart?.bag?.totalPrice?.value)
            AnalyticsUtils.putPartnerParam(this, "items", itemIds)
            // Revenue is the price to pay as a double, 0.0 when missing, so 149 becomes 149.0. Its
            // currency is the literal "TRY", not the order's currency field.
            setRevenue(
                (order?.cart?.priceToPay?.value ?: 0).toDouble(),
                "TRY"
            )
        }
        AnalyticsTracker.trackAdjustEvent(adjustEvent)

        // The Facebook purchase is logged only when the tracker holds a logger.
        analyticsTracker.facebookLogger?.let { logger ->
            val purchaseValue = order?.cart?.priceToPay?.value
            val purchaseCurrency = Currency.getInstance(order?.cart?.priceToPay?.currency)
            val facebookParams = Bundle().apply {
                AnalyticsUtils.putEventParam("fb_content_type", this, "product")
                AnalyticsUtils.putEventParam(
                    "fb_content",
                    this,
                    AnalyticsTracker.buildFbContentJson(
                        analyticsTracker,
                        cartItems,
                        null,
                        10
                    )
                )
                AnalyticsUtils.putEventParam(AnalyticsKey.COMPANY.value, this, "g2m")
            }
            logger.logPurchase(purchaseValue, purchaseCurrency, facebookParams)
        }
        // Sent after the purchase events, and only when firstOrder is exactly true.
        if (orderResult?.firstOrder == true) {
            // Touches the singleton so that it is created
            AnalyticsTracker.instance
            val firstOrderEvent = AdjustEvent("67mp20").apply {
                AnalyticsUtils.putPartnerParam(this, AnalyticsKey.COMPANY.value, "g2m")
            }
            AnalyticsTracker.trackAdjustEvent(firstOrderEvent)
        }

        // Touches the singleton so that it is created
        OrderCartHandler.instance

    }

    /**
     * Back always opens the main page and returns true.
     */
    override fun onBackPressed(): Boolean {
        G2MMainActivity.goToMainPage(baseActivity)
        return true
    }

    companion object {
        @JvmField
        val ORDER_ARGUMENT_KEY = BasePage.Ids.nextExtraKey()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Asks CartManager to load the cart detail again when this screen is destroyed.
        CartManager.getInstance().requestCartDetail()
    }
}
