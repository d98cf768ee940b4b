/*
 * Turns the shipment-options response into one CheckoutDeliveryOptionItem row per available
 * delivery option and keeps CheckoutPayment in step with it. onStart either rebuilds a single
 * preselected row from pending cart details or requests the options from the server. A delivery
 * lookup event clears the chosen option, dates and times and then requests the options again. Each
 * row goes into deliveryOptionItems at once, but its view is added through post, so it appears in
 * the list on a later main-thread pass. The title darkens while no option is selected.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.api2.ApiEndpoint
import app.api2.BaseResponse
import app.cart2.CheckoutDeliveryOptionItem
import app.checkout.AddressManager
import app.checkout.CartDetailsManager
import app.checkout.CartManager
import app.checkout.CheckoutPayment
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.databinding.LayoutCheckoutDeliveryOptionsBinding
import com.almedex.ceptesok.model.entity.DeliveryOption
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import com.almedex.ceptesok.model.request.GetShipmentOptionsRequest
import com.almedex.ceptesok.model.response.GetShipmentOptionsResponse

class CheckoutDeliveryOptionsLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutCheckoutDeliveryOptionsBinding>(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var deliveryOptionItems: ArrayList<CheckoutDeliveryOptionItem>? = null

    override fun onBindingCreated() {
        deliveryOptionItems = ArrayList()
    }

    override fun onApiResponseReceive(
        apiEndpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isSuccess: Boolean
    ) {
        super.onApiResponseReceive(apiEndpoint, baseResponse, isSuccess)
        if (apiEndpoint != ApiEndpoint.GET_SHIPMENT_OPTIONS) return

        val shipmentOptionsResponse = baseResponse as GetShipmentOptionsResponse
        // A failed response clears the row views but leaves storeInfo and deliveryOptionItems as
        // they were.
        if (!isSuccess) {
            if (binding.llDeliveryOptionList.childCount > 0) {
                binding.llDeliveryOptionList.removeAllViews()
            }
            return
        }
        // The store info is set before any rows are built, and CheckoutDeliveryAddressLayout reads
        // it when in-store delivery is selected.
        CheckoutPayment.instance.storeInfo = shipmentOptionsResponse.storeInfo
        if (binding.llDeliveryOptionList.childCount > 0) {
            binding.llDeliveryOptionList.removeAllViews()
        }
        deliveryOptionItems?.clear()
        shipmentOptionsResponse.getAvailableDeliveryOptions()?.forEach {
            val deliveryOptionItem = CheckoutDeliveryOptionItem(context)
            deliveryOptionItem.deliveryOption = it
            // This list is emptied above along with the view list, then appended to here.
            deliveryOptionItems?.add(deliveryOptionItem)
            binding.llDeliveryOptionList.post { binding.llDeliveryOptionList.addView(deliveryOptionItem) }
        }
        // In DROPSHIPPING mode the first option is selected automatically, and firstOrNull makes
        // an empty option list a no-op.
        if (App.InstanceHolder.instance.appType == AppType.DROPSHIPPING) {
            deliveryOptionItems?.let {
                it.firstOrNull()?.selectDeliveryOption()
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == AddressManager.DELIVERY_LOOKUP_DONE_EVENT) {
            // A new address lookup makes the old selection invalid, so the option, dates and times
            // are reset before the new options are fetched.
            CheckoutPayment.instance.selectedDeliveryOption = null
            CheckoutPayment.instance.selectedDeliveryDates.clear()
            CheckoutPayment.instance.selectedDeliveryTimes.clear()
            requestShipmentOptions()
            return
        }

        if (eventId == CheckoutFragment.EVENT_CONTINUE_BUTTON_CLICKED) {
            // The first event argument must be an Int. The title is recoloured only when it is 0
            // or in DROPSHIPPING mode.
            if ((args[0] as Int) == 0 || App.InstanceHolder.instance.appType == AppType.DROPSHIPPING)
                updateTitleColor()
            return
        }

        if (eventId == CheckoutPayment.EVENT_DELIVERY_OPTION_SELECTED) {
            updateTitleColor()
            return
        }
    }

    override fun onStart() {
        // While cart details are pending load, no request is sent, and the single row is built
        // from the existing cart's shipment type, name and slot text.
        if (CartDetailsManager.InstanceHolder.instance.pendingLoad) {
            if (binding.llDeliveryOptionList.childCount > 0) {
                binding.llDeliveryOptionList.removeAllViews()
            }
            val orderCartDetails = CartDetailsManager.InstanceHolder.instance.cartDetails
            // valueOf throws if the shipment type's name matches no DeliveryOptionType constant,
            // and a null cartDetails gives a null type.
            val deliveryOption = DeliveryOption(
                orderCartDetails?.shipmentType?.name?.let { DeliveryOptionType.valueOf(it) },
                orderCartDetails?.shipmentTypeName, true, orderCartDetails?.slotText, null,
                isSelected = true
            )
            val deliveryOptionItem = CheckoutDeliveryOptionItem(context)
            deliveryOptionItem.deliveryOption = deliveryOption
            // This path appends to deliveryOptionItems without clearing it first, unlike the
            // response path.
            deliveryOptionItems?.add(deliveryOptionItem)
            binding.llDeliveryOptionList.post(
                Runnable { binding.llDeliveryOptionList.addView(deliveryOptionItem) }
            )
            // The rebuilt option is also marked as selected in CheckoutPayment.
            CheckoutPayment.instance.selectDelivery(deliveryOption)
        } else {
            requestShipmentOptions()
        }
    }

    private fun updateTitleColor() {
        // Grayscale900 is used while nothing is selected and Grayscale700 once an option has been
        // chosen.
        if (CheckoutPayment.instance.selectedDeliveryOption == null) {
            binding.tvTitle.setTextColor(context.getColor(R.color.Grayscale900))
        } else {
            binding.tvTitle.setTextColor(context.getColor(R.color.Grayscale700))
        }
    }

    private fun requestShipmentOptions() {
        val request = GetShipmentOptionsRequest()
        // DROPSHIPPING sends no zone id. In the other modes the zone comes from the stored
        // preferences.
        request.zoneId =
            if (App.InstanceHolder.instance.appType == AppType.DROPSHIPPING) null else PreferencesStore.Provider.getInstance(
                context
            ).getZoneId()
        // The cart amount and the delivery-free flag are null when CartManager has no cart detail.
        request.cartAmount =
            CartManager.Provider.instance.cartDetail?.productPriceToPay?.value
        request.isDeliveryFree =
            CartManager.Provider.instance.cartDetail?.deliveryFeeDetails?.isDeliveryFree
        activity.sendRequest(request, true)
    }
}
