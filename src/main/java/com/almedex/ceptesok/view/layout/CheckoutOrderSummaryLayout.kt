/*
 * Shows the checkout order summary and the agreement checkbox, and fetches the rendered
 * sale-information and distance-sales agreement texts. requestAgreements builds a
 * GetOrderAgreementsRenderRequest from the stored addresses and the payment, delivery and cart
 * state in CheckoutPayment, CartManager and CartDetailsManager, then sends it through the current
 * activity. The reply reaches onApiResponseReceive, which opens the HTML in a bottom sheet whose
 * title depends on the agreement type. Two highlighted links in the agreement text call
 * requestAgreements. Their colours are set when the layout is ready and set again when continue is
 * pressed. Ticking the box only broadcasts EVENT_AGREEMENT_CLICKED.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.actions.BasePage
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setOnClick
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.dialog.WebViewBottomSheet
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.databinding.LayoutCheckoutOrderSummaryBinding
import com.almedex.ceptesok.model.enum_.AgreementType
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.PaymentMethod
import com.almedex.ceptesok.model.request.GetOrderAgreementsRenderRequest
import com.almedex.ceptesok.model.response.GetOrderAgreementsRenderResponse

class CheckoutOrderSummaryLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutCheckoutOrderSummaryBinding>(context, attrs), View.OnClickListener {

    companion object {
        /** Read only to make sure the class is initialized. */
        @JvmField val initMarker = 0

        /**
         * Allocated once from BasePage.Ids.nextEventId when the companion is initialised, so its
         * value differs from other ids drawn there.
         */
        @JvmField
        val EVENT_AGREEMENT_CLICKED = BasePage.Ids.nextEventId()

        @JvmStatic
        fun requestAgreements(agreementType: AgreementType) {
            val address = PreferencesStore.getInstance(CheckoutPayment.getInstance().getCurrentActivity()!!).getDeliveryAddress()
            if (address != null) {
                val invoiceAddress = PreferencesStore.getInstance(CheckoutPayment.getInstance().getCurrentActivity()!!).getInvoiceAddress()
                // A selected sub-option takes precedence over the top-level payment option.
                val paymentOption = CheckoutPayment.getInstance().selectedSubOption ?: CheckoutPayment.getInstance().selectedOption
                val request = GetOrderAgreementsRenderRequest().apply {
                    // No automatic error message is shown. A failed call produces no sheet,
                    // because onApiResponseReceive acts only on success.
                    isShowAutoServerErrorMessageAllowed = false
                    this.agreementType = agreementType
                    addressId = address.id
                    // When invoiceSameAsDelivery is true (set by the invoice layout), the delivery
                    // address id also goes out as the invoice id.
                    invoiceAddressId = if (CheckoutPayment.getInstance().invoiceSameAsDelivery == true) address.id else invoiceAddress?.id
                    // Bag type and slot id are sent only for apps that are not dropshipping.
                    bagType = if (App.instance.appType != AppType.DROPSHIPPING) CartManager.Provider.getInstance().bagType?.name else null
                    couponCode = CheckoutPayment.getInstance().couponCode
                    shipmentType = CheckoutPayment.getInstance().selectedDeliveryOption?.type?.name
                    slotId = if (App.instance.appType == AppType.DROPSHIPPING) null else CheckoutPayment.getInstance().getSlotId()
                    // Payment choices are added in order: the primary method first, then extras.
                    // Example: a card option with useWallet true and a gift card gives the method
                    // name, then "WALLET", then "GIFT_CARD".
                    paymentOption?.also { option ->
                        addPaymentChoice(option.method!!.name)
                    }
                    // If the wallet is the primary method, "SAVED_CARD" is added when
                    // canPayWithWallet allows it. Otherwise "WALLET" is added as an extra only
                    // when useWallet is exactly true.
                    if (paymentOption?.method == PaymentMethod.WALLET) {
                        if (CheckoutPayment.getInstance().canPayWithWallet()) {
                            addPaymentChoice("SAVED_CARD")
                        }
                    } else if (CheckoutPayment.getInstance().useWallet == true) {
                        addPaymentChoice("WALLET")
                    }
                    if (CheckoutPayment.getInstance().giftCardDetail != null) {
                        addPaymentChoice("GIFT_CARD")
                    }
                    // A pending load ties the agreement text to the existing order id.
                    if (CartDetailsManager.instance.pendingLoad) {
                        orderId = CartDetailsManager.instance.orderId
                    }
                }
                CheckoutPayment.getInstance().getCurrentActivity()?.sendRequest(request, true)
            }
        }

    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        if (endpoint === ApiEndpoint.GET_ORDER_AGREEMENTS_RENDER && success) {
            val response = baseResponse as GetOrderAgreementsRenderResponse
            // The agreement type is read back from the original request, because the response
            // alone does not say which agreement it renders.
            val req = baseResponse.request as GetOrderAgreementsRenderRequest
            if (req.agreementType === AgreementType.SALE_INFORMATION) {
                // A null content shows nothing.
                response.content?.let { content ->
                    WebViewBottomSheet().setTitle(getString2(R.string.saleDetails)).setHtmlContent(content).setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS).show(activity)
                }
            } else if (req.agreementType === AgreementType.DISTANCE_SALES) {
                response.content?.let { content ->
                    WebViewBottomSheet().setTitle(getString2(R.string.contractTitle)).setHtmlContent(content).setBottomSheetType(WebViewBottomSheet.BottomSheetType.RETURN_CONDITIONS).show(activity)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.cbAgreement) {
            // Only broadcasts the click; the checked state is read later from cbAgreement when
            // continue is pressed.
            sendImmediate(this, EVENT_AGREEMENT_CLICKED)
        }
    }

    override fun onEventReceive(event: Int, vararg args: Any?) {
        // The base handler runs first, before this layout's own events.
        super.onEventReceive(event, *args)
        if (event == CheckoutPayment.EVENT_CHECKOUT_SUMMARY_UPDATED) {
            binding.orderSummaryLayout.setData(CheckoutPayment.getInstance().checkoutSummary?.cart, CheckoutPayment.getInstance().checkoutSummary?.paymentSummary?.payments)
        } else if (event == CheckoutFragment.EVENT_CONTINUE_BUTTON_CLICKED) {
            // Only the event whose first argument is 1 recolours the links: white and black when
            // the box is checked, all red when it is unchecked. The click actions stay the same in
            // both cases.
            if (args[0] as Int == 1) {
                if (binding.cbAgreement.checked) {
                    binding.tvAgreement.setClickableHighlight(getString2(R.string.saleDetails), R.color.white, R.color.text_black, { requestAgreements(AgreementType.SALE_INFORMATION) })
                    binding.tvAgreement.setClickableHighlight(getString2(R.string.contractTitle), R.color.white, R.color.text_black, { requestAgreements(AgreementType.DISTANCE_SALES) })
                } else {
                    binding.tvAgreement.setClickableHighlight(getString2(R.string.saleDetails), R.color.red2, R.color.red2, { requestAgreements(AgreementType.SALE_INFORMATION) })
                    binding.tvAgreement.setClickableHighlight(getString2(R.string.contractTitle), R.color.red2, R.color.red2, { requestAgreements(AgreementType.DISTANCE_SALES) })
                }
            }
        }
    }

    override fun onSetupViews() {
        // Uses the plain listener, unlike the other views, which go through setOnClick.
        binding.cbAgreement.setOnClickListener(this)
        binding.tvAgreement.setOnClick(this)

    }
    override fun onLayoutReady() {
        // The starting neutral colours, which match the checked case in onEventReceive.
        binding.tvAgreement.setClickableHighlight(getString2(R.string.saleDetails), R.color.white, R.color.text_black, { requestAgreements(AgreementType.SALE_INFORMATION) })
        binding.tvAgreement.setClickableHighlight(getString2(R.string.contractTitle), R.color.white, R.color.text_black, { requestAgreements(AgreementType.DISTANCE_SALES) })

    }

}
