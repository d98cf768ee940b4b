/*
 * Shows the stored delivery address title and full text, refreshing when the layout becomes ready
 * and on checkout or delivery-address events. The change-address link is hidden on every refresh.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import app.cart.AddressSelectionHandler
import app.cart.CheckoutManager
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutDeliveryAddressBinding
import com.almedex.ceptesok.model.enum_.DeliveryOptionType

class G2MCheckoutDeliveryAddressLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutG2mCheckoutDeliveryAddressBinding>(context, attrs) {

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        if (event == CheckoutManager.checkoutEvent)
            showDeliveryAddress()
        else if (event == AddressSelectionHandler.deliveryAddressSelectedEvent)
            showDeliveryAddress()
    }

    override fun onLayoutReady() {
        showDeliveryAddress()
    }

    fun showDeliveryAddress() {
        // Only a delivery option that is not IN_STORE fills the texts from the stored delivery
        // address. With no stored address, the previous texts stay.
        if (CheckoutManager.getInstance().deliveryOption?.type == DeliveryOptionType.IN_STORE) {
            CheckoutManager.getInstance()
        } else {
            PreferencesStore.getInstance(activity).getDeliveryAddress()?.let {
                binding.tvAddressTitle.text = it.addressName
                binding.tvAddressInfo.text = it.fullAddress
            }
        }

        // Runs on every path, including the IN_STORE one.
        binding.tvChangeAddress.setGone()
    }
}
