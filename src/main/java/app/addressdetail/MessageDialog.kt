/*
 * Shows a non-cancelable wide dialog with message as its text; a null or blank message leaves the
 * layout's own text in place.
 */
package app.addressdetail

import app.actions.WideDialogFragment
import com.almedex.ceptesok.databinding.DialogG2mAlertBinding

class MessageDialog : WideDialogFragment<DialogG2mAlertBinding>() {

    /** Message text displayed in the dialog. */
    var message: String? = null

    override fun prepareUI() {
        super.prepareUI()

        setCancelable(false)
        if (!message.isNullOrBlank()) {
            binding.tvMessage.text = message
        }
    }
}
