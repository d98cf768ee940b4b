/*
 * Shows a non-cancelable message with two buttons, and each button runs its optional callback and
 * then closes the dialog. The caller sets the text and callbacks through chained setters that
 * return the same instance. The message reaches the view only inside prepareUI, so setMessage must
 * be called before the UI is prepared.
 */
package com.almedex.ceptesok.controller.dialog

import app.actions.WideDialogFragment
import app.ui.util.setOnClick

import android.view.View

import com.almedex.ceptesok.databinding.DialogAddressComparisonErrorBinding

class AddressComparisonErrorDialog : WideDialogFragment<DialogAddressComparisonErrorBinding>(), View.OnClickListener {

    private var mMessageText: String? = null
    private var mPositiveButtonCallback: (() -> Unit)? = null
    private var mNegativeButtonCallback: (() -> Unit)? = null

    private fun refreshUI() {
        binding.tvMessage.text = mMessageText
    }

    override fun onClick(view: View?) {
        when (view) {
            // The callback runs before dismiss, and a button with no callback still closes the
            // dialog.
            binding.btnEditLocation -> {
                mPositiveButtonCallback?.invoke()
                dismiss()
            }
            binding.btnEditTextLocation -> {
                mNegativeButtonCallback?.invoke()
                dismiss()
            }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        // Back presses and outside taps cannot close the dialog, so the user has to choose one of
        // the two buttons.
        isCancelable = false
        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnEditLocation.setOnClick(this)
        binding.btnEditTextLocation.setOnClick(this)
    }

    fun setMessage(message: String?): AddressComparisonErrorDialog {
        mMessageText = message
        return this
    }

    fun setPositiveButton(callback: () -> Unit): AddressComparisonErrorDialog {
        mPositiveButtonCallback = callback
        return this
    }

    fun setNegativeButton(callback: () -> Unit): AddressComparisonErrorDialog {
        mNegativeButtonCallback = callback
        return this
    }

}
