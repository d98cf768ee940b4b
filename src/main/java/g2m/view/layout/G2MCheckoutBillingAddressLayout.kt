/*
 * Shows the company name and a one-line address from the selected G2M address, refreshing when the
 * layout becomes ready and on delivery-address, address-fetch or checkout events. When no G2M
 * address is selected, the whole layout is gone instead.
 */
package g2m.view.layout

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cart.AddressSelectionHandler
import app.cart.CheckoutManager
import app.ui.base.BaseLayout
import com.almedex.ceptesok.databinding.LayoutG2mCheckoutBillingAddressBinding

class G2MCheckoutBillingAddressLayout(context: Context, attrs: AttributeSet) : BaseLayout<LayoutG2mCheckoutBillingAddressBinding>(context, attrs) {

    override fun onEventReceive(event: Int, vararg args: Any?) {
        super.onEventReceive(event, *args)

        // Any of these three events rebuilds the billing text from the current selection, so the
        // view follows address changes made elsewhere during checkout.
        if (event == AddressSelectionHandler.deliveryAddressSelectedEvent || event == AddressSelectionHandler.addressesFetchedEvent
                || event == CheckoutManager.checkoutEvent) {
            showBillingAddress()
        }
    }

    override fun onLayoutReady() {
        showBillingAddress()
    }

    fun showBillingAddress() {

        // A null result hides the layout through the run branch below.
        AddressSelectionHandler.getInstance().findSelectedG2MAddress()?.let {

            isVisible = true

            binding.tvBillingAddressTitle.text = it.companyName
            // Each part is added only if it is non-empty, and a separator is added only when text
            // already exists, so the result never starts with a space or slash. For example,
            // neighborhood "A", detail "B", district "C" and city "D" give "A Mah. B C/D", while
            // city "D" alone gives just "D".
            binding.tvBillingAddressInfo.text = StringBuilder().apply {

                val neighborhood = it.neighborhood
                // A null or empty neighborhood is skipped, along with its " Mah." suffix.
                if (neighborhood.isNullOrEmpty().not()) {
                    append(it.neighborhood + " Mah.")
                }

                it.addressDetail?.takeIf { it.isNotEmpty() }?.let {
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(it)
                }

                it.district?.takeIf { it.isNotEmpty() }?.let {
                    if (isNotEmpty()) {
                        append(" ")
                    }
                    append(it)
                }

                it.city?.takeIf { it.isNotEmpty() }?.let {
                    if (isNotEmpty()) {
                        append("/")
                    }
                    append(it)
                }

            }.toString()
        } ?: run {
            isGone = true
        }
    }
}
