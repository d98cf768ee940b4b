/*
 * Fills the checkout summary's address and delivery-time rows when the payment step opens. It
 * reads the selected option and store from the CheckoutPayment singleton, pending cart details
 * from CartDetailsManager and the saved address from PreferencesStore. That state must be in place
 * before the event arrives.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayout
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutFragment
import com.almedex.ceptesok.databinding.LayoutDeliveryInfoBinding
import com.almedex.ceptesok.model.enum_.DeliveryOptionType
import app.repository.PreferencesStore
import app.ui.util.setGone
import app.ui.util.setInvisible
import app.ui.util.setVisible

class DeliveryInfoLayout(
    context: Context,
    attrs: AttributeSet
) : BaseLayout<LayoutDeliveryInfoBinding>(context, attrs) {

    /**
     * Base handling runs first; only the payment-opened event is handled here.
     */
    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == CheckoutFragment.EVENT_PAYMENT_FRAGMENT_OPENED) {
            val selectedDelivery = CheckoutPayment.getInstance().selectedDeliveryOption
            val deliveryType = selectedDelivery?.type
            val address = PreferencesStore.Provider.getInstance(activity).deliveryAddress
            // A null type has no entry to look up, so the date stays null.
            val deliveryDate = if (deliveryType == null) null else CheckoutPayment.getInstance().selectedDeliveryDates[deliveryType]
            val deliveryInfo = CheckoutPayment.getInstance().getDeliveryTime(deliveryType)

            val store = CheckoutPayment.getInstance().storeInfo
            // In-store shows the store; every other type, including null, shows the saved delivery
            // address.
            if (deliveryType == DeliveryOptionType.IN_STORE) {
                binding.tvAddressTitle.text = store?.name
                binding.tvAddressText.text = store?.address
            } else {
                binding.tvAddressTitle.text = address?.addressName
                binding.tvAddressText.text = address?.fullAddress
            }

            // Cargo has no time row at all.
            if(deliveryType == DeliveryOptionType.CARGO) {
                binding.llTimeInfo.setGone()
            } else if (deliveryType == DeliveryOptionType.FAST) {
                binding.llTimeInfo.setVisible()
                // Fast delivery still fills the slot text but keeps it invisible, so only the
                // title shows.
                binding.tvTimeSlotText.setInvisible()

                // While cart details are pending load, their shipment name and slot text replace
                // the selected option's.
                if (CartDetailsManager.getInstance().isPendingLoad) {
                    val info = CartDetailsManager.getInstance().cartDetails
                    binding.tvTimeSlotTitle.text = info?.shipmentTypeName
                    binding.tvTimeSlotText.text = info?.slotText
                } else {
                    binding.tvTimeSlotTitle.text = selectedDelivery?.firstSlot?.dateHeader
                    binding.tvTimeSlotText.text = selectedDelivery?.firstSlot?.slotTime
                }
            } else {
                // Any other type, including a null one, shows both title and slot text.
                binding.llTimeInfo.setVisible()
                binding.tvTimeSlotText.setVisible()

                if (CartDetailsManager.getInstance().isPendingLoad) {
                    val info = CartDetailsManager.getInstance().cartDetails
                    binding.tvTimeSlotTitle.text = info?.shipmentTypeName
                    binding.tvTimeSlotText.text = info?.slotText
                } else {
                    // The date picked for this type sets the title when present, else
                    // getDeliveryTime's header; the slot time always comes from getDeliveryTime.
                    if (deliveryDate != null) {
                        binding.tvTimeSlotTitle.text = deliveryDate.dateHeader
                    } else {
                        binding.tvTimeSlotTitle.text = deliveryInfo?.dateHeader
                    }
                    binding.tvTimeSlotText.text = deliveryInfo?.slotTime
                }
            }

        }
    }
}
