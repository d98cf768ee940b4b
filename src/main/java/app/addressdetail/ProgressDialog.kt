/*
 * Shows a wide progress dialog that back presses and outside taps cannot dismiss, so only code can
 * close it.
 */
package app.addressdetail

import app.actions.WideDialogFragment
import com.almedex.ceptesok.databinding.DialogProgressG2mBinding

class ProgressDialog : WideDialogFragment<DialogProgressG2mBinding>() {

    override fun prepareUI() {
        super.prepareUI()
        isCancelable = false
    }
}
