/*
 * Shows a confirmation dialog configured by fields set before prepareUI runs. Each text view and
 * text button is shown only when its text is non-null and non-blank, and the close button only
 * when closeVisible is true. The positive button runs onPositive and then dismisses; the close and
 * negative buttons only dismiss.
 */
package app.addressdetail

import android.view.View
import app.actions.ActionLambda
import app.actions.WideDialogFragment
import app.ui.util.onClick
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogG2mRemoveCardBinding

class RemoveCardDialog : WideDialogFragment<DialogG2mRemoveCardBinding>(), View.OnClickListener {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var closeVisible: Boolean = false

    /**
     * Invoked before dismiss, and only from the positive button; when null that button just closes
     * the dialog.
     */
    var onPositive: (() -> Unit)? = null

    override fun onClick(view: View) {
        when (view) {
            binding.btnClose -> dismiss()

            binding.btnPositive -> {
                onPositive?.invoke()
                dismiss()
            }

            binding.btnNegative -> dismiss()
        }
    }

    override fun prepareUI() {
        super.prepareUI()
        // Blocks back presses and outside taps, so a button is the only way to close the dialog.
        isCancelable = false

        with(binding) {
            with(tvTitle) {
                // The safe call turns a null title into null, which is not false, so null and
                // blank titles both hide the view.
                visibility = if (title?.isNullOrBlank() == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            tvTitle.text = title

            with(tvMessage) {
                visibility = if (message?.isNullOrBlank() == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            tvMessage.text = message

            btnClose.visibility = if (closeVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            btnPositive.visibility = if (positiveText?.isNullOrBlank() == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            positiveText?.let { btnPositive.text = it }

            btnNegative.visibility = if (negativeText?.isNullOrBlank() == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The red styling is applied whenever negativeText is non-null, even when it is blank
            // and the button is hidden.
            negativeText?.let {
                btnNegative.text = it
                btnNegative.setTextColor(R.color.red)
                btnNegative.setBorderColor(R.color.red)
                btnNegative.setButtonBackgroundColor(R.color.brand_super_light)
            }
        }
    }

    override fun setListeners() {
        super.setListeners()

        with(binding) {
            btnClose.onClick(this@RemoveCardDialog)
            btnPositive.onClick(this@RemoveCardDialog)
            btnNegative.onClick(this@RemoveCardDialog)
        }
    }
}
