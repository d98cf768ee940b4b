/*
 * Hides the extra order info section and asks the address handler to fetch the G2M addresses when
 * the delivery step's UI is prepared.
 */
package app.account

import app.actions.SimpleBaseFragment
import app.cart.AddressSelectionHandler
import app.cart.OrderCartHandler
import app.ui.util.setGone
import com.almedex.ceptesok.databinding.FragmentG2mCheckoutDeliveryBinding

class CheckoutDeliveryFragment2 : SimpleBaseFragment<FragmentG2mCheckoutDeliveryBinding>() {

  override fun prepareUI() {
    super.prepareUI()

    OrderCartHandler.getInstance().also {
      binding.llCheckoutDeliveryAdditionalOrderInfo.setGone()
    }

    AddressSelectionHandler.getInstance().fetchG2MAddresses()
  }
}
