/*
 * Shows the detail screen for one order. It reads an order id from the fragment arguments,
 * requests the order detail once the layout is ready, and fills the screen's sections and lists
 * from the reply. Every server reply arrives in onApiResponseReceive, which branches on the
 * endpoint. The detail reply is cached in orderDetail and shipments so that later clicks can use
 * it: map, cancel, rate, call the store, and open invoices. Some clicks start a request whose
 * reply comes back through that same handler; others open a dialog or another screen. Cancelling
 * an order, a successful return demand and the refresh event each request the detail again so the
 * screen redraws.
 */
package app.account

import android.os.Bundle
import android.view.View
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.actions.BasePage
import app.adapter.PostOrderOperationAdapter
import app.adapter.ShipmentAdapter2
import app.analytics.addBagItem
import app.analytics.putEventParam
import app.analytics.putIfNotNull
import app.repository.AnalyticsTracker
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.ui.adapter.GroupedOrderAdapter
import app.ui.adapter.OrderDetailProductListAdapter
import app.ui.adapter.PaymentListAdapter
import app.ui.adapter.ShipmentAdapter
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import app.util.IntentUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.CampaignInfoBottomSheet
import com.almedex.ceptesok.controller.dialog.CancelOrderDialog
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.FragmentG2mOrderDetailBinding
import com.almedex.ceptesok.model.entity.Agreement
import com.almedex.ceptesok.model.entity.Shipment
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.OrderButtonType
import com.almedex.ceptesok.model.enum_.ShipmentType
import com.almedex.ceptesok.model.request.GetOrderAgreementsRequest
import com.almedex.ceptesok.model.response.GetOrderAgreementsResponse
import com.almedex.ceptesok.model.response.OrderDetailResponse
import g2m.model.entity.toG2MImage
import g2m.model.request.G2MDistinctExternalInvoicesRequest
import g2m.model.request.G2MOrderDetailV2Request
import g2m.model.response.G2MDistinctExternalInvoicesResponse
import review.RateOrderFragment2
import review.ShipmentListFragment2
import java.util.ArrayList

class OrderDetailFragment2 : BaseCepteSokFragment<FragmentG2mOrderDetailBinding>(), View.OnClickListener {

    /**
     * The adapters are created in assignObjects and attached to their recycler views in prepareUI,
     * so they must exist before prepareUI runs.
     */
    private var paymentsAdapter: PaymentListAdapter? = null
    private var shipmentsAdapter: ShipmentAdapter? = null
    private var groupedItemsAdapter: GroupedOrderAdapter? = null
    private var additionalOrderItemsAdapter: OrderDetailProductListAdapter? = null
    private var returnsAdapter: ShipmentAdapter2? = null
    private var postOrderOperationsAdapter: PostOrderOperationAdapter? = null
    /**
     * Same adapter type as additionalOrderItemsAdapter, but it is fed only with the first
     * shipment's alternative items.
     */
    private var alternativeItemsAdapter: app.ui.adapter.OrderDetailProductListAdapter? = null
    /**
     * Holds the last successful detail reply and stays null until one arrives. Click handlers read
     * it with safe calls, so a button such as btnState does nothing before the first load.
     */
    private var orderDetail: OrderDetailResponse? = null
    /**
     * Read from the arguments in assignObjects, shown in the toolbar title, and sent with the
     * detail, invoice and agreement requests.
     */
    private var orderId: Long? = null
    /**
     * Kept as an ArrayList because it goes into a Bundle through putSerializable, and ArrayList is
     * Serializable while the List interface is not.
     */
    private var shipments: ArrayList<Shipment>? = null

    override fun assignObjects() {
        super.assignObjects()
        orderId = getLongArg(ARG_ORDER_ID)

        paymentsAdapter = PaymentListAdapter()
        shipmentsAdapter = ShipmentAdapter(ShipmentAdapter.ShipmentDiffCallback())
        groupedItemsAdapter = GroupedOrderAdapter(GroupedOrderAdapter.GroupedOrderDiffCallback())
        returnsAdapter = ShipmentAdapter2()
        postOrderOperationsAdapter = PostOrderOperationAdapter()
        // Both product adapters draw a divider above their first row and open the campaign info
        // sheet when a product's promotions are tapped.
        alternativeItemsAdapter = app.ui.adapter.OrderDetailProductListAdapter().apply {
            showFirstDivider = true
            onPromotionsSelected = { prd -> CampaignInfoBottomSheet.show(baseActivity, prd) }
        }
        additionalOrderItemsAdapter = OrderDetailProductListAdapter().apply {
            showFirstDivider = true
            onPromotionsSelected = { prd -> CampaignInfoBottomSheet.show(baseActivity, prd) }
        }
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    /**
     * Each branch runs only for a successful reply from its endpoint; failed replies are left to
     * the base class.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // The detail reply overwrites the cached order and sets the visibility and text of every
        // section, so a re-request after a cancel, a refresh or a return demand redraws the whole
        // screen.
        if (endpoint == ApiEndpoint.G2M_ORDER_DETAIL_V2 && success) {
            val response = baseResponse as OrderDetailResponse
            val binding = binding

            orderDetail = response

            // The scroll view is revealed only after detail data has arrived.
            binding.scrollView.setVisible()

            binding.ivStateLogo
                .loadImage(response.orderSummaryStateLogo?.toG2MImage()?.getResizableImageUrl(330))

            binding.tvState.text = response.orderSummaryStateText
            // The cashback title and info rows are shown or hidden together, driven only by
            // whether cashbackText is blank.
            if (!response.cashbackText.isNullOrBlank()) {
                binding.llWinWallet.setVisible()
                binding.llWinWalletInfo.setVisible()
                binding.tvWinWalletText.text = response.cashbackText
                binding.tvWinWalletInfo.text = response.cashbackSubText
            } else {
                binding.llWinWallet.setGone()
                binding.llWinWalletInfo.setGone()
            }

            // The color is passed to Context.getColor, so it must be a color resource id. When it
            // is null, the text keeps its current color.
            response.orderSummaryState?.color?.let {
                binding.tvState.setTextColor(activity.getColor(it))
            }

            binding.tvStateDescription.text = response.orderSummaryStateDescText
            binding.btnState.text = response.button?.text

            // The button text is always set, but the button is hidden when that text is blank or
            // when the button type is ADDITIONAL_ORDER.
            binding.btnState.visibility = if (!response.button?.text.isNullOrBlank() && response.button?.type != OrderButtonType.ADDITIONAL_ORDER
            ) View.VISIBLE else View.GONE

            binding.btnCallStore.visibility =
                if (response.isStoreCallable == true) View.VISIBLE else View.GONE
            binding.tvShipmentType.text = response.shipmentTypeName
            binding.tvDeliveryDate.text = response.deliveryMessage

            // The delivery message is hidden for cargo shipments even when it is present.
            binding.tvDeliveryDate.visibility =
                if (!response.deliveryMessage.isNullOrBlank() && response.shipmentType != ShipmentType.CARGO
                ) View.VISIBLE else View.GONE
            binding.tvOrderNumber.text = "${response.orderId}"
            // The creation time is always formatted in the GMT+3 zone, whatever the device's time
            // zone is.
            binding.tvCreatedAt.text = DateUtils.formatDate(
                response.createdAt,
                DateUtils.DatePattern.DD_MM_YYYY_HH_MM,
                DateUtils.TimeZoneType.GMT_PLUS_3
            )

            binding.tvDeliveryAddressTitle.text = response.deliveryAddress?.name
            binding.tvDeliveryAddress.text = response.deliveryAddress?.fullAddress
            binding.btnShowOnMap.visibility = if (response.showMap == true) View.VISIBLE else View.GONE
            binding.tvInvoiceAddress.text = response.invoiceAddress?.fullAddress

            paymentsAdapter?.submitList(response.payments)
            binding.orderSummaryLayout.setData(response.cart, response.payments)

            binding.tvNotes.text = response.note
            binding.llNotes.visibility = if (!response.note.isNullOrBlank()) View.VISIBLE else View.GONE

            // A missing showInvoice counts as false. The invoice row is then disabled and faded to
            // 40% opacity.
            binding.clShowInvoice.isEnabled = response.showInvoice == true
            binding.clShowInvoice.alpha = if (response.showInvoice == true) 1.0f else 0.4f

            binding.btnCancelOrder.visibility = if (response.cancellable == true) View.VISIBLE else View.GONE
            // The address title is visible only for in-store shipments. Its text is still set for
            // every other shipment type.
            binding.tvDeliveryAddressTitle.visibility =
                if (response.shipmentType == ShipmentType.IN_STORE) View.VISIBLE else View.GONE
            binding.tvProductsTitle.text = getString(
                R.string.product_list_with_product_count,
                "${response.itemCount}"
            )

            // The summary needs non-blank text and more than one shipment. For example, two
            // shipments with text show it, while one shipment hides it.
            binding.tvShipmentSummary.visibility = if (!response.shipmentSummaryText.isNullOrBlank() &&
                (response.shipments?.size ?: 0) > 1
            ) View.VISIBLE else View.GONE
            binding.tvShipmentSummary.text = response.shipmentSummaryText

            binding.tvReturnProductsTitle.text = getString(
                R.string.return_product_list_with_product_count,
                "${response.returnProductItemCount}"
            )
            // Grouped items take priority. Exactly one of the two recycler views is shown, and
            // only the visible one gets a new list.
            if (response.groupedItems.isNullOrEmpty()) {
                binding.rvShipments.setVisible()
                binding.rvGroupedItems.setGone()
                shipmentsAdapter?.submitList(response.shipments)
            } else {
                binding.rvShipments.setGone()
                binding.rvGroupedItems.setVisible()
                groupedItemsAdapter?.submitList(response.groupedItems)
            }

            // The shipments are copied into a new ArrayList, which is later handed to the invoice
            // list screen.
            shipments = response.shipments?.let { ArrayList(it) }

            // Only the first shipment's alternatives are used, and they are shown only in the
            // MARKET app type. The list is submitted even when the section is hidden.
            val alternativeItems = response.shipments?.getOrNull(0)?.alternativeItems
            binding.llAlternativeProducts.visibility = if (appType == AppType.MARKET &&
                !alternativeItems.isNullOrEmpty()
            ) View.VISIBLE
            else View.GONE
            alternativeItemsAdapter?.submitList(alternativeItems)

            // The returns section needs both a non-empty list and a positive count. For example,
            // one return with a count of 0 stays hidden. When hidden, the adapter is not updated.
            if (response.returns.isNullOrEmpty() || (response.returnProductItemCount ?: 0) <= 0) {
                binding.llReturnContent.setGone()
            } else {
                binding.llReturnContent.setVisible()
                returnsAdapter?.submitList(response.returns)
            }

            if (response.postOrderOperations.isNullOrEmpty()) {
                binding.llPostOrderOperationsContent.setGone()
            } else {
                binding.llPostOrderOperationsContent.setVisible()
                postOrderOperationsAdapter?.submitList(response.postOrderOperations)
            }

            // A null or non-positive count hides the section. A count of 3 shows it, puts "3" into
            // the title string and submits the additional items.
            if (response.additionalItemCount == null || response.additionalItemCount!! <= 0) {
                binding.llAdditionalOrderProducts.setGone()
            } else {
                binding.llAdditionalOrderProducts.setVisible()
                binding.tvAdditionalOrderProductsTitle.text = getString(
                    R.string.additional_order_product_list_title,
                    "${response.additionalItemCount}"
                )
                additionalOrderItemsAdapter?.submitList(response.additionalOrderItems)
            }
        } else if (endpoint == ApiEndpoint.GET_ORDER_AGREEMENTS && success) {
            val response = baseResponse as GetOrderAgreementsResponse
            // Only the first agreement in the reply is used. An empty or null content list leads
            // to no sheet.
            val agreement: Agreement? = if (!response.content.isNullOrEmpty()) response.content?.get(0) else null
            val agreementTypeTitleRes: Int? = agreement?.type?.pageTitleResource

            if (agreement != null) {
                val htmlContent = agreement.content

                // The sheet opens only when the agreement has HTML content. Its title is an empty
                // string when the agreement type has no title resource.
                if (htmlContent != null) {
                    WebViewBottomSheet()
                        .setTitle(if (agreementTypeTitleRes != null) getString(agreementTypeTitleRes) else "")
                        .setHtmlContent(htmlContent)
                        .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                        .show(activity)
                }
            }
        } else if (endpoint == ApiEndpoint.ORDER_RETURN_DEMANDS && success) {
            // After a successful return demand, the detail is requested again so the return
            // sections reflect it.
            sendOrderDetailRequest()
        } else if (endpoint == ApiEndpoint.G2M_DISTINCT_EXTERNAL_INVOICES && success) {
            val response = baseResponse as G2MDistinctExternalInvoicesResponse

            // An empty or null invoice list does nothing. Otherwise the invoice list screen gets
            // the invoices together with the shipments cached from the last detail reply.
            if (!response.invoices.isNullOrEmpty()) {
                BaseFragmentActivity.showNestedFragment(
                    activity,
                    InvoiceListFragment::class.java,
                    Bundle().apply {
                        putSerializable(InvoiceListFragment.INVOICES_ARG, response.invoices)
                        putSerializable(InvoiceListFragment.SHIPMENTS_ARG, shipments)
                    }
                )
            }
        }
    }

    /**
     * The clicked view is matched against each binding view in turn, and each registered view has
     * its own branch.
     */
    override fun onClick(v: View) {
        if (v == binding.btnShowOnMap) {
            // The coordinates come from the cached detail, so they are null until the first detail
            // reply arrives.
            IntentUtils.openNavigation(activity, orderDetail?.deliveryAddress?.latitude, orderDetail?.deliveryAddress?.longitude)
        } else if (v == binding.btnCancelOrder) {
            // The action given to the dialog logs the cancellation to two analytics sinks with the
            // same values, then reloads the detail.
            CancelOrderDialog().setOrderId(this.orderId)
                .setCancelOrderAction({
                    AnalyticsTracker.getInstance().logFirebaseEvent(
                        eventName = "cancel_order", parameters = Bundle().apply {
                            putEventParam(
                                name = FirebaseAnalytics.Param.CURRENCY,
                                content = orderDetail?.cart?.priceToPay?.currency
                            )
                            putEventParam(
                                name = FirebaseAnalytics.Param.VALUE,
                                content = orderDetail?.cart?.priceToPay?.value
                            )
                            // The shipping value falls back to 0 when the cart has no delivery
                            // price.
                            putEventParam(
                                name = FirebaseAnalytics.Param.SHIPPING,
                                content = orderDetail?.cart?.deliveryPrice?.value ?: 0
                            )
                            // The payment method names are joined with "-". For example, two
                            // payments with methods CARD and WALLET give "CARD-WALLET"; a payment
                            // whose method is null adds the text "null".
                            putEventParam(
                                name = FirebaseAnalytics.Param.PAYMENT_TYPE,
                                content = orderDetail?.payments?.map { payment -> payment.method?.name }
                                    ?.joinToString(separator = "-")
                            )
                            putEventParam(
                                name = FirebaseAnalytics.Param.COUPON,
                                content = orderDetail?.cart?.couponCode
                            )
                            putEventParam(
                                name = AnalyticsTracker.AnalyticsKey.COMPANY.value,
                                content = "g2m"
                            )
                            putEventParam(
                                name = AnalyticsTracker.AnalyticsKey.BAG_TYPE.value,
                                content = orderDetail?.cart?.bag?.type
                            )
                            putEventParam(
                                name = AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value,
                                content = orderDetail?.cart?.bag?.totalPrice?.value
                            )
                            // The items parameter is an array of Bundles built from the bag
                            // analytics by addBagItem.
                            putEventParam(
                                FirebaseAnalytics.Param.ITEMS,
                                ArrayList<Bundle>().apply { this.addBagItem(orderDetail?.cart?.bag?.bagAnalytics) }.toTypedArray()
                            )
                        }
                    )

                    // The second event repeats the same keys and values as the Firebase event
                    // above, stored in a HashMap instead of a Bundle.
                    AnalyticsTracker.sendTelnenixEvent(
                        "cancel_order", hashMapOf<String, Any>().apply {
                            putIfNotNull(
                                FirebaseAnalytics.Param.CURRENCY, orderDetail?.cart?.priceToPay?.currency
                            )
                            putIfNotNull(
                                FirebaseAnalytics.Param.VALUE, orderDetail?.cart?.priceToPay?.value
                            )
                            putIfNotNull(
                                FirebaseAnalytics.Param.SHIPPING, orderDetail?.cart?.deliveryPrice?.value ?: 0
                            )
                            putIfNotNull(
                                FirebaseAnalytics.Param.PAYMENT_TYPE, orderDetail?.payments?.map { payment -> payment.method?.name }
                                    ?.joinToString(separator = "-")
                            )
                            putIfNotNull(
                                FirebaseAnalytics.Param.COUPON, orderDetail?.cart?.couponCode
                            )
                            putIfNotNull(
                                AnalyticsTracker.AnalyticsKey.COMPANY.value, "g2m"
                            )
                            putIfNotNull(
                                AnalyticsTracker.AnalyticsKey.BAG_TYPE.value, orderDetail?.cart?.bag?.type
                            )
                            putIfNotNull(
                                AnalyticsTracker.AnalyticsKey.BAG_TOTAL_PRICE.value, orderDetail?.cart?.bag?.totalPrice?.value
                            )
                        }
                    )

                    // Reloading after the cancel action lets the state, the buttons and the cancel
                    // visibility reflect the new order state.
                    sendOrderDetailRequest()
                }).show(activity)
        } else if (v == binding.clShowInvoice) {
            // The reply is handled in the G2M_DISTINCT_EXTERNAL_INVOICES branch, which opens the
            // invoice list.
            sendRequest(
                G2MDistinctExternalInvoicesRequest().apply {
                    orderId = this@OrderDetailFragment2.orderId
                },
                true
            )
        } else if (v == binding.btnState) {
            // Only a RATE button acts. One shipment opens rating for the whole order with a null
            // third argument; more than one opens the shipment list; zero or unknown does nothing.
            if (orderDetail?.button?.type == OrderButtonType.RATE) {
                if (orderDetail?.shipments?.size == 1) {
                    RateOrderFragment2.RateOrderLauncher.launch(activity, orderId, null)
                } else if ((orderDetail?.shipments?.size ?: 0) > 1) {
                    ShipmentListFragment2.ShipmentListLauncher.launch(activity, orderId)
                }
            }
        } else if (v == binding.btnCallStore) {
            IntentUtils.callPhone(activity, orderDetail?.storePhoneNumber)
        } else if (v == binding.clDistanceSalesContract) {
            // The reply is handled in the GET_ORDER_AGREEMENTS branch, which shows the first
            // agreement in a web view sheet.
            sendRequest(GetOrderAgreementsRequest().apply {
                orderId = this@OrderDetailFragment2.orderId
            }, true)
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        // The refresh event reloads the detail and scrolls back to the top.
        if (eventCode == REFRESH_EVENT_CODE) {
            sendOrderDetailRequest()
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // This is the first detail load; nothing is shown in the scroll view until its reply
        // arrives.
        sendOrderDetailRequest()
    }

    override fun prepareUI() {
        super.prepareUI()
        val binding = binding
        // The order id is formatted as text, so a missing id appears as "null" in the title.
        binding.toolbar.title = getString(R.string.order_, "$orderId")

        binding.rvPayments.adapter = paymentsAdapter
        binding.rvShipments.adapter = shipmentsAdapter
        binding.rvGroupedItems.adapter = groupedItemsAdapter
        binding.rvReturns.adapter = returnsAdapter
        binding.rvPostOrderOperation.adapter = postOrderOperationsAdapter
        binding.rvAlternativeProducts.adapter = alternativeItemsAdapter
        binding.rvAdditionalOrderProducts.adapter = additionalOrderItemsAdapter

        // The MARKET app type gets its own delivery products icon; every other type uses the
        // default icon.
        binding.ivDeliveryProducts.setImageResource(
            if (appType == AppType.MARKET) R.drawable.ic_order_delivery_products_market else R.drawable.ic_order_delivery_products
        )
    }

    /**
     * Shared by the first load, the refresh event, the cancel action and the return demand reply.
     * It sets isAutoGoBackAllowedWhenErrorReceived on the request.
     */
    private fun sendOrderDetailRequest() {
        sendRequest(G2MOrderDetailV2Request().apply {
            setId(orderId)
            isAutoGoBackAllowedWhenErrorReceived = true
        }, true)
    }

    override fun setListeners() {
        // All six clickable views route to onClick in this fragment.
        super.setListeners()
        binding.btnShowOnMap.setOnClick(this)
        binding.btnCancelOrder.setOnClick(this)
        binding.clShowInvoice.setOnClick(this)
        binding.btnState.setOnClick(this)
        binding.btnCallStore.setOnClick(this)
        binding.clDistanceSalesContract.setOnClick(this)
    }

    object OrderDetailLauncher {
        @JvmStatic
        fun launch(activity: BaseActivity<*>, orderId: Long?) {
            BaseFragmentActivity.showNestedFragment(
                activity,
                OrderDetailFragment2::class.java,
                Bundle().apply {
                    // The order id is force-unwrapped, so launching with a null id throws a
                    // NullPointerException before the screen opens.
                    putLong(ARG_ORDER_ID, orderId!!)
                }
            )
        }
    }

    /**
     * Both ids are taken from BasePage.Ids when the class loads. REFRESH_EVENT_CODE is matched in
     * onEventReceive, and ARG_ORDER_ID keys the order id in the arguments.
     */
    companion object {
        @JvmField
        val REFRESH_EVENT_CODE = BasePage.Ids.nextEventId()

        @JvmField
        val ARG_ORDER_ID = BasePage.Ids.nextExtraKey()
    }
}
