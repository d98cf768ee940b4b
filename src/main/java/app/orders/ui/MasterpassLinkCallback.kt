package app.orders.ui

import app.account.G2MOtpFragment
import app.checkout.MasterpassManager
import g2m.view.layout.G2MLinkMasterpassLayout

/**
 * Listens for the callback from the Masterpass lib and opens
 * [G2MOtpFragment] to perform OTP.
 */
class MasterpassLinkCallback(
    private val layout: G2MLinkMasterpassLayout
) : MasterpassManager.MasterpassCallback {
    /**
     * Opens OTP in add-card mode from the layout's activity when linking needs verification.
     */
    override fun onOtpNeededForLinkToMerchant() {
        G2MOtpFragment.Launcher.launch(
            layout.activity,
            G2MOtpFragment.MODE_ADD_CARD
        )
    }
}
