/*
 * Shows the delivery and invoice addresses on the checkout payment page, read from
 * PreferencesStore. When the payment page is shown, the delivery address title and text are filled
 * and the time row is hidden. The invoice section is refreshed on that event and again whenever an
 * invoice address is saved.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import app.account.CheckoutFragment2
import app.cart.AddressSelectionHandler
import app.repository.PreferencesStore
import app.ui.base.BaseLayout
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutG2mDeliveryInfoBinding

class G2MDeliveryInfoLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutG2mDeliveryInfoBinding>(context, attrs) {

    override fun onEventReceive(eventCode: Int, vararg args: Any?) {
        super.onEventReceive(eventCode, *args)
        when (eventCode) {
            CheckoutFragment2.paymentPageShownEvent -> {
                PreferencesStore.getInstance(activity).apply {
                    var shipmentAddress = getDeliveryAddress()
                    // A missing delivery address leaves both texts empty, because the null-safe
                    // reads set null text.
                    binding.tvAddressTitle.text = shipmentAddress?.addressName
                    binding.tvAddressText.text = shipmentAddress?.fullAddress
                    binding.llTimeInfo.setGone()
                }
                refreshInvoiceAddress()
            }

            AddressSelectionHandler.invoiceAddressSavedEvent -> refreshInvoiceAddress()
        }
    }

    fun refreshInvoiceAddress() {
        PreferencesStore.getInstance(activity).getInvoiceAddress()?.let { invoiceAddress ->
            binding.llInvoiceSectionTitle.setVisible()
            binding.flInvoiceAddress.setVisible()
            binding.tvInvoiceAddressTitle.text = invoiceAddress.addressName
            binding.tvInvoiceAddressText.text = invoiceAddress.fullAddress
        } ?: run {
            binding.llInvoiceSectionTitle.setGone()
            binding.flInvoiceAddress.setGone()
        }
    }

}
