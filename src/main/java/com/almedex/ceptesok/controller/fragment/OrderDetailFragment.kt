/*
 * Shows one order's details. Once layout is ready it requests the order detail for the id passed
 * in the arguments, and each successful response rebuilds every section of the screen: status,
 * cashback banner, addresses, payments, shipments, returns, post-order operations and additional
 * items. All taps go through one onClick. It opens dialogs or other screens, or sends more
 * requests, and those responses come back through onApiResponseReceive, routed by endpoint. For
 * market orders whose summary and first shipment are both in the courier-approaching state, it
 * registers with CourierSocketManager and answers its subscription requests through a one-shot
 * stored callback. While the courier is tracked, the scroll view becomes a collapsed bottom sheet
 * below a courier map, until the socket reports completion or unavailability.
 */
package com.almedex.ceptesok.controller.fragment

import app.account.OrderDetailFragment2
import app.adapter.OrderProductAdapter
import app.ui.adapter.PaymentListAdapter
import app.adapter.PostOrderOperationAdapter
import app.adapter.ShipmentAdapter2
import app.ui.adapter.ShipmentAdapter
import app.repository.AnalyticsTracker
import app.repository.PreferencesStore
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ui.landing.WinCardAnimator
import app.api2.ApiEndpoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.activity.MainActivity
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.CampaignInfoBottomSheet
import com.almedex.ceptesok.controller.dialog.CancelOrderDialog
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.controller.fragment.rateorder.RateOrderFragment
import com.almedex.ceptesok.controller.fragment.rateorder.ShipmentListFragment
import com.almedex.ceptesok.databinding.FragmentOrderDetailBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.OrderButtonType
import com.almedex.ceptesok.model.enum_.OrderSummaryState
import com.almedex.ceptesok.model.enum_.ShipmentType
import com.almedex.ceptesok.model.request.CourierSubscriptionRequest
import com.almedex.ceptesok.model.request.GetOrderAgreementsRequest
import com.almedex.ceptesok.model.request.GetOrderInvoicesRequest
import com.almedex.ceptesok.model.request.InvoiceUrlRequest
import com.almedex.ceptesok.model.request.OrderDetailRequest
import com.almedex.ceptesok.model.response.CourierSubscriptionResponse
import com.almedex.ceptesok.model.response.GetOrderAgreementsResponse
import com.almedex.ceptesok.model.response.GetOrderInvoicesResponse
import com.almedex.ceptesok.model.response.InvoiceUrlResponse
import com.almedex.ceptesok.model.response.OrderDetailResponse
import app.manager.InitConfigManager
import courier.CourierLiveLocation
import courier.CourierSocketManager
import app.dialog.AlertDialogFragment
import app.location.LatLng2
import app.analytics.AnalyticsUtils
import app.util.IntentUtils
import app.checkout.CallIdentificationManager
import app.checkout.CartDetailsManager
import app.map.DestinationOverlay
import app.api2.BaseResponse
import app.actions.BaseActivity
import app.actions.BasePage
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setSafeOnClickListener
import app.ui.util.setVisible

/**
 * Implements View.OnClickListener so that every view wired in setListeners shares onClick.
 * Implements CourierListener so that CourierSocketManager can push destination, location and
 * completion callbacks once updateCourierTracking has registered this fragment.
 */
class OrderDetailFragment : BaseCepteSokFragment<FragmentOrderDetailBinding>(), View.OnClickListener, CourierSocketManager.CourierListener {

    // Eklenti: Caller ID Manager
    private val mCallIdentificationManager: CallIdentificationManager by lazy {
        // Built lazily on first access: the define button, onRoleGranted, or the companion
        // accessor. The listener hides the caller ID banner when the role is unsupported or has
        // been granted.
        CallIdentificationManager(
            this,
            object : CallIdentificationManager.RoleListener {
                override fun onNotSupported() {
                    binding.callerIdBanner.root.setGone()
                }

                // On denial the banner stays visible, so the define button can be tapped again.
                override fun onRoleDenied() {}

                override fun onRoleGranted(alreadyGranted: Boolean) {
                    binding.callerIdBanner.root.setGone()
                    // After the role is granted, the settings dialog appears only when
                    // notifications are disabled. Its positive button opens the app settings, and
                    // its negative action is empty.
                    if (!mCallIdentificationManager.areNotificationsEnabled()) {
                        AlertDialogFragment().apply {
                            title = this@OrderDetailFragment.getString(R.string.call_comparison_permission_title)
                            setMessage(this@OrderDetailFragment.getString(R.string.call_comparison_permission_subtitle))
                            setPositiveButton(this@OrderDetailFragment.getString(2131887199)) {
                                mCallIdentificationManager.openAppSettings()
                            }
                            setNegativeButton(this@OrderDetailFragment.getString(2131886795)) {}
                            show(this@OrderDetailFragment.baseActivity)
                        }
                    }
                }
            }
        )
    }

    private var mPaymentListAdapter: PaymentListAdapter? = null
    private var mReturnListAdapter: ShipmentAdapter2? = null
    private var mPostOrderOperationListAdapter: PostOrderOperationAdapter? = null
    private var mShipmentsAdapter: ShipmentAdapter? = null
    private var mAlternativeProductsAdapter: OrderProductAdapter? = null
    private var mAdditionalOrderProductsAdapter: OrderProductAdapter? = null
    /**
     * Last successful order detail. Clicks, cancel analytics, courier checks and
     * updateActionButtons all read it, so it is null before the first response and is replaced by
     * each later one.
     */
    private var mResponse: OrderDetailResponse? = null
    /**
     * Read from the EXTRA_ORDER_ID argument that show puts into the bundle.
     */
    private var mOrderId: Long? = null
    /**
     * Rebuilt on every detail response that has a cashback text. It is started on resume,
     * cancelled on pause, and dropped in onDestroyed.
     */
    private var mCashbackAnimator: WinCardAnimator? = null
    /**
     * Created once in applyOnDeliveryLayout and kept for later tracking sessions.
     * removeOnDeliveryLayout only resets its state, so the same view is reused.
     */
    private var mCourierMap: DestinationOverlay? = null
    /**
     * Guards applyOnDeliveryLayout and removeOnDeliveryLayout so that each runs only once per
     * switch between the two layouts.
     */
    private var mIsOnDeliveryLayoutActive = false
    /**
     * One-shot slot. fetchCourierSubscription sets it, and the GET_COURIER_SUBSCRIPTION response
     * clears it and calls it. Only one pending callback is held, so a second fetch before the
     * answer replaces the first.
     */
    private var mCourierSubscriptionCallback: ((CourierSubscriptionResponse?) -> Unit)? = null
    /**
     * Wraps scrollView. In normal mode it is expanded, not draggable, with zero peek. In courier
     * mode it is collapsed and draggable, with a peek of 40% of the container.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun isBottomNavigationVisible(): Boolean = false

    override fun isLoginRequired(): Boolean = true

    /**
     * Adapters are created here, before prepareUI attaches them to their lists. The two product
     * adapters share the same setup: a divider on the first item, and promotion taps open
     * CampaignInfoBottomSheet.
     */
    override fun assignObjects() {
        super.assignObjects()
        mOrderId = getLongArg(EXTRA_ORDER_ID)
        mPaymentListAdapter = PaymentListAdapter()
        mShipmentsAdapter = ShipmentAdapter(ShipmentAdapter.ShipmentDiffCallback())
        mReturnListAdapter = ShipmentAdapter2()
        mPostOrderOperationListAdapter = PostOrderOperationAdapter()
        mAlternativeProductsAdapter = OrderProductAdapter().apply {
            firstItemDivider = true
            onPromotionsClick = { promotionDetails -> CampaignInfoBottomSheet.show(this@OrderDetailFragment.baseActivity, promotionDetails) }
        }
        mAdditionalOrderProductsAdapter = OrderProductAdapter().apply {
            firstItemDivider = true
            onPromotionsClick = { promotionDetails -> CampaignInfoBottomSheet.show(this@OrderDetailFragment.baseActivity, promotionDetails) }
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // The order id is formatted as text, so a null id shows as "null" in the title.
        binding.toolbar.setTitle(getString(2131887124, mOrderId.toString()))
        binding.orderSummaryLayout.setIsVisiblePriceToPay(false)
        binding.rvPayments.adapter = mPaymentListAdapter
        binding.rvShipments.adapter = mShipmentsAdapter
        binding.rvReturns.adapter = mReturnListAdapter
        binding.rvPostOrderOperation.adapter = mPostOrderOperationListAdapter
        binding.rvAlternativeProducts.adapter = mAlternativeProductsAdapter
        binding.rvAdditionalOrderProducts.adapter = mAdditionalOrderProductsAdapter
        binding.ivDeliveryProducts.setImageResource(
            if (appType == AppType.MARKET) R.drawable.product_category else R.drawable.basket
        )
        // BottomSheet init
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.scrollView).apply {
            // Starts expanded, not hideable or draggable, with no peek, so the content fills the
            // screen like a plain scroll view until courier mode changes these values.
            isHideable = false
            isDraggable = false
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Only the detail request is sent here; every other section waits for its response.
        sendOrderDetailRequest()
    }

    override fun onResumed() {
        super.onResumed()
        // Restarts the animation only when the banner is showing, that is, when the last response
        // had a non-blank cashback text.
        if (binding.winCashbackBanner.flWinCashbackBanner.visibility == View.VISIBLE) {
            mCashbackAnimator?.start()
        }
    }

    override fun onPaused() {
        super.onPaused()
        mCashbackAnimator?.cancelAnimations()
    }

    override fun setListeners() {
        super.setListeners()
        binding.apply {
            btnShowOnMap.setSafeOnClickListener(this@OrderDetailFragment)
            btnCancelOrder.setSafeOnClickListener(this@OrderDetailFragment)
            clShowInvoice.setSafeOnClickListener(this@OrderDetailFragment)
            btnState.setSafeOnClickListener(this@OrderDetailFragment)
            btnCallStore.setSafeOnClickListener(this@OrderDetailFragment)
            clDistanceSalesContract.setSafeOnClickListener(this@OrderDetailFragment)
            winCashbackBanner.ivCashbackInfo.setSafeOnClickListener(this@OrderDetailFragment)
            btnCourierRecenter.setSafeOnClickListener(this@OrderDetailFragment)
            callerIdBanner.btnCallerIdDefine.setSafeOnClickListener(this@OrderDetailFragment)
            callerIdBanner.btnCallerIdBannerClose.setSafeOnClickListener(this@OrderDetailFragment)
        }
    }

    /**
     * Routes responses by endpoint. Every branch except the courier subscription runs only on
     * success, so failed calls for the other endpoints do nothing here.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when {
            endpoint === ApiEndpoint.ORDER_DETAIL && success ->
                handleOrderDetailResponse(baseResponse as OrderDetailResponse)
            endpoint === ApiEndpoint.INVOICE_URL && success ->
                handleInvoiceUrlResponse(baseResponse as InvoiceUrlResponse)
            endpoint === ApiEndpoint.GET_ORDER_AGREEMENTS && success ->
                handleGetOrderAgreementsResponse(baseResponse as GetOrderAgreementsResponse)
            // A successful return-demand response triggers a fresh detail request, so the return
            // sections get redrawn.
            endpoint === ApiEndpoint.ORDER_RETURN_DEMANDS && success ->
                sendOrderDetailRequest()
            endpoint === ApiEndpoint.GET_ORDER_INVOICES && success ->
                handleGetOrderInvoicesResponse(baseResponse as GetOrderInvoicesResponse)
            // Handled whether or not the call succeeded. The slot is cleared before the callback
            // runs, so the callback can start a new fetch. A failure or an unexpected response
            // type delivers null.
            endpoint === ApiEndpoint.GET_COURIER_SUBSCRIPTION -> {
                val callback = mCourierSubscriptionCallback
                mCourierSubscriptionCallback = null
                callback?.invoke(
                    if (success && baseResponse is CourierSubscriptionResponse) baseResponse else null
                )
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnShowOnMap -> IntentUtils.openNavigation(
                baseActivity,
                mResponse?.deliveryAddress?.latitude,
                mResponse?.deliveryAddress?.longitude
            )

            // The dialog gets the current order id. onOrderCancelled runs only when the dialog
            // fires its cancel action.
            binding.btnCancelOrder -> CancelOrderDialog()
                .setOrderId(mOrderId)
                .setCancelOrderAction { onOrderCancelled() }
                .show(baseActivity)

            binding.clShowInvoice -> sendGetOrderInvoicesRequest()

            binding.btnState -> {
                // The action depends on the button type of the last response. RATE opens the
                // review flow, and ADDITIONAL_ORDER loads cart details for this order and then
                // starts MainActivity. Any other type, or no response yet, returns without doing
                // anything.
                when (mResponse?.button?.type) {
                    OrderButtonType.RATE -> navigateToReviewFlow()
                    OrderButtonType.ADDITIONAL_ORDER -> mOrderId?.let { orderId ->
                        CartDetailsManager.instance.loadCartDetails(orderId)
                        MainActivity.start(baseActivity)
                    }

                    else -> return
                }
            }

            binding.btnCallStore -> IntentUtils.callPhone(baseActivity, mResponse?.storePhoneNumber)

            binding.callerIdBanner.btnCallerIdDefine -> {
                // Logs the same trigger event with the company name to both analytics channels,
                // then requests the call screening role. The outcome arrives in the RoleListener
                // of mCallIdentificationManager.
                val tracker = AnalyticsTracker.instance
                val bundle = Bundle()
                val companyParam = AnalyticsTracker.AnalyticsKey.COMPANY
                AnalyticsUtils.putEventParam(companyParam.value, bundle, AnalyticsTracker.getCompanyName())
                tracker.logEvent(bundle, "upcall_trigger")
                val map = HashMap<String, Any>()
                AnalyticsUtils.putIfNotNull(map, companyParam.value, AnalyticsTracker.getCompanyName())
                AnalyticsTracker.sendTelnenixEvent("upcall_trigger", map)
                mCallIdentificationManager.requestCallScreeningRole()
            }

            binding.callerIdBanner.btnCallerIdBannerClose -> {
                binding.callerIdBanner.root.setGone()
                // The dismissal is stored under CALLER_ID_BANNER_DISMISSED, the key
                // handleOrderDetailResponse checks, so the banner stays hidden on later loads too.
                PreferencesStore.getInstance(baseActivity).putBoolean("CALLER_ID_BANNER_DISMISSED", true)
            }

            binding.clDistanceSalesContract ->
                sendRequest(GetOrderAgreementsRequest().apply { orderId = mOrderId }, true)

            binding.winCashbackBanner.ivCashbackInfo -> showCashbackInfoDialog()

            binding.btnCourierRecenter -> {
                // Clearing userHasPanned lets later courier updates follow the route again. The
                // button stays hidden until the map's onUserPanned shows it.
                mCourierMap?.apply {
                    userHasPanned = false
                    updateRoute(true)
                }
                binding.btnCourierRecenter.visibility = View.GONE
            }
        }
    }

    private fun showCashbackInfoDialog() {
        AlertDialogFragment().apply {
            title = this@OrderDetailFragment.getString(2131886403)
            // The message is HTML from the init config's wallet message, or empty when that is
            // absent. The single button has no action.
            setMessage(InitConfigManager.getInstance().initHtmlResources?.walletMessage.orEmpty())
            setPositiveButton(this@OrderDetailFragment.getString(2131887107))
            positiveAction = null
            messageHtml = true
            show(this@OrderDetailFragment.baseActivity)
        }
    }

    private fun handleOrderDetailResponse(response: OrderDetailResponse) {
        binding.run {
            // Stored first, so that isCourierTrackingActive and the clicks later in this pass see
            // this response.
            mResponse = response
            ivStateLogo.loadImage(response.orderSummaryStateLogo?.getResizableImageUrl(330))
            tvState.text = response.orderSummaryStateText

            val cashbackText = response.cashbackText
            // A null or blank cashback text hides both the banner and the wallet info row.
            if (cashbackText.isNullOrBlank()) {
                winCashbackBanner.flWinCashbackBanner.setGone()
                llWinWalletInfo.setGone()
            } else {
                winCashbackBanner.flWinCashbackBanner.setVisible()

                val boldText = response.cashbackBoldText.orEmpty()
                // Removes every occurrence of the bold part and trims the ends. For example, "Earn
                // 20 points now" with bold "20 points" gives "Earn  now", and the inner double
                // space stays.
                winCashbackBanner.tvCashbackText.text =
                    cashbackText.replace(boldText, "").trim()

                winCashbackBanner.tvCashbackBoldText.text = boldText
                llWinWalletInfo.setVisible()
                tvWinWalletInfo.text = response.cashbackSubText

                // Posted so the card is laid out before the animator measures it. Any previous
                // animator is cancelled first, so repeated responses do not stack animations. The
                // lambda lets the animator check whether the fragment still has its view.
                winCashbackBanner.cvWinCashbackBanner.post {
                    mCashbackAnimator?.cancelAnimations()
                    mCashbackAnimator = WinCardAnimator(
                        winCashbackBanner.cvWinCashbackBanner,
                        winCashbackBanner.clWinCashbackBanner,
                        winCashbackBanner.ivWinLogo,
                        winCashbackBanner.viewShimmer,
                        resources,
                        { isAdded && !isDetached && view != null }
                    )
                    mCashbackAnimator?.start()
                }
            }

            response.orderSummaryState?.let {
                // The text color comes from the color resource held by the state enum; when there
                // is no state, the color is left unchanged.
                tvState.setTextColor(baseActivity.getColor(it.color))
            }
            tvStateDescription.text = response.orderSummaryStateDescText
            btnState.text = response.button?.text
            // A blank button text hides the button even when a type is set, so neither the RATE
            // nor the ADDITIONAL_ORDER action can be reached in that case.
            btnState.visibility = if (response.button?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            btnCallStore.visibility = if (response.isStoreCallable == true) View.VISIBLE else View.GONE

            // Caller ID Banner visibility
            callerIdBanner.root.visibility = if (CallIdentificationManager.RoleChecks.isRoleAvailable(context) &&
                !CallIdentificationManager.RoleChecks.isRoleHeld(context) &&
                !PreferencesStore.getInstance(baseActivity).prefs.getBoolean("CALLER_ID_BANNER_DISMISSED", false)
            ) View.VISIBLE else View.GONE

            tvShipmentType.text = response.shipmentTypeName
            tvDeliveryDate.text = response.deliveryDate
            // Hidden when the date is blank or the shipment goes by cargo, even if a date is
            // present.
            tvDeliveryDate.visibility = if (response.deliveryDate.isNullOrBlank() ||
                response.shipmentType == ShipmentType.CARGO
            ) View.GONE else View.VISIBLE

            tvOrderNumber.text = response.orderId.toString()
            // Formatted as day-month-year with hours and minutes, using the GMT+3 time zone type.
            tvCreatedAt.text = DateUtils.formatDate(
                response.createdAt,
                DateUtils.DatePattern.DD_MM_YYYY_HH_MM,
                DateUtils.TimeZoneType.GMT_PLUS_3
            )

            tvDeliveryAddressTitle.text = response.deliveryAddress?.name
            tvDeliveryAddress.text = response.deliveryAddress?.fullAddress

            btnShowOnMap.visibility = if (response.showMap == true) View.VISIBLE else View.GONE

            tvInvoiceAddress.text = response.invoiceAddress?.fullAddress

            mPaymentListAdapter?.submitList(response.payments)
            orderSummaryLayout.setData(response.cart, response.payments)
            tvPriceToPay.text = response.cart?.priceToPay?.priceText

            tvNotes.text = response.note
            llNotes.visibility = if (response.note.isNullOrBlank()) View.GONE else View.VISIBLE

            clShowInvoice.visibility = if (response.showInvoice == true) View.VISIBLE else View.GONE

            btnCancelOrder.visibility = if (response.cancellable == true) View.VISIBLE else View.GONE

            // The address title is shown only for in-store shipments.
            tvDeliveryAddressTitle.visibility = if (response.shipmentType == ShipmentType.IN_STORE) View.VISIBLE else View.GONE

            tvProductsTitle.text = getString(R.string.order_detail_product_count, response.itemCount.toString())

            // Shown only with a text and more than one shipment. One shipment, or a null list
            // (counted as 0), hides it.
            tvShipmentSummary.visibility =
                if (response.shipmentSummaryText.isNullOrBlank() || (response.shipments?.size ?: 0) <= 1) View.GONE else View.VISIBLE
            tvShipmentSummary.text = response.shipmentSummaryText
            tvReturnProductsTitle.text = getString(R.string.order_detail_return_product_count, response.returnProductItemCount.toString())

            mShipmentsAdapter?.submitList(response.shipments)

            // Alternatives are taken only from the first shipment, and shown only in the MARKET
            // app with a non-empty list. The adapter gets the list even when the section is
            // hidden.
            val alternativeItems = response.shipments?.getOrNull(0)?.alternativeItems
            llAlternativeProducts.visibility = if (appType == AppType.MARKET && !alternativeItems.isNullOrEmpty()) View.VISIBLE else View.GONE
            mAlternativeProductsAdapter?.submitList(alternativeItems)

            // Needs both a non-empty list and a positive count. For example, two returns with a
            // count of 0 stay hidden, and the adapter then keeps its previous list.
            if (response.returns.isNullOrEmpty() || (response.returnProductItemCount ?: 0) <= 0) {
                llReturnContent.setGone()
            } else {
                llReturnContent.setVisible()
                mReturnListAdapter?.submitList(response.returns)
            }

            if (response.postOrderOperations.isNullOrEmpty()) {
                llPostOrderOperationsContent.setGone()
            } else {
                llPostOrderOperationsContent.setVisible()
                mPostOrderOperationListAdapter?.submitList(response.postOrderOperations)
            }

            // A null or non-positive count hides the section. The title shows the count, while the
            // rows come separately from additionalOrderItems.
            if (response.additionalItemCount == null || (response.additionalItemCount ?: 0) <= 0) {
                llAdditionalOrderProducts.setGone()
            } else {
                llAdditionalOrderProducts.setVisible()
                tvAdditionalOrderProductsTitle.text = getString(R.string.order_detail_additional_orders_title, response.additionalItemCount.toString())
                mAdditionalOrderProductsAdapter?.submitList(response.additionalOrderItems)
            }

            // Kurye takibi guncelle
            updateCourierTracking()

            // Kurye takip ipucu: hazırlanma aşamasında göster (kurye takibi başlamadan)
            val showCourierHint = appType == AppType.MARKET &&
                response.orderSummaryState in PRE_DELIVERY_STATES &&
                !isCourierTrackingActive() &&
                response.shipmentType != ShipmentType.IN_STORE
            // updateCourierTracking has already run against the same response, so the hint appears
            // only before tracking starts and never for in-store orders. When the hint is hidden,
            // the state description is made visible again, undoing the hide that
            // applyCourierTrackingHintText does for IN_DELIVERY.
            llCourierTrackingHint.visibility = if (showCourierHint) View.VISIBLE else View.GONE
            if (showCourierHint) applyCourierTrackingHintText(response.orderSummaryState) else tvStateDescription.setVisible()
        }
    }

    private fun handleInvoiceUrlResponse(response: InvoiceUrlResponse) {
        // Opens fileUrl in the browser, passing an empty string when it is null.
        IntentUtils.openBrowser(baseActivity, response.fileUrl.orEmpty())
    }

    private fun handleGetOrderAgreementsResponse(response: GetOrderAgreementsResponse) {
        // Only the first agreement is shown. Nothing opens when the list is empty or the agreement
        // has no content, and a missing title resource gives an empty title.
        val agreement = if (response.content.isNullOrEmpty()) null else response.content?.get(0)
        val title = agreement?.type?.pageTitleResource
        agreement?.content?.let { htmlContent ->
            WebViewBottomSheet()
                .setTitle(if (title != null) getString(title) else "")
                .setHtmlContent(htmlContent)
                .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                .show(baseActivity)
        }
    }

    private fun handleGetOrderInvoicesResponse(response: GetOrderInvoicesResponse) {
        when {
            // No invoices: nothing happens. Exactly one: its URL is fetched and then opened by
            // handleInvoiceUrlResponse. Two or more: the invoice list screen is shown.
            response.invoices.isNullOrEmpty() -> return
            (response.invoices?.size ?: 0) == 1 -> sendInvoiceUrlRequest(response.invoices?.get(0)?.shipmentId)
            else -> OrderInvoicesFragment.show(baseActivity, response.invoices)
        }
    }

    private fun sendGetOrderInvoicesRequest() {
        val request = GetOrderInvoicesRequest()
        request.orderId = mOrderId
        sendRequest(request, true)
    }

    private fun sendInvoiceUrlRequest(shipmentId: String?) {
        val request = InvoiceUrlRequest()
        request.orderShipmentId = shipmentId
        sendRequest(request, true)
    }

    /**
     * Sent when layout is ready, after a return demand, and on refresh events. Each response
     * rebuilds the whole screen.
     */
    private fun sendOrderDetailRequest() {
        val request = OrderDetailRequest()
        request.id = mOrderId
        request.isAutoGoBackAllowedWhenErrorReceived = true
        sendRequest(request, true)
    }

    private fun navigateToReviewFlow() {
        // One shipment opens rating directly, and more than one opens the shipment list. Zero
        // shipments, or no response yet, does nothing.
        when (mResponse?.shipments?.size) {
            1 -> RateOrderFragment.show(baseActivity, mOrderId)
            else -> if ((mResponse?.shipments?.size ?: 0) > 1) {
                ShipmentListFragment.show(baseActivity, mOrderId)
            }
        }
    }

    /**
     * Only logs analytics, filling a Bundle and a map with the same keys from the last response.
     * payment_type joins method names with "-", so CARD and WALLET give "CARD-WALLET". Shipping
     * falls back to 0 when the delivery price is missing.
     */
    internal fun onOrderCancelled() {
        val tracker = AnalyticsTracker.instance
        val response = mResponse
        val items = ArrayList<Bundle>()
        AnalyticsUtils.addBagItem(items, response?.cart?.bag?.bagAnalytics)
        val bundle = Bundle()
        AnalyticsUtils.putEventParam("currency", bundle, response?.cart?.priceToPay?.currency)
        AnalyticsUtils.putEventParam("value", bundle, response?.cart?.priceToPay?.value)
        AnalyticsUtils.putEventParam("shipping", bundle, response?.cart?.deliveryPrice?.value ?: 0)
        AnalyticsUtils.putEventParam(
            "payment_type", bundle,
            response?.payments?.map { it.method?.name }?.joinToString("-")
        )
        AnalyticsUtils.putEventParam("coupon", bundle, response?.cart?.couponCode)
        AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.COMPANY.value, bundle, AnalyticsTracker.getCompanyName())
        AnalyticsUtils.putEventParam(AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, bundle, response?.cart?.bag?.type)
        AnalyticsUtils.putEventParam(
            AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, bundle,
            response?.cart?.bag?.totalPrice?.value
        )
        AnalyticsUtils.putEventParam("items", bundle, items.toTypedArray())
        tracker.logEvent(bundle, "cancel_order")

        val map = HashMap<String, Any>()
        AnalyticsUtils.putIfNotNull(map, "currency", response?.cart?.priceToPay?.currency)
        AnalyticsUtils.putIfNotNull(map, "value", response?.cart?.priceToPay?.value)
        AnalyticsUtils.putIfNotNull(map, "shipping", response?.cart?.deliveryPrice?.value ?: 0)
        AnalyticsUtils.putIfNotNull(
            map, "payment_type",
            response?.payments?.map { it.method?.name }?.joinToString("-")
        )
        AnalyticsUtils.putIfNotNull(map, "coupon", response?.cart?.couponCode)
        AnalyticsUtils.putIfNotNull(map, AnalyticsTracker.AnalyticsKey.COMPANY.value, AnalyticsTracker.getCompanyName())
        AnalyticsUtils.putIfNotNull(map, AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, response?.cart?.bag?.type)
        AnalyticsUtils.putIfNotNull(
            map, AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
            response?.cart?.bag?.totalPrice?.value
        )
        AnalyticsTracker.sendTelnenixEvent("cancel_order", map)
    }

    /**
     * True only in the MARKET app when both the order summary state and the first shipment's state
     * are COURIER_APPROACHING. Any mismatch turns tracking off on the next response.
     */
    private fun isCourierTrackingActive(): Boolean =
        appType == AppType.MARKET &&
            mResponse?.orderSummaryState == OrderSummaryState.COURIER_APPROACHING &&
            mResponse?.shipments?.firstOrNull()?.state == OrderSummaryState.COURIER_APPROACHING

    private fun updateCourierTracking() {
        // Runs on every detail response. When tracking is inactive, it disconnects the socket and
        // restores the plain layout. When active, it registers this fragment and the subscription
        // fetcher before starting. If the order id is missing it returns after registering,
        // without starting the socket.
        if (!isCourierTrackingActive()) {
            CourierSocketManager.disconnect(true)
            removeOnDeliveryLayout()
            return
        }
        CourierSocketManager.orderDetailFragment = this
        CourierSocketManager.subscriptionCallback = { orderId, callback -> fetchCourierSubscription(orderId, callback) }
        val orderIdStr = mResponse?.orderId?.toString() ?: return
        CourierSocketManager.ensureStarted(orderIdStr)
    }

    /**
     * The string id is parsed back to a Long, so a non-numeric id is sent as null. The server
     * error message is suppressed, and the answer returns through the GET_COURIER_SUBSCRIPTION
     * branch.
     */
    private fun fetchCourierSubscription(orderId: String, callback: (CourierSubscriptionResponse?) -> Unit) {
        mCourierSubscriptionCallback = callback
        CourierSubscriptionRequest().apply {
            id = orderId.toLongOrNull()
            isShowAutoServerErrorMessageAllowed = false
            sendRequest(this, false)
        }
    }

    // --- CourierTracker.Listener ---

    override fun onDestinationResolved(destination: LatLng2) {
        // The layout is switched first because applyOnDeliveryLayout creates mCourierMap when it
        // is missing; setting the destination needs that map.
        applyOnDeliveryLayout()
        mCourierMap?.setDestination(destination)
    }

    override fun onCourierUpdated(location: CourierLiveLocation, projected: LatLng2) {
        // The first update hides the loading row. The origin is always stored, but the marker
        // moves and the route is redrawn only once the map is ready.
        binding.llCourierLocationLoading.visibility = View.GONE
        mCourierMap?.apply {
            origin = projected
            if (mapReady) {
                moveMarkerTo(projected)
                updateRoute(true)
            }
        }
    }

    override fun onCourierCompleted() {
        // Unregisters and disconnects, then posts the refresh event, which onEventReceive turns
        // into a new detail request and a scroll to the top.
        removeOnDeliveryLayout()
        stopCourierTracking()
        sendEvent(EVENT_REFRESH_ORDER_DETAIL)
    }

    /**
     * Returns to the plain layout without refreshing the order.
     */
    override fun onUnavailable() {
        removeOnDeliveryLayout()
    }

    /**
     * Connection state changes are ignored; only the destination, update, completion and
     * unavailable callbacks change the screen.
     */
    override fun onStateChanged(state: CourierSocketManager.ConnectionState) {
    }

    /**
     * Stops the cashback animation and courier tracking when the fragment is destroyed.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mCashbackAnimator?.cancelAnimations()
        mCashbackAnimator = null
        stopCourierTracking()
    }

    private fun stopCourierTracking() {
        // The manager's fragment reference is cleared only if it still points at this instance, so
        // another registered instance keeps its own.
        if (CourierSocketManager.orderDetailFragment === this) CourierSocketManager.orderDetailFragment = null
        CourierSocketManager.subscriptionCallback = null
        mCourierSubscriptionCallback = null
        CourierSocketManager.disconnect(true)
    }

    private fun applyCourierTrackingHintText(state: OrderSummaryState?) {
        val titleRes: Int
        val subtitleRes: Int
        // IN_DELIVERY hides the state description and uses its own title. Every other state shows
        // the description, and both cases use the same subtitle.
        if (state == OrderSummaryState.IN_DELIVERY) {
            binding.tvStateDescription.setGone()
            titleRes = 2131887119
            subtitleRes = 2131887118
        } else {
            binding.tvStateDescription.setVisible()
            titleRes = 2131887117
            subtitleRes = 2131887118
        }
        binding.tvCourierTrackingHint.setStyledText(
            getString(titleRes),
            getString(subtitleRes),
            2131100549,
            2131100549
        )
    }

    private fun applyOnDeliveryLayout() {
        binding.run {
            // Skips the switch when courier mode is already on or the fragment has no attached
            // view. The binding is touched only after this check.
            if (mIsOnDeliveryLayoutActive || !isAdded || isDetached || view == null) return
            mIsOnDeliveryLayoutActive = true

            if (mCourierMap == null) {
                // The map is created once and added at index 0, so it sits beneath the container's
                // other children. A pan by the user reveals the recenter button.
                val courierMapView = DestinationOverlay(baseActivity).apply {
                    onUserPanned = { this@OrderDetailFragment.binding.btnCourierRecenter.visibility = View.VISIBLE }
                }
                mCourierMap = courierMapView
                flCourierMapContainer.addView(
                    courierMapView, 0,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            flCourierMapContainer.visibility = View.VISIBLE
            ivCourierSheetHandle.visibility = View.VISIBLE
            scrollView.setBackgroundResource(2131230979)
            llCourierLocationLoading.visibility = View.VISIBLE

            // Posted so the container has been measured. For example, a height of 2000 px gives a
            // 1200 px map and an 800 px peek.
            clCourierContainer.post {
                val containerHeight = binding.clCourierContainer.height
                // Harita kabın %60'ını kaplar; alt sayfa kalan %40 yükseklikte açılır.
                val mapLp = binding.flCourierMapContainer.layoutParams
                mapLp.height = (containerHeight * 0.60f).toInt()
                binding.flCourierMapContainer.layoutParams = mapLp
                mBottomSheetBehavior?.apply {
                    peekHeight = (containerHeight * 0.40f).toInt()
                    isDraggable = true
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    private fun removeOnDeliveryLayout() {
        // Returns early when not active. The map's route, markers and positions are reset, but the
        // view is kept for reuse.
        if (!mIsOnDeliveryLayoutActive) return
        mIsOnDeliveryLayoutActive = false
        binding.run {
            flCourierMapContainer.visibility = View.GONE
            ivCourierSheetHandle.visibility = View.GONE
            llCourierLocationLoading.visibility = View.GONE
            btnCourierRecenter.visibility = View.GONE
            scrollView.background = null
        }
        mCourierMap?.let {
            it.animator?.cancel()
            it.animator = null
            it.mapDelegate?.clearOverlays()
            it.startMarker = null
            it.endMarker = null
            it.lastPosition = null
            it.origin = null
            it.destination = null
            it.userHasPanned = false
        }
        // Düzeni standart ayakta moda geri al.
        mBottomSheetBehavior?.apply {
            isDraggable = false
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        // Any other event id only goes to the base handler.
        super.onEventReceive(eventId, *args)
        // A shipment row (shared with the G2M detail) posts OrderDetailFragment2's code after "Teslim Aldım".
        if (eventId == EVENT_REFRESH_ORDER_DETAIL || eventId == OrderDetailFragment2.REFRESH_EVENT_CODE) {
            sendOrderDetailRequest()
            val scrollView = binding.scrollView
            // Scrolls by the negative of the current offset to reach the top. For example, a
            // scrollY of 640 gives smoothScrollBy(0, -640).
            scrollView.smoothScrollBy(
                0 - scrollView.scrollX,
                0 - scrollView.scrollY
            )
        }
    }

    companion object {
        /**
         * True while the fragment is added, not detached, and has a view; this is the same
         * condition handleOrderDetailResponse passes to the cashback animator.
         */
        @JvmStatic fun runAction(fragment: OrderDetailFragment): Boolean = fragment.isAdded && !fragment.isDetached && fragment.view != null

        /**
         * Accessing the manager here creates it if it has not been built yet.
         */
        @JvmStatic fun callIdentificationManager(fragment: OrderDetailFragment): CallIdentificationManager = fragment.mCallIdentificationManager

        /** Re-applies the state and cancel buttons of the loaded order to binding. */
        @JvmStatic fun updateActionButtons(fragment: OrderDetailFragment, binding: FragmentOrderDetailBinding) {
            // Does nothing before the first detail response; otherwise it applies the same
            // visibility rules as handleOrderDetailResponse.
            val response = fragment.mResponse ?: return
            binding.btnState.visibility = if (response.button?.text.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.btnCancelOrder.visibility = if (response.cancellable == true) View.VISIBLE else View.GONE
        }

        /**
         * Passes the list on to the same promotion sheet the product adapters open.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun onListLoaded(fragment: OrderDetailFragment, promotions: List<*>) =
            CampaignInfoBottomSheet.show(fragment.baseActivity, promotions as List<com.almedex.ceptesok.model.entity.PromotionDetail>)

        /**
         * Both ids come from BasePage counters. The refresh event is public, while the extra key
         * stays private to this class.
         */
        val EVENT_REFRESH_ORDER_DETAIL = BasePage.nextEventId()
        private val EXTRA_ORDER_ID = BasePage.nextExtraKey()
        /**
         * Includes IN_DELIVERY, which applyCourierTrackingHintText treats as a special case.
         * COURIER_APPROACHING is not in the set, so the hint and active tracking never overlap.
         */
        private val PRE_DELIVERY_STATES = setOf(
            OrderSummaryState.INITIAL,
            OrderSummaryState.WAITING_FOR_DELIVERY,
            OrderSummaryState.COLLECTING,
            OrderSummaryState.IN_DELIVERY
        )

        fun show(activity: BaseActivity<*>, orderId: Long?) {
            Bundle().apply {
                // Requires a non-null orderId; the !! throws a NullPointerException for null
                // before any fragment is shown.
                putLong(EXTRA_ORDER_ID, orderId!!)
                activity.showNestedFragment(OrderDetailFragment::class.java, this)
            }
        }
    }
}
