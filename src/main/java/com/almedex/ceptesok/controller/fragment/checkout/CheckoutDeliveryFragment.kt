/*
 * Shows the delivery step of checkout and shows the additional order info block only while the
 * cart manager reports a pending load, hiding it otherwise.
 */
package com.almedex.ceptesok.controller.fragment.checkout

import app.actions.SimpleBaseFragment
import app.checkout.CartDetailsManager
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.FragmentCheckoutDeliveryBinding

class CheckoutDeliveryFragment : SimpleBaseFragment<FragmentCheckoutDeliveryBinding>() {
    companion object {
    }

    override fun prepareUI() {
        super.prepareUI()
        with(binding) {
            // pendingLoad is read once per prepareUI call, so later changes are not reflected on
            // their own.
            if (CartDetailsManager.instance.pendingLoad) {
                llCheckoutDeliveryAdditionalOrderInfo.setVisible()
            } else {
                llCheckoutDeliveryAdditionalOrderInfo.setGone()
            }
        }
    }
}
