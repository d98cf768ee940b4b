/*
 * Saves the selected G2M address as the invoice address when the payment step is shown. The
 * page-shown event posts an offer action and starts an address fetch. The addresses-fetched event
 * that follows converts the selected G2M address into an Address and stores it. Saving therefore
 * depends on the fetch finishing after the page is shown.
 */
package app.account

import android.os.Handler
import android.os.Looper
import app.actions.SimpleBaseFragment
import app.callback.OfferPostAction
import app.cart.AddressSelectionHandler
import app.cart.CheckoutManager
import com.almedex.ceptesok.databinding.FragmentG2mCheckoutPaymentBinding
import com.almedex.ceptesok.model.entity.Address

class CheckoutPaymentFragment2 : SimpleBaseFragment<FragmentG2mCheckoutPaymentBinding>() {

  override fun onEventReceive(what: Int, vararg args: Any?) {
    super.onEventReceive(what, *args)

    if (what == CheckoutFragment2.paymentPageShownEvent) {
      // Posting to the main looper runs the action on a later pass of the main loop, not inside
      // this event dispatch.
      Handler(Looper.getMainLooper()).post(OfferPostAction(25, this))

      AddressSelectionHandler.getInstance().fetchG2MAddresses()
    } else if (what == AddressSelectionHandler.addressesFetchedEvent) {
      AddressSelectionHandler.getInstance().also { handler ->
        handler.findSelectedG2MAddress()?.let { g2mAddr ->
          val addr = Address(
            id = g2mAddr.id,
            name = g2mAddr.companyName,
            fullAddress = StringBuilder().also {
              if (!g2mAddr.neighborhood.isNullOrEmpty()) it.append(g2mAddr.neighborhood + " Mah.")
              if (!g2mAddr.addressDetail.isNullOrEmpty()) it.append(
                if (it.isNotEmpty()) " " else ""
              ).append(g2mAddr.addressDetail)
              if (!g2mAddr.district.isNullOrEmpty()) it.append(if (it.isNotEmpty()) " " else "")
                .append(g2mAddr.district)
              if (!g2mAddr.city.isNullOrEmpty()) it.append(if (it.isNotEmpty()) "/" else "")
                .append(g2mAddr.city)
            }.toString(),
            city = g2mAddr.city,
            district = g2mAddr.district,
            neighborhood = g2mAddr.neighborhood,
            addressName = g2mAddr.companyName
          )

          handler.saveInvoiceAddress(addr)
        }
      }
    }
  }

  override fun prepareUI() {
    super.prepareUI()

    CheckoutManager.getInstance()
  }
}
