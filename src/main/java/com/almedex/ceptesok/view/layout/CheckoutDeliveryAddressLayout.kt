/*
 * Shows where a checkout order goes: the pickup store's name, address and map location when
 * in-store delivery is selected, or otherwise the saved delivery address. The view is refreshed
 * when the layout is ready and on the delivery-option-selected and delivery-lookup-done events.
 * The change link opens AddressSelectionBottomSheet only while the cart details are not pending
 * load. The map card is hidden for the DROPSHIPPING app type.
 */
package com.almedex.ceptesok.view.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.checkout.AddressManager
import app.checkout.CartDetailsManager
import app.checkout.CheckoutPayment
import app.location.LatLng2
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.App
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet
import com.almedex.ceptesok.databinding.LayoutCheckoutDeliveryAddressBinding
import com.almedex.ceptesok.model.enum_.AppType
import com.almedex.ceptesok.model.enum_.DeliveryOptionType

class CheckoutDeliveryAddressLayout(context: Context, attrs: AttributeSet): BaseLayout<LayoutCheckoutDeliveryAddressBinding>(context, attrs), View.OnClickListener {

    override fun onSetupViews() {
        binding.tvChangeAddress.setOnClick(this)
    }

    override fun onClick(view: View?) {
        // Clicks are ignored while cart details are pending load, which matches updateAddressView
        // hiding the link in that state.
        if (!CartDetailsManager.InstanceHolder.instance.pendingLoad && view == binding.tvChangeAddress) {
            AddressSelectionBottomSheet().show(activity)
        }
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        super.onEventReceive(eventId, *args)
        if (eventId == CheckoutPayment.EVENT_DELIVERY_OPTION_SELECTED) {
            updateAddressView()
            return
        }
        if (eventId == AddressManager.DELIVERY_LOOKUP_DONE_EVENT) {
            updateAddressView()
        }
    }

    override fun onLayoutReady() {
        updateAddressView()
    }

    private fun updateAddressView() {
        // With no selected option, the type is null and the else branch shows the saved delivery
        // address.
        when (CheckoutPayment.instance.selectedDeliveryOption?.type) {
            DeliveryOptionType.IN_STORE -> {
                binding.tvChangeAddress.setGone()
                // When storeInfo is null, the title, address and map keep whatever they showed
                // before. storeInfo is filled from the shipment options response in
                // CheckoutDeliveryOptionsLayout.
                CheckoutPayment.instance.storeInfo?.let {
                    binding.cepteSokMiniMapLayout.setCurrentAddressLatLngAndMoveToLocation(
                        LatLng2(it.latitude!!, it.longitude!!)
                    )
                    binding.tvAddressTitle.text = it.name
                    binding.tvAddressInfo.text = it.address
                }
            }

            else -> {
                // When no delivery address is saved, the texts and map are left unchanged.
                val address = PreferencesStore.Provider.getInstance(activity).deliveryAddress
                address?.let {
                    binding.cepteSokMiniMapLayout.setCurrentAddressLatLngAndMoveToLocation(
                        LatLng2(address.lat!!, address.lon!!)
                    )
                    binding.tvAddressTitle.text = address.addressName
                    binding.tvAddressInfo.text = address.fullAddress
                    binding.tvChangeAddress.setVisible()
                }
            }
        }
        // This runs after the branches above, so pendingLoad hides the change link, and it is shown
        // otherwise unless in-store pickup is selected.
        if (CartDetailsManager.InstanceHolder.instance.pendingLoad) {
            binding.tvChangeAddress.setGone()
        } else if (CheckoutPayment.instance.selectedDeliveryOption?.type != DeliveryOptionType.IN_STORE) {
            binding.tvChangeAddress.setVisible()
        }

        // The map container is shown or hidden on every refresh, whichever delivery type is
        // selected.
        if (App.InstanceHolder.instance.appType == AppType.DROPSHIPPING) {
            binding.cvMapContainer.setGone()
        } else {
            binding.cvMapContainer.setVisible()
        }
    }
}
