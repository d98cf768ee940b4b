/*
 * Shows the checkout order summary with an agreement checkbox and a highlighted terms text.
 * Tapping the terms text calls requestAgreement, which builds a render request from the stored
 * addresses and the CheckoutManager choices and sends it through the current activity. The
 * GET_ORDER_AGREEMENTS_RENDER reply comes back in onApiResponseReceive, which opens the returned
 * HTML in a bottom sheet. Checkbox taps are broadcast as agreementEventCode. Summary-update events
 * refill the nested summary, and continue clicks on page index 1 restyle the terms text to match
 * the checkbox.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.account.CheckoutFragment2
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.cart.CartManager
import app.cart.CheckoutManager
import app.cart.OrderCartHandler
import app.api2.BaseResponse
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutOrderSummaryBinding
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.request.GetOrderAgreementsRenderRequest
import com.almedex.ceptesok.model.response.GetOrderAgreementsRenderResponse

class G2MCheckoutOrderSummaryLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mCheckoutOrderSummaryBinding>(context, attrs),
    View.OnClickListener {

    companion object {
        /** Read only to make sure the class is initialized. */
        @JvmField val initMarker = 0

        @JvmField
        val agreementEventCode = BasePage.Ids.nextEventId()

        /**
         * Requests the rendered agreement of the given type for the current checkout
         * (addresses, bag, shipment, slot and payment choice).
         */
        @JvmStatic
        fun requestAgreement(agreementType: AgreementType) {
            val checkoutManager = CheckoutManager.getInstance()

            // The checkout must have a current activity here; if it is null this line throws
            // before any request is built.
            val activity = checkoutManager.currentActivity!!

            // Without a stored delivery address the method returns early and no request is sent.
            val deliveryAddress = PreferencesStore.getInstance(activity).getDeliveryAddress() ?: return

            val invoiceAddress =
                PreferencesStore.getInstance(checkoutManager.currentActivity!!).getInvoiceAddress()

            // A selected card option takes precedence over the general payment option; if both are
            // null, no payment choice is added.
            val paymentOption =
                checkoutManager.selectedCardOption ?: checkoutManager.paymentOption

            val request = GetOrderAgreementsRenderRequest().apply {
                showAutoServerErrorMessageAllowed = false
                this.agreementType = agreementType
                addressId = deliveryAddress.id
                invoiceAddressId = invoiceAddress?.id
                // Dropshipping apps send neither a bag type nor a slot id (see also the slotId
                // branch below).
                bagType = if (App.getInstance().appType == AppType.DROPSHIPPING)
                    null
                else
                    CartManager.getInstance().bagType?.name
                couponCode = null
                shipmentType = checkoutManager.deliveryOption?.type?.name
                slotId = if (App.getInstance().appType == AppType.DROPSHIPPING)
                    null
                else
                    checkoutManager.getSlotId()?.toInt()
                // When a payment option exists, its method must be non-null, since the name is
                // read through a non-null assertion.
                paymentOption?.let { addPaymentChoice(it.method!!.name) }
            }

            OrderCartHandler.getInstance()

            checkoutManager.currentActivity?.sendRequest(request, true)
        }
    }

    override fun onLayoutReady() {
        binding.tvAgreement.setClickableHighlight(
            getString2(R.string.label_delivery_terms),
            R.color.color_chinese_black_100,
            R.color.color_ripe_yellow_300,
            onClick = {
                requestAgreement(AgreementType.DISTANCE_SALES)
            })
    }

    override fun onSetupViews() {
        binding.cbAgreement.setOnClickListener(this)
        binding.tvAgreement.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.cbAgreement -> sendEvent(agreementEventCode)
        }
    }

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)

        when (eventCode) {

            CheckoutManager.summaryUpdatedEvent -> {
                // Passes the cart of the latest checkout summary, or null when no summary is
                // loaded yet.
                binding.orderSummaryLayout.setData(CheckoutManager.getInstance().checkoutSummary?.cart, null)
            }

            CheckoutFragment2.continueClickedEvent -> {
                // The continue event must carry the page index as an Int in its first argument;
                // any other type makes this cast throw.
                val pageIndex = args[0] as Int
                if (pageIndex == 1) {

                    // Only the colours change with the checkbox state; the text stays clickable
                    // and opens the same agreement either way.
                    if (binding.cbAgreement.checked) {
                        binding.tvAgreement.setClickableHighlight(
                            getString2(R.string.label_delivery_terms),
                            R.color.color_chinese_black_100,
                            R.color.color_ripe_yellow_300,
                            onClick = {
                                requestAgreement(AgreementType.DISTANCE_SALES)
                            })
                    } else {
                        binding.tvAgreement.setClickableHighlight(
                            getString2(R.string.label_delivery_terms),
                            R.color.color_eerie_black_100,
                            R.color.color_eerie_black_100,
                            onClick = {
                                requestAgreement(AgreementType.DISTANCE_SALES)
                            })
                    }
                }
            }
        }
    }

    override fun onApiResponseReceive(
        apiEndpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        success: Boolean
    ) {
        when (apiEndpoint) {
            // Only successful replies are handled; a failed render request shows nothing from this
            // layout.
            ApiEndpoint.GET_ORDER_AGREEMENTS_RENDER -> {
                if (success) {

                    val response: GetOrderAgreementsRenderResponse =
                        baseResponse as GetOrderAgreementsRenderResponse

                    val request = response.request as GetOrderAgreementsRenderRequest

                    // Replies for other agreement types are ignored, and a reply with null content
                    // opens no sheet.
                    if (request.agreementType == AgreementType.DISTANCE_SALES) {
                        response.content?.let { content ->
                                WebViewBottomSheet()
                                    .setTitle(getString2(R.string.label_delivery_terms))
                                    .setHtmlContent(content)
                                .setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS)
                                .show(activity)
                        }
                    }

                }
            }

            else -> {}
        }
    }


}
