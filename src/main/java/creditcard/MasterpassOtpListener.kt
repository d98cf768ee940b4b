/*
 * Answers the Masterpass manager's request for a one-time code during linking by opening
 * MasterpassOtpFragment on the layout's activity with the link-to-merchant purpose.
 */
package creditcard

import app.checkout.MasterpassManager
import com.almedex.ceptesok.controller.fragment.checkout.MasterpassOtpFragment
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout

class MasterpassOtpListener(val layout: LinkMasterpassLayout) : MasterpassManager.MasterpassCallback {

    override fun onOtpNeededForLinkToMerchant() {
        MasterpassOtpFragment.show(
            layout.activity,
            MasterpassOtpFragment.OPENING_PURPOSE_LINK_TO_MERCHANT
        )
    }
}
